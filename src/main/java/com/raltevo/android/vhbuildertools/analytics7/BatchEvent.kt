package com.raltevo.android.vhbuildertools.analytics7

import com.raltevo.android.vhbuildertools.rules.EventKeys
import org.json.JSONArray
import org.json.JSONObject

/**
 * An event which is a container for ordered events.
 *
 */
internal class BatchEvent : EventBase(Type.BATCH) {

    /* The maximum message size. */
    val maxBatchSize: Int = 2500000

    init {
        payload.put(EventKeys.BATCH_EVENTS, JSONArray())
    }

    /**
     * @inheritDoc
     *
     * @property EventKeys.TYPE Non-null & equal to value of Type.BATCH.toString()
     * @property EventKeys.BATCH_EVENTS Non-null, JsonArray object
     * @property EventKeys.BATCH_EVENTS JsonObject entries must have  EventKeys.TYPE & EventKeys.TIMESTAMP values
     */
    override fun isValid(): Boolean {
        // Test on the common properties of this, else return false.
        if (payload.optString(EventKeys.TYPE, "") != Type.BATCH.toString()) return false

        // A missing or non-array BATCH_EVENTS value makes the batch invalid instead of throwing.
        val batchEvents = payload.optJSONArray(EventKeys.BATCH_EVENTS) ?: return false

        // If the array is empty, NOT valid.
        if (batchEvents.length() == 0) return false

        // Validate that each element is a JsonObject, with the keys EventKeys.TYPE and EventKeys.TIMESTAMP existing.
        for (i in 0 until batchEvents.length()) {
            // getJSONObject throws a JSONException if an element is not an object, so isValid can
            // throw rather than return false.
            val batchEvent = batchEvents.getJSONObject(i)
            if (!batchEvent.has(EventKeys.TYPE)) return false
            if (!batchEvent.has(EventKeys.TIMESTAMP)) return false
        }

        // If all checks have pass
        return true
    }

    /**
     * Attempts to add another Event as a child.
     * If the event provided is an invalid object, or an invalid type, will not add.
     */
    fun addChild(child: JSONObject) {
        // If the child has no type or no timestamp, do not accept and return.
        if (!child.has(EventKeys.TYPE) || !child.has(EventKeys.TIMESTAMP)) return

        // If the provided child qualifies as a meaningful event, add it to the batch.
        payload.getJSONArray(EventKeys.BATCH_EVENTS).put(child)
    }
}
