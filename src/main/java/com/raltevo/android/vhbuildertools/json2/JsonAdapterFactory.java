/*
 * Builds body converters from the moshi object. It collects qualifier annotations, asks moshi for
 * an adapter matching the type and those qualifiers, and optionally wraps that adapter. Method a
 * returns a RequestBodyConverter and method b returns a BomSkippingJsonAdapter. Both share the
 * same lookup and wrapping steps, so changing one without the other makes the two directions
 * behave differently.
 */
package com.raltevo.android.vhbuildertools.json2;

import com.raltevo.android.vhbuildertools.bv.j0;
import com.raltevo.android.vhbuildertools.bv.s;
import com.raltevo.android.vhbuildertools.bv.t;
import com.raltevo.android.vhbuildertools.bv.u;
import com.raltevo.android.vhbuildertools.bv.w;
import com.raltevo.android.vhbuildertools.bv.y;
import com.raltevo.android.vhbuildertools.coroutinebridge.i;
import com.raltevo.android.vhbuildertools.coroutinebridge.j;
import com.raltevo.android.vhbuildertools.coroutinebridge.l0;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class JsonAdapterFactory extends i {
    public final boolean failOnUnknown;
    public final boolean lenient;
    public final j0 moshi;
    public final boolean nullSafe;

    private JsonAdapterFactory(j0 moshi, boolean lenient, boolean nullSafe, boolean failOnUnknown) {
        this.moshi = moshi;
        this.lenient = lenient;
        this.nullSafe = nullSafe;
        this.failOnUnknown = failOnUnknown;
    }

    /**
     * The constructor is private, so this is the only way to get an instance. It rejects a null
     * moshi with a NullPointerException and sets lenient, nullSafe and failOnUnknown to false.
     */
    public static JsonAdapterFactory create(j0 moshi) {
        if (moshi != null) {
            return new JsonAdapterFactory(moshi, false, false, false);
        }
        throw new NullPointerException("moshi == null");
    }

    public static Set qualifiers(Annotation[] annotationArr) {
        LinkedHashSet linkedHashSet = null;
        for (Annotation annotation : annotationArr) {
            if (annotation.annotationType().isAnnotationPresent(y.class)) {
                if (linkedHashSet == null) {
                    linkedHashSet = new LinkedHashSet();
                }
                linkedHashSet.add(annotation);
            }
        }
        return linkedHashSet != null ? Collections.unmodifiableSet(linkedHashSet) : Collections.emptySet();
    }

    /**
     * Only the first annotation array is read for qualifiers; the second array is ignored.
     */
    @Override
    public final j a(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, l0 retrofit) {
        Set setQualifiers = qualifiers(annotationArr);
        w adapter = this.moshi.c(type, setQualifiers, null);
        // Wrapping order matters: t goes on first, then u, then s. When all three are set, s is
        // the outermost wrapper.
        if (this.lenient) {
            adapter = new t(adapter, adapter);
        }
        if (this.nullSafe) {
            adapter = new u(adapter, adapter);
        }
        if (this.failOnUnknown) {
            adapter = new s(adapter, adapter);
        }
        return new RequestBodyConverter(adapter);
    }

    /**
     * Builds the same adapter chain as a, but wraps the result for reading response bodies.
     */
    @Override
    public final j b(Type type, Annotation[] annotationArr, l0 retrofit) {
        Set setQualifiers = qualifiers(annotationArr);
        w adapter = this.moshi.c(type, setQualifiers, null);
        if (this.lenient) {
            adapter = new t(adapter, adapter);
        }
        if (this.nullSafe) {
            adapter = new u(adapter, adapter);
        }
        if (this.failOnUnknown) {
            adapter = new s(adapter, adapter);
        }
        return new BomSkippingJsonAdapter(adapter);
    }
}
