/*
 * Wraps a JsonWriter and forwards every write to it unchanged, except the no-argument value(),
 * which also records in deferredNulls the path where it wrote null. Each method returns the
 * wrapper through apply, so chained calls keep going through it rather than through the delegate.
 */
package com.raltevo.android.vhbuildertools.jsonutils

import com.raltevo.android.vhbuildertools.json.JsonValue
import com.raltevo.android.vhbuildertools.json.JsonWriter

public class WrappingJsonWriter(wrappedWriter: JsonWriter) : JsonWriter {

    public val delegate: JsonWriter = wrappedWriter

    /**
     * Keyed by writer path in insertion order; a repeated path keeps its first position, and only
     * value() adds entries.
     */
    public val deferredNulls: LinkedHashMap<String, Any?> = LinkedHashMap()

    public override val path: String
        get() = delegate.path

    public override fun name(name: String): JsonWriter = apply {
        delegate.name(name)
    }

    public override fun beginArray(): JsonWriter = apply {
        delegate.beginArray()
    }

    public override fun beginObject(): JsonWriter = apply {
        delegate.beginObject()
    }

    public override fun nullValue(): JsonWriter = apply {
        delegate.nullValue()
    }

    public override fun value(boolean: Boolean): JsonWriter = apply {
        delegate.value(boolean)
    }

    public override fun value(long: Long): JsonWriter = apply {
        delegate.value(long)
    }

    public override fun value(int: Int): JsonWriter = apply {
        delegate.value(int)
    }

    public override fun value(double: Double): JsonWriter = apply {
        delegate.value(double)
    }

    public override fun value(value: String): JsonWriter = apply {
        delegate.value(value)
    }

    public override fun value(value: JsonValue): JsonWriter = apply {
        delegate.value(value)
    }

    // Records the current path and writes null in its place
    public override fun value(): JsonWriter = apply {
        // The path is read before nullValue(), so the key names the slot the null is written into.
        deferredNulls[delegate.path] = null
        delegate.nullValue()
    }

    public override fun endArray(): JsonWriter = apply {
        delegate.endArray()
    }

    public override fun endObject(): JsonWriter = apply {
        delegate.endObject()
    }

    public override fun close() {
        delegate.close()
    }
}
