/*
 * Records a timeline of input behaviour inside a view container as a JSONArray of three-element
 * entries. The constructor stamps a start entry, walks the container tree for EditText fields and
 * wraps each field's focus listener, so gaining and losing focus append entries with the
 * milliseconds since startTime and the field's name. With hierarchy listening on, every visited
 * ViewGroup reports added children to onChildViewAdded, which runs the same walk on the new
 * subtree. recordTick and recordDuration add timed entries on demand, and resetEvents clears the
 * list and restarts the clock that later durations are measured from.
 */
package com.landalio.rl.android;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.landalio.rl.RandomGenerator;
import com.landalio.rl.ClipboardListener;
import com.landalio.rl.XorShiftRandom;
import com.landalio.rl.KeyDeriverA;
import com.landalio.rl.StringDecoder;
import com.landalio.rl.KeyDeriverB;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class NavigationListener implements ViewGroup.OnHierarchyChangeListener {
    /**
     * Live list of entries shaped [name, duration, third value], where the third value is a
     * timestamp for entries from addEvent and a field name for entries from appendEvent.
     */
    private JSONArray events;
    /**
     * Uptime in milliseconds that durations are measured from, set here and again by resetEvents.
     */
    private long startTime;
    /**
     * Optional source of field names; while null, getFieldValue falls back to the EditText's
     * toString.
     */
    private BehavioButtonTouchListener touchListener = null;
    private boolean listenHierarchy;

    public NavigationListener(@NonNull final ViewGroup container) {
        this(container, false);
    }

    // When listenHierarchy is set, EditTexts added to the container later are tracked as well
    public NavigationListener(@NonNull final ViewGroup container, boolean listenHierarchy) {
        this.listenHierarchy = listenHierarchy;
        // The start entry below uses this value as its timestamp, with a duration of 0.
        startTime = SystemClock.uptimeMillis();
        events = new JSONArray();
        // format
        // [n,duration,timestamp]

        addEvent(StringDecoder.decodeThreeKeyIntern("s", (char) (KeyDeriverA.deriveKey() ^ 0xaf6ac83b), (char) (RandomGenerator.nextKey() ^ 0xb9c5974c),
                (char) (KeyDeriverA.deriveKey() ^ 0xaf6ac8bb)), 0, startTime);

        // Add the focus listener to all the current Edit Texts in the container
        final List<EditText> editTexts = collectEditTexts(container);
        // With listenHierarchy on, the walk above also registered this object on each ViewGroup it
        // visited, so later additions reach onChildViewAdded.
        attachFocusListeners(editTexts);
    }

    private void addEvent(@NonNull String name, long duration, long timestamp) {
        events.put(new JSONArray().put(name).put(duration).put(timestamp));
    }

    private List<EditText> collectEditTexts(@NonNull final ViewGroup container) {
        final List<EditText> ets = new ArrayList<>();

        // Runs for the top container and, through the recursion below, for every nested ViewGroup,
        // replacing any hierarchy listener they had.
        if (listenHierarchy) {
            container.setOnHierarchyChangeListener(this);
        }

        final int childCount = container.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            final View intView = container.getChildAt(i);
            if (intView instanceof ViewGroup) {
                // If it was a View Group recurse
                ets.addAll(collectEditTexts((ViewGroup) intView));
            } else if (intView instanceof EditText) {
                // If it was an EditText
                ets.add((EditText) intView);
            }
        }

        return ets;
    }

    /**
     * Gives the label stored with focus entries: the touch listener's name for the field if it has
     * one, else the EditText's toString, and an empty string for any other view.
     */
    private String getFieldValue(View v) {
        if(v instanceof EditText){
            // Prefer the name provided by the touch listener, if set
            if(touchListener != null && touchListener.getTargetName((EditText) v) != null) {
                return touchListener.getTargetName((EditText)v);
            }
            else {
                return ((EditText) v).toString();
            }
        }
        else{
            return "";
        }
    }

    public static long getStartTime(NavigationListener navigationListener) {
        return navigationListener.startTime;
    }

    /**
     * Each call wraps whatever listener the field has at that moment, so attaching to the same
     * field twice leaves two wrappers and each focus change is recorded twice.
     */
    private void attachFocusListeners(@NonNull final List<EditText> editTexts) {
        for (EditText editText : editTexts) {
            // Keep the previous listener so replacing it does not drop its events
            final View.OnFocusChangeListener previousListener = editText.getOnFocusChangeListener();

            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // If a focus listener was previously attached to this View, call it too
                    if (previousListener != null) {
                        previousListener.onFocusChange(v, hasFocus);
                    }

                    // Get the identifier of the edit text
                    final String nodeId = describeView(NavigationListener.this, v);

                    // Example: with startTime 1000 and focus gained at uptime 3500, the entry
                    // holds duration 2500 and the field name; losing focus records a different
                    // name the same way.
                    if(hasFocus) {
                        recordEvent(NavigationListener.this, StringDecoder.decodeThreeKeyIntern("\u0018", (char) (KeyDeriverA.deriveKey() ^ 0xaf6ac810), (char) (KeyDeriverB.deriveKey() ^ 0xc63c4d56), (char) (RandomGenerator.nextKey() ^ 0xb9c59721)),
                                SystemClock.uptimeMillis() - NavigationListener.getStartTime(NavigationListener.this), nodeId);
                    }
                    else {
                        recordEvent(NavigationListener.this, StringDecoder.decodeTwoKeyIntern(":", (char) (RandomGenerator.nextKey() ^ 0xb9c59742), (char) (RandomGenerator.nextKey() ^ 0xb9c59723)),
                                SystemClock.uptimeMillis() - NavigationListener.getStartTime(NavigationListener.this), nodeId);
                    }
                }
            });
        }
    }

    /**
     * The third argument carries the elapsed time since startTime, not a start time.
     */
    public static void recordEvent(NavigationListener navigationListener, String event, long get_startTime, String nodeId) {
        navigationListener.appendEvent(event, get_startTime, nodeId);
    }

    /**
     * Builds copy, paste and cut callbacks bound to one field name; each records an entry with its
     * own name and the time since startTime.
     */
    private ClipboardListener createClipboardListener(final String nodeId) {
        return new ClipboardListener() {
            @Override
            public void onCopy() {
                recordEvent(NavigationListener.this, StringDecoder.decodeTwoKeyIntern("6", (char) (RandomGenerator.nextKey() ^ 0xb9c59766), (char) (RandomGenerator.nextKey() ^ 0xb9c59725)), SystemClock.uptimeMillis() - getStartTime(NavigationListener.this), nodeId);
            }

            @Override
            public void onPaste() {
                recordEvent(NavigationListener.this, StringDecoder.decodeTwoKeyIntern("L", (char) (XorShiftRandom.nextKey() ^ 0xfdd1c7e5), (char) (KeyDeriverA.deriveKey() ^ 0xaf6ac8bd)), SystemClock.uptimeMillis() - getStartTime(NavigationListener.this), nodeId);
            }

            @Override
            public void onCut() {
                recordEvent(NavigationListener.this, StringDecoder.decodeTwoKeyIntern("\u001c", (char) (KeyDeriverB.deriveKey() ^ 0xc63c4dc5), (char) (KeyDeriverA.deriveKey() ^ 0xaf6ac8b9)), SystemClock.uptimeMillis() - getStartTime(NavigationListener.this), nodeId);
            }
        };
    }

    public static String describeView(NavigationListener navigationListener, View v) {
        return navigationListener.getFieldValue(v);
    }

    /**
     * Unlike addEvent, the third slot holds the field name instead of a timestamp.
     */
    private void appendEvent(String event, long duration, String nodeId) {
        events.put(new JSONArray().put(event).put(duration).put(nodeId));
    }

    /**
     * Returns the live array, so entries added later show in it until resetEvents swaps in a new
     * one.
     */
    public JSONArray getEvents() {
        return events;
    }

    /**
     * Duration spans everything since startTime, with the current uptime as timestamp; start 1000
     * and a call at 61000 give [name, 60000, 61000].
     */
    public void recordDuration() {
        final long end = SystemClock.uptimeMillis();
        addEvent(StringDecoder.decodeTwoKeyIntern("&", (char) (KeyDeriverA.deriveKey() ^ 0xaf6ac86e), (char) (KeyDeriverB.deriveKey() ^ 0xc63c4dd8)), end - startTime, end);
    }

    public void resetEvents() {
        // Start a new event list and restart the clock
        this.events = new JSONArray();
        // Later durations count from here, so entries from before and after a reset are not on the
        // same scale.
        this.startTime = SystemClock.uptimeMillis();
    }

    /**
     * Same timing as recordDuration, but stored under a different name.
     */
    public void recordTick() {
        final long end = SystemClock.uptimeMillis();
        addEvent(StringDecoder.decodeTwoKeyIntern("@", (char) (KeyDeriverA.deriveKey() ^ 0xaf6ac809), (char) (KeyDeriverB.deriveKey() ^ 0xc63c4dd9)), end - startTime, end);
    }

    /**
     * Reached only when listenHierarchy was on for the walk that reached parent; a new ViewGroup
     * is walked, which also registers this listener on it, a lone EditText is wrapped directly,
     * and any other view yields an empty list.
     */
    @Override
    public void onChildViewAdded(View parent, View child) {
        // If it is an Edit Text set the listener
        // If it is a view group recurse
        final List<EditText> ets = new ArrayList<>();
        if (child instanceof ViewGroup) {
            ets.addAll(collectEditTexts((ViewGroup) child));
        }
        else if (child instanceof EditText) {
            ets.add((EditText) child);
        }
        attachFocusListeners(ets);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // We can ignore this event
    }

    /**
     * getFieldValue reads this field at each focus change, so the new listener names only fields
     * that change focus after this call.
     */
    public void setBehavioButtonTouchListener(BehavioButtonTouchListener listener) {
        touchListener = listener;
    }
}
