package com.wellebex.indicator.technical;

import com.wellebex.quote.model.kline.KLine;
import com.wellebex.sdk.protocol.packet.message.util.NumberListUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * percentage distance of each close from its moving average, kept as one list per entry in periods
 */
public final class BiasIndicator
{
  private List<KLine> bars = null;
  private List<List<Float>> deviations;
  /**
   * shared by all instances and read on every recalculate, so a change applies only after setBars
   */
  private static int[] periods = { 6, 12, 24 };
  
  public BiasIndicator(List<KLine> paramList)
  {
    this.bars = paramList;
    recalculate();
  }
  
  // percentage distance of the close at paramInt1 from its moving average over paramInt2 bars
  private static float deviation(int[] paramArrayOfInt, int paramInt1, int paramInt2)
  {
    if (paramInt1 < 0) {
      return 0.0F;
    }
    if (paramInt1 >= paramArrayOfInt.length) {
      return 0.0F;
    }
    int i = 0;
    int j = paramInt1 + 1;
    // e.g. bar 10 with period 6 averages closes 5 to 10; bar 3 with period 6 has only 4 closes and
    // averages closes 0 to 3
    if (j >= paramInt2)
    {
      i = j - paramInt2;
      j = paramInt2;
    }
    float f = 0.0F;
    for (int k = i; (k <= paramInt1) && (k < paramArrayOfInt.length); k++) {
      f += paramArrayOfInt[k];
    }
    // a zero average gives a float Infinity or NaN, not an exception
    return (paramArrayOfInt[paramInt1] - f / j) * 100.0F / (f / j);
  }
  
  private List<Float> listFor(int paramInt)
  {
    if (this.deviations == null) {
      return null;
    }
    for (int i = 0; i < periods.length && i < this.deviations.size(); i++) {
      if (paramInt == periods[i]) {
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
    if (this.bars == null) {
      return;
    }
    int i = this.bars.size();
    int j = periods.length;
    for (int k = 0; k < j; k++) {
      this.deviations.add(new ArrayList(i));
    }
    // filled as the loop goes; deviation for bar m reads only indices up to m, which are already
    // set
    int[] arrayOfInt = new int[i];
    for (int m = 0; m < i; m++)
    {
      arrayOfInt[m] = this.bars.get(m).getClose();
      for (int n = 0; n < j; n++)
      {
        int i1 = periods[n];
        ((List)this.deviations.get(n)).add(m, Float.valueOf(deviation(arrayOfInt, m, i1)));
      }
    }
  }
  
  /**
   * fewer than 3 values are ignored; the array is kept as given, not copied
   */
  public static void setPeriods(int[] paramArrayOfInt)
  {
    if ((paramArrayOfInt != null) && (paramArrayOfInt.length >= 3))
    {
      if (Arrays.equals(paramArrayOfInt, periods)) {
        return;
      }
      periods = paramArrayOfInt;
    }
  }
  
  /**
   * paramInt1 is a period value such as 12, not a list index; an unknown period returns 0
   */
  public final float valueAt(int paramInt1, int paramInt2)
  {
    List localList = listFor(paramInt1);
    if (localList == null) {
      return 0.0F;
    }
    if ((paramInt2 < 0) || (paramInt2 >= localList.size())) {
      return 0.0F;
    }
    return ((Float)localList.get(paramInt2)).floatValue();
  }
  
  public final float windowMin(int paramInt1, int paramInt2, int paramInt3)
  {
    if ((this.deviations == null) || (this.deviations.size() <= 0)) {
      // with no data the minimum is 100 while the maximum is 0
      return 100.0F;
    }
    return NumberListUtil.minInRange(listFor(paramInt1), paramInt2, paramInt3).floatValue();
  }
  
  public final void setBars(List<KLine> paramList)
  {
    this.bars = paramList;
    recalculate();
  }
  
  public final float windowMax(int paramInt1, int paramInt2, int paramInt3)
  {
    if ((this.deviations == null) || (this.deviations.size() <= 0)) {
      return 0.0F;
    }
    return NumberListUtil.maxInRange(listFor(paramInt1), paramInt2, paramInt3).floatValue();
  }
}
