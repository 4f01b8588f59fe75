/*
 * Builds three series from bar closes: a moving-average middle band, and upper and lower bands a
 * multiple of the standard deviation away. The window length and multiplier come from the static
 * periods array (20 and 2 unless setPeriods replaces it) and are copied into period and deviations
 * at each rebuild. The constructor and setBars rebuild through recalculate. The accessors and
 * window methods only read the lists and return 0 when a list is missing or empty.
 */
package com.wellebex.indicator.technical;

import com.wellebex.quote.model.kline.KLine;
import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BollingerIndicator
{
  private List<KLine> bars = null;
  private List<Float> middle;
  private List<Float> upper;
  private List<Float> lower;
  private int period = 20;
  private int deviations = 2;
  /**
   * Public and static, so every instance shares it: index 0 is the window length, index 1 the
   * multiplier.
   */
  public static int[] periods = { 20, 2 };
  
  public BollingerIndicator(List<KLine> bars)
  {
    this.bars = bars;
    recalculate();
  }
  
  // upper and lower bands lie the given number of standard deviations around the moving average
  private void recalculate()
  {
    // A null bar list returns before anything is cleared, so the previous bands stay.
    if (this.bars == null) {
      return;
    }
    int barCount = this.bars.size();
    if (this.middle == null) {
      this.middle = new ArrayList(barCount);
    }
    this.middle.clear();
    if (this.upper == null) {
      this.upper = new ArrayList(barCount);
    }
    this.upper.clear();
    if (this.lower == null) {
      this.lower = new ArrayList(barCount);
    }
    this.lower.clear();
    // an empty bar list leaves all three bands empty
    if (barCount == 0) {
      return;
    }
    // bar 0 seeds all three bands with its close
    this.middle.add(0, Float.valueOf(this.bars.get(0).getClose()));
    this.upper.add(0, Float.valueOf(this.bars.get(0).getClose()));
    this.lower.add(0, Float.valueOf(this.bars.get(0).getClose()));
    // These are read only after a bar exists, so an empty bar list keeps the previous period and
    // multiplier.
    this.period = periods[0];
    this.deviations = periods[1];
    // the running sum starts with bar 0, which the loop below never adds
    double sum = this.bars.get(0).getClose();
    for (int j = 1; j < barCount; j++) {
      // While j is below period, the mean covers bars 0 to j, that is j + 1 closes.
      if (j < this.period)
      {
        sum += this.bars.get(j).getClose();
        this.middle.add(j, Float.valueOf((float)sum / (j + 1)));
        double squares = 0.0D;
        // The squared distances are taken over bars 0 to j - 1 and divided by j. With closes 10
        // and 12, j = 1 gives middle 11, squares 1 and spread 1, so upper is 13 and lower 9 at
        // multiplier 2.
        for (int k = 0; k < j; k++) {
          squares += Math.pow(this.bars.get(k).getClose() - this.middle.get(j).floatValue(), 2.0D);
        }
        double spread = Math.sqrt(squares / j);
        this.upper.add(j, Float.valueOf((float)(this.middle.get(j).floatValue() + this.deviations * spread)));
        this.lower.add(j, Float.valueOf((float)(this.middle.get(j).floatValue() - this.deviations * spread)));
      }
      else
      {
        // From here the sum slides: the new close enters and the close period bars back leaves, so
        // middle is the mean of bars j - period + 1 to j.
        sum += this.bars.get(j).getClose() - this.bars.get(j - this.period).getClose();
        this.middle.add(j, Float.valueOf((float)sum / this.period));
        double squares = 0.0D;
        // The spread uses bars j - period to j - 1, one bar earlier than the window of the mean.
        for (int k = j - this.period; k < j; k++) {
          squares += Math.pow(this.bars.get(k).getClose() - this.middle.get(j).floatValue(), 2.0D);
        }
        double spread = Math.sqrt(squares / this.period);
        this.upper.add(j, Float.valueOf((float)(this.middle.get(j).floatValue() + this.deviations * spread)));
        this.lower.add(j, Float.valueOf((float)(this.middle.get(j).floatValue() - this.deviations * spread)));
      }
    }
  }
  
  public static void setPeriods(int[] newPeriods)
  {
    // Null or one-element arrays are ignored, since recalculate reads two entries; a new array
    // takes effect at the next rebuild.
    if ((newPeriods != null) && (newPeriods.length >= 2))
    {
      if (Arrays.equals(newPeriods, periods)) {
        return;
      }
      periods = newPeriods;
    }
  }
  
  public final float middleAt(int index)
  {
    if (this.middle == null) {
      return 0.0F;
    }
    // An index outside the band gives 0, the same as a missing list.
    if ((index < 0) || (index >= this.middle.size())) {
      return 0.0F;
    }
    return this.middle.get(index).floatValue();
  }
  
  public final float middleWindowMin(int startRow, int endRow)
  {
    if ((this.middle == null) || (this.middle.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.minInRange(this.middle, startRow, endRow).floatValue();
  }
  
  public final void setBars(List<KLine> bars)
  {
    this.bars = bars;
    recalculate();
  }
  
  public final float upperAt(int index)
  {
    if (this.upper == null) {
      return 0.0F;
    }
    if ((index < 0) || (index >= this.upper.size())) {
      return 0.0F;
    }
    return this.upper.get(index).floatValue();
  }
  
  public final float middleWindowMax(int startRow, int endRow)
  {
    if ((this.middle == null) || (this.middle.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.maxInRange(this.middle, startRow, endRow).floatValue();
  }
  
  public final float lowerAt(int index)
  {
    if (this.lower == null) {
      return 0.0F;
    }
    if ((index < 0) || (index >= this.lower.size())) {
      return 0.0F;
    }
    return this.lower.get(index).floatValue();
  }
  
  public final float upperWindowMin(int startRow, int endRow)
  {
    if ((this.upper == null) || (this.upper.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.minInRange(this.upper, startRow, endRow).floatValue();
  }
  
  public final float upperWindowMax(int startRow, int endRow)
  {
    if ((this.upper == null) || (this.upper.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.maxInRange(this.upper, startRow, endRow).floatValue();
  }
  
  public final float lowerWindowMin(int startRow, int endRow)
  {
    if ((this.lower == null) || (this.lower.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.minInRange(this.lower, startRow, endRow).floatValue();
  }
  
  public final float lowerWindowMax(int startRow, int endRow)
  {
    if ((this.lower == null) || (this.lower.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.maxInRange(this.lower, startRow, endRow).floatValue();
  }
}
