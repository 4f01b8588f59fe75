package com.wellebex.indicator.technical;

import com.wellebex.quote.model.kline.KLine;
import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * a running swing total over consecutive bars plus its 6-bar moving average; both lists always
 * have one entry per bar, except an empty bar list still yields one zero entry
 */
public final class MomentumIndicator
{
  private List<KLine> bars;
  private List<Float> values;
  private List<Float> averages;
  private final int period;
  
  public MomentumIndicator(List<KLine> paramList)
  {
    this.bars = null;
    this.period = 6;
    this.bars = paramList;
    recalculate();
  }
  
  // swing values are accumulated bar by bar; averages hold their 6-bar moving average
  private void recalculate()
  {
    // with no bars the lists from the previous calculation stay in place
    if (this.bars == null) {
      return;
    }
    int i = this.bars.size();
    if (this.values == null) {
      this.values = new ArrayList(i);
    }
    this.values.clear();
    if (this.averages == null) {
      this.averages = new ArrayList(i);
    }
    this.averages.clear();
    // bar 0 has no previous bar, so its value and average are 0 and the running total starts from
    // there
    this.values.add(0, Float.valueOf(0.0F));
    this.averages.add(0, Float.valueOf(0.0F));
    double d = 0.0D;
    for (int j = 1; j < i; j++)
    {
      // f1 is |high - previous close|, f2 is |low - previous close|, f3 is |high - previous low|,
      // f4 is |close - previous open|
      float f1 = Math.abs(this.bars.get(j).getHigh() - this.bars.get(j - 1).getClose());
      float f2 = Math.abs(this.bars.get(j).getLow() - this.bars.get(j - 1).getClose());
      float f3 = Math.abs(this.bars.get(j).getHigh() - this.bars.get(j - 1).getLow());
      float f4 = Math.abs(this.bars.get(j).getClose() - this.bars.get(j - 1).getOpen());
      float f5;
      // ties for the largest of f1 and f2 fall through to f3
      if ((f1 > f2) && (f1 > f3)) {
        f5 = f1 + f2 / 2.0F;
      } else {
        if ((f2 > f1) && (f2 > f3)) {
          f5 = f2 + f1 / 2.0F;
        } else {
          f5 = f3;
        }
      }
      // e.g. f1 = 4, f2 = 2, f3 = 3 gives f5 = 4 + 1 = 5, and f4 = 8 makes f6 = 7
      float f6 = f5 + f4 / 4.0F;
      // close change plus half of this bar's body plus the whole of the previous bar's body
      float f7 = this.bars.get(j).getClose() - this.bars.get(j - 1).getClose() + (this.bars.get(j).getClose() - this.bars.get(j).getOpen()) / 2.0F + (this.bars.get(j - 1).getClose() - this.bars.get(j - 1).getOpen());
      float f8 = f1 > f2 ? f1 : f2;
      float f9;
      // a zero range would divide by zero, so the scale factor is dropped
      if (f6 == 0.0F) {
        f9 = f8 * 0.016F;
      } else {
        f9 = f8 * (f7 * 0.016F / f6);
      }
      this.values.add(j, Float.valueOf(this.values.get(j - 1).floatValue() + f9));
      float f10;
      // the first 5 bars average values 1 to j; from j = 6 the window slides, and since value 0 is
      // always 0, removing it at j = 6 leaves exactly values 1 to 6
      if (j < 6)
      {
        d += this.values.get(j).floatValue();
        f10 = (float)d / j;
      }
      else
      {
        d += this.values.get(j).floatValue() - this.values.get(j - 6).floatValue();
        f10 = (float)d / 6.0F;
      }
      this.averages.add(j, Float.valueOf(f10));
    }
  }
  
  /**
   * an index out of range returns 0, the same as a real zero value
   */
  public final float valueAt(int paramInt)
  {
    if (this.values == null) {
      return 0.0F;
    }
    if ((paramInt < 0) || (paramInt >= this.values.size())) {
      return 0.0F;
    }
    return this.values.get(paramInt).floatValue();
  }
  
  public final float windowMin(int paramInt1, int paramInt2)
  {
    if ((this.values == null) || (this.values.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.minInRange(this.values, paramInt1, paramInt2).floatValue();
  }
  
  public final void setBars(List<KLine> paramList)
  {
    this.bars = paramList;
    recalculate();
  }
  
  public final float averageAt(int paramInt)
  {
    if (this.averages == null) {
      return 0.0F;
    }
    if ((paramInt < 0) || (paramInt >= this.averages.size())) {
      return 0.0F;
    }
    return this.averages.get(paramInt).floatValue();
  }
  
  public final float windowMax(int paramInt1, int paramInt2)
  {
    if ((this.values == null) || (this.values.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.maxInRange(this.values, paramInt1, paramInt2).floatValue();
  }
  
  public final float averageWindowMin(int paramInt1, int paramInt2)
  {
    if ((this.averages == null) || (this.averages.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.minInRange(this.averages, paramInt1, paramInt2).floatValue();
  }
  
  public final float averageWindowMax(int paramInt1, int paramInt2)
  {
    if ((this.averages == null) || (this.averages.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.maxInRange(this.averages, paramInt1, paramInt2).floatValue();
  }
}
