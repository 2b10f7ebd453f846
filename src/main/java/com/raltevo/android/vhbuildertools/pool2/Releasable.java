package com.raltevo.android.vhbuildertools.pool2;

/** Tracks whether a pooled object has been released. */
public abstract class Releasable {
  /**
   * The token is never read, so null is accepted, as Holder passes.
   */
  public Releasable(Token token) {
    this();
  }

  private Releasable() {}

  public static class Holder extends Releasable {
    /**
     * Volatile so a release on one thread is seen by throwIfReleased on another.
     */
    public volatile boolean released;

    // Token required to extend `Releasable`.
    public Holder() {
      super(null);
    }

    public final void throwIfReleased() {
      if (released) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
