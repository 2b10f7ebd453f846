/*
 * Holds a generated-message settings record: an enabled flag, two nested settings messages and a
 * name, each with a presence bit. The static initializer builds and registers one shared default
 * instance. dynamicMethod returns, on request, a new record, a builder, message info, that default
 * instance or a lazily created shared parser.
 */
package com.raltevo.android.vhbuildertools.measurement2;

public final class AppSettings extends GeneratedMessage {
    private static final AppSettings defaultInstance;
    private static volatile Parser parser;
    /**
     * Presence bits read by the has methods: 1 for enabled, 2 for hasSubTwo, 4 for hasSubOne, 8
     * for name.
     */
    private int bitField;
    private boolean enabled;
    private PrimarySettings subOne;
    private SecondarySettings subTwo;
    private String name = "";

    private AppSettings() {
    }

    public static void setName(AppSettings appSettings, String name) {
        // Sets bit 8 so hasName turns true; the name is stored as passed.
        appSettings.bitField |= 8;
        appSettings.name = name;
    }

    public static AppSettings defaultInstance() {
        return defaultInstance;
    }

    static {
        // Runs at class load, so both static getters and dynamicMethod see a registered default
        // instance.
        AppSettings appSettings = new AppSettings();
        defaultInstance = appSettings;
        GeneratedMessage.registerDefaultInstance(AppSettings.class, appSettings);
    }

    public static AppSettings getDefaultInstance() {
        return defaultInstance;
    }

    public final boolean hasName() {
        return (this.bitField & 8) != 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 1) != 0;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // methodToInvoke is 1-based against ProtoFieldMap.ordinalMap, so 1 reads slot 0; a mapped
        // value outside 1 to 7 throws UnsupportedOperationException.
        switch (ProtoFieldMap.ordinalMap[methodToInvoke - 1]) {
            case 1:
                return new AppSettings();
            case 2:
                return new AppSettingsBuilder(null);
            case 3:
                Object[] objects = {"", "", "", "", ""};
                AppSettings appSettings = defaultInstance;
                return new RawMessageInfo(appSettings, "", objects);
            case 4:
                return defaultInstance;
            case 5:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the re-read under the class lock keeps two threads from both creating one.
                Parser currentParser = parser;
                if (currentParser == null) {
                    synchronized (AppSettings.class) {
                        currentParser = parser;
                        if (currentParser == null) {
                            currentParser = new GeneratedMessage.ReflectionParser(defaultInstance);
                            parser = currentParser;
                        }
                    }
                }
                return currentParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final SecondarySettings getSubOne() {
        // Returns the SecondarySettings held in subTwo, or that type's default instance when the
        // field is null, so callers never get null.
        SecondarySettings value = this.subTwo;
        return value == null ? SecondarySettings.getDefaultInstance() : value;
    }

    public final PrimarySettings getSubTwo() {
        PrimarySettings value = this.subOne;
        return value == null ? PrimarySettings.getDefaultInstance() : value;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasSubOne() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasSubTwo() {
        return (this.bitField & 2) != 0;
    }

    public static final class AppSettingsBuilder extends GeneratedMessage.MessageBuilder {
        public AppSettingsBuilder(ParserTag parserTag) {
            this();
        }

        private AppSettingsBuilder() {
            super(AppSettings.defaultInstance());
        }
    }
}
