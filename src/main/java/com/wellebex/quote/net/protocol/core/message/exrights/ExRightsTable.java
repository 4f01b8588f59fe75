/*
 * Parses a packet buffer into ExRightsBlock entries: a 2-byte little-endian block count at byte
 * 16, then blocks laid end to end from byte 20. findBlock returns the first block whose key
 * matches the given key, or null.
 */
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
  
  public ExRightsTable(byte[] data)
  {
    this(data, 0);
  }
  
  private ExRightsTable(byte[] data, int offset)
  {
    super(data);
    if (data == null) {
      return;
    }
    // block count follows the 16-byte header; the blocks start after the remaining header fields
    this.count = LittleEndianReader.readShort(data, 16);
    offset += 16 + 2 + 2;
    this.blocks = new ArrayList(this.count);
    for (int i = 0; i < this.count; i++)
    {
      ExRightsBlock block = new ExRightsBlock(data, offset);
      // Block length varies with the entry count, so each block's own size gives the next offset:
      // 3 records make 12 + 96 = 108 bytes.
      offset += block.getSize();
      this.blocks.add(block);
    }
  }
  
  public final ExRightsBlock findBlock(FieldId key)
  {
    if ((this.blocks == null) || (key == null)) {
      return null;
    }
    Iterator iterator = this.blocks.iterator();
    while (iterator.hasNext())
    {
      ExRightsBlock block = (ExRightsBlock)iterator.next();
      // Blocks read past the buffer end have a null key and are skipped.
      if (block.key != null) {
        if (block.key.matches(key)) {
          return block;
        }
      }
    }
    return null;
  }
}
