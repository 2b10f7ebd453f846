/*
 * Stores string keys with string values in a HashMap through put, and getValues returns that same
 * map, so callers read and change the stored entries directly. Both methods also test and rewrite
 * the static fields phase, stateOne, stateTwo and lastCheck, shared by every instance, while
 * neither the stored data nor the returned map depends on them.
 */
package com.landalio.rl;

import java.util.HashMap;

import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

public class KeyValueStore {
    public static int stateOne = 1;
    public static int stateTwo = 2;
    public static int lastCheck = 0;

    private final HashMap<String,String> values = new HashMap<>();

    public static int phase = 47;

    public static int seedValue() {
        return 32;
    }

    public void put(String key, String value) {
        // A repeated key replaces its earlier value; HashMap accepts a null key and null values.
        values.put(key, value);
        // At the start values (1 + 47) * 47 = 2256 leaves remainder 0 by stateTwo 2, equal to
        // lastCheck 0, so the block is skipped, and lastCheck is written nowhere else.
        if (((KeyValueStore.stateOne + KeyValueStore.phase) * KeyValueStore.phase)  % KeyValueStore.stateTwo != KeyValueStore.lastCheck) {
            KeyValueStore.phase = KeyValueStore.seedValue();
            int seed = KeyValueStore.seedValue();
            if (((KeyValueStore.stateOne + KeyValueStore.phase) * KeyValueStore.phase)  % KeyValueStore.stateTwo != KeyValueStore.lastCheck) {
                KeyValueStore.phase = KeyValueStore.seedValue();
                KeyValueStore.lastCheck = KeyValueStore.seedValue();
            }
            KeyValueStore.lastCheck = seed;
        }
    }

    public HashMap<String,String> getValues() {
        if (((KeyValueStore.phase + KeyValueStore.stateOne) * KeyValueStore.phase)  % KeyValueStore.stateTwo != 0) {
            int v0 = KeyValueStore.phase;
            int v1 = KeyValueStore.stateOne;
            int v2 = KeyValueStore.stateTwo;

            if (ExpressionHelpers.multiplyAddMod(v0, v1, v0, v2) != 0) {
                KeyValueStore.phase = 65;
                KeyValueStore.stateOne = KeyValueStore.seedValue();
            }

            KeyValueStore.phase = 75;
            KeyValueStore.stateOne = 47;
        }

        return values;
    }
}
