/*
 * Holds two int id arrays and index constants for them; every value in ATTRS_SUBSET also appears
 * in ATTRS, at positions 0, 2 and 3.
 */
package f.c.a;

public final class AttrIds
{
  public static final int[] ATTRS = { 2130903201, 2130903244, 2130903245, 2130903247 };
  public static final int[] ATTRS_SUBSET = { 2130903201, 2130903245, 2130903247 };
  public static final int FIRST = 0;
  public static final int FIRST_ALT = 0;
  public static final int FOURTH = 3;
  public static final int SECOND = 1;
  public static final int SECOND_ALT = 1;
  public static final int THIRD = 2;
  public static final int THIRD_ALT = 2;
  
  public AttrIds() {}
}
