/*
 * Fans fragment lifecycle events out to registered listeners in registration order, with one
 * notify method per event kind. Each listener call is isolated, so ordinary failures are logged
 * and the loop moves on. A DiscardableException whose shouldDiscard is true stops delivery of that
 * event to all remaining listeners. A DiscardableException that does not ask to discard is
 * swallowed without logging, and the next listener still runs.
 */
package com.soltefen.mobile.fragment;

import com.soltefen.mobile.model.FragmentInfo;
import com.soltefen.mobile.exceptions.DiscardableException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class FragmentEventDispatcher {

    public static final Logger logger = LogFactory.getLogger(FragmentEventDispatcher.class);

    /**
     * Backed by a synchronized list so that adding and removing listeners from different threads
     * does not corrupt it. Null listeners are never stored, and a listener added twice is notified
     * twice.
     */
    public final Collection<FragmentListeners.FragmentEventListener> listeners = Collections.synchronizedList(
            new ArrayList<>());


    public void addListener(FragmentListeners.FragmentEventListener aListener) {
        if (aListener != null) {
            listeners.add(aListener);
        }
    }


    /**
     * Removes only the first matching entry, so a listener that was added twice stays registered
     * once.
     */
    public void removeListener(FragmentListeners.FragmentEventListener aListener) {
        if (aListener != null) {
            listeners.remove(aListener);
        }
    }


    public void notifyStarted(String aFragmentId) {
        for (FragmentListeners.FragmentEventListener listener : listeners) {
            try {
                listener.onFragmentStarted(aFragmentId);
            } catch (DiscardableException e) {
                // Breaking here means listeners after this one never see the started event; when
                // shouldDiscard is false, the exception is dropped and the loop continues.
                if (e.shouldDiscard()) {
                    logger.log('w', "Discarding fragment %s started event", aFragmentId, e);
                    break;
                }
            } catch (Throwable e) {
                logger.log('e', "Exception when notifying listener %s on Fragment: %s started event", e, listener, aFragmentId);
            }
        }
    }

    public void notifyCreated(String aFragmentId) {
        for (FragmentListeners.FragmentEventListener listener : listeners) {
            try {
                listener.onFragmentCreated(aFragmentId);
            } catch (DiscardableException e) {
                if (e.shouldDiscard()) {
                    logger.log('w', "Discarding fragment %s created event", aFragmentId, e);
                    break;
                }
            } catch (Throwable e) {
                logger.log('e', "Exception when notifying listener %s on Fragment: %s created event", e, listener, aFragmentId);
            }
        }
    }

    public void notifyPaused(String aFragmentId, FragmentInfo aFragmentInfo) {
        for (FragmentListeners.FragmentEventListener listener : listeners) {
            try {
                listener.onFragmentPaused(aFragmentId, aFragmentInfo);
            } catch (DiscardableException e) {
                if (e.shouldDiscard()) {
                    logger.log('w', "Discarding fragment %s paused event", aFragmentId, e);
                    break;
                }
            } catch (Throwable e) {
                logger.log('e', "Exception when notifying listener %s on Fragment: %s paused event", e, listener, aFragmentInfo.getFragmentId());
            }
        }
    }

    /**
     * Unlike notifyPaused, the fragment id comes from fragmentInfo itself, so fragmentInfo must be
     * non-null; both callback classes check this before calling.
     */
    public void notifyResumed(FragmentInfo fragmentInfo) {
        for (FragmentListeners.FragmentEventListener listener : listeners) {
            try {
                listener.onFragmentResumed(fragmentInfo.getFragmentId(),fragmentInfo);
            } catch (DiscardableException e) {
                if (e.shouldDiscard()) {
                    logger.log('w', "Discarding fragment %s resumed event", fragmentInfo.getFragmentId(), e);
                    break;
                }
            } catch (Throwable e) {
                logger.log('e', "Exception when notifying listener %s on Fragment: %s resumed event", e, listener, fragmentInfo.getFragmentId());
            }
        }
    }


}
