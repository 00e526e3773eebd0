/*
 * Public static int arrays shared as constants. Only the array references are final, so a caller
 * holding one can still change its elements; within each array, entry order is fixed.
 */
package com.midevex.shellphotoframes;

public final class StyleableIds {

  public static final int[] ambilWarnaStyleA = { 2130771968, 2130771969, 2130771970 };
  public static final int[] ambilWarnaStyleB = { 2130772006, 2130772007, 2130772008 };
  public static final int[] ambilWarnaStyleC = { 2130771971, 2130771972, 2130771973 };
  public static final int[] androidNameAttr = { 16842828 };
  public static final int[] colorPickerAttrs = { 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989 };
  public static final int[] frameViewAttrs = { 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004 };
  public static final int gifViewAttrs[] = { 2130771990, 2130771991, 2130771992, 2130771993 };
}
