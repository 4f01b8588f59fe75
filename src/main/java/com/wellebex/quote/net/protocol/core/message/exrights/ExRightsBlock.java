/*
 * Reads one keyed block: an 8-byte FieldId, a 2-byte little-endian entry count, two skipped bytes,
 * then that many 32-byte ExRightsRecord entries. size counts the bytes consumed, 12 plus 32 per
 * entry, so the table knows where the next block starts.
 */
package com.wellebex.quote.net.protocol.core.message.exrights;

import com.wellebex.core.packet.FieldId;
import com.wellebex.cache.bytes.LittleEndianReader;

import java.util.ArrayList;
import java.util.List;

public final class ExRightsBlock
{
  public FieldId key;
  public short entryCount;
  private int size;
  public List<ExRightsRecord> entries;
  
  public ExRightsBlock(byte[] data, int offset)
  {
    // A null buffer or an offset past its end leaves all fields unset and size 0.
    if ((data == null) || (offset >= data.length)) {
      return;
    }
    this.key = new FieldId(data, offset);
    offset += 8;
    this.entryCount = LittleEndianReader.readShort(data, offset);
    offset += 2 + 2;
    this.size = 12;
    this.entries = new ArrayList(this.entryCount);
    for (int i = 0; i < this.entryCount; i++)
    {
      ExRightsRecord record = new ExRightsRecord(data, offset);
      offset += 32;
      this.size += 32;
      this.entries.add(record);
    }
  }
  
  public final int getSize()
  {
    return this.size;
  }
}
