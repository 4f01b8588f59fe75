/*
 * Decodes one fixed 32-byte record as eight consecutive little-endian 4-byte fields: float open,
 * high and low, int volume, amount, adjustFlag and type, then float close.
 */
package com.wellebex.quote.net.protocol.core.message.exrights;

import com.wellebex.cache.bytes.ByteConverter;

public final class ExRightsRecord
{
  public float open;
  public float high;
  public float low;
  public int volume;
  public int amount;
  public int adjustFlag;
  public int type;
  public float close;
  
  public ExRightsRecord(byte[] data, int offset)
  {
    if ((data == null) || (offset > data.length)) {
      return;
    }
    // A record that would run past the buffer end keeps every field at zero, while ExRightsBlock
    // still advances 32 bytes.
    if (offset + 32 > data.length) {
      return;
    }
    this.open = ByteConverter.readFloatLe(data, offset);
    offset += 4;
    this.high = ByteConverter.readFloatLe(data, offset);
    offset += 4;
    this.low = ByteConverter.readFloatLe(data, offset);
    offset += 4;
    this.volume = ByteConverter.readIntLe(data, offset);
    offset += 4;
    this.amount = ByteConverter.readIntLe(data, offset);
    offset += 4;
    this.adjustFlag = ByteConverter.readIntLe(data, offset);
    offset += 4;
    this.type = ByteConverter.readIntLe(data, offset);
    offset += 4;
    this.close = ByteConverter.readFloatLe(data, offset);
  }
}
