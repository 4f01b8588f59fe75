package com.wellebex.quote.net.protocol.core.message.holding.msg;

import com.wellebex.core.packet.BasePacket;
import com.wellebex.core.packet.FieldId;
import com.wellebex.cache.bytes.LittleEndianReader;

import java.util.ArrayList;
import java.util.Iterator;

public final class BlockTable
  extends BasePacket
{
  private short count;
  private ArrayList<BlockEntry> blocks;
  
  public BlockTable(byte[] paramArrayOfByte)
  {
    this(paramArrayOfByte, 0);
  }
  
  private BlockTable(byte[] paramArrayOfByte, int paramInt)
  {
    super(paramArrayOfByte);
    if (paramArrayOfByte == null) {
      return;
    }
    // block count follows the 16-byte header; the blocks start after the remaining header fields
    this.count = LittleEndianReader.readShort(paramArrayOfByte, 16);
    // the first block starts at byte 21: 16 header bytes, the 2-byte count, then 1 and 2 more
    // header bytes
    paramInt += 16 + 2 + 1 + 2;
    // count is a signed short, so a count with its top bit set reads negative and the ArrayList
    // constructor throws
    this.blocks = new ArrayList(this.count);
    for (int i = 0; i < this.count; i++)
    {
      BlockEntry localBlockEntry = new BlockEntry(paramArrayOfByte, paramInt);
      // each block reports the bytes it consumed, which places the next block right after it
      paramInt += localBlockEntry.getSize();
      this.blocks.add(localBlockEntry);
    }
  }
  
  public final BlockEntry findBlock(FieldId paramFieldId)
  {
    if ((this.blocks == null) || (paramFieldId == null)) {
      return null;
    }
    Iterator localIterator = this.blocks.iterator();
    while (localIterator.hasNext())
    {
      BlockEntry localBlockEntry = (BlockEntry)localIterator.next();
      // a block that began at or past the end of the data has no key and never matches
      if (localBlockEntry.key != null) {
        if (localBlockEntry.key.matches(paramFieldId)) {
          return localBlockEntry;
        }
      }
    }
    return null;
  }
}
