/*
 * Streaming JSON writer contract whose calls, apart from getPath, return the writer, so begin,
 * name, value and end calls can be chained. Flush and close come with it too.
 */
package com.raltevo.android.vhbuildertools.json;

import java.io.Closeable;

public interface JsonWriter extends Closeable {

    JsonWriter flush();

    JsonWriter beginArray();

    JsonWriter endArray();

    JsonWriter beginObject();

    JsonWriter endObject();

    JsonWriter name(String name);

    String getPath();

    JsonWriter value();

    JsonWriter value(String value);

    JsonWriter value(boolean value);

    JsonWriter value(double value);

    JsonWriter value(int value);

    JsonWriter value(long value);

    JsonWriter jsonValue(JsonValue jsonValue);
}
