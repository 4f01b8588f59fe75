package com.wellebex.indicator.technical;

import com.wellebex.quote.model.kline.KLine;
import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * distance of the typical price from its moving average, divided by the average absolute deviation
 * and by 0.015
 */
public final class DeviationIndicator
{
  private List<KLine> bars = null;
  private List<Float> means = null;
  private List<Float> deviations = null;
  private List<Float> values;
  private final int defaultPeriod = 14;
  private int period = 14;
  final float epsilon = 1.0E-005F;
  public static int[] periods = { 14 };
  
  public DeviationIndicator(List<KLine> paramList)
  {
    this.bars = paramList;
    recalculate();
  }
  
  // distance of the typical price from its moving average, scaled by the mean absolute deviation
  private void recalculate()
  {
    // with no bars the lists from the previous calculation stay in place; an empty bar list leaves
    // them all empty
    if (this.bars == null) {
      return;
    }
    int i = this.bars.size();
    if (this.values == null) {
      this.values = new ArrayList(i);
    }
    this.values.clear();
    if (this.means == null) {
      this.means = new ArrayList(i);
    }
    this.means.clear();
    if (this.deviations == null) {
      this.deviations = new ArrayList(i);
    }
    this.deviations.clear();
    // read here, so a setPeriods call takes effect on the next setBars
    this.period = periods[0];
    float f1 = 0.0F;
    float f2 = 0.0F;
    float f4 = 0.0F;
    for (int j = 0; j < i; j++)
    {
      f1 = (this.bars.get(j).getHigh() + this.bars.get(j).getLow() + this.bars.get(j).getClose()) / 3;
      this.means.add(j, Float.valueOf(f1));
      float f3;
      float f6;
      // during warm-up both averages use every bar so far, divided by j + 1
      if (j < this.period)
      {
        f2 += this.means.get(j).floatValue();
        f6 = j + 1;
        f3 = f2 / f6;
        // each deviation is measured against the average of its own bar, not the current one
        this.deviations.add(j, Float.valueOf(Math.abs(this.means.get(j).floatValue() - f3)));
        f4 += this.deviations.get(j).floatValue();
      }
      else
      {
        // the sum slides by adding the newest typical price and dropping the one a full period
        // back
        f2 += this.means.get(j).floatValue() - this.means.get(j - this.period).floatValue();
        f3 = f2 / this.period;
        this.deviations.add(j, Float.valueOf(Math.abs(this.means.get(j).floatValue() - f3)));
        // the deviation sum slides the same way, so f4 always covers the same bars as f2
        f4 += this.deviations.get(j).floatValue() - this.deviations.get(j - this.period).floatValue();
        f6 = this.period;
      }
      float f7 = f4 / f6;
      // flat prices give a zero mean deviation; replacing it with 1 keeps the division finite
      if (isNearZero(f7)) {
        f7 = 1.0F;
      }
      // e.g. typical price 105, average 100 and mean deviation 2 give 5 / 2 / 0.015, about 166.7
      float f5 = (f1 - f3) / f7 / 0.015F;
      this.values.add(j, Float.valueOf(f5));
    }
  }
  
  /**
   * a null or empty array is ignored; an equal array is skipped; the array is kept as given, not
   * copied
   */
  public static void setPeriods(int[] paramArrayOfInt)
  {
    if ((paramArrayOfInt != null) && (paramArrayOfInt.length > 0))
    {
      if (Arrays.equals(paramArrayOfInt, periods)) {
        return;
      }
      periods = paramArrayOfInt;
    }
  }
  
  private static boolean isNearZero(float paramFloat)
  {
    return (paramFloat < 1.0E-005F) && (paramFloat > -1.0E-005F);
  }
  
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
  
  public final float windowMax(int paramInt1, int paramInt2)
  {
    if ((this.values == null) || (this.values.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.maxInRange(this.values, paramInt1, paramInt2).floatValue();
  }
}
