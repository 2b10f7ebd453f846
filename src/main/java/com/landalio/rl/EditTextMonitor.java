/*
 * Watches one EditText and records key timing for it in a TimingRecorder. Construction wires
 * everything up: the constructor builds the recorder and calls init, which registers this monitor
 * with InputMonitor and attaches the recorder as the field's text listener. When monitoring is on,
 * key-down and key-up callbacks compute a flight time from the recorder's start time. They pass
 * it, with the pressure and motion readings held in InputMonitor's shared sensorCollector, to the
 * recorder, then reset those readings. Debug lines go through LogBridge under getLogTag.
 */
package com.landalio.rl;

import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.EditText;

import com.landalio.rl.android.LogBridge;
import com.raltevo.android.vhbuildertools.r1.o;

import org.json.JSONArray;

public class EditTextMonitor extends TextMonitorBase {
    // Opaque-predicate state; with the initial values the guarded branches never run.
    public static int predicateModulus = 2;
    /**
     * The static predicate fields are shared by all instances. With offset 1, modulus 2 and
     * expected 0, the checks (offset + seed) * seed % 2 multiply two consecutive integers, so the
     * result is even and the remainder is 0 for any seed. The guarded assignments therefore stay
     * off even after getFieldType sets predicateSeed to 66, since 67 * 66 = 4422 is even.
     */
    public static int predicateOffset;
    public static int predicateSeed;
    public static int predicateExpected;
    private static final String label;

    static {
        predicateSeed = 3;
        predicateOffset = 1;
        char first = (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7d7);
        int second = XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b0;
        // With seed 3 and offset 1 this is (1 + 3) * 3 = 12, and 12 % 2 == 0, so the block is
        // skipped.
        int seed = predicateSeed;
        if ((predicateOffset + seed) * seed % predicateModulus != 0) {
            predicateSeed = sixtySixValue();
            predicateExpected = sixtySixValue();
        }
        label = StringDecoder.decodeTwoKeyLookup("",
                first,
                (char) second);
    }

    /**
     * A field initializer runs before the constructor body, so the TimingRecorder created there
     * receives this initial name.
     */
    private String fieldName = StringDecoder.decodeTwoKeyLookup("",
            (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7e1),
            (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b2));
    public String fieldType;
    public EditText editText;
    public final Context context;
    public TimingRecorder textWatcher;
    /**
     * Starts true and is cleared by onKeyPreIme. isSoftKeyboard ORs it with the event's device id,
     * so a false value leaves the decision to the device id.
     */
    private boolean softKeyboard = true;
    /**
     * Starts at -1, takes the key code after each monitored key-down, and is set to -2 after each
     * monitored key-up. Both sentinels are negative, so the next key-down after a key-up always
     * counts as a new key.
     */
    private int lastKeyCode = -1;
    private int sourceId;

    public EditTextMonitor(Context context, EditText editText, String fieldType, int sourceId) {
        this.context = context;
        this.editText = editText;
        this.fieldType = fieldType;
        this.sourceId = sourceId;
        // context, editText and fieldType must be assigned before this line because init, called
        // next, passes context to InputMonitor.addField and attaches the listener to editText. A
        // null editText would make init throw.
        textWatcher = new TimingRecorder(fieldType, fieldName, editText);
        init();
    }

    /**
     * Returns true when the stored flag is set or the event's device id is -1 or less. Android
     * uses -1 for the virtual keyboard. A null event yields only the stored flag, and the field
     * itself is never changed here.
     */
    private boolean isSoftKeyboard(KeyEvent keyEvent) {
        String title = StringDecoder.decodeTwoKeyIntern("",
                (char) (KeyDeriverA.nextKey() ^ 0xaf6ac8e3),
                (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c70a),
                (char) (KeyDeriverA.nextKey() ^ 0xaf6ac8b9))
                + getFieldName() + StringDecoder.decodeTwoKeyIntern("",
                (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7fb),
                (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c75a),
                (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4ddf));

        // Copies the flag so the OR below affects only this result and not later calls.
        boolean softKeyboard = this.softKeyboard;
        if (keyEvent != null) {
            softKeyboard |= keyEvent.getDeviceId() <= -1;
        }

        String tag = getLogTag();
        StringBuilder builder = new StringBuilder().append(title);
        int key = RandomGenerator.nextInt() ^ 0xb9c597f6;
        int seed = predicateSeed;
        // Compares against predicateExpected rather than 0. It is still skipped, because
        // predicateExpected stays 0 while the product stays even.
        if ((predicateOffset + seed) * seed % predicateModulus != predicateExpected) {
            predicateSeed = sixtySixValue();
            predicateExpected = sixtySixValue();
        }

        LogBridge.d(tag,
                builder
                        .append(StringDecoder.decodeTwoKeyIntern("",
                                (char) key,
                                (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d30),
                                (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b2)))
                        .append(softKeyboard).toString()
        );
        return softKeyboard;
    }

    @Override
    public void clearText() {
        // The null check covers a monitor whose field was released by removeEditTextRef. Recorder
        // data is still cleared in that case.
        if (null != editText) {
            // setText fires the attached recorder's text callbacks. Clearing the recorder
            // afterwards discards whatever those callbacks recorded for this programmatic change.
            editText.setText("");
        }
        textWatcher.clear();
        int seed = predicateSeed;
        if ((predicateOffset + seed) * seed % predicateModulus != predicateExpected) {
            predicateSeed = 6;
            predicateExpected = 66;
        }
    }

    @Override
    public String getFieldName() {
        int seed = predicateSeed;
        if ((predicateOffset + seed) * seed % twoValue() != 0) {
            predicateSeed = 48;
            predicateExpected = 64;
        }
        return fieldName;
    }

    @Override
    public int getId() {
        int id = sourceId;
        int seed = predicateSeed;
        if ((predicateOffset + seed) * seed % twoValue() != predicateExpected) {
            predicateSeed = 34;
            predicateExpected = sixtySixValue();
        }
        return id;
    }

    /**
     * Logs the registration, adds this monitor to InputMonitor with its context, and then attaches
     * the recorder so text changes start reaching it.
     */
    public void init() {
        String str = StringDecoder.decodeTwoKeyIntern("",
                (char) (KeyDeriverA.nextKey() ^ 0xaf6ac83e),
                (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c780),
                (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b0))
                + getFieldName()
                + StringDecoder.decodeTwoKeyLookup("",
                (char) (KeyDeriverA.nextKey() ^ 0xaf6ac8cf),
                (char) (RandomGenerator.nextInt() ^ 0xb9c59724));
        String tag = getLogTag();
        int seed = predicateSeed;
        if ((predicateOffset + seed) * seed % predicateModulus != predicateExpected) {
            predicateSeed = 91;
            predicateExpected = sixtySixValue();
        }
        LogBridge.d(tag, str);
        InputMonitor.addField(this, context);
        editText.addTextChangedListener(textWatcher);
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        StringBuilder builder = new StringBuilder();
        char first = (char) (RandomGenerator.nextInt() ^ 0xb9c59777);
        int seed = predicateSeed;
        // Uses oneValue() in place of predicateOffset. Both give 1, so the expression is the same
        // even product.
        if ((oneValue() + seed) * seed % predicateModulus != 0) {
            predicateSeed = 14;
            predicateExpected = sixtySixValue();
        }
        String title = builder
                .append(StringDecoder.decodeTwoKeyIntern("",
                        first,
                        (char) (RandomGenerator.nextInt() ^ 0xb9c59731),
                        (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd8)))
                .append(getFieldName())
                .append(StringDecoder.decodeTwoKeyIntern("",
                        (char) (RandomGenerator.nextInt() ^ 0xb9c597c7),
                        (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c760),
                        (char) (RandomGenerator.nextInt() ^ 0xb9c59720)))
                .append(keyCode)
                .append(StringDecoder.decodeTwoKeyIntern("",
                        (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4da0),
                        (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c78e),
                        (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b4)))
                .toString();

        LogBridge.d(getLogTag(),
                title + StringDecoder.decodeTwoKeyLookup("",
                        (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c758),
                        (char) (KeyDeriverA.nextKey() ^ 0xaf6ac8be)) + event);

        // Nothing is recorded while monitoring is disabled or when the event is null. In those
        // cases lastKeyCode is also left unchanged.
        if (InputMonitor.monitoringEnabled && null != event) {
            boolean softKeyboard = isSoftKeyboard(event);

            // The key-code comparison skips repeated key-downs of the same key, such as
            // auto-repeat, until a key-up resets lastKeyCode to -2. A down for a different key is
            // still recorded.
            if (InputMonitor.isUseDefaultInputConnection() && lastKeyCode != keyCode) {
                long now = SystemClock.uptimeMillis();
                long eventTime = event.getEventTime();
                LogBridge.d(getLogTag(),
                        title + StringDecoder.decodeTwoKeyIntern("",
                                (char) (KeyDeriverA.nextKey() ^ 0xaf6ac898),
                                (char) (RandomGenerator.nextInt() ^ 0xb9c5975b),
                                (char) (KeyDeriverA.nextKey() ^ 0xaf6ac8bd))
                                + eventTime);

                // For soft-keyboard events the reference time is the last down time InputMonitor
                // recorded; otherwise it is the current uptime.
                long timestampToCompare = softKeyboard ? InputMonitor.getLastDown() : now;
                long startTime = eventTime;
                if (null != textWatcher) {
                    startTime = textWatcher.getStartTime();
                }

                // Example: with a recorder start time of 1000 ms and a reference time of 1250 ms,
                // the flight is 250.
                long flight = timestampToCompare - startTime;
                LogBridge.d(getLogTag(),
                        title + StringDecoder.decodeTwoKeyLookup("",
                                (char) (RandomGenerator.nextInt() ^ 0xb9c597ae),
                                (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4ddd))
                                + textWatcher);

                // Key-down entries pass 0 as the first argument and the current pressure. The
                // motion values come from the flight readings, which are reset right after so the
                // next key starts fresh.
                textWatcher.addKeyEvent(
                        0,
                        event.getUnicodeChar(),
                        flight,
                        -1,
                        InputMonitor.getLastPressure(),
                        InputMonitor.sensorCollector.keyFlightAccelerometerX,
                        InputMonitor.sensorCollector.keyFlightAccelerometerY,
                        InputMonitor.sensorCollector.keyFlightAccelerometerZ,
                        InputMonitor.sensorCollector.keyFlightGyroscopeX,
                        InputMonitor.sensorCollector.keyFlightGyroscopeY,
                        InputMonitor.sensorCollector.keyFlightGyroscopeZ
                );
                InputMonitor.sensorCollector.resetKeyFlightStatistics();
            }

            // Updated even when the entry was skipped because the key code repeated.
            lastKeyCode = keyCode;
        }
    }

    @Override
    public void onKeyPreIme(int keyCode, KeyEvent event) {
        String title = StringDecoder.decodeTwoKeyIntern("",
                (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd2),
                (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7e8),
                (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4ddd))
                + getFieldName() + StringDecoder.decodeTwoKeyLookup("",
                (char) (RandomGenerator.nextInt() ^ 0xb9c59713),
                (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd1));
        String tag = getLogTag();
        StringBuilder builder = new StringBuilder();
        int seed = predicateSeed;
        if ((predicateOffset + seed) * seed % predicateModulus != 0) {
            predicateSeed = 82;
            predicateExpected = sixtySixValue();
        }
        LogBridge.d(
                tag,
                builder.append(title)
                        .append(StringDecoder.decodeTwoKeyLookup("",
                                (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dcc),
                                (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dda)))
                        .append(event).toString());

        // After this, isSoftKeyboard returns true only for events whose device id is -1 or less.
        softKeyboard = false;
    }

    @Override
    public void onKeyUp(int keyCode, KeyEvent event) {
        String title = StringDecoder.decodeTwoKeyIntern("",
                (char) (RandomGenerator.nextInt() ^ 0xb9c597b9),
                (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4da6),
                (char) (KeyDeriverA.nextKey() ^ 0xaf6ac8bb))
                + getFieldName()
                + StringDecoder.decodeTwoKeyIntern("",
                (char) (KeyDeriverA.nextKey() ^ 0xaf6ac8d4),
                (char) (KeyDeriverA.nextKey() ^ 0xaf6ac848),
                (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd8))
                + keyCode
                + StringDecoder.decodeTwoKeyIntern("",
                (char) (KeyDeriverA.nextKey() ^ 0xaf6ac8e8),
                (char) (RandomGenerator.nextInt() ^ 0xb9c5976a),
                (char) (RandomGenerator.nextInt() ^ 0xb9c59724));

        LogBridge.d(getLogTag(),
                o.v(title)
                        .append(StringDecoder.decodeTwoKeyLookup("",
                                (char) (RandomGenerator.nextInt() ^ 0xb9c597ea),
                                (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b1)))
                        .append(event).toString()
        );

        if (InputMonitor.monitoringEnabled && null != event) {
            // Unlike key-down, this branch has no repeat check. It records when the default input
            // connection is in use or when the event is judged to come from a hardware keyboard.
            if (InputMonitor.isUseDefaultInputConnection() || !isSoftKeyboard(event)) {
                long now = SystemClock.uptimeMillis();
                long eventTime = event.getEventTime();
                LogBridge.d(getLogTag(),
                        o.v(title)
                                .append(StringDecoder.decodeTwoKeyIntern("",
                                        (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c762),
                                        (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d0c),
                                        (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b0)))
                                .append(eventTime).toString()
                );

                long startTime = eventTime;
                if (null != textWatcher) {
                    startTime = textWatcher.getStartTime();
                    int factor = sixtySixValue() + predicateOffset;
                    // 66 * (66 + 1) = 4422, which is even, so the remainder matches zeroValue()
                    // and the block is skipped.
                    if (sixtySixValue() * factor % predicateModulus != zeroValue()) {
                        predicateSeed = sixtySixValue();
                        predicateExpected = sixtySixValue();
                    }
                }

                // Key-up always measures from the current uptime, even when the key is a
                // soft-keyboard key.
                long flight = now - startTime;
                LogBridge.d(getLogTag(),
                        o.v(title)
                                .append(StringDecoder.decodeTwoKeyIntern("",
                                        (char) (KeyDeriverA.nextKey() ^ 0xaf6ac845),
                                        (char) (KeyDeriverA.nextKey() ^ 0xaf6ac868),
                                        (char) (KeyDeriverA.nextKey() ^ 0xaf6ac8b9)))
                                .append(textWatcher).toString());

                if (null != textWatcher) {
                    // Key-up entries pass 1 as the first argument and -1.0 as pressure. They use
                    // the press-phase motion readings, which are reset after recording.
                    textWatcher.addKeyEvent(
                            1,
                            event.getUnicodeChar(),
                            flight,
                            -1,
                            -1.0D,
                            InputMonitor.sensorCollector.keyPressAccelerometerX,
                            InputMonitor.sensorCollector.keyPressAccelerometerY,
                            InputMonitor.sensorCollector.keyPressAccelerometerZ,
                            InputMonitor.sensorCollector.keyPressGyroscopeX,
                            InputMonitor.sensorCollector.keyPressGyroscopeY,
                            InputMonitor.sensorCollector.keyPressGyroscopeZ
                    );

                    InputMonitor.sensorCollector.resetKeyPressStatistics();
                }
            }
            // Set after every monitored key-up, recorded or not, so the following key-down is
            // never treated as a repeat.
            lastKeyCode = -2;
        }
    }

    @Override
    public void remove() {
    }

    @Override
    public void removeEditTextRef() {
        // The recorder releases its own field reference first. Once editText is null, clearText
        // skips setText, applyFieldType returns early and getEditText returns null.
        textWatcher.removeEditTextRef();
        int seed = predicateSeed;
        if ((predicateOffset + seed) * seed % predicateModulus != predicateExpected) {
            predicateSeed = 37;
            predicateExpected = 9;
        }
        editText = null;
    }

    @Override
    public void setFieldName(String str) {
        // Both copies of the name are updated so that log lines and recorder entries carry the
        // same label.
        fieldName = str;
        textWatcher.setFieldName(str);
        int factor = sixtySixValue() + predicateOffset;
        if (sixtySixValue() * factor % twoValue() != predicateExpected) {
            predicateSeed = 70;
            predicateExpected = 43;
        }
    }

    @Override
    public EditText getEditText() {
        int seed = predicateSeed;
        if ((predicateOffset + seed) * seed % predicateModulus != predicateExpected) {
            predicateSeed = sixtySixValue();
            predicateExpected = 33;
        }
        return editText;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public JSONArray getTimingsJson() {
        TimingBase timings = textWatcher;
        int seed = predicateSeed;
        if ((predicateOffset + seed) * seed % predicateModulus != predicateExpected) {
            predicateSeed = sixtySixValue();
            predicateExpected = 59;
        }
        // The JSON comes entirely from the recorder. Calling clearText first gives whatever the
        // recorder holds after its clear.
        return timings.getJSONArrayEditTextTimings();
    }

    @Override
    public String getLogTag() {
        // The tag is rebuilt on every call from freshly generated key characters rather than being
        // stored.
        return StringDecoder.decodeTwoKeyLookup("",
                (char) (KeyDeriverA.nextKey() ^ 0xaf6ac8b6),
                (char) (KeyDeriverA.nextKey() ^ 0xaf6ac8bf));
    }

    @Override
    public TimingBase getTextWatcher() {
        TimingRecorder recorder = textWatcher;
        int seed = predicateSeed;
        if ((predicateOffset + seed) * seed % predicateModulus != 0) {
            predicateSeed = sixtySixValue();
            predicateExpected = 6;
        }
        return recorder;
    }

    @Override
    public void applyFieldType(String str) {
        // Returns early when the type is unchanged or the field has been released. Otherwise only
        // the recorder is told; this method does not update the fieldType field.
        if (fieldType.equals(str)) {
            return;
        }
        if (null == editText) {
            return;
        }
        textWatcher.changeFieldType(str);
    }

    @Override
    public String getFieldType() {
        int value = 1;
        try {
            // Always throws; the inner handler returns the field type.
            while (true) {
                // Integer division by zero raises ArithmeticException on the first pass, so the
                // loop never repeats.
                value /= 0;
            }
        } catch (Exception e) {
            predicateSeed = 32;
            try {
                // Throwing null raises NullPointerException, which the inner handler catches.
                // Before returning, predicateSeed ends at 66, a value that keeps every guarded
                // check skipped.
                throw null;
            } catch (Exception e1) {
                predicateSeed = sixtySixValue();
                return fieldType;
            }
        }
    }

    /**
     * Constant helpers used in place of literals inside the predicate expressions. For example,
     * twoValue() stands where predicateModulus would, and both give 2.
     */
    public static int sixtySixValue() {
        return 66;
    }

    public static int oneValue() {
        return 1;
    }

    public static int twoValue() {
        return 2;
    }

    public static int zeroValue() {
        return 0;
    }
}
