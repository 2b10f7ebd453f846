/*
 * Context-specific tagged object whose encode writes the constructed form with indefinite length:
 * the tag, 0x80, the content, then two zero end-of-contents octets. When explicit, the whole
 * content object is written inside the tag. When implicit, only the content's elements are
 * emitted. Octet strings are first split through BerOctetString, and sequences and sets list their
 * members. Any other content type throws setProxyAddress.
 */
package com.raltevo.android.vhbuildertools.threeds;

import com.cardinalcommerce.a.setProxyAddress;

import java.io.IOException;
import java.util.Enumeration;

public final class DerTaggedObject extends TaggedObject {
    public DerTaggedObject(boolean explicit, int tagNumber, Encodable object) {
        super(explicit, tagNumber, object);
    }

    @Override
    public final int encodedLength() throws IOException {
        // explicit: the new tag, plus a length field, plus the full content encoding. implicit:
        // the content's own leading identifier octet is dropped and replaced by this tag.
        int length = content.getObject().encodedLength();
        if (explicit) {
            return LengthUtil.tagLength(tagNumber) + LengthUtil.lengthFieldSize(length) + length;
        }
        return (length - 1) + LengthUtil.tagLength(tagNumber);
    }

    @Override
    public final boolean isConstructed() {
        // An explicit tag always wraps a constructed value. An implicit one takes the constructed
        // flag of the content's DER form.
        if (explicit) {
            return true;
        }
        return content.getObject().toDerObject().isConstructed();
    }

    @Override
    public final void encode(EncodingOutput out) throws IOException {
        int n = tagNumber;
        // Indefinite-length constructed tag, closed by two zero octets.
        out.writeTag(128 | 32, n);
        out.write(128);
        if (explicit) {
            out.writeObject(content);
        } else {
            Encodable obj = content;
            if (obj instanceof OctetString) {
                Enumeration<?> elements;
                if (obj instanceof BerOctetString) {
                    BerOctetString berOctets = (BerOctetString) obj;
                    elements = berOctets.getObjects();
                } else {
                    // A plain octet string is wrapped so that its bytes are emitted as the
                    // elements BerOctetString enumerates.
                    BerOctetString wrapped = new BerOctetString(((OctetString) obj).getOctets());
                    elements = wrapped.getObjects();
                }

                while (elements.hasMoreElements()) {
                    out.writeObject((Encodable) elements.nextElement());
                }
            } else if (obj instanceof Sequence) {
                Sequence sequence = (Sequence) obj;
                for (Enumeration<?> elements2 = sequence.getObjects(); elements2.hasMoreElements(); ) {
                    out.writeObject((Encodable) elements2.nextElement());
                }
            } else if (obj instanceof EncodableSet) {
                EncodableSet set = (EncodableSet) obj;
                for (Enumeration<?> elements3 = set.items.elements(); elements3.hasMoreElements(); ) {
                    out.writeObject((Encodable) elements3.nextElement());
                }
            } else {
                throw new setProxyAddress("not implemented: " + obj.getClass().getName());
            }
        }
        // These two zero octets close the indefinite length opened by the 0x80 written above.
        out.write(0);
        out.write(0);
    }
}
