/*
 * Message for a measurement event, carrying a label, description, timestamp, weight, ratio and a
 * repeated list of nested events. Each optional scalar has a presence bit in bitField. Static
 * setters and clearers change a given instance directly, and the Builder calls ensureMutable
 * before handing its instance to them. The items list starts as a shared empty list and is swapped
 * for a mutable copy before the first write. dynamicMethod serves instances, builders, schema
 * info, the default and a lazily built parser to the GeneratedMessage base.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementEvent extends GeneratedMessage {
    private static final MeasurementEvent DEFAULT_INSTANCE = new MeasurementEvent();
    private static volatile Parser PARSER;
    /**
     * Presence bits: 1 label, 2 description, 4 timestamp, 8 ratio, 16 weight. items has no bit,
     * and its size is read through getItemsCount.
     */
    private int bitField;
    private String label = "";
    /**
     * Starts as the shared empty list. The add methods replace it before writing, so the shared
     * list is never written through this field.
     */
    private ProtoList items = EmptyLists.EMPTY;
    private String description = "";
    private long timestamp;
    private double weight;
    private float ratio;

    static {
        GeneratedMessage.registerDefaultInstance(MeasurementEvent.class, DEFAULT_INSTANCE);
    }

    private MeasurementEvent() {
    }

    public static void setLabel(MeasurementEvent event, String str) {
        // getClass throws NullPointerException for a null label before bitField or label change.
        str.getClass();
        event.bitField |= 1;
        event.label = str;
    }

    public static void addItems(MeasurementEvent event, MeasurementEvent item) {
        ProtoList items = event.items;
        // A list that is not mutable is replaced by a mutable copy sized to twice its length. For
        // example, 3 items give capacity 6, and an empty list gives 0.
        if (!((BaseProtoList) items).mutable) {
            event.items = items.mutableCopyWithCapacity(items.size() << 1);
        }
        event.items.add(item);
    }

    public static void addAllItems(MeasurementEvent event, ArrayList arrayList) {
        ProtoList items = event.items;
        if (!((BaseProtoList) items).mutable) {
            event.items = items.mutableCopyWithCapacity(items.size() << 1);
        }
        // Same copy-on-write step as addItems. The given elements are then appended through
        // Lists.addAll.
        Lists.addAll(event.items, arrayList);
    }

    public static void clearItems(MeasurementEvent event) {
        // Clears by switching back to the shared empty list rather than emptying the current one.
        event.items = EmptyLists.EMPTY;
    }

    public static void setWeight(MeasurementEvent event, double d) {
        event.bitField |= 16;
        event.weight = d;
    }

    public static void clearWeight(MeasurementEvent event) {
        // -17 is ~16, so only the weight bit clears. For example, a bitField of 21 (label,
        // timestamp, weight) becomes 5.
        event.bitField &= -17;
        event.weight = 0.0d;
    }

    public static void setTimestamp(MeasurementEvent event, long j) {
        event.bitField |= 4;
        event.timestamp = j;
    }

    public static void clearTimestamp(MeasurementEvent event) {
        // -5 is ~4, so only the timestamp bit clears, and the value returns to 0.
        event.bitField &= -5;
        event.timestamp = 0L;
    }

    public static void setDescription(MeasurementEvent event, String str) {
        // A null description throws here, before any state changes.
        str.getClass();
        event.bitField |= 2;
        event.description = str;
    }

    public static void clearDescription(MeasurementEvent event) {
        event.bitField &= -3;
        // Resets to the default instance's description rather than to null.
        event.description = DEFAULT_INSTANCE.description;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Returns the live list, not a copy, and it may be the shared empty list.
     */
    public final List getItems() {
        return this.items;
    }

    public final boolean hasWeight() {
        return (this.bitField & 16) != 0;
    }

    public final boolean hasRatio() {
        return (this.bitField & 8) != 0;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasLabel() {
        return (this.bitField & 1) != 0;
    }

    public final boolean hasDescription() {
        return (this.bitField & 2) != 0;
    }

    @Override // com.raltevo.android.vhbuildertools.measurement2.GeneratedMessage
    public final Object dynamicMethod(int i) {
        // i is 1-based and indexes EventMethodMap.ordinals. Any unmapped ordinal throws
        // UnsupportedOperationException.
        switch (EventMethodMap.ordinals[i - 1]) {
            case 1:
                return new MeasurementEvent();
            case 2:
                return new Builder(null);
            case 3:
                // The trailing class object is MeasurementEvent itself, the same type that
                // addItems accepts for items.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", MeasurementEvent.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking builds the parser once and reuses it afterwards.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MeasurementEvent.class) {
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

    public static MeasurementEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final double getWeight() {
        return this.weight;
    }

    public final float getRatio() {
        return this.ratio;
    }

    public static final class Builder extends MessageBuilder {
        /**
         * Ignores the tag and seeds the builder with the shared default instance.
         */
        public Builder(BuilderTag tag) {
            this();
        }

        private Builder() {
            super(MeasurementEvent.getDefaultInstance());
        }

        public final void setTimestamp(long j) {
            // Each Builder setter calls ensureMutable before writing to the builder's instance
            // through the matching static setter.
            ensureMutable();
            MeasurementEvent.setTimestamp((MeasurementEvent) this.instance, j);
        }

        public final void setLabel(String str) {
            ensureMutable();
            MeasurementEvent.setLabel((MeasurementEvent) this.instance, str);
        }

        public final void setDescription(String str) {
            ensureMutable();
            MeasurementEvent.setDescription((MeasurementEvent) this.instance, str);
        }
    }
}
