/*
 * Tracks whether a pooled object has been released, and throwIfReleased throws
 * IllegalStateException once the flag is set.
 */
package app.pool;

public abstract class StateVerifier
{
  public StateVerifier() {}
  
  public static StateVerifier createDefault()
  {
    return new DefaultStateVerifier();
  }
  
  public abstract void setReleased(boolean paramBoolean);
  
  public abstract void throwIfReleased();
  
  public static class DefaultStateVerifier
    extends StateVerifier
  {
    /**
     * Volatile, so a flag set on one thread is seen by throwIfReleased on another; it starts
     * false.
     */
    public volatile boolean isReleased;
    
    public DefaultStateVerifier()
    {
      super();
    }
    
    public void setReleased(boolean isReleased)
    {
      this.isReleased = isReleased;
    }
    
    public void throwIfReleased()
    {
      if (this.isReleased) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
