/*
 * Holds the sink only through a weak reference, so forwarding never keeps it alive. Each forward
 * method silently does nothing until setListener has been called, or after the sink has been
 * garbage-collected.
 */
package com.soltefen.mobile.fragment;

import java.lang.ref.WeakReference;

/**
 * Weak reference to the {@link FragmentListeners.FragmentEventSink}.
 */
public class WeakFragmentEventForwarder {

    public WeakReference<FragmentListeners.FragmentEventSink> listener;

    public void forwardFragmentEvent(String aFragmentId) {
        if (listener != null && listener.get() != null) {
            listener.get().onFragmentEvent(aFragmentId);
        }
    }


    /**
     * A null sink is ignored, so the previously set sink stays registered.
     */
    public void setListener(FragmentListeners.FragmentEventSink aSink) {
        if(aSink != null) {
            listener = new WeakReference<>(aSink);
        }
    }

    public void forwardFragmentUpdate(String aFragmentId) {
        if (listener != null && listener.get() != null) {
            listener.get().onFragmentUpdate(aFragmentId);
        }
    }


    public void forwardTag(String aTag) {
        if (listener != null && listener.get() != null) {
            listener.get().onTag(aTag);
        }
    }
}
