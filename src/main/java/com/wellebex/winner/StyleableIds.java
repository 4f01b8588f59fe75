/*
 * Holds fourteen constant int arrays, attrs01 to attrs14, that are shared by code that reads them
 * by index. Within each array the values are in ascending order, so a caller must keep that order
 * when it adds or moves an entry. Some arrays share values: attrs08 begins with the first value of
 * attrs01, and attrs12 holds only the first value of attrs11.
 */
package com.wellebex.winner;

public final class StyleableIds
{
  public static final int[] attrs01 = { 16843173, 16843551, 2130837504 };
  public static final int[] attrs02 = { 2130837520, 2130837529 };
  public static final int[] attrs03 = { 16842931, 2130837521, 2130837522, 2130837523, 2130837524, 2130837525, 2130837526 };
  public static final int[] attrs04 = { 2130837510, 2130837511, 2130837512, 2130837513, 2130837514, 2130837515 };
  public static final int[] attrs05 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130837509, 2130837516, 2130837517, 2130837518, 2130837541 };
  public static final int[] attrs06 = { 16842828 };
  public static final int[] attrs07 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
  public static final int[] attrs08 = { 16843173, 16844052 };
  public static final int[] attrs09 = { 2130837505, 2130837538, 2130837539, 2130837540 };
  public static final int[] attrs10 = { 2130837530, 2130837531, 2130837532, 2130837533, 2130837534 };
  public static final int[] attrs11 = { 2130837535, 2130837536, 2130837537 };
  /**
   * This single value is also the first entry of attrs11.
   */
  public static final int[] attrs12 = { 2130837535 };
  public static final int[] attrs13 = { 16842900 };
  public static final int[] attrs14 = { 2130837507, 2130837508, 2130837519, 2130837527, 2130837528 };
}
