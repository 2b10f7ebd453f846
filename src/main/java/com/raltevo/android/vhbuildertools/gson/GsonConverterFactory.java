/*
 * Retrofit converter factory that turns request and response bodies to and from Java objects with
 * one Gson instance. For each target type it asks Gson for a TypeAdapter. It then wraps that
 * adapter in a request or response converter sharing the same Gson.
 */
package com.raltevo.android.vhbuildertools.gson;

import retrofit2.Converter;
import com.raltevo.android.vhbuildertools.retrofit.ConverterFactory;
import retrofit2.Retrofit;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends ConverterFactory {

    public final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverterFactory create(Gson gson) {
        // Rejecting null here reports a missing Gson when the factory is set up rather than on the
        // first call that converts a body.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    @Override
    public final Converter requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only the target type selects the adapter; the annotations and the Retrofit instance are
        // not consulted.
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final Converter responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter(gson, adapter);
    }
}
