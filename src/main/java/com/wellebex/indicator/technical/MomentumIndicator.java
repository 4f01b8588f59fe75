/*
 * Derives a running swing total from each pair of consecutive bars, plus a moving average of that
 * total. Each bar compares its high, low and close with the previous bar's close, low and open,
 * turns those gaps into a signed swing, and adds it to the previous total. The constructor and
 * setBars rebuild both lists through recalculate. The accessors and window methods only read the
 * lists and return 0 for a missing list or index.
 */
package com.wellebex.indicator.technical;

import com.wellebex.quote.model.kline.KLine;
import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;

import java.util.ArrayList;
import java.util.List;

public final class MomentumIndicator
{
  private List<KLine> bars;
  private List<Float> values;
  private List<Float> averages;
  private final int period;
  
  public MomentumIndicator(List<KLine> bars)
  {
    this.bars = null;
    this.period = 6;
    this.bars = bars;
    recalculate();
  }
  
  // swing values are accumulated bar by bar; averages hold their 6-bar moving average
  private void recalculate()
  {
    // A null bar list returns before clearing, so the earlier series stay.
    if (this.bars == null) {
      return;
    }
    int barCount = this.bars.size();
    if (this.values == null) {
      this.values = new ArrayList(barCount);
    }
    this.values.clear();
    if (this.averages == null) {
      this.averages = new ArrayList(barCount);
    }
    this.averages.clear();
    // Bar 0 has no predecessor and is seeded with 0 in both lists; these seeds are added even for
    // an empty bar list.
    this.values.add(0, Float.valueOf(0.0F));
    this.averages.add(0, Float.valueOf(0.0F));
    double sum = 0.0D;
    for (int j = 1; j < barCount; j++)
    {
      float highToPrevClose = Math.abs(this.bars.get(j).getHigh() - this.bars.get(j - 1).getClose());
      float lowToPrevClose = Math.abs(this.bars.get(j).getLow() - this.bars.get(j - 1).getClose());
      float highToPrevLow = Math.abs(this.bars.get(j).getHigh() - this.bars.get(j - 1).getLow());
      float closeToPrevOpen = Math.abs(this.bars.get(j).getClose() - this.bars.get(j - 1).getOpen());
      float range;
      // ties for the largest of highToPrevClose and lowToPrevClose fall through to highToPrevLow
      if ((highToPrevClose > lowToPrevClose) && (highToPrevClose > highToPrevLow)) {
        range = highToPrevClose + lowToPrevClose / 2.0F;
      } else {
        if ((lowToPrevClose > highToPrevClose) && (lowToPrevClose > highToPrevLow)) {
          range = lowToPrevClose + highToPrevClose / 2.0F;
        } else {
          range = highToPrevLow;
        }
      }
      // e.g. highToPrevClose = 4, lowToPrevClose = 2, highToPrevLow = 3 gives range = 4 + 1 = 5,
      // and closeToPrevOpen = 8 makes adjustedRange = 7
      float adjustedRange = range + closeToPrevOpen / 4.0F;
      // change adds the close-to-close move, half of this bar's body and the whole of the previous
      // bar's body. A previous open 10 and close 12, then open 12 and close 15, give 3 + 1.5 + 2 =
      // 6.5.
      float change = this.bars.get(j).getClose() - this.bars.get(j - 1).getClose() + (this.bars.get(j).getClose() - this.bars.get(j).getOpen()) / 2.0F + (this.bars.get(j - 1).getClose() - this.bars.get(j - 1).getOpen());
      // larger is the bigger of the two gaps to the previous close and scales the swing in both
      // branches.
      float larger = highToPrevClose > lowToPrevClose ? highToPrevClose : lowToPrevClose;
      float swing;
      // a zero adjustedRange would divide by zero, so the scale factor is dropped
      if (adjustedRange == 0.0F) {
        swing = larger * 0.016F;
      } else {
        // With larger 4, change 6.5 and adjustedRange 7, swing is 4 * (6.5 * 0.016 / 7) ≈ 0.059.
        swing = larger * (change * 0.016F / adjustedRange);
      }
      this.values.add(j, Float.valueOf(this.values.get(j - 1).floatValue() + swing));
      float average;
      // During warm-up the sum covers values 1 to j and is divided by j, so the seed at bar 0 is
      // never counted; from j = 6 the window slides over bars j - 5 to j.
      if (j < 6)
      {
        sum += this.values.get(j).floatValue();
        average = (float)sum / j;
      }
      else
      {
        sum += this.values.get(j).floatValue() - this.values.get(j - 6).floatValue();
        average = (float)sum / 6.0F;
      }
      this.averages.add(j, Float.valueOf(average));
    }
  }
  
  public final float valueAt(int index)
  {
    if (this.values == null) {
      return 0.0F;
    }
    if ((index < 0) || (index >= this.values.size())) {
      return 0.0F;
    }
    return this.values.get(index).floatValue();
  }
  
  public final float windowMin(int startRow, int endRow)
  {
    if ((this.values == null) || (this.values.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.minInRange(this.values, startRow, endRow).floatValue();
  }
  
  public final void setBars(List<KLine> bars)
  {
    this.bars = bars;
    recalculate();
  }
  
  public final float averageAt(int index)
  {
    if (this.averages == null) {
      return 0.0F;
    }
    if ((index < 0) || (index >= this.averages.size())) {
      return 0.0F;
    }
    return this.averages.get(index).floatValue();
  }
  
  public final float windowMax(int startRow, int endRow)
  {
    if ((this.values == null) || (this.values.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.maxInRange(this.values, startRow, endRow).floatValue();
  }
  
  public final float averageWindowMin(int startRow, int endRow)
  {
    if ((this.averages == null) || (this.averages.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.minInRange(this.averages, startRow, endRow).floatValue();
  }
  
  public final float averageWindowMax(int startRow, int endRow)
  {
    if ((this.averages == null) || (this.averages.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.maxInRange(this.averages, startRow, endRow).floatValue();
  }
}
