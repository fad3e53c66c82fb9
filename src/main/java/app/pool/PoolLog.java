/*
 * Holds logging entry points whose bodies are all empty, so every call does nothing.
 */
package app.pool;

public final class PoolLog
{
  public static void log(String s) {}
  
  public static void logEmpty() {}
  
  public static void logWithValue(String s, Object o) {}
  
  public static void logWithValues(String s, Object o1, Object o2, Object o3) {}
}
