package com.wellebex.quote.net.protocol.core.message.exrights;

import com.wellebex.cache.bytes.ByteConverter;

/**
 * 32 little-endian bytes in this order: open, high, low as floats, then volume, amount, adjustFlag
 * and type as ints, and close as a float at byte 28
 */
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
  
  public ExRightsRecord(byte[] paramArrayOfByte, int paramInt)
  {
    if ((paramArrayOfByte == null) || (paramInt > paramArrayOfByte.length)) {
      return;
    }
    // a record that does not fit completely is left all zero rather than partly read
    if (paramInt + 32 > paramArrayOfByte.length) {
      return;
    }
    this.open = ByteConverter.readFloatLe(paramArrayOfByte, paramInt);
    paramInt += 4;
    this.high = ByteConverter.readFloatLe(paramArrayOfByte, paramInt);
    paramInt += 4;
    this.low = ByteConverter.readFloatLe(paramArrayOfByte, paramInt);
    paramInt += 4;
    this.volume = ByteConverter.readIntLe(paramArrayOfByte, paramInt);
    paramInt += 4;
    this.amount = ByteConverter.readIntLe(paramArrayOfByte, paramInt);
    paramInt += 4;
    this.adjustFlag = ByteConverter.readIntLe(paramArrayOfByte, paramInt);
    paramInt += 4;
    this.type = ByteConverter.readIntLe(paramArrayOfByte, paramInt);
    paramInt += 4;
    this.close = ByteConverter.readFloatLe(paramArrayOfByte, paramInt);
  }
}
