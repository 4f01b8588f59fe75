package com.wellebex.quote.net.protocol.core.message.holding.msg;

import com.wellebex.cache.bytes.ByteConverter;

/**
 * 20 little-endian bytes: an int time followed by open, high, low and close floats
 */
public final class Candle
{
  public int time;
  public float open;
  public float high;
  public float low;
  public float close;
  
  public Candle(byte[] paramArrayOfByte, int paramInt)
  {
    if ((paramArrayOfByte == null) || (paramInt > paramArrayOfByte.length)) {
      return;
    }
    // a record that does not fit completely is left all zero rather than partly read
    if (paramInt + 20 > paramArrayOfByte.length) {
      return;
    }
    this.time = ByteConverter.readIntLe(paramArrayOfByte, paramInt);
    paramInt += 4;
    this.open = ByteConverter.readFloatLe(paramArrayOfByte, paramInt);
    paramInt += 4;
    this.high = ByteConverter.readFloatLe(paramArrayOfByte, paramInt);
    paramInt += 4;
    this.low = ByteConverter.readFloatLe(paramArrayOfByte, paramInt);
    paramInt += 4;
    this.close = ByteConverter.readFloatLe(paramArrayOfByte, paramInt);
  }
}
