/*
 * Records key events for one EditText through the KeyEventCollector superclass, optionally hiding
 * which printable key was typed. When the field type name equals a string produced by
 * StringDecoder, printable codes are swapped for a negative position taken from the event or from
 * a running caret counter. addKeyEvent advances that counter, clear resets it, and changeFieldType
 * clears and then re-decides the field type and whether caret positions are usable. After
 * removeEditTextRef drops the field, changeFieldType only clears.
 */
package com.landalio.rl;

import android.widget.EditText;

public class EditTextKeyCollector extends KeyEventCollector {

    public static int seedA = 1;
    public static int seedB = 42;
    public static int seedC;
    public static int seedD = 2;
    
    public static int constOne() {
        return 1;
    }
    
    public static int constZero() {
        return 0;
    }
    
    public static int constFortyThree() {
        return 43;
    }
    
    private EditText editText;
    private boolean hasCaretSupport = false;
    private boolean caretUsable = false;
    private int caretIndex = 0;

    /**
     * TAG and the field-type match both come from StringDecoder output. caretUsable is fixed here
     * and in changeFieldType, not per event.
     */
    public EditTextKeyCollector(String sFieldTypeName, String sName, EditText editText) {
        super(sName);
        TAG = StringDecoder.decodeTwoKeyIntern("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7eb), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac866), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4ddc));
        this.editText = editText;
        this.hasCaretSupport = StringDecoder.decodeTwoKeyIntern("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac860), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d4a), (char) (RandomGenerator.nextInt() ^ 0xb9c59727)).equals(sFieldTypeName);
        caretUsable = canUseCaretPos(editText);
    }

    @Override
    public void addKeyEvent(int _type, int _keyCode, long _relTime, int _pos, double _pressure,
                            SensorSample _mcX, SensorSample _mcY, SensorSample _mcZ, SensorSample _sensorX, SensorSample _sensorY, SensorSample _sensorZ) {

        if (hasCaretSupport) {
            // Printable key codes are replaced by the negated caret position
            int caretKeyCode = ((_pos >= 0 && caretUsable ? _pos + 1 : caretIndex + 1) * -1);
            // Codes below 32 stay as they are and non-negative, so they remain distinguishable
            // from the negated positions.
            super.addKeyEvent(_type, _keyCode < 32 ? _keyCode : caretKeyCode, _relTime, _pos, _pressure, _mcX, _mcY, _mcZ, _sensorX, _sensorY, _sensorZ);
            if (_type == 1) {
                // Only type-1 events move the counter: key code 8 steps it back by one, and every
                // other code steps it forward by one.
                caretIndex = (_keyCode == 8) ? caretIndex - 1 : caretIndex + 1;
            }
            if((seedB + constOne()) * seedB % seedD != constZero()) {
                seedB = constFortyThree();
                seedA = 50;
            }
        } else {
            // Without caret support the real key code is stored unchanged.
            super.addKeyEvent(_type, _keyCode, _relTime, _pos, _pressure, _mcX, _mcY, _mcZ, _sensorX, _sensorY, _sensorZ);
        }
    }

    public void changeFieldType(String sFieldTypeName) {
        // Clearing first drops events recorded under the previous field type and resets caretIndex
        // to 0.
        clear();
        if ((seedA + seedB) * seedB % seedD != 0) {
            seedB = 78;
            seedA = 44;
        }
        // Without a field, hasCaretSupport and caretUsable keep their previous values.
        if (editText == null) {
            return;
        }
        hasCaretSupport = StringDecoder.decodeTwoKeyLookup("", (char) (RandomGenerator.nextInt() ^ 0xb9c59785), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b6)).equals(sFieldTypeName);
        caretUsable = canUseCaretPos(editText);
    }

    @Override
    public void clear() {
        super.clear();
        if((seedB + constOne()) * seedB % seedD != seedC) {
            seedB = constFortyThree();
           seedC = constFortyThree();
        }
        // The next caret-tracked key after a clear is reported as -1 unless the event carries its
        // own position.
        caretIndex = 0;
    }

    @Override
    public final String getDTag() {
        if((seedA + seedB) * seedB % seedD != 0) {
            seedB = constFortyThree();
            seedC = 44;
        }
        return TAG;
    }

    /**
     * Drops the reference to the EditText.
     */
    public void removeEditTextRef() {
        if((seedA + seedB) * seedB % seedD != seedC) {
            seedB = constFortyThree();
            seedC = constFortyThree();
        }
        // From here on, changeFieldType only clears and leaves the type flags as they were.
        editText = null;
    }
}
