/*
 * Builds object pools that create instances through a factory when the underlying androidx pool is
 * empty and run a reset step on each instance being handed back. Every builder ends in createPool,
 * which wraps the pool in PoolWrapper. The Poolable variants pass the no-op resetter, while the
 * list pool clears each list. For Poolable objects the wrapper sets the object's StateVerifier
 * flag on acquire and release, so code still holding a released object can detect that through
 * throwIfReleased.
 */
package app.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;
import androidx.core.util.Pools.SynchronizedPool;

public final class Pools
{
  /**
   * Shared no-op resetter. defaultResetter casts it to any element type, which works because reset
   * ignores its argument.
   */
  public static final Resetter<Object> EMPTY_RESETTER = new Resetter()
  {
    public void reset(Object paramAnonymousObject) {}
  };
  
  public static <T extends Pools.Poolable> Pool<T> buildPool(Pool<T> paramPool, Factory<T> paramFactory)
  {
    return createPool(paramPool, paramFactory, defaultResetter());
  }
  
  public static <T> Pool<T> createPool(Pool<T> paramPool, Factory<T> paramFactory, Resetter<T> paramResetter)
  {
    return new PoolWrapper(paramPool, paramFactory, paramResetter);
  }
  
  public static <T> Resetter<T> defaultResetter()
  {
    return (Resetter)EMPTY_RESETTER;
  }
  
  public static <T extends Pools.Poolable> Pool<T> createSimplePool(int paramInt, Factory<T> paramFactory)
  {
    return buildPool(new SimplePool<T>(paramInt), paramFactory);
  }
  
  public static <T extends Pools.Poolable> Pool<T> createSynchronizedPool(int paramInt, Factory<T> paramFactory)
  {
    return buildPool(new SynchronizedPool<T>(paramInt), paramFactory);
  }
  
  public static <T> Pool<List<T>> createDefaultListPool()
  {
    // A capacity of 20 keeps at most 20 idle lists. Acquires beyond that still succeed because the
    // factory makes new lists.
    return createListPool(20);
  }
  
  public static <T> Pool<List<T>> createListPool(int paramInt)
  {
    return createPool(new SynchronizedPool<List<T>>(paramInt), new Factory<List<T>>()
    {
      public List<T> create()
      {
        return new ArrayList<T>();
      }
    }, new Resetter<List<T>>()
    {
      public void reset(List<T> paramAnonymousList)
      {
        // Clearing on release means a list taken later starts empty; a three-element list comes
        // back with size 0.
        paramAnonymousList.clear();
      }
    });
  }
  
  /**
   * Wraps a pool: creates instances through the factory when the pool is empty
   * and resets them before they go back into the pool.
   */
  public static final class PoolWrapper<T>
    implements Pool<T>
  {
    public final Pools.Factory<T> factory;
    public final Pool<T> pool;
    public final Pools.Resetter<T> resetter;
    
    public PoolWrapper(Pool<T> paramPool, Pools.Factory<T> paramFactory, Pools.Resetter<T> paramResetter)
    {
      this.pool = paramPool;
      this.factory = paramFactory;
      this.resetter = paramResetter;
    }
    
    public T acquire()
    {
      // An empty pool returns null, which triggers creation below. The logging check uses level 2,
      // which is Log.VERBOSE.
      Object localObject = this.pool.acquire();
      if (localObject == null)
      {
        localObject = this.factory.create();
        if (Log.isLoggable("FactoryPools", 2)) {
          Log.v("FactoryPools", "Created new " + localObject.getClass());
        }
      }
      if ((localObject instanceof Pools.Poolable)) {
        ((Pools.Poolable)localObject).getVerifier().setReleased(false);
      }
      return (T)localObject;
    }
    
    public boolean release(T paramT)
    {
      if ((paramT instanceof Pools.Poolable)) {
        ((Pools.Poolable)paramT).getVerifier().setReleased(true);
      }
      // The reset and the released flag take effect before delegating, so they apply even when the
      // pool is full and release returns false.
      this.resetter.reset(paramT);
      return this.pool.release(paramT);
    }
  }
  
  public static abstract interface Factory<T>
  {
    public abstract T create();
  }
  
  public static abstract interface Poolable
  {
    public abstract StateVerifier getVerifier();
  }
  
  public static abstract interface Resetter<T>
  {
    public abstract void reset(T paramT);
  }
}
