package com.landalio.rl;

import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * Collector class for gyroscope data from devices.
 */

public class GyroscopeCollector extends SensorCollector {
    public GyroscopeCollector(final SensorManager sensorManager) {
        super(sensorManager,
            StringDecoder.decodeTwoKeyIntern("", (char) (KeyDeriverD.nextSeededInt() ^
                            0xfdd1c7c1), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac849), (char) (KeyDeriverB.nextSeededInt() ^ 0xc63c4dd9)),
                Sensor.TYPE_GYROSCOPE);
    }
}
