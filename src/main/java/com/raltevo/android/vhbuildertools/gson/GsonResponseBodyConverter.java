/*
 * Reads a Retrofit response body as JSON into an object through a Gson TypeAdapter. The body's
 * character stream goes into a JsonReader made by the Gson instance, and the adapter reads one
 * value. The body is closed whether reading succeeds or throws.
 */
package com.raltevo.android.vhbuildertools.gson;

import com.raltevo.android.vhbuildertools.jsonstream.JsonReader;
import com.raltevo.android.vhbuildertools.jsonstream.JsonToken;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.Reader;

public final class GsonResponseBodyConverter implements Converter {

    public final Gson gson;
    public final TypeAdapter adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<Object> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        ResponseBody responseBody = (ResponseBody) value;
        Reader reader = responseBody.charStream();
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            Object result = adapter.read(jsonReader);
            // After the value only the end of the document may remain, so trailing content such as
            // a second JSON value makes the call throw instead of being ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Running in finally releases the body even when the adapter or the trailing check
            // throws.
            responseBody.close();
        }
    }
}
