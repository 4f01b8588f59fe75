package com.wellebex.quote.net.protocol.core.message.exrights;

import com.wellebex.core.packet.BasePacket;
import com.wellebex.core.packet.FieldId;
import com.wellebex.cache.bytes.LittleEndianReader;

import java.util.ArrayList;
import java.util.Iterator;

public final class ExRightsTable
  extends BasePacket
{
  private short count;
  private ArrayList<ExRightsBlock> blocks;
  
  public ExRightsTable(byte[] paramArrayOfByte)
  {
    this(paramArrayOfByte, 0);
  }
  
  private ExRightsTable(byte[] paramArrayOfByte, int paramInt)
  {
    super(paramArrayOfByte);
    if (paramArrayOfByte == null) {
      return;
    }
    // block count follows the 16-byte header; the blocks start after the remaining header fields
    this.count = LittleEndianReader.readShort(paramArrayOfByte, 16);
    // the first block starts at byte 20: 16 header bytes, the 2-byte count, then 2 more header
    // bytes
    paramInt += 16 + 2 + 2;
    // count is a signed short, so a count with its top bit set reads negative and the ArrayList
    // constructor throws
    this.blocks = new ArrayList(this.count);
    for (int i = 0; i < this.count; i++)
    {
      ExRightsBlock localExRightsBlock = new ExRightsBlock(paramArrayOfByte, paramInt);
      // each block reports the bytes it consumed, which places the next block right after it
      paramInt += localExRightsBlock.getSize();
      this.blocks.add(localExRightsBlock);
    }
  }
  
  public final ExRightsBlock findBlock(FieldId paramFieldId)
  {
    if ((this.blocks == null) || (paramFieldId == null)) {
      return null;
    }
    Iterator localIterator = this.blocks.iterator();
    while (localIterator.hasNext())
    {
      ExRightsBlock localExRightsBlock = (ExRightsBlock)localIterator.next();
      // a block that began at or past the end of the data has no key and never matches
      if (localExRightsBlock.key != null) {
        if (localExRightsBlock.key.matches(paramFieldId)) {
          return localExRightsBlock;
        }
      }
    }
    return null;
  }
}
