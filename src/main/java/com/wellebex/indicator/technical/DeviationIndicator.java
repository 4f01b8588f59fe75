/*
 * Computes an oscillator from each bar's typical price, the average of high, low and close, set
 * against its moving average over period bars. Running sums of typical prices and of absolute
 * deviations slide together once the window is full, so each bar costs constant work. The period
 * comes from a static array shared by all instances. The constructor and setBars rebuild the
 * values, and the accessors only read them.
 */
package com.wellebex.indicator.technical;

import com.wellebex.quote.model.kline.KLine;
import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DeviationIndicator
{
  private List<KLine> bars = null;
  /**
   * means holds each bar's typical price, not an average; deviations holds each typical price's
   * absolute distance from the running average at its own bar.
   */
  private List<Float> means = null;
  private List<Float> deviations = null;
  private List<Float> values;
  private final int defaultPeriod = 14;
  private int period = 14;
  final float epsilon = 1.0E-005F;
  public static int[] periods = { 14 };
  
  public DeviationIndicator(List<KLine> bars)
  {
    this.bars = bars;
    recalculate();
  }
  
  // distance of the typical price from its moving average, scaled by the mean absolute deviation
  private void recalculate()
  {
    if (this.bars == null) {
      return;
    }
    int barCount = this.bars.size();
    if (this.values == null) {
      this.values = new ArrayList(barCount);
    }
    this.values.clear();
    if (this.means == null) {
      this.means = new ArrayList(barCount);
    }
    this.means.clear();
    if (this.deviations == null) {
      this.deviations = new ArrayList(barCount);
    }
    this.deviations.clear();
    this.period = periods[0];
    float typical = 0.0F;
    float meanSum = 0.0F;
    float deviationSum = 0.0F;
    for (int j = 0; j < barCount; j++)
    {
      typical = (this.bars.get(j).getHigh() + this.bars.get(j).getLow() + this.bars.get(j).getClose()) / 3;
      this.means.add(j, Float.valueOf(typical));
      float mean;
      float divisor;
      // During warm-up both sums only grow, and divisor is the number of bars so far.
      if (j < this.period)
      {
        meanSum += this.means.get(j).floatValue();
        divisor = j + 1;
        mean = meanSum / divisor;
        this.deviations.add(j, Float.valueOf(Math.abs(this.means.get(j).floatValue() - mean)));
        deviationSum += this.deviations.get(j).floatValue();
      }
      else
      {
        // The newest typical price enters the running sum and the one period bars back leaves it.
        meanSum += this.means.get(j).floatValue() - this.means.get(j - this.period).floatValue();
        mean = meanSum / this.period;
        this.deviations.add(j, Float.valueOf(Math.abs(this.means.get(j).floatValue() - mean)));
        // the deviation sum slides the same way, so deviationSum always covers the same bars as meanSum
        deviationSum += this.deviations.get(j).floatValue() - this.deviations.get(j - this.period).floatValue();
        divisor = this.period;
      }
      float meanDeviation = deviationSum / divisor;
      // A near-zero mean deviation is replaced by 1 so the division stays finite. Bar 0 always
      // hits this case, and its value is 0 because its mean equals its typical price.
      if (isNearZero(meanDeviation)) {
        meanDeviation = 1.0F;
      }
      // For example, typical 103, mean 100 and mean deviation 2 give 3 / 2 / 0.015 = 100.
      float value = (typical - mean) / meanDeviation / 0.015F;
      this.values.add(j, Float.valueOf(value));
    }
  }
  
  public static void setPeriods(int[] newPeriods)
  {
    // Null or empty arrays are ignored because recalculate reads periods[0].
    if ((newPeriods != null) && (newPeriods.length > 0))
    {
      if (Arrays.equals(newPeriods, periods)) {
        return;
      }
      periods = newPeriods;
    }
  }
  
  private static boolean isNearZero(float value)
  {
    // The bounds are strict, so exactly ±0.00001 does not count as near zero.
    return (value < 1.0E-005F) && (value > -1.0E-005F);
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
  
  public final float windowMax(int startRow, int endRow)
  {
    if ((this.values == null) || (this.values.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.maxInRange(this.values, startRow, endRow).floatValue();
  }
}
