/*
 * Holds a generated-message record with a string label, empty by default, a long timestamp and a
 * presence bit field. The static initializer builds and registers one shared default instance.
 * dynamicMethod returns new records, builders, message info, that default instance or a lazily
 * created shared parser, and StateRecordBuilder starts from the default instance.
 */
package com.raltevo.android.vhbuildertools.measurement2;

public final class StateRecord extends GeneratedMessage {
    private static final StateRecord defaultInstance;
    private static volatile Parser parser;
    private int bitField;
    private String label;
    private long timestamp;

    private StateRecord() {
        this.label = "";
    }

    public static StateRecord getDefaultInstance() {
        return defaultInstance;
    }

    static {
        // Runs at class load, so getDefaultInstance and dynamicMethod see the registered default
        // once the class is initialized.
        StateRecord stateRecord = new StateRecord();
        defaultInstance = stateRecord;
        GeneratedMessage.registerDefaultInstance(StateRecord.class, stateRecord);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // methodToInvoke is 1-based against FieldMapping.ordinalMap; mapped values outside 1 to 7
        // throw UnsupportedOperationException.
        switch (FieldMapping.ordinalMap[methodToInvoke - 1]) {
            case 1:
                return new StateRecord();
            case 2:
                return new StateRecordBuilder(null);
            case 3:
                Object[] objects = {"", "", ""};
                StateRecord stateRecord = defaultInstance;
                return new RawMessageInfo(stateRecord, "", objects);
            case 4:
                return defaultInstance;
            case 5:
                // Double-checked locking on the volatile field: at most one parser is built, even
                // if threads race on the first call.
                Parser currentParser = parser;
                if (currentParser == null) {
                    synchronized (StateRecord.class) {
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

    public static final class StateRecordBuilder extends GeneratedMessage.MessageBuilder {
        public StateRecordBuilder(BuilderTag builderTag) {
            this();
        }

        private StateRecordBuilder() {
            super(StateRecord.getDefaultInstance());
        }
    }
}
