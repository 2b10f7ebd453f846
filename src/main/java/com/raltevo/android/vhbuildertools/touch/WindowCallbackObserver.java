/*
 * Wraps a Window.Callback and forwards every callback to the wrapped delegate, returning its
 * result unchanged. Touch dispatch is also intercepted: before forwarding, the event is published
 * as a TouchEvent to the java.util.Observable observers, which run synchronously on the
 * dispatching thread. Down and pointer-down events are published as type ACTION_MOVE (2), up and
 * pointer-up events as ACTION_CANCEL (3), and move events as 1. Any other action is forwarded
 * without a notification. Each notification also sets two static TouchState fields to 1.
 */
package com.raltevo.android.vhbuildertools.touch;

import android.os.SystemClock;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.Observable;

public final class WindowCallbackObserver extends Observable implements Window.Callback {
    /**
     * Receives each call after any notification; whatever it returns is passed back to the window
     * unchanged.
     */
    public final Window.Callback delegate;

    /**
     * The callback is stored as given with no null check, so a null value fails only when a call
     * is first forwarded to it.
     */
    public WindowCallbackObserver(Window.Callback callback) {
        this.delegate = callback;
    }

    // Publishes a TouchEvent to the observers; the flag is set only for type 1.
    public final void notifyTouchEvent(MotionEvent motionEvent, int event) {
        // setChanged must come before notifyObservers, because Observable skips notification while
        // its changed state is clear, and notifyObservers clears that state again afterwards.
        try {
            TouchState.touchFlag = 1;
            TouchState.gestureFlag = 1;
            setChanged();
            // Example: type 1 gives a TouchEvent with flag 1, while types 2 and 3 give flag 0.
            notifyObservers(new TouchEvent(motionEvent, event == 1 ? 1 : 0, event));
        } catch (Exception ex) {
            // Exceptions from the state writes or from any observer stop here and are not
            // rethrown, so dispatchTouchEvent still forwards the event to the delegate.
            CartManager.handleException(ex);
        }
    }

    /**
     * This and every other non-touch callback passes straight through, with no notification and no
     * TouchState change.
     */
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return delegate.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return delegate.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Masking strips the pointer-index bits: a second finger landing reports 0x0105, which
        // masks to ACTION_POINTER_DOWN (5) and so matches its case below.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        Window.Callback callback = delegate;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                motionEvent.toString();
                SystemClock.uptimeMillis();
                // A first touch is published as type 2, the value of ACTION_MOVE, so its flag is
                // 0.
                notifyTouchEvent(motionEvent, MotionEvent.ACTION_MOVE);
                return callback.dispatchTouchEvent(motionEvent);
            }
            case MotionEvent.ACTION_UP: {
                motionEvent.toString();
                SystemClock.uptimeMillis();
                // A final lift is published as type 3, the value of ACTION_CANCEL, with flag 0.
                notifyTouchEvent(motionEvent, MotionEvent.ACTION_CANCEL);
                return callback.dispatchTouchEvent(motionEvent);
            }
            case MotionEvent.ACTION_MOVE: {
                motionEvent.toString();
                // Moves are the only case published as type 1, and so the only TouchEvents with
                // flag 1.
                notifyTouchEvent(motionEvent, 1);
                return callback.dispatchTouchEvent(motionEvent);
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                motionEvent.toString();
                // An extra finger landing is reported exactly like the first one, as type 2.
                notifyTouchEvent(motionEvent, MotionEvent.ACTION_MOVE);
                return callback.dispatchTouchEvent(motionEvent);
            }
            case MotionEvent.ACTION_POINTER_UP: {
                motionEvent.toString();
                // An extra finger lifting is reported like the last one lifting, as type 3.
                notifyTouchEvent(motionEvent, MotionEvent.ACTION_CANCEL);
                return callback.dispatchTouchEvent(motionEvent);
            }
            default: {
                // Cancel, outside and any other masked action reach the delegate with no
                // notification and no TouchState change.
                return callback.dispatchTouchEvent(motionEvent);
            }
        }
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return this.delegate.dispatchTrackballEvent(event);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        this.delegate.onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        this.delegate.onActionModeStarted(mode);
    }

    @Override
    public void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    @Override
    public void onContentChanged() {
        this.delegate.onContentChanged();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return this.delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return this.delegate.onCreatePanelView(featureId);
    }

    @Override
    public void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return this.delegate.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return this.delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        this.delegate.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return this.delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onSearchRequested() {
        return delegate.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return delegate.onSearchRequested(searchEvent);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        this.delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        this.delegate.onWindowFocusChanged(hasFocus);
    }

    /**
     * Both action-mode overloads return the delegate's ActionMode as is, and the mode argument of
     * the second is passed through untouched.
     */
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int mode) {
        return delegate.onWindowStartingActionMode(callback, mode);
    }
}
