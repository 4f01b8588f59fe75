package com.wellebex.indicator.technical;

import com.wellebex.quote.model.kline.KLine;
import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * middle band is a moving average of closes; upper and lower lie a whole-number multiple of the
 * standard deviation above and below it
 */
public final class BollingerIndicator
{
  private List<KLine> bars = null;
  private List<Float> middle;
  private List<Float> upper;
  private List<Float> lower;
  private int period = 20;
  private int deviations = 2;
  /**
   * index 0 is the window length, index 1 the multiplier; shared by all instances and read on
   * every recalculate
   */
  public static int[] periods = { 20, 2 };
  
  public BollingerIndicator(List<KLine> paramList)
  {
    this.bars = paramList;
    recalculate();
  }
  
  // upper and lower bands lie the given number of standard deviations around the moving average
  private void recalculate()
  {
    // with no bars the bands from the previous calculation stay in place
    if (this.bars == null) {
      return;
    }
    int i = this.bars.size();
    if (this.middle == null) {
      this.middle = new ArrayList(i);
    }
    this.middle.clear();
    if (this.upper == null) {
      this.upper = new ArrayList(i);
    }
    this.upper.clear();
    if (this.lower == null) {
      this.lower = new ArrayList(i);
    }
    this.lower.clear();
    // an empty bar list leaves all three bands empty
    if (i == 0) {
      return;
    }
    // bar 0 seeds all three bands with its close
    this.middle.add(0, Float.valueOf(this.bars.get(0).getClose()));
    this.upper.add(0, Float.valueOf(this.bars.get(0).getClose()));
    this.lower.add(0, Float.valueOf(this.bars.get(0).getClose()));
    // read here, so a setPeriods call takes effect on the next setBars
    this.period = periods[0];
    this.deviations = periods[1];
    // the running sum starts with bar 0, which the loop below never adds
    double d1 = this.bars.get(0).getClose();
    for (int j = 1; j < i; j++) {
      // while fewer bars than the window exist the running sum is divided by j + 1, afterwards by
      // the window length
      if (j < this.period)
      {
        d1 += this.bars.get(j).getClose();
        this.middle.add(j, Float.valueOf((float)d1 / (j + 1)));
        double d2 = 0.0D;
        // the spread is taken over the bars before j, divided by j
        for (int k = 0; k < j; k++) {
          d2 += Math.pow(this.bars.get(k).getClose() - this.middle.get(j).floatValue(), 2.0D);
        }
        double d3 = Math.sqrt(d2 / j);
        // e.g. middle 10, spread 0.5 and multiplier 2 give upper 11 and lower 9
        this.upper.add(j, Float.valueOf((float)(this.middle.get(j).floatValue() + this.deviations * d3)));
        this.lower.add(j, Float.valueOf((float)(this.middle.get(j).floatValue() - this.deviations * d3)));
      }
      else
      {
        // the sum slides by adding the newest close and dropping the one a full window back
        d1 += this.bars.get(j).getClose() - this.bars.get(j - this.period).getClose();
        this.middle.add(j, Float.valueOf((float)d1 / this.period));
        double d2 = 0.0D;
        // the spread is taken over the window of bars before j, divided by the window length
        for (int k = j - this.period; k < j; k++) {
          d2 += Math.pow(this.bars.get(k).getClose() - this.middle.get(j).floatValue(), 2.0D);
        }
        double d3 = Math.sqrt(d2 / this.period);
        this.upper.add(j, Float.valueOf((float)(this.middle.get(j).floatValue() + this.deviations * d3)));
        this.lower.add(j, Float.valueOf((float)(this.middle.get(j).floatValue() - this.deviations * d3)));
      }
    }
  }
  
  /**
   * fewer than 2 values are ignored; an equal array is skipped; the array is kept as given, not
   * copied
   */
  public static void setPeriods(int[] paramArrayOfInt)
  {
    if ((paramArrayOfInt != null) && (paramArrayOfInt.length >= 2))
    {
      if (Arrays.equals(paramArrayOfInt, periods)) {
        return;
      }
      periods = paramArrayOfInt;
    }
  }
  
  public final float middleAt(int paramInt)
  {
    if (this.middle == null) {
      return 0.0F;
    }
    // an index out of range returns 0, the same as a real band value of 0
    if ((paramInt < 0) || (paramInt >= this.middle.size())) {
      return 0.0F;
    }
    return this.middle.get(paramInt).floatValue();
  }
  
  public final float middleWindowMin(int paramInt1, int paramInt2)
  {
    if ((this.middle == null) || (this.middle.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.minInRange(this.middle, paramInt1, paramInt2).floatValue();
  }
  
  public final void setBars(List<KLine> paramList)
  {
    this.bars = paramList;
    recalculate();
  }
  
  public final float upperAt(int paramInt)
  {
    if (this.upper == null) {
      return 0.0F;
    }
    if ((paramInt < 0) || (paramInt >= this.upper.size())) {
      return 0.0F;
    }
    return this.upper.get(paramInt).floatValue();
  }
  
  public final float middleWindowMax(int paramInt1, int paramInt2)
  {
    if ((this.middle == null) || (this.middle.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.maxInRange(this.middle, paramInt1, paramInt2).floatValue();
  }
  
  public final float lowerAt(int paramInt)
  {
    if (this.lower == null) {
      return 0.0F;
    }
    if ((paramInt < 0) || (paramInt >= this.lower.size())) {
      return 0.0F;
    }
    return this.lower.get(paramInt).floatValue();
  }
  
  public final float upperWindowMin(int paramInt1, int paramInt2)
  {
    if ((this.upper == null) || (this.upper.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.minInRange(this.upper, paramInt1, paramInt2).floatValue();
  }
  
  public final float upperWindowMax(int paramInt1, int paramInt2)
  {
    if ((this.upper == null) || (this.upper.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.maxInRange(this.upper, paramInt1, paramInt2).floatValue();
  }
  
  public final float lowerWindowMin(int paramInt1, int paramInt2)
  {
    if ((this.lower == null) || (this.lower.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.minInRange(this.lower, paramInt1, paramInt2).floatValue();
  }
  
  public final float lowerWindowMax(int paramInt1, int paramInt2)
  {
    if ((this.lower == null) || (this.lower.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.maxInRange(this.lower, paramInt1, paramInt2).floatValue();
  }
}
