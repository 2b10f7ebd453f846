/*
 * Message type holding a key, a value and nested entry info. None of these has an accessor here,
 * so the message is built and read only through the GeneratedMessage machinery. dynamicMethod
 * supplies new instances, builders, schema info, the shared default and a lazily built parser. The
 * default instance is registered when the class loads.
 */
package com.raltevo.android.vhbuildertools.measurement2;

public final class KeyValueProto extends GeneratedMessage {
    private static final KeyValueProto DEFAULT_INSTANCE = new KeyValueProto();
    private static volatile Parser PARSER;
    private int bitField;
    private EntryInfo info;
    private String key = "";
    private String value = "";

    static {
        GeneratedMessage.registerDefaultInstance(KeyValueProto.class, DEFAULT_INSTANCE);
    }

    private KeyValueProto() {
    }

    @Override // com.raltevo.android.vhbuildertools.measurement2.GeneratedMessage
    public final Object dynamicMethod(int i) {
        // i is 1-based and is mapped through EventMethodMap.ordinals to an action. Unmapped
        // ordinals throw UnsupportedOperationException.
        switch (EventMethodMap.ordinals[i - 1]) {
            case 1:
                return new KeyValueProto();
            case 2:
                return new Builder(null);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The parser is built at most once under the class lock, then reused from the
                // volatile field without locking.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValueProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ReflectionParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static KeyValueProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends MessageBuilder {
        /**
         * Ignores the tag and starts the builder from the shared default instance.
         */
        public Builder(BuilderTag tag) {
            this();
        }

        private Builder() {
            super(KeyValueProto.getDefaultInstance());
        }
    }
}
