/*
 * Generated-style lite message with seven boolean fields, each tracked by its own presence bit in
 * bitField0. Static setters record the bit and value directly, and the nested Builder calls
 * copyOnWrite before delegating to them. dynamicMethod answers framework requests by mapped
 * ordinal: a new instance, a new builder, message info, the default instance, a lazily built
 * shared parser, the byte 1 or null. The static block registers DEFAULT_INSTANCE with
 * GeneratedMessage when the class loads.
 */
package com.raltevo.android.vhbuildertools.measurement2;

public final class Message extends GeneratedMessage {
    /**
     * Built on the first parser request in dynamicMethod and reused afterwards; volatile so the
     * double-checked read there sees a fully published parser.
     */
    private static volatile Parser PARSER;
    private static final Message DEFAULT_INSTANCE = new Message();

    static {
        GeneratedMessage.registerDefaultInstance(Message.class, DEFAULT_INSTANCE);
    }

    private Message() {
    }

    /**
     * Presence bits: first flag 0x1, second 0x2, third 0x4, fourth 0x8, fifth 0x10, sixth 0x20,
     * seventh 0x40; setting the first and third flags gives 0x5. Bits are only set, never cleared,
     * and setting a flag to false still marks it present.
     */
    private int bitField0;

    private boolean firstFlag;

    /**
     * Returns the stored value without checking its presence bit, so a flag never set reads false.
     */
    public final boolean getFirstFlag() {
        return this.firstFlag;
    }

    public static void setFirstFlag(Message message, boolean z) {
        message.bitField0 |= 1;
        message.firstFlag = z;
    }

    private boolean secondFlag;

    public final boolean getSecondFlag() {
        return this.secondFlag;
    }

    public static void setSecondFlag(Message message, boolean z) {
        message.bitField0 |= 2;
        message.secondFlag = z;
    }

    private boolean thirdFlag;

    public final boolean getThirdFlag() {
        return this.thirdFlag;
    }

    public static void setThirdFlag(Message message, boolean z) {
        message.bitField0 |= 4;
        message.thirdFlag = z;
    }

    private boolean fourthFlag;

    public final boolean getFourthFlag() {
        return this.fourthFlag;
    }

    public static void setFourthFlag(Message message, boolean z) {
        message.bitField0 |= 8;
        message.fourthFlag = z;
    }

    private boolean fifthFlag;

    public final boolean getFifthFlag() {
        return this.fifthFlag;
    }

    public static void setFifthFlag(Message message, boolean z) {
        message.bitField0 |= 0x10;
        message.fifthFlag = z;
    }

    private boolean sixthFlag;

    public final boolean getSixthFlag() {
        return this.sixthFlag;
    }

    public static void setSixthFlag(Message message, boolean z) {
        message.bitField0 |= 0x20;
        message.sixthFlag = z;
    }

    private boolean seventhFlag;

    public final boolean getSeventhFlag() {
        return this.seventhFlag;
    }

    public static void setSeventhFlag(Message message, boolean z) {
        message.bitField0 |= 0x40;
        message.seventhFlag = z;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is a 1-based index into FieldMapping.ordinals, and the mapped value picks
        // the case; a mapped value outside 1 to 7 throws UnsupportedOperationException.
        switch (FieldMapping.ordinals[i - 1]) {
            case 1:
                return new Message();
            case 2:
                return new Builder(null);
            case 3: {
                Object[] objects = {"", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                Parser parser = PARSER;
                // Double-checked locking: the second read inside the monitor keeps two racing
                // threads from each installing their own parser.
                if (parser == null) {
                    synchronized (Message.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage.ReflectionParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Builder whose public constructor ignores its tag; each setter calls copyOnWrite first and
     * then updates the builder's instance through the matching static setter, which also records
     * the presence bit.
     */
    public static final class Builder extends GeneratedMessage.MessageBuilder {

        public Builder(BuilderTag tag) {
            this();
        }

        private Builder() {
            super(Message.getDefaultInstance());
        }

        public final void setSixthFlag(boolean value) {
            copyOnWrite();
            Message.setSixthFlag((Message) this.instance, value);
        }

        public final void setFifthFlag(boolean value) {
            copyOnWrite();
            Message.setFifthFlag((Message) this.instance, value);
        }

        public final void setFirstFlag(boolean value) {
            copyOnWrite();
            Message.setFirstFlag((Message) this.instance, value);
        }

        public final void setSeventhFlag(boolean value) {
            copyOnWrite();
            Message.setSeventhFlag((Message) this.instance, value);
        }

        public final void setSecondFlag(boolean value) {
            copyOnWrite();
            Message.setSecondFlag((Message) this.instance, value);
        }

        public final void setThirdFlag(boolean value) {
            copyOnWrite();
            Message.setThirdFlag((Message) this.instance, value);
        }

        public final void setFourthFlag(boolean value) {
            copyOnWrite();
            Message.setFourthFlag((Message) this.instance, value);
        }
    }

    /**
     * Obtains a builder from the default instance's createBuilder and casts it to Builder.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Message getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static Message getDefaultInstanceRef() {
        return DEFAULT_INSTANCE;
    }
}
