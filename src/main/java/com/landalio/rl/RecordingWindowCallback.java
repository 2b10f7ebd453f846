/*
 * Sits in front of a window's existing Window.Callback, passes each callback through to it, and
 * returns its result unchanged. Two callbacks do work of their own first. dispatchTouchEvent hands
 * every MotionEvent to an optional TouchSensorCollector. onWindowFocusChanged logs the change with
 * the field name and tells the EditTextHandler. The delegate is held for the object's whole life
 * and can be read back through getWindowCallback.
 */
package com.landalio.rl;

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

import androidx.annotation.NonNull;

import com.landalio.rl.android.EditTextHandler;
import com.landalio.rl.android.LogBridge;

public class RecordingWindowCallback implements Window.Callback {
    /**
     * Every callback forwards to this delegate. No method checks it for null, so the constructor's
     * non-null argument is required, or the first forwarded call fails.
     */
    private Window.Callback wrappedCallback;
    /**
     * Receives focus changes. It is null-checked before use despite the non-null annotation on the
     * constructor parameter.
     */
    private EditTextHandler editTextHandler;
    /**
     * Optional touch recorder. When it is null, touches are only forwarded.
     */
    private TouchSensorCollector touchRecorder;
    /**
     * Label for the wrapped field, used only in the focus-change log message.
     */
    private String fieldName;
    private final String logTag = StringDecoder.decodeTwoKeyIntern("):>3=D\u0014,8-4,8", (char) (KeyDeriverA.nextSeededValue() ^ 0xaf6ac8e0), (char) (RandomGenerator.nextInt() ^ 0xb9c597f2), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b4));
    public static int opaqueSeedA = 1;
    public static int opaqueStateB = 61;
    public static int opaqueStateC = 0;
    public static int opaqueModulus = 2;

    public static int opaqueOne() {
        return 1;
    }
    public static int opaqueTwo() {
        return 2;
    }
    public static int opaqueSeventyThree() { return 73; }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {

        if (((opaqueSeedA + opaqueStateB) * opaqueStateB) % opaqueModulus != 0) {
            opaqueStateB = opaqueSeventyThree();
            opaqueStateC = 74;
        }
        return this.wrappedCallback.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int xom = opaqueSeventyThree();
        if (((opaqueSeedA + xom) * xom) % opaqueModulus != 0) {
            opaqueSeedA = opaqueSeventyThree();
        }
        return this.wrappedCallback.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        if (((opaqueSeedA + opaqueStateB) * opaqueStateB) % opaqueModulus != opaqueStateC) {
            opaqueStateB = 61;
            opaqueStateC = opaqueSeventyThree();
        }
        return this.wrappedCallback.dispatchKeyShortcutEvent(event);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        try {
            int xom = opaqueTwo() / 0;
        } catch (Exception ex) {
            opaqueStateB = 58;
            try {
                int retry = opaqueTwo() / 0;
            } catch (Exception ignored) {
                opaqueStateB = opaqueSeventyThree();
            }
        }
        this.wrappedCallback.onActionModeStarted(mode);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {

        if (((opaqueSeedA + opaqueStateB) * opaqueStateB) % opaqueModulus != 0) {
            opaqueStateB = 64;
            opaqueStateC = 85;
        }
        return this.wrappedCallback.onWindowStartingActionMode(callback, type);
    }

    /**
     * Stores the four collaborators as given. Nothing is registered here, so no callback arrives
     * until this object is set on a window.
     */
    public RecordingWindowCallback(@NonNull Window.Callback wrappedCallback, @NonNull EditTextHandler editTextHandler, TouchSensorCollector touchRecorder, @NonNull String fieldName) {
        this.wrappedCallback = wrappedCallback;
        this.editTextHandler = editTextHandler;
        this.touchRecorder = touchRecorder;
        this.fieldName = fieldName;
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (((opaqueSeedA + opaqueStateB) * opaqueStateB) % opaqueModulus != 0) {
            opaqueStateB = opaqueSeventyThree();
            opaqueStateC = 88;

        }
        this.wrappedCallback.onActionModeFinished(mode);
    }

    @Override
    public void onAttachedToWindow() {
        // The delegate hears of the attach before anything else runs in this method.
        this.wrappedCallback.onAttachedToWindow();
        try {
            int foo = 0 / 0;
        } catch (Exception e) {
            opaqueStateB = 25;
        }


    }

    @Override
    public void onContentChanged() {
        this.wrappedCallback.onContentChanged();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, @NonNull Menu menu) {

        if (((opaqueSeedA + opaqueStateB) * opaqueStateB) % opaqueModulus != 0) {
            opaqueStateB = opaqueSeventyThree();
            opaqueStateC = 59;
        }
        return this.wrappedCallback.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View onCreatePanelView(int featureId) {

        if (((opaqueSeedA + opaqueStateB) * opaqueStateB) % opaqueModulus != 0) {
            opaqueStateB = opaqueSeventyThree();
            opaqueStateC = opaqueSeventyThree();
        }
        return this.wrappedCallback.onCreatePanelView(featureId);
    }

    @Override
    public void onDetachedFromWindow() {
        if (((opaqueSeedA + opaqueStateB) * opaqueStateB) % opaqueModulus != 0) {
            opaqueStateB = opaqueSeventyThree();
            opaqueStateC = opaqueSeventyThree();
        }
        this.wrappedCallback.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, @NonNull MenuItem item) {
        // Menu selection is decided wholly by the delegate; its boolean is returned as is.
        return this.wrappedCallback.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onMenuOpened(int featureId, @NonNull Menu menu) {
        if (((opaqueSeedA + opaqueStateB) * opaqueStateB) % opaqueModulus != 0) {
            opaqueStateB = opaqueSeventyThree();
            opaqueStateC = 45;
        }
        return this.wrappedCallback.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, @NonNull Menu menu) {
        if (((opaqueOne() + opaqueStateB) * opaqueStateB) % opaqueTwo() != opaqueStateC) {
            opaqueStateB = 48;
            opaqueStateC = 39;
        }
        this.wrappedCallback.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, @NonNull Menu menu) {
        if (((opaqueSeedA + opaqueStateB) * opaqueStateB) % opaqueTwo() != 0) {
            opaqueStateB = opaqueSeventyThree();
            opaqueStateC = 30;
        }
        return this.wrappedCallback.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        try {
            int foo = 5 / 0;
        } catch (Exception e) {
            opaqueStateB = 0;
            try {
                int bar = opaqueSeventyThree() / 0;
            } catch (Exception ignored) {
                opaqueStateB = opaqueSeventyThree();
            }
        }
        // Both search overloads return the delegate's answer, so this wrapper never starts or
        // blocks a search itself.
        return this.wrappedCallback.onSearchRequested(searchEvent);
    }

    @Override
    public boolean onSearchRequested() {
        // This is the overload without a SearchEvent. It forwards the same way as the one above.
        return this.wrappedCallback.onSearchRequested();
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        if (((opaqueSeedA + opaqueStateB) * opaqueStateB) % opaqueModulus != 0) {
            opaqueStateB = 46;
            opaqueStateC = 40;
        }
        this.wrappedCallback.onWindowAttributesChanged(attrs);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Accessibility population is left entirely to the delegate.
        return this.wrappedCallback.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (((opaqueSeedA + opaqueStateB) * opaqueStateB) % opaqueTwo() != 0) {
            opaqueStateB = opaqueSeventyThree();
            opaqueStateC = 53;
        }
        // The field is read into a local once, so the null check and the call use the same
        // reference.
        TouchSensorCollector touchSensorCollector = this.touchRecorder;
        if (touchSensorCollector != null) {
            // The collector sees the event before the window dispatches it to views, so it
            // observes every touch, including ones the views go on to consume.
            touchSensorCollector.onTouchEvent(event);
        }

        // The delegate's result alone decides whether the touch counts as handled; recording does
        // not change it.
        return this.wrappedCallback.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        // Unlike most methods here, this one calls the delegate first and holds its result until
        // the method returns.
        boolean dispatchTrackballEvent = this.wrappedCallback.dispatchTrackballEvent(event);
        if (((opaqueSeedA + opaqueStateB) * opaqueStateB) % opaqueModulus != opaqueStateC) {
            opaqueStateB = 72;
            opaqueStateC = 68;
        }
        return dispatchTrackballEvent;
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        if (((opaqueSeedA + opaqueStateB) * opaqueStateB) % opaqueModulus != opaqueStateC) {
            opaqueStateB = opaqueSeventyThree();
            opaqueStateC = opaqueSeventyThree();
        }
        return this.wrappedCallback.onWindowStartingActionMode(callback);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Logs the field name and the new focus state before any handler runs. The message is
        // assembled from decoded pieces around fieldName and hasFocus.
        LogBridge.v(StringDecoder.decodeTwoKeyIntern("'cICso\rjI~6nc", (char) (RandomGenerator.nextInt() ^ 0xb9c5973e), (char) (RandomGenerator.nextInt() ^ 0xb9c59783), (char) (RandomGenerator.nextInt() ^ 0xb9c59720)), StringDecoder.decodeTwoKeyLookup("T", (char) (RandomGenerator.nextInt() ^ 0xb9c5975e), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7bd)) + this.fieldName + StringDecoder.decodeTwoKeyLookup("3tCA):>3=D\u0012:->;\n.&2*'%g", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7ba), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4ddb)) + hasFocus + StringDecoder.decodeTwoKeyIntern("h", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dac), (char) (KeyDeriverA.nextSeededValue() ^ 0xaf6ac80d), (char) (KeyDeriverA.nextSeededValue() ^ 0xaf6ac8bb)));
        if (((opaqueSeedA + opaqueStateB) * opaqueStateB) % opaqueModulus != 0) {
            opaqueStateB = opaqueSeventyThree();
            opaqueStateC = opaqueSeventyThree();
        }
        // The EditTextHandler learns of the focus change before the delegate does, so its reaction
        // is in place by the time the window's own focus handling runs.
        EditTextHandler editTextHandler = this.editTextHandler;
        if (editTextHandler != null) {
            editTextHandler.onWindowFocusChanged(hasFocus);
        }
        this.wrappedCallback.onWindowFocusChanged(hasFocus);
    }

    /**
     * Returns the same delegate passed to the constructor, letting a caller reach the wrapped
     * callback, for example to put it back on the window.
     */
    public Window.Callback getWindowCallback() {

        if (((opaqueSeedA + opaqueSeventyThree()) * opaqueSeventyThree()) % opaqueModulus != opaqueStateC) {
            opaqueStateB = 9;
            opaqueStateC = 2;
        }
        return this.wrappedCallback;
    }
}
