/*
 * Holds a generated-message batch of MeasurementEvent items with a name, first and last timestamps
 * and a count, using presence bits for the scalars. Static setters change a given batch directly.
 * The item list starts as a shared empty list and is swapped for a mutable copy before any
 * in-place add, set or remove. EventBatchBuilder calls ensureMutable before each edit, sends
 * additions through the static addItem and reads the current message in its getters. dynamicMethod
 * returns instances, builders, message info, the default instance and a lazily built parser.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import java.util.Collections;
import java.util.List;

public final class EventBatch extends GeneratedMessage {
    private static final EventBatch defaultInstance;
    private static volatile Parser parser;
    /**
     * Presence bits: 1 for name, 2 for the first timestamp, 4 for the last timestamp, 8 read by
     * hasCount.
     */
    private int bitField;
    private long firstTimestamp;
    private long lastTimestamp;
    private int count;
    private ProtoList items;
    private String name;

    private EventBatch() {
        ProtoList protoList;
        // Every new batch starts on the shared EMPTY_LIST; in-place edits go through
        // ensureItemsIsMutable first.
        protoList = EmptyLists.EMPTY_LIST;
        this.items = protoList;
        this.name = "";
    }

    /**
     * Takes the timestamp before the batch, unlike setName; sets bit 2 for hasFirstTimestamp.
     */
    public static void setFirstTimestamp(long timestamp, EventBatch eventBatch) {
        eventBatch.bitField |= 2;
        eventBatch.firstTimestamp = timestamp;
    }

    public static EventBatchBuilder newBuilder() {
        // Asks the default instance for a builder of its type and casts it to EventBatchBuilder.
        return (EventBatchBuilder) defaultInstance.newBuilderForType();
    }

    static {
        EventBatch eventBatch = new EventBatch();
        defaultInstance = eventBatch;
        GeneratedMessage.registerDefaultInstance(EventBatch.class, eventBatch);
    }

    public static EventBatch getDefaultInstance() {
        return defaultInstance;
    }

    public static void removeItem(int index, EventBatch eventBatch) {
        eventBatch.ensureItemsIsMutable();
        eventBatch.items.remove(index);
    }

    public static void setLastTimestamp(long timestamp, EventBatch eventBatch) {
        eventBatch.bitField |= 4;
        eventBatch.lastTimestamp = timestamp;
    }

    public static void clearItems(EventBatch eventBatch) {
        // Points back at the shared empty list rather than clearing in place, so the next edit
        // copies again; presence bits are untouched.
        eventBatch.items = EmptyLists.EMPTY_LIST;
    }

    public static void setItem(EventBatch eventBatch, int index, MeasurementEvent measurementEvent) {
        eventBatch.ensureItemsIsMutable();
        eventBatch.items.set(index, measurementEvent);
    }

    public static void addItem(EventBatch eventBatch, MeasurementEvent measurementEvent) {
        // getClass serves as the null check: a null event throws NullPointerException before the
        // list is copied or changed.
        measurementEvent.getClass();
        eventBatch.ensureItemsIsMutable();
        eventBatch.items.add(measurementEvent);
    }

    public static void addAllItems(EventBatch eventBatch, Iterable iterable) {
        eventBatch.ensureItemsIsMutable();
        Lists.addAll(eventBatch.items, iterable);
    }

    public static void setName(EventBatch eventBatch, String name) {
        // The null check runs before bit 1 is set, so a null name leaves the batch unchanged.
        name.getClass();
        eventBatch.bitField |= 1;
        eventBatch.name = name;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final long getLastTimestamp() {
        return this.lastTimestamp;
    }

    public final long getFirstTimestamp() {
        return this.firstTimestamp;
    }

    public final String getName() {
        return this.name;
    }

    public final ProtoList getItemsList() {
        return this.items;
    }

    public final boolean hasCount() {
        return (this.bitField & 8) != 0;
    }

    public final boolean hasLastTimestamp() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasFirstTimestamp() {
        return (this.bitField & 2) != 0;
    }

    public final void ensureItemsIsMutable() {
        ProtoList protoList = this.items;
        // When the list is not mutable, the copy gets double the size as capacity: 3 items give 6,
        // and an empty list gives 0.
        if (!((ListBase) protoList).isMutable) {
            this.items = protoList.mutableCopyWithCapacity(protoList.size() << 1);
        }
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // methodToInvoke is 1-based against FieldMapping.ordinalMap; mapped values other than 1 to
        // 7 throw UnsupportedOperationException.
        switch (FieldMapping.ordinalMap[methodToInvoke - 1]) {
            case 1:
                return new EventBatch();
            case 2:
                return new EventBatchBuilder(null);
            case 3:
                Object[] objects = {"", "", MeasurementEvent.class, "", "", "", ""};
                EventBatch eventBatch = defaultInstance;
                return new RawMessageInfo(eventBatch, "", objects);
            case 4:
                return defaultInstance;
            case 5:
                // Double-checked locking on the volatile field builds at most one parser, even
                // when first calls race.
                Parser currentParser = parser;
                if (currentParser == null) {
                    synchronized (EventBatch.class) {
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

    public final int getCount() {
        return this.count;
    }

    public final MeasurementEvent getItem(int index) {
        return (MeasurementEvent) this.items.get(index);
    }

    public static final class EventBatchBuilder extends GeneratedMessage.MessageBuilder {
        public EventBatchBuilder(BuilderTag builderTag) {
            this();
        }

        private EventBatchBuilder() {
            super(EventBatch.getDefaultInstance());
        }

        public final void addItemBuilder(MeasurementEvent.Builder builder) {
            // ensureMutable runs before this.message is read, so the edit targets the message as
            // it stands after that call.
            ensureMutable();
            EventBatch eventBatch = (EventBatch) this.message;
            // Builds the event, then adds it through the static addItem, which null-checks it and
            // copies the list if needed.
            EventBatch.addItem(eventBatch, (MeasurementEvent) builder.build());
        }

        public final void addItem(MeasurementEvent measurementEvent) {
            ensureMutable();
            EventBatch.addItem((EventBatch) this.message, measurementEvent);
        }

        public final long getLastTimestamp() {
            return ((EventBatch) this.message).getLastTimestamp();
        }

        public final MeasurementEvent getItem(int index) {
            return ((EventBatch) this.message).getItem(index);
        }

        public final long getFirstTimestamp() {
            return ((EventBatch) this.message).getFirstTimestamp();
        }

        public final String getName() {
            return ((EventBatch) this.message).getName();
        }

        public final List getItemsList() {
            // Returns a read-only view of the list the message holds now; if a later add copies
            // that list, the view will not show the addition.
            return Collections.unmodifiableList(((EventBatch) this.message).getItemsList());
        }
    }
}
