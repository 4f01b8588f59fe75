/*
 * Splits a reply body into Records sharing one field-id list: byte 16 gives the list length, the
 * ids are copied from byte 18, and records follow back to back until the body ends. findRecord
 * returns the first record matching key type and name, or null.
 */
package com.wellebex.quote.protocol.reply.chart.indicator.record;

import com.wellebex.core.packet.BasePacket;
import com.wellebex.core.packet.FieldId;

import java.util.ArrayList;
import java.util.List;

public final class RecordSet extends BasePacket {
  private List<Record> records = new ArrayList<Record>();

  public RecordSet(byte[] body) {
    super(body);

    // byte 16 holds the number of field ids, which start at byte 18
    byte[] fieldSet = new byte[body[16] & 0xff];
    System.arraycopy(body, 16 + 2, fieldSet, 0, fieldSet.length);

    // Example: 3 ids put the first record at byte 21.
    int pos = 16 + 2 + fieldSet.length;
    while (pos < body.length) {
      Record rec = new Record(fieldSet, body, pos);
      pos += rec.getSize();
      records.add(rec);
    }
  }

  public final Record findRecord(FieldId key) {
    for (Record rec : records) {
      if (rec.getKey().getType() == key.getType()
          && rec.getKey().getName().equals(key.getName()))
        return rec;
    }
    return null;
  }

  public final List<Record> getRecords() {
    return this.records;
  }
}
