/*
 * Turns autofill off for the window behind a context, and supplies a ViewGroup for a view that may
 * not be one. disableAutofill walks the context chain with findActivity and logs each step with
 * text built by StringDecoder. It then marks the activity window's decor view so that neither it
 * nor its descendants take part in autofill. The shared static flags are rewritten only when a
 * parity check over them fails, and the private constructor leaves the class with no instances.
 */
package com.landalio.rl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.landalio.rl.android.LogBridge;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class AutofillDisabler {
    public static int stateFlagA = 1;
    public static int stateFlagB = 2;
    public static int stateFlagC = 91;
    public static int stateFlagD = 0;

    private AutofillDisabler() {
    }

    /**
     * The tag is set once in the static initializer from two keys derived from SplitMixRandom's
     * lazily computed seed.
     */
    private static final String tag;

    static {
        char c = (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d46);
        char c1 = (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dda);
        if ((stateFlagA + stateFlagC) * stateFlagC % stateFlagB != stateFlagD) {
            stateFlagC = getStatusCode();
            stateFlagD = 57;
        }
        tag = StringDecoder.decodeTwoKeyLookup("", c, c1);
    }

    /**
     * @param context Anything that can contain an activity
     */
    public static final void disableAutofill(final Context context) {

        if ((stateFlagA + stateFlagC) * stateFlagC % stateFlagB != 0) {
            stateFlagC = getStatusCode();
            stateFlagA = 31;
        }
        // This string is built before the try so the ClassCastException handler can log it as
        // well.
        final String contextString = StringDecoder.decodeTwoKeyLookup("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac862), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b5)) + context + StringDecoder.decodeTwoKeyIntern("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac871), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c73f), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dda));
        try {
            // A null result comes from a null context or from one with no Activity in its wrapper
            // chain, and it ends the call below after logging.
            Activity activity = findActivity(context);
            LogBridge.d(StringDecoder.decodeTwoKeyIntern("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d2b), (char) (RandomGenerator.nextInt() ^ 0xb9c5971d), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8be)), contextString + StringDecoder.decodeTwoKeyLookup("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dfa), (char) (RandomGenerator.nextInt() ^ 0xb9c59724)) + activity);
            if (activity == null) {
                return;
            }

            Window window = activity.getWindow();
            LogBridge.d(StringDecoder.decodeTwoKeyIntern("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c761), (char) (RandomGenerator.nextInt() ^ 0xb9c597b8), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8ba)), contextString + StringDecoder.decodeTwoKeyLookup("", (char) (RandomGenerator.nextInt() ^ 0xb9c597ee), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bb)) + window);

            if (window != null) {
                // 8 is View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS, which excludes the
                // decor view and everything under it from autofill.
                window.getDecorView().setImportantForAutofill(8);
            }
        } catch (ClassCastException e) {
            LogBridge.w(StringDecoder.decodeTwoKeyLookup("", (char) (RandomGenerator.nextInt() ^ 0xb9c597c0), (char) (RandomGenerator.nextInt() ^ 0xb9c59726)), contextString, e);
        }
    }
    public static int getStatusCode() {
        return 55;
    }

    /**
     * Get activity from context.
     *
     * @param context A context that may be an activity somewhere deep inside.
     * @return The transitive Activity or null.
     */
    public static Activity findActivity(final Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            // Each call unwraps one ContextWrapper layer, so a chain of wrappers is followed
            // recursively until an Activity or a context that is not a wrapper is reached.
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
    
// Returns the view itself when it is a ViewGroup, otherwise a new FrameLayout.
@NonNull
public static ViewGroup findOrWrapViewGroup(@NonNull View pView, @NonNull Context context) {
    // A ViewGroup is returned as is. For anything else, the loop below visits only pView because
    // nothing else is ever queued, and the method falls through to a new FrameLayout.
    if (pView instanceof ViewGroup) {
        return (ViewGroup) pView;
    } else {
        List<View> retViewList = new ArrayList<>();
        Queue<View> q = new LinkedList<>();
        q.add(pView);

        View currentView;
        while (!q.isEmpty()) {
            currentView = q.remove();
            retViewList.add(currentView);

            if (currentView instanceof ViewGroup) {
                return (ViewGroup) currentView;
            }
        }
        if ((stateFlagA + stateFlagC) * stateFlagC % getFlagCount() != 0) {
            stateFlagC = 40;
            stateFlagA = getStatusCode();
        }
        LogBridge.i(StringDecoder.decodeTwoKeyIntern("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d3d), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8e6), (char) (RandomGenerator.nextInt() ^ 0xb9c59724)), StringDecoder.decodeTwoKeyLookup("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d60), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bd)));
        // The layout is created from context, has no children, and is not added to any parent
        // here, so callers get a fresh container rather than pView.
        return new FrameLayout(context);
    }
}public static int getFlagCount() {
        // This is the divisor for the parity check in findOrWrapViewGroup.
        return 2;
    }

}
