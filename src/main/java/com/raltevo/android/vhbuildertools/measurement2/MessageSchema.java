/*
 * Schema that handles a message's unknown fields and extensions through the two strategy objects
 * it holds. Whether extensions are considered is decided once at construction from the default
 * instance, and equals, hashCode, merge and size all consult that flag. The byte-level mergeFrom
 * walks tags up to the limit, keeps length-delimited fields and message-set items as unknown
 * fields and skips the rest; writeTo and getSerializedSize return normally for an empty extension
 * set and throw for a populated one.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import com.google.android.gms.internal.measurement.zzkb;

import java.util.Iterator;
import java.util.Map;

public final class MessageSchema implements Schema {
    public final UnknownFieldSchema unknownFieldSchema;
    public final boolean hasExtensions;
    public final ExtensionSchema extensionSchema;
    public final MessageLite defaultInstance;

    private MessageSchema(UnknownFieldSchema unknownFieldSchema, ExtensionSchema extensionSchema, MessageLite defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        // Computed once from the default instance, so later changes cannot alter which paths
        // equals, hashCode, merge and getSerializedSize take.
        this.hasExtensions = extensionSchema.hasExtensions(defaultInstance);
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    public static MessageSchema create(UnknownFieldSetSchema unknownFieldSchema,
                                       ExtensionSchemaLite extensionSchema,
                                       MessageLite defaultInstance) {
        return new MessageSchema(unknownFieldSchema, extensionSchema, defaultInstance);
    }

    @Override
    public final void writeTo(Object obj, Writer writer) {
        // Any extension entry leads to a ClassCastException after its key is touched; only an
        // empty extension set reaches the write of the unknown fields.
        Iterator it = this.extensionSchema.getExtensions(obj).iterator();
        if (it.hasNext()) {
            ((Map.Entry) it.next()).getKey().getClass();
            throw new ClassCastException();
        } else {
            this.unknownFieldSchema.writeTo(this.unknownFieldSchema.getFromMessage(obj), writer);
        }
    }

    @Override
    public final boolean isInitialized(Object obj) {
        // The extension set's own result is discarded, so this returns true whenever that call
        // returns normally.
        this.extensionSchema.getExtensions(obj).isInitialized();
        return true;
    }

    @Override
    public final void makeImmutable(Object obj) {
        this.unknownFieldSchema.makeImmutable(obj);
        this.extensionSchema.makeImmutable(obj);
    }

    @Override
    public final void mergeFrom(Object message,
                                byte[] data,
                                int position,
                                int limit,
                                Registers options)
            throws zzkb {
        GeneratedMessage generatedMessage = (GeneratedMessage) message;
        UnknownFields unknownFields = generatedMessage.unknownFields;
        // The shared default unknown-field set must not be written to, so a fresh set is installed
        // on the message before any field is stored.
        if (unknownFields == UnknownFields.DEFAULT_INSTANCE) {
            unknownFields = UnknownFields.newInstance();
            generatedMessage.unknownFields = unknownFields;
        }
        GeneratedMessage.ExtendableMessage extendableMessage = (GeneratedMessage.ExtendableMessage) message;
        FieldSet extensions = extendableMessage.extensions;
        // An immutable extension set is replaced by a clone before parsing, leaving the original
        // untouched.
        if (extensions.isImmutable) {
            extendableMessage.extensions = (FieldSet) extensions.clone();
        }
        while (position < limit) {
            // Decoders return the new read position and leave the decoded value in options.int1,
            // so each value must be read before the next decode overwrites it.
            position = Decoders.decodeVarint32(data, position, options);
            int tag = options.int1;
            MessageLite defaultInstance = this.defaultInstance;
            ExtensionSchema extensionSchema = this.extensionSchema;
            ExtensionRegistry extensionRegistryLite = options.extensionRegistry;
            // Tag 11 is field 1 with wire type 3, the start-group marker of a message-set item;
            // every other tag is handled as a plain field.
            if (tag != 11) {
                // Length-delimited fields (wire type 2) are kept as unknown fields after an
                // extension lookup by field number; other wire types are skipped.
                if ((tag & 7) == 2) {
                    extensionSchema.findExtensionByNumber(extensionRegistryLite, defaultInstance, tag >>> 3);
                    position = Decoders.decodeUnknownField(tag, data, position, limit, unknownFields, options);
                } else {
                    position = Decoders.skipField(tag, data, position, limit, options);
                }
            } else {
                // Message-set item: type id (field 2) and message bytes (field 3)
                int fieldNumber = 0;
                ByteString extensionMessage = null;
                // Reads the group body until end-group tag 12 or the limit: field 2 as a varint
                // supplies the type id, field 3 as bytes supplies the payload, and anything else,
                // those fields with other wire types included, is skipped.
                while (true) {
                    if (position >= limit) break;
                    position = Decoders.decodeVarint32(data, position, options);
                    int innerTag = options.int1;
                    int fieldTag = innerTag >>> 3;
                    int fieldWireType = innerTag & 7;
                    if (fieldTag != 2) {
                        if (fieldTag == 3 && fieldWireType == 2) {
                            position = Decoders.decodeBytes(data, position, options);
                            extensionMessage = (ByteString) options.object1;
                            continue;
                        }
                    } else if (fieldWireType == 0) {
                        position = Decoders.decodeVarint32(data, position, options);
                        fieldNumber = options.int1;
                        extensionSchema.findExtensionByNumber(extensionRegistryLite, defaultInstance, fieldNumber);
                        continue;
                    }
                    if (innerTag == 12) {
                        break;
                    }
                    position = Decoders.skipField(innerTag, data, position, limit, options);
                }
                // The payload is stored as a length-delimited unknown field numbered by the type
                // id, e.g. type id 100 gives tag 100 << 3 | 2 = 802; with no type id read it goes
                // under field 0, tag 2. An item without payload stores nothing.
                if (extensionMessage != null) {
                    unknownFields.storeField((fieldNumber << 3) | 2, extensionMessage);
                }
            }
        }
        // A read that ends past the limit is rejected by throwing the exception built by zzkb.d().
        if (position != limit) {
            throw zzkb.d();
        }
    }

    @Override
    public final int hashCode(GeneratedMessage generatedMessage) {
        // Combines as unknownHash * 53 + extensionHash when extensions are considered; unknown
        // hash 7 and extension hash 3 give 374.
        int hashCode = this.unknownFieldSchema.getFromMessage(generatedMessage).hashCode();
        return this.hasExtensions ? hashCode * 53 + this.extensionSchema.getExtensions(generatedMessage).fields.hashCode() : hashCode;
    }

    @Override
    public final Object newInstance() {
        MessageLite prototype = this.defaultInstance;
        return prototype instanceof GeneratedMessage ? (GeneratedMessage) ((GeneratedMessage) prototype).dynamicMethod(4) : ((GeneratedMessage.MessageBuilder) ((GeneratedMessage) prototype).dynamicMethod(5)).buildPartial();
    }

    @Override
    public final boolean equals(GeneratedMessage generatedMessage, Object obj) {
        // Unknown fields must match; extensions are compared only when this schema considers them.
        if (!this.unknownFieldSchema.getFromMessage(generatedMessage).equals(this.unknownFieldSchema.getFromMessage(obj))) {
            return false;
        }
        return this.hasExtensions ? this.extensionSchema.getExtensions(generatedMessage).equals(this.extensionSchema.getExtensions(obj)) : true;
    }

    @Override
    public final void mergeFrom(Object message, Object other) {
        UnknownFieldSetSchema defaultSchema = SchemaUtils.unknownFieldSetSchema;
        // Merges the other message's unknown fields with this message's through the unknown-field
        // schema and stores the result back on the message, then merges extensions when enabled.
        this.unknownFieldSchema.setToMessage(message, this.unknownFieldSchema.merge(this.unknownFieldSchema.getFromMessage(message), this.unknownFieldSchema.getFromMessage(other)));
        if (this.hasExtensions) {
            SchemaUtils.mergeExtensions(this.extensionSchema, message, other);
        }
    }

    @Override
    public final int getSerializedSize(Lists lists) {
        // Starts from the unknown fields' size; with extensions enabled, any array or overflow
        // entry in the sorted extension map throws, so only an empty map returns this size.
        int size = this.unknownFieldSchema.getSerializedSize(this.unknownFieldSchema.getFromMessage(lists));
        if (!this.hasExtensions) {
            return size;
        }
        SortedFieldMap sortedMap = this.extensionSchema.getExtensions(lists).fields;
        if (sortedMap.arrayEntryCount > 0) {
            sortedMap.getArrayEntryAt(0).getKey().getClass();
            throw new ClassCastException();
        }
        Iterator it = sortedMap.getOverflowEntries().iterator();
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            throw new ClassCastException();
        }
        return size;
    }
}
