package com.raltevo.android.vhbuildertools.analytics7

import com.raltevo.android.vhbuildertools.rules.EventKeys
import org.json.JSONObject

/** The kinds of event; each names itself in the payload's type key. */
internal enum class Type {
    ACTIVATION,
    BATCH,
    EVENT,
    ITEM,
    SCREENVIEW,
    TRANSACTION,
}

/** The categories of a labelled event. */
internal enum class Category {
    ACTION_TRACKING,
    USER_ENGAGEMENT,
}

/**
 * An event of the A/B testing SDK: a JSON payload that holds its type and the time it was made;
 * each kind adds its fields and says whether the payload is complete.
 */
internal abstract class EventBase(val type: Type) {
    val payload = JSONObject()

    init {
        payload.put(EventKeys.TYPE, type.toString())
        payload.put(EventKeys.TIMESTAMP, System.currentTimeMillis())
    }

    abstract fun isValid(): Boolean
}

/** An event of a category with an action name. */
internal abstract class LabelledEvent(category: Category, action: String) : EventBase(Type.EVENT) {
    init {
        payload.put(EventKeys.CATEGORY, category.toString())
        payload.put(EventKeys.ACTION, action)
    }
}
