package com.landalio.rl;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;

import com.landalio.rl.android.EditTextHandler;
import com.landalio.rl.android.LogBridge;

public class WindowCallbackWrapper implements Window.Callback {
    public static int stateCheck = 0;
    public static int stateOne = 1;
    public static int stateValue = 44;
    public static int stateTwo = 2;
    private final String logTag = StringDecoder.decodeTwoKeyIntern("", (char) (KeyDeriverB.nextSeededInt() ^
                    0xc63c4dbf), (char) (RandomGenerator.nextInt() ^ 0xb9c59760), (char) (KeyDeriverB.nextSeededInt() ^ 0xc63c4ddb));

    private Window.Callback delegate;
    private EditTextHandler editTextHandler;
    private TouchSensorCollector touchTracker;
    private ViewGroup rootView;
    private String label;

    public Window.Callback getDelegate() {
        // the throw always ends up in the catch block
        try {
            throw null;
        } catch (Exception e) {
            stateValue = stateFortyThree();
            return delegate;
        }
    }

    public WindowCallbackWrapper(@NonNull Window.Callback delegate,
                                 @NonNull EditTextHandler editTextHandler,
                                 TouchSensorCollector touchTracker,
                                 @NonNull ViewGroup rootView,
                                 @NonNull String label) {
        this.delegate = delegate;
        this.editTextHandler = editTextHandler;
        this.touchTracker = touchTracker;
        this.rootView = rootView;
        if (touchTracker != null) {
            touchTracker.setTargetGroup(rootView);
        }
        this.label = label;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if ((stateValue + stateOneValue())*stateValue % stateTwoValue() != stateCheck) {
            stateValue = stateFortyThree();
            stateCheck = zeroValue();
        }
        return delegate.dispatchKeyEvent(keyEvent);
    }

    public static int zeroValue() {
        return 0;
    }

    public static int stateTwoValue() {
        return 2;
    }

    public static int stateFortyThree() {
        return 43;
    }

    public static int stateOneValue() {
        return 1;
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        boolean returnVal = delegate.dispatchKeyShortcutEvent(event);
        if ((stateValue + stateOne) * stateValue % stateTwo != zeroValue()) {
            stateValue = stateFortyThree();
            stateCheck = stateFortyThree();
        }

        return returnVal;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchTracker != null) {
            if ((stateValue + stateOne) * stateValue % stateTwo != stateCheck) {
                stateValue = 93;
                stateCheck = 56;
            }
            touchTracker.onTouchEvent(event);
        }
        return delegate.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return delegate.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        if ((stateValue + stateOne)*stateValue % stateTwo != zeroValue()) {
            stateValue = stateFortyThree();
            stateCheck = 93;
        }
        return delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        if ((stateValue + stateOne)*stateValue % stateTwo != 0) {
            stateValue = stateFortyThree();
            stateCheck = stateFortyThree();
        }
        return delegate.onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, @NonNull Menu menu) {
        return delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, @NonNull Menu menu) {
        return delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, @NonNull Menu menu) {
        if ((stateValue + stateOne)*stateValue % stateTwo != stateCheck) {
            stateValue = 38;
            stateCheck = 6;
        }
        return delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, @NonNull MenuItem item) {
        boolean returnVal = delegate.onMenuItemSelected(featureId, item);
        if ((stateOneValue() + stateFortyThree())*stateFortyThree() % stateTwoValue() != stateCheck) {
            stateValue = stateFortyThree();
            stateCheck = 1;
        }
        return returnVal;
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        if ((stateValue + stateOne)*stateValue % stateTwo != stateCheck) {
            stateValue = 71;
            stateCheck = 20;
        }
        delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onContentChanged() {
        if ((stateFortyThree() + stateOne) * stateFortyThree() % stateTwo != stateCheck) {
            stateValue = 34;
            stateCheck = stateFortyThree();
        }

        delegate.onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        LogBridge.v(StringDecoder.decodeTwoKeyIntern("", (char) (KeyDeriverD.nextSeededInt() ^ 0xfdd1c731),
                        (char) (KeyDeriverD.nextSeededInt() ^ 0xfdd1c7a2), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bd)),
                StringDecoder.decodeTwoKeyLookup("", (char) (RandomGenerator.nextInt() ^ 0xb9c5979e), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bc)) +
                label +
                StringDecoder.decodeTwoKeyLookup("", (char) (KeyDeriverD.nextSeededInt() ^ 0xfdd1c70b), (char) (RandomGenerator.nextInt() ^ 0xb9c5972e)) +
                hasFocus +
                StringDecoder.decodeTwoKeyLookup("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac82c), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8be)));

        if ((stateValue + stateOne)*stateValue % stateTwo != zeroValue()) {
            stateValue = 6;
            stateCheck = 88;
        }
        if (hasFocus && touchTracker != null) {
            touchTracker.setTargetGroup(rootView);
        }

        if (editTextHandler != null) {
            editTextHandler.onWindowFocusChanged(hasFocus);
        }
        delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        delegate.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        if (touchTracker != null) {
            touchTracker.detachGroup();
        }
        delegate.onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(int featureId, @NonNull Menu menu) {
        delegate.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onSearchRequested() {
        boolean returnVal = delegate.onSearchRequested();
        if ((stateValue + stateOne) * stateValue % stateTwo != stateCheck) {
            stateValue = 75;
            stateCheck = stateFortyThree();
        }

        return returnVal;
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return delegate.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        if ((stateValue + stateOne) * stateValue % stateTwo != stateCheck) {
            stateValue = stateFortyThree();
            stateCheck = stateFortyThree();
        }
        return delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return delegate.onWindowStartingActionMode(callback, type);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if ((stateValue + stateOne)*stateValue % stateTwo != zeroValue()) {
            stateValue = stateFortyThree();
            stateCheck = 9;
        }
        delegate.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        delegate.onActionModeFinished(mode);
    }
}
