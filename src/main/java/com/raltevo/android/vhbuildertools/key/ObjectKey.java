/*
 * Wraps one object as a p key whose equality and hash come from that object and whose digest bytes
 * come from its toString text encoded with the charset p.a_8.
 */
package com.raltevo.android.vhbuildertools.key;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.bc.p;
import com.raltevo.android.vhbuildertools.yc.l;

import java.security.MessageDigest;

public final class ObjectKey implements p {
    public final Object value;

    public ObjectKey(@NonNull Object object) {
        l.c(object, "Argument must not be null");
        this.value = object;
    }

    @Override
    public final boolean equals(Object object) {
        boolean isObjectKey = object instanceof ObjectKey;
        if (isObjectKey) {
            ObjectKey other = (ObjectKey)object;
            // Equality follows the wrapped value's equals, so ObjectKey("1") equals ObjectKey("1")
            // but not ObjectKey(1).
            return this.value.equals(other.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final void a(MessageDigest messageDigest) {
        // The digest uses toString, so String "1" and Integer 1 write the same bytes even though
        // the two keys are unequal.
        byte[] bytes = this.value.toString().getBytes(p.a_8);
        messageDigest.update(bytes);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ObjectKey{object=");
        Object object = this.value;
        stringBuilder.append(object);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
