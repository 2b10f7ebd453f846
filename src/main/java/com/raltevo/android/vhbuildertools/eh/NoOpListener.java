package com.raltevo.android.vhbuildertools.eh;

/**
 * A {@link Listener} implementation that does nothing.
 */
public class NoOpListener implements Listener {
}
