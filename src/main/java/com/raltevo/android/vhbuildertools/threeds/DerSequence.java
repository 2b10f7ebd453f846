/*
 * Definite-length DER container that writes the constructed SET identifier (0x31), then the summed
 * length of its elements, then each element through a nested output. The content length is
 * computed once and cached.
 */
package com.raltevo.android.vhbuildertools.threeds;

import java.io.IOException;
import java.util.Enumeration;

public final class DerSequence extends EncodableSet {
    /**
     * -1 means "not yet computed". After the first call the value is reused, so elements added
     * later are not counted.
     */
    private int cachedLength = -1;

    public DerSequence() {
    }

    public DerSequence(EncodableVector vector) {
        super(vector, true);
    }

    /**
     * The byte argument only selects this overload, which passes false to the superclass instead
     * of true.
     */
    public DerSequence(EncodableVector vector, byte marker) {
        super(vector, false);
    }

    @Override
    public final void encode(EncodingOutput out) throws IOException {
        NestedOutput nested = out.subStream();
        int length = contentLength();

        out.write(49);
        out.writeLength(length);
        Enumeration<?> elements = items.elements();
        while (elements.hasMoreElements()) {
            nested.writeObject((Encodable) elements.nextElement());
        }
    }

    public final int contentLength() throws IOException {
        if (this.cachedLength < 0) {
            Enumeration<?> elements = items.elements();
            int length = 0;
            while (elements.hasMoreElements()) {
                // Each element is measured by its DER form, so the cached length matches what
                // encode writes.
                length += ((Encodable) elements.nextElement()).getObject().toDerObject().encodedLength();
            }
            this.cachedLength = length;
        }
        return this.cachedLength;
    }

    @Override
    public final int encodedLength() throws IOException {
        int length = contentLength();
        // One identifier octet, plus the length field, plus the content.
        return LengthUtil.lengthFieldSize(length) + 1 + length;
    }
}
