/*
 * Builds pools that create elements on demand and prepare them on return. acquire takes from the
 * delegate and calls the Factory only when the delegate returns null; release runs the Resetter,
 * then passes the element to the delegate. For Poolable elements the Holder flag is true while
 * pooled and false once handed out, which Holder.throwIfReleased relies on.
 */
package com.raltevo.android.vhbuildertools.pool2;

import android.util.Log;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.pool.Pool;
import com.raltevo.android.vhbuildertools.pool.SynchronizedPool;

public final class Pools {
  private Pools() {}

  public static final Resetter noOpResetter =
      new Resetter() {
        @Override
        public final void reset(Object element) {}
      };

  /**
   * Pairs a SynchronizedPool of the given size with the no-op Resetter, so released elements go
   * back with their contents intact.
   */
  public static ResettingPool build(int size, Factory factory) {
    return new ResettingPool(new SynchronizedPool(size), factory, noOpResetter);
  }

  public static final class ResettingPool implements Pool {
    public final Pool delegate;
    public final Factory factory;
    public final Resetter resetter;

    public ResettingPool(
        @NonNull Pool delegate, @NonNull Factory factory, @NonNull Resetter resetter) {
      this.delegate = delegate;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public boolean release(Object element) {
      if (element instanceof Poolable) {
        Releasable.Holder state = ((Poolable) element).getState();
        state.released = true;
      }
      resetter.reset(element);
      return delegate.release(element);
    }

    @Override
    public Object acquire() {
      Object result = delegate.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", 2)) {
          result.getClass().toString();
        }
      }
      if (result instanceof Poolable) {
        Releasable.Holder state = ((Poolable) result).getState();
        state.released = false;
      }
      return result;
    }
  }
}
