/*
 * Reads one keyed block: an 8-byte FieldId, a 2-byte little-endian count, two skipped bytes, then
 * that many 20-byte Candle entries. size, 12 plus 20 per entry, tells BlockTable where the next
 * block starts.
 */
package com.wellebex.quote.net.protocol.core.message.holding.msg;

import com.wellebex.core.packet.FieldId;
import com.wellebex.cache.bytes.LittleEndianReader;

import java.util.ArrayList;
import java.util.List;

public final class BlockEntry
{
  public FieldId key;
  public short entryCount;
  private int size;
  public List<Candle> entries;
  
  public BlockEntry(byte[] data, int offset)
  {
    // Bad input leaves key and entries null and size 0.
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
      Candle candle = new Candle(data, offset);
      offset += 20;
      this.size += 20;
      this.entries.add(candle);
    }
  }
  
  public final int getSize()
  {
    return this.size;
  }
}
