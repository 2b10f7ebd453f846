/*
 * DER-encodes an EXTERNAL value: the optional direct reference, indirect reference and descriptor,
 * then the content wrapped in an explicit tag whose number is the encoding choice. The parts are
 * buffered first, so the definite length is known before the header is written.
 */
package com.raltevo.android.vhbuildertools.threeds;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ContextSequence extends ExternalObject {
    public ContextSequence(com.raltevo.android.vhbuildertools.identifiers.ObjectIdentifier identifier, IntegerValue indirect, Primitive descriptor, int encodingTag, Primitive content) {
        super(identifier, indirect, descriptor, encodingTag, content);
    }

    @Override
    public final int encodedLength() {
        // Length is found by running the full encoding, so each call re-encodes every part.
        return getEncoded().length;
    }

    @Override
    public final void encode(EncodingOutput out) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        EncodableObject direct = directReference;
        // References and descriptor are optional: any null part is left out, and the order of the
        // remaining parts is kept.
        if (direct != null) {
            baos.write(direct.getEncoded("DER"));
        }
        EncodableObject indirect = indirectReference;
        if (indirect != null) {
            baos.write(indirect.getEncoded("DER"));
        }
        EncodableObject descriptor = dataValueDescriptor;
        if (descriptor != null) {
            baos.write(descriptor.getEncoded("DER"));
        }
        baos.write(new DerTagged(true, encoding, externalContent).getEncoded("DER"));
        byte[] orig = baos.toByteArray();
        // 32 is the constructed bit and 8 is the universal EXTERNAL tag number. The length written
        // is that of the buffered contents.
        out.writeTag(32, 8);
        out.writeLength(orig.length);
        out.stream.write(orig);
    }
}
