/*
 * Pull-style JSON reader contract. Callers peek at the next JsonToken, then consume it with the
 * matching begin, end or next call, or skip it. The begin and end calls return the reader, so they
 * can be chained. Closeable supplies close.
 */
package com.raltevo.android.vhbuildertools.json;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public interface JsonReader extends Closeable {

    boolean hasNext();

    JsonToken peek();

    void skipValue();

    ArrayList getPath();

    JsonReader beginArray();

    JsonReader endArray();

    JsonReader beginObject();

    JsonReader endObject();

    String nextName();

    void skipName();

    String nextString();

    boolean nextBoolean();

    double nextDouble();

    int nextInt();

    long nextLong();

    JsonValue nextValue();

    int selectName(List options);
}
