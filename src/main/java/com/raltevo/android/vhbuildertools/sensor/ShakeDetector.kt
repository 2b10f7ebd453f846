/*
 * Turns each sensor event into a magnitude in units of standard gravity and calls the assigned
 * ShakeListener's onShake whenever it passes the threshold. The listener field is the only state,
 * and while it is null, events are ignored. Both callbacks check CrashShield first and hand any
 * throwable from their body to it.
 */
package com.raltevo.android.vhbuildertools.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.raltevo.android.vhbuildertools.crashshield.CrashShield
import com.raltevo.android.vhbuildertools.shake.ShakeListener
import kotlin.math.sqrt

/**
 * Detects a shake gesture from sensor readings: the listener is notified
 * when the acceleration magnitude exceeds 2.3 g.
 */
class ShakeDetector : SensorEventListener {

    var listener: ShakeListener? = null

    override fun onSensorChanged(event: SensorEvent) {
        if (CrashShield.isShielded(this)) return
        try {
            val l = listener ?: return
            // Normalize to g
            val x = (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
            val y = (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
            val z = (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()
            // Magnitude in g
            val magnitude = sqrt(x * x + y * y + z * z)
            // For example, readings of 20, 10 and 9.81 give about 2.04, 1.02 and 1.0 g, so the
            // magnitude is about 2.49 and this fires, while 0, 0 and 9.81 give 1.0 and do not.
            if (magnitude > 2.3) {
                l.onShake()
            }
        } catch (e: Throwable) {
            CrashShield.trackCrash(this, e)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashShield.isShielded(this)) return
        try {
            // nothing needed
        } catch (e: Throwable) {
            CrashShield.trackCrash(this, e)
        }
    }
}
