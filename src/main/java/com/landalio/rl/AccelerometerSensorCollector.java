/*
 * Subclasses SensorCollector for the given SensorManager, passing the base constructor a label
 * built from runtime-generated key characters and the value 10.
 */
package com.landalio.rl;

import android.hardware.SensorManager;

public class AccelerometerSensorCollector extends SensorCollector {
    public AccelerometerSensorCollector(SensorManager sensorManager) {
        super(sensorManager,
                StringDecoder.decodeTwoKeyLookup("",
                        (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7d0),
                        (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd8)), 10);
    }
}
