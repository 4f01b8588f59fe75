/*
 * Turns each bar's close into its percentage gap from the simple moving average of closes, for
 * every period in a static array shared by all instances. The constructor and setBars rebuild all
 * series through recalculate. valueAt and the window methods only read the stored lists, and they
 * find a series by its period value.
 */
package com.wellebex.indicator.technical;

import com.wellebex.quote.model.kline.KLine;
import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BiasIndicator
{
  private List<KLine> bars = null;
  private List<List<Float>> deviations;
  private static int[] periods = { 6, 12, 24 };
  
  public BiasIndicator(List<KLine> bars)
  {
    this.bars = bars;
    recalculate();
  }
  
  // percentage distance of the close at index from its moving average over period bars
  private static float deviation(int[] closes, int index, int period)
  {
    if (index < 0) {
      return 0.0F;
    }
    if (index >= closes.length) {
      return 0.0F;
    }
    int start = 0;
    int count = index + 1;
    // Before a full window exists, the mean uses every close so far. With closes 10, 12, 14 and
    // period 6, index 2 averages all three (mean 12) and gives (14 - 12) * 100 / 12 ≈ 16.7. With
    // period 2 the window is 12 and 14, mean 13, which gives about 7.7.
    if (count >= period)
    {
      start = count - period;
      count = period;
    }
    float sum = 0.0F;
    for (int k = start; (k <= index) && (k < closes.length); k++) {
      sum += closes[k];
    }
    return (closes[index] - sum / count) * 100.0F / (sum / count);
  }
  
  private List<Float> listFor(int period)
  {
    if (this.deviations == null) {
      return null;
    }
    // Position i of deviations holds the series built for periods[i]; a period not in the array
    // gives null.
    for (int i = 0; i < periods.length && i < this.deviations.size(); i++) {
      if (period == periods[i]) {
        return (List)this.deviations.get(i);
      }
    }
    return null;
  }
  
  private void recalculate()
  {
    if (this.deviations == null) {
      this.deviations = new ArrayList();
    } else {
      this.deviations.clear();
    }
    // The outer list is emptied before this check, so a null bar list leaves no series and every
    // reader falls back to its default.
    if (this.bars == null) {
      return;
    }
    int barCount = this.bars.size();
    int periodCount = periods.length;
    for (int k = 0; k < periodCount; k++) {
      this.deviations.add(new ArrayList(barCount));
    }
    // closes is filled one bar at a time; deviation at bar m reads only indices up to m, which are
    // already set.
    int[] closes = new int[barCount];
    for (int m = 0; m < barCount; m++)
    {
      closes[m] = this.bars.get(m).getClose();
      for (int n = 0; n < periodCount; n++)
      {
        int period = periods[n];
        ((List)this.deviations.get(n)).add(m, Float.valueOf(deviation(closes, m, period)));
      }
    }
  }
  
  public static void setPeriods(int[] newPeriods)
  {
    // A null array or one with fewer than three values leaves the periods unchanged; a new array
    // takes effect at the next constructor or setBars call.
    if ((newPeriods != null) && (newPeriods.length >= 3))
    {
      if (Arrays.equals(newPeriods, periods)) {
        return;
      }
      periods = newPeriods;
    }
  }
  
  /**
   * period is a value such as 12, not a list index; an unknown period returns 0
   */
  public final float valueAt(int period, int index)
  {
    List values = listFor(period);
    if (values == null) {
      return 0.0F;
    }
    if ((index < 0) || (index >= values.size())) {
      return 0.0F;
    }
    return ((Float)values.get(index)).floatValue();
  }
  
  public final float windowMin(int period, int startRow, int endRow)
  {
    if ((this.deviations == null) || (this.deviations.size() <= 0)) {
      return 100.0F;
    }
    return NumberListUtil.minInRange(listFor(period), startRow, endRow).floatValue();
  }
  
  public final void setBars(List<KLine> bars)
  {
    this.bars = bars;
    recalculate();
  }
  
  public final float windowMax(int period, int startRow, int endRow)
  {
    if ((this.deviations == null) || (this.deviations.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.maxInRange(listFor(period), startRow, endRow).floatValue();
  }
}
