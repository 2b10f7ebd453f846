/*
 * Builds a DerSequence from the vector that the wrapped ObjectParser reads. loadObject exposes the
 * IOException, while getObject rethrows it as an isEnableDFSync that keeps the message and cause.
 */
package com.raltevo.android.vhbuildertools.threeds;

import com.cardinalcommerce.a.isEnableDFSync;

import java.io.IOException;

public final class DerSequenceFactory implements Encodable, ObjectInitializer {
    public final ObjectParser source;

    public DerSequenceFactory(ObjectParser parser) {
        this.source = parser;
    }

    @Override
    public final Primitive getObject() {
        try {
            return loadObject();
        } catch (IOException e) {
            // getObject declares no checked exception, so failures surface as this wrapper.
            throw new isEnableDFSync(e.getMessage(), e);
        }
    }

    @Override
    public final Primitive loadObject() throws IOException {
        // The byte argument selects the DerSequence constructor that passes false to its
        // superclass.
        return new DerSequence(source.readVector(), (byte) 0);
    }
}
