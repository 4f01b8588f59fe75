/*
 * Decodes one 20-byte little-endian candle: an int time, then float open, high, low and close; a
 * candle that would overrun the buffer keeps every field at zero.
 */
package com.wellebex.quote.net.protocol.core.message.holding.msg;

import com.wellebex.cache.bytes.ByteConverter;

public final class Candle
{
  public int time;
  public float open;
  public float high;
  public float low;
  public float close;
  
  public Candle(byte[] data, int offset)
  {
    if ((data == null) || (offset > data.length)) {
      return;
    }
    if (offset + 20 > data.length) {
      return;
    }
    this.time = ByteConverter.readIntLe(data, offset);
    offset += 4;
    this.open = ByteConverter.readFloatLe(data, offset);
    offset += 4;
    this.high = ByteConverter.readFloatLe(data, offset);
    offset += 4;
    this.low = ByteConverter.readFloatLe(data, offset);
    offset += 4;
    this.close = ByteConverter.readFloatLe(data, offset);
  }
}
