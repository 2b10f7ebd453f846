/*
 * Holds a configuration message with a name, version, enabled, debug and verbose flags and nested
 * settings, with presence of some fields tracked as bits in bitField. The GeneratedMessage base
 * reaches the message through dynamicMethod, which hands out new instances, builders, schema info,
 * the shared default and a lazily built parser. One default instance is created and registered at
 * class load. It backs getDefaultInstance, newBuilder and every Builder.
 */
package com.raltevo.android.vhbuildertools.measurement2;

public final class AppConfig extends GeneratedMessage {
    private static final AppConfig DEFAULT_INSTANCE = new AppConfig();
    private static volatile Parser PARSER;
    /**
     * Presence bits as read and written here: 1 marks version, 2 marks name and 32 marks verbose.
     */
    private int bitField;
    private boolean debug;
    private boolean enabled;
    private String name = "";
    private AppSettings settings;
    private boolean verbose;
    private int version;

    static {
        // Registering in the static initializer links the class to its default instance as soon as
        // the class loads, before any builder or parser is asked for.
        GeneratedMessage.registerDefaultInstance(AppConfig.class, DEFAULT_INSTANCE);
    }

    private AppConfig() {
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AppConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Writes name straight into the given message and sets bit 2. For example, a bitField of 0
     * becomes 2, while hasVersion and hasVerbose stay false.
     */
    public static void setName(AppConfig config, String str) {
        config.bitField |= 2;
        config.name = str;
    }

    public final boolean hasVersion() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasVerbose() {
        return (this.bitField & 32) != 0;
    }

    public final int getVersion() {
        return this.version;
    }

    public final AppSettings getSettings() {
        AppSettings appSettings = this.settings;
        // An unset nested message reads as the AppSettings default instead of null, so callers can
        // chain getters on the result.
        return appSettings == null ? AppSettings.defaultInstance() : appSettings;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isDebug() {
        return this.debug;
    }

    public final boolean isVerbose() {
        return this.verbose;
    }

    @Override // com.raltevo.android.vhbuildertools.measurement2.GeneratedMessage
    public final Object dynamicMethod(int i) {
        // The argument is 1-based. It is shifted down by one to index ConfigMethodMap.ordinals,
        // and the mapped ordinal chooses the action. An ordinal outside 1 to 7 throws
        // UnsupportedOperationException.
        switch (ConfigMethodMap.ordinals[i - 1]) {
            case 1:
                return new AppConfig();
            case 2:
                return new Builder(null);
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile read skips the lock once a parser exists.
                // The second read inside the lock stops two racing threads from each building one.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AppConfig.class) {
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

    public static final class Builder extends MessageBuilder {
        /**
         * The tag is ignored. This only forwards to the private constructor, which seeds the
         * builder with the shared default instance.
         */
        public Builder(ParserTag tag) {
            this();
        }

        private Builder() {
            super(AppConfig.getDefaultInstance());
        }
    }
}
