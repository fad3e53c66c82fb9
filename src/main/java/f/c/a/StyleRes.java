/*
 * Holds a single int style resource id constant.
 */
package f.c.a;

public final class StyleRes
{
  public static final int DEFAULT_STYLE = 2131624154;
  
  public StyleRes() {}
}
