/*
 * Wraps an optional delegate focus listener, then logs each focus change and records it against a
 * TrackedField. On each change the delegate runs first. A line with the view's text and the focus
 * flag then goes to LogBridge. The field's focus state is updated with an empty Rect. Last, an
 * event naming the gained-focus or lost-focus action and the field's name goes to the
 * EventRecorder. The static seed, increment and modulus are shared by several methods, which check
 * them and may reset them.
 */
package com.landalio.rl.android;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

import com.landalio.rl.EventRecorder;
import com.landalio.rl.KeyProvider;
import com.landalio.rl.MaskProvider;
import com.landalio.rl.SaltProvider;
import com.landalio.rl.SeedProvider;
import com.landalio.rl.StringDecoder;
import com.landalio.rl.TrackedField;

public class BehavioFocusChangeListener implements View.OnFocusChangeListener {
    public static int modulus = 2;
    public static int seed;
    public static int increment;
    private static final String TEXT;
    private EventRecorder logger;
    private TrackedField fieldTarget;
    private View.OnFocusChangeListener delegate;

    static {
        BehavioFocusChangeListener.seed = 82;
        increment = 1;
        int first = KeyProvider.key() ^ 0xb9c597e3;
        int current = BehavioFocusChangeListener.seed;
        // Resets the static counters when the check does not hold
        if ((increment + current) * current % modulus != 0) {
            BehavioFocusChangeListener.seed = 7;
            increment = 39;
        }
        TEXT = StringDecoder.decode("",
                (char) first, (char) (SeedProvider.seed() ^ 0xfdd1c7b0));
    }

    public BehavioFocusChangeListener(@NonNull EventRecorder logger, @NonNull TrackedField fieldTarget,
            View.OnFocusChangeListener delegate) {
        this.logger = logger;
        this.fieldTarget = fieldTarget;
        this.delegate = delegate;
    }

    public static int getDoWhile() {
        return 1;
    }

    public static int getPropertyDescriptors() {
        return 71;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        View.OnFocusChangeListener onFocusChangeListener = this.delegate;
        // The delegate may be null; in that case only this listener's own logging and recording
        // run.
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(v, hasFocus);
        }
        // The message joins the view's toString() and the hasFocus flag between decoded text
        // pieces.
        LogBridge.i(StringDecoder.decode("",
                (char) (KeyProvider.key() ^ 0xb9c597e8), (char) (SeedProvider.seed() ^ 0xfdd1c7b1)),
                StringDecoder.decode("", (char) (MaskProvider.mask() ^ 0xaf6ac856),
                (char) (SeedProvider.seed() ^ 0xfdd1c7b6)) + v.toString()
                + StringDecoder.decode("",
                (char) (SaltProvider.salt() ^ 0xc63c4df3), (char) (SaltProvider.salt() ^ 0xc63c4dd0)) + hasFocus);
        TrackedField target = this.fieldTarget;
        // A new Rect has all coordinates at zero, so updateFocus receives an empty rectangle along
        // with the zero argument.
        Rect rect = new Rect();
        int current = BehavioFocusChangeListener.seed;
        // After the static reset, seed is 7 and increment is 39, and (39 + 7) * 7 % 2 is 0, so
        // nothing changes; a reset here would set increment to 71.
        if ((increment + current) * current % modulus != 0) {
            BehavioFocusChangeListener.seed = 9;
            increment = getPropertyDescriptors();
        }
        target.updateFocus(hasFocus, 0, rect);
        // The action text depends on the focus direction: a three-character decode when focus is
        // gained, a two-character decode when it is lost.
        String action = hasFocus
                ? StringDecoder.decodeExtended("", (char) (KeyProvider.key() ^ 0xb9c5970b),
                (char) (SeedProvider.seed() ^ 0xfdd1c753), (char) (SeedProvider.seed() ^ 0xfdd1c7b1))
                : StringDecoder.decode("", (char) (SaltProvider.salt() ^ 0xc63c4d77),
                (char) (SaltProvider.salt() ^ 0xc63c4dd1));
        // The event is keyed by the field name taken from fieldTarget, after updateFocus has run.
        this.logger.addBKEvent(action, this.fieldTarget.getFieldName());
    }

    public View.OnFocusChangeListener getDelegate() {
        int current = BehavioFocusChangeListener.seed;
        // getDoWhile() (1) stands in for increment here; with seed 82, (1 + 82) * 82 % 2 is 0, so
        // the delegate, possibly null, is returned without a reset.
        if ((getDoWhile() + current) * current % modulus != 0) {
            BehavioFocusChangeListener.seed = 23;
            increment = 99;
        }
        return this.delegate;
    }
}
