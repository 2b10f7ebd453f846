package com.raltevo.android.vhbuildertools.touch

/**
 * The shared bot-manager sensor data string that requests carry in their sensor-data header.
 * Empty while no behaviour collector has produced any data.
 */
object SharedStringProvider {

    private var sensorData: String = ""

    fun getSensorData(): String = sensorData

    fun getString(): String = getSensorData()
}
