/*
 * Defines message classes with final fields: RumEvent, with string fields, two Float coordinates,
 * an optional Timing and two lists, and ActionEvent, with a timestamp, an EventType and nested
 * Metrics, Label, Flag, Counters and Details messages. Each message is made by filling the public
 * fields of its nested Builder and passing it to the public (Builder, Base) constructor, which
 * copies the fields in. A Builder can also be seeded from an existing message to produce an edited
 * copy. Lists pass through ProtoMessage.immutableCopy into a message and through mutableCopy back
 * into a builder, while nested messages are shared by reference. Every equals compares fields
 * through ProtoMessage helpers, and every hashCode stores its result in the inherited
 * cachedHashCode field.
 */
package com.raltevo.android.vhbuildertools.base;

import com.raltevo.android.vhbuildertools.proto.ValuedEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RumEvent extends com.raltevo.android.vhbuildertools.proto.ProtoMessage {
    /**
     * Shared empty lists from Collections.emptyList, so any attempt to add to or remove from them
     * throws UnsupportedOperationException.
     */
    public static final List EMPTY_ITEMS = Collections.emptyList();
    public static final List EMPTY_PARTS = Collections.emptyList();

    /**
     * All fields are nullable boxed or reference types, so null stands for a value that was never
     * set in the builder.
     */
    public final String name;
    public final String url;
    public final String referrer;
    public final String title;
    public final String userAgent;
    public final String sessionId;
    public final String appVersion;
    public final String deviceId;
    public final String region;
    /**
     * Boxed so it can be null; in hashCode a null coordinate and 0.0f both contribute 0, since
     * Float.hashCode of 0.0f is 0, so the hash alone does not distinguish them.
     */
    public final Float latitude;
    public final Float longitude;
    /**
     * Nested message held by reference; it is not copied when this event is built or turned back
     * into a builder.
     */
    public final Timing timing;
    /**
     * Set from the builder through immutableCopy rather than assigned directly; typed as raw List,
     * so element types are not checked at compile time.
     */
    public final List spans;
    public final List attributes;

    @Override
    public boolean equals(Object obj) {
        // The same reference counts as equal without comparing any field.
        if (obj == this) {
            return true;
        }
        // Rejects null and any other class; since RumEvent is final, instanceof here accepts only
        // RumEvent instances.
        if (!(obj instanceof RumEvent)) {
            return false;
        }
        RumEvent event = (RumEvent) obj;
        // Compares field by field with && so the first mismatch stops the check; scalar and nested
        // fields go through areEqual, lists through listsEqual, and cachedHashCode takes no part,
        // so two events can be equal whether or not either hash is cached.
        return com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.name, event.name) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(null, null) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.url, event.url) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.referrer, event.referrer) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.title, event.title) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.userAgent, event.userAgent) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.sessionId, event.sessionId) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.appVersion, event.appVersion) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.deviceId, event.deviceId) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.region, event.region) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.latitude, event.latitude) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.longitude, event.longitude) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.timing, event.timing) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.listsEqual(this.spans, event.spans) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.listsEqual(this.attributes, event.attributes);
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not yet computed, so a fold that happens to produce 0 is
        // recomputed on every call, giving the same result each time.
        int i = this.cachedHashCode;
        if (i == 0) {
            // Folds fields in declaration order: add the field's hash, then multiply by 37 before
            // the next field. Null strings, coordinates and timing add 0 while null lists add 1,
            // so an event with every field null hashes to (0 + 1) * 37 + 1 = 38. Reordering these
            // steps changes every hash value.
            String str = this.name;
            // 1369 = 37 * 37
            int hashCode = (str != null ? str.hashCode() : 0) * 1369;
            String str2 = this.url;
            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 37;
            String str3 = this.referrer;
            int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 37;
            String str4 = this.title;
            int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 37;
            String str5 = this.userAgent;
            int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 37;
            String str6 = this.sessionId;
            int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 37;
            String str7 = this.appVersion;
            int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 37;
            String str8 = this.deviceId;
            int hashCode8 = (hashCode7 + (str8 != null ? str8.hashCode() : 0)) * 37;
            String str9 = this.region;
            int hashCode9 = (hashCode8 + (str9 != null ? str9.hashCode() : 0)) * 37;
            Float f = this.latitude;
            int hashCode10 = (hashCode9 + (f != null ? f.hashCode() : 0)) * 37;
            Float f2 = this.longitude;
            int hashCode11 = (hashCode10 + (f2 != null ? f2.hashCode() : 0)) * 37;
            Timing timing2 = this.timing;
            int hashCode12 = (hashCode11 + (timing2 != null ? timing2.hashCode() : 0)) * 37;
            List list = this.spans;
            int hashCode13 = (hashCode12 + (list != null ? list.hashCode() : 1)) * 37;
            List list2 = this.attributes;
            i = hashCode13 + (list2 != null ? list2.hashCode() : 1);
            // Stored in the inherited field; because all fields are final, a later call returns
            // the same value a recomputation would give as long as the list contents do not
            // change.
            this.cachedHashCode = i;
        }
        return i;
    }

    /**
     * Sixteen event kinds, each carrying an explicit number from 0 to 15 that getValue returns
     * through ValuedEnum. Because the number is passed to the constructor, reordering the
     * constants would change ordinal() but not getValue().
     */
    public enum EventType implements ValuedEnum {
        PAGE_VIEW(0),
        MANUAL(1),
        SPA(2),
        SPA_HARD(3),
        XHR(4),
        CLICK(5),
        API(6),
        API_NETWORK_REQUEST(7),
        API_CUSTOM_METRIC(8),
        API_CUSTOM_TIMER(9),
        APP_LAUNCH(10),
        APP_INACTIVE(11),
        APP_ERROR(12),
        BATCH(13),
        AMP(14),
        APP_ACTION(15);
        
        /**
         * Number given at declaration; it currently equals the ordinal for every constant.
         */
        private final int value;

        private EventType(int i) {
            this.value = i;
        }

        @Override // com.raltevo.android.vhbuildertools.proto.ValuedEnum
        public final int getValue() {
            return this.value;
        }
    }

    /**
     * Copies each builder field into the final fields; scalar and nested message fields are
     * assigned by reference, while the two lists go through immutableCopy. Changing the builder's
     * scalar fields afterwards has no effect on this event.
     */
    private RumEvent(Builder builder) {
        super(builder);
        this.name = builder.name;
        this.url = builder.url;
        this.referrer = builder.referrer;
        this.title = builder.title;
        this.userAgent = builder.userAgent;
        this.sessionId = builder.sessionId;
        this.appVersion = builder.appVersion;
        this.deviceId = builder.deviceId;
        this.region = builder.region;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.timing = builder.timing;
        this.spans = com.raltevo.android.vhbuildertools.proto.ProtoMessage.immutableCopy(builder.spans);
        this.attributes = com.raltevo.android.vhbuildertools.proto.ProtoMessage.immutableCopy(builder.attributes);
    }

    /**
     * Public way to build an event; delegates to the private constructor, which also passes the
     * builder to the ProtoMessage base.
     */
    public RumEvent(Builder builder, Base tag) {
        this(builder);
    }

    /**
     * Mutable counterpart of RumEvent with public fields that callers set directly before
     * constructing an event; lists are typed ArrayList so elements can be added in place.
     */
    public static final class Builder extends com.raltevo.android.vhbuildertools.proto.ProtoMessage.Builder {
        public String name;
        public String url;
        public String referrer;
        public String title;
        public String userAgent;
        public String sessionId;
        public String appVersion;
        public String deviceId;
        public String region;
        public Float latitude;
        public Float longitude;
        public Timing timing;
        public ArrayList spans;
        public ArrayList attributes;

        /**
         * Starts with every field null.
         */
        public Builder() {
        }

        /**
         * Seeds the builder from an existing event to produce an edited copy; a null event leaves
         * every field null after the superclass constructor runs. Lists go through mutableCopy
         * into ArrayList fields, while Timing and the strings are shared by reference.
         */
        public Builder(RumEvent rumEvent) {
            super(rumEvent);
            if (rumEvent != null) {
                this.name = rumEvent.name;
                this.url = rumEvent.url;
                this.referrer = rumEvent.referrer;
                this.title = rumEvent.title;
                this.userAgent = rumEvent.userAgent;
                this.sessionId = rumEvent.sessionId;
                this.appVersion = rumEvent.appVersion;
                this.deviceId = rumEvent.deviceId;
                this.region = rumEvent.region;
                this.latitude = rumEvent.latitude;
                this.longitude = rumEvent.longitude;
                this.timing = rumEvent.timing;
                this.spans = com.raltevo.android.vhbuildertools.proto.ProtoMessage.mutableCopy(rumEvent.spans);
                this.attributes = com.raltevo.android.vhbuildertools.proto.ProtoMessage.mutableCopy(rumEvent.attributes);
            }
        }
    }

    /**
     * Message for a single action, with a timestamp, an EventType, two strings, a list of items
     * and five nested message fields, built the same way as RumEvent through its own Builder.
     */
    public static final class ActionEvent extends com.raltevo.android.vhbuildertools.proto.ProtoMessage {
        /**
         * Shared empty immutable list, assigned in the static initializer below.
         */
        public static final List DEFAULT_LIST;
        public final Long timestamp;
        public final EventType type;
        public final String path;
        public final String target;
        public final List items;
        public final Label label;
        public final Metrics metrics;
        /**
         * Despite its name, this field holds a Counters message; the EventType value lives in
         * type.
         */
        public final Counters eventType;
        public final Flag flag;
        public final Details details;

        static {
            EventType defaultType = EventType.PAGE_VIEW;
            DEFAULT_LIST = Collections.emptyList();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ActionEvent)) {
                return false;
            }
            ActionEvent event = (ActionEvent) obj;
            // Field-by-field comparison in declaration order, with items compared through
            // listsEqual and the other fields through areEqual; the first mismatch ends the check.
            return com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.timestamp, event.timestamp) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.type, event.type) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.path, event.path) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.target, event.target) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.listsEqual(this.items, event.items) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.label, event.label) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.metrics, event.metrics) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.eventType, event.eventType) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.flag, event.flag) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(null, null) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(null, null) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(null, null) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.details, event.details);
        }

        @Override
        public int hashCode() {
            // Same fold as RumEvent.hashCode: add each field's hash, then multiply by 37, with
            // null contributing 0 except for the items list. The flag step uses the larger
            // multiplier noted below before details is added last, so the result depends on the
            // field order shown.
            int i = this.cachedHashCode;
            if (i == 0) {
                Long l = this.timestamp;
                int hashCode = (l != null ? l.hashCode() : 0) * 37;
                EventType eventType2 = this.type;
                int hashCode2 = (hashCode + (eventType2 != null ? eventType2.hashCode() : 0)) * 37;
                String str = this.path;
                int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 37;
                String str2 = this.target;
                int hashCode4 = (hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 37;
                List list = this.items;
                // A null items list adds 1 here, matching how RumEvent treats its null lists.
                int hashCode5 = (hashCode4 + (list != null ? list.hashCode() : 1)) * 37;
                Label label2 = this.label;
                int hashCode6 = (hashCode5 + (label2 != null ? label2.hashCode() : 0)) * 37;
                Metrics metrics2 = this.metrics;
                int hashCode7 = (hashCode6 + (metrics2 != null ? metrics2.hashCode() : 0)) * 37;
                Counters counters = this.eventType;
                int hashCode8 = (hashCode7 + (counters != null ? counters.hashCode() : 0)) * 37;
                Flag flag2 = this.flag;
                // 1874161 = 37^4
                int hashCode9 = (hashCode8 + (flag2 != null ? flag2.hashCode() : 0)) * 1874161;
                Details details2 = this.details;
                i = hashCode9 + (details2 != null ? details2.hashCode() : 0);
                this.cachedHashCode = i;
            }
            return i;
        }

        /**
         * Holds two nullable Integer values, min and max, compared and hashed as a pair.
         */
        public static final class Metrics extends com.raltevo.android.vhbuildertools.proto.ProtoMessage {
            public final Integer min;
            public final Integer max;

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Metrics)) {
                    return false;
                }
                Metrics metrics = (Metrics) obj;
                return com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.min, metrics.min) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.max, metrics.max);
            }

            @Override
            public int hashCode() {
                // Returns the cached hash when set; otherwise computes min * 37 + max using
                // Integer hashes, which equal the values. For min 2 and max 5 that is 2 * 37 + 5 =
                // 79, while a Metrics with both null hashes to 0 and so is recomputed on each
                // call.
                int i = this.cachedHashCode;
                if (i != 0) {
                    return i;
                }
                Integer num = this.min;
                int hashCode = (num != null ? num.hashCode() : 0) * 37;
                Integer num2 = this.max;
                int hashCode2 = hashCode + (num2 != null ? num2.hashCode() : 0);
                this.cachedHashCode = hashCode2;
                return hashCode2;
            }

            /**
             * Copies both values from the builder; Metrics(Builder, Base) is the public entry
             * point.
             */
            private Metrics(Builder builder) {
                super(builder);
                this.min = builder.min;
                this.max = builder.max;
            }

            public Metrics(Builder builder, Base tag) {
                this(builder);
            }

            /**
             * Mutable form of Metrics; its copy constructor reads both values from an existing
             * Metrics, and a null argument leaves them null.
             */
            public static final class Builder extends com.raltevo.android.vhbuildertools.proto.ProtoMessage.Builder {
                public Integer min;
                public Integer max;

                public Builder() {
                }

                public Builder(Metrics metrics) {
                    super(metrics);
                    if (metrics != null) {
                        this.min = metrics.min;
                        this.max = metrics.max;
                    }
                }
            }
        }

        /**
         * Holds a nullable Integer id and a nullable String text, compared and hashed together.
         */
        public static final class Label extends com.raltevo.android.vhbuildertools.proto.ProtoMessage {
            public final Integer id;
            public final String text;

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Label)) {
                    return false;
                }
                Label label = (Label) obj;
                // Compares id, then text, stopping at the first mismatch.
                return com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.id, label.id) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.text, label.text) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(null, null) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(null, null) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(null, null) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(null, null) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(null, null);
            }

            @Override
            public int hashCode() {
                int i = this.cachedHashCode;
                if (i != 0) {
                    return i;
                }
                // Computes (id * 37 + text hash) times the constant below, with int overflow
                // wrapping. For id 1 and null text: 1 * 37 = 37, and 37 * 69343957 = 2565726409,
                // which wraps to -1729240887.
                Integer num = this.id;
                int hashCode = (num != null ? num.hashCode() : 0) * 37;
                String str = this.text;
                // 69343957 = 37^5
                int hashCode2 = 69343957 * (hashCode + (str != null ? str.hashCode() : 0));
                this.cachedHashCode = hashCode2;
                return hashCode2;
            }

            private Label(Builder builder) {
                super(builder);
                this.id = builder.id;
                this.text = builder.text;
            }

            public Label(Builder builder, Base tag) {
                this(builder);
            }

            public static final class Builder extends com.raltevo.android.vhbuildertools.proto.ProtoMessage.Builder {
                public Integer id;
                public String text;

                public Builder() {
                }

                /**
                 * Copy constructor for editing an existing Label; a null argument leaves both
                 * fields null.
                 */
                public Builder(Label label) {
                    super(label);
                    if (label != null) {
                        this.id = label.id;
                        this.text = label.text;
                    }
                }
            }
        }

        /**
         * Holds one nullable Boolean. Its hash is Boolean.hashCode, 1231 for true and 1237 for
         * false, or 0 for null, in which case the cache check treats it as uncomputed and
         * recomputes it on each call.
         */
        public static final class Flag extends com.raltevo.android.vhbuildertools.proto.ProtoMessage {
            public final Boolean enabled;

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Flag)) {
                    return false;
                }
                // Equality depends only on enabled.
                return com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.enabled, ((Flag) obj).enabled);
            }

            @Override
            public int hashCode() {
                int i = this.cachedHashCode;
                if (i != 0) {
                    return i;
                }
                Boolean bool = this.enabled;
                int hashCode = bool != null ? bool.hashCode() : 0;
                this.cachedHashCode = hashCode;
                return hashCode;
            }

            private Flag(Builder builder) {
                super(builder);
                this.enabled = builder.enabled;
            }

            public Flag(Builder builder, Base tag) {
                this(builder);
            }

            public static final class Builder extends com.raltevo.android.vhbuildertools.proto.ProtoMessage.Builder {
                public Boolean enabled;

                public Builder() {
                }

                public Builder(Flag flag) {
                    super(flag);
                    if (flag != null) {
                        this.enabled = flag.enabled;
                    }
                }
            }
        }

        /**
         * Holds two nullable Integer counts. The hash is count * 37 + errorCount, so count 4 and
         * errorCount 1 give 4 * 37 + 1 = 149; null counts contribute 0.
         */
        public static final class Counters extends com.raltevo.android.vhbuildertools.proto.ProtoMessage {
            public final Integer count;
            public final Integer errorCount;

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Counters)) {
                    return false;
                }
                Counters counters = (Counters) obj;
                return com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.count, counters.count) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.errorCount, counters.errorCount);
            }

            @Override
            public int hashCode() {
                int i = this.cachedHashCode;
                if (i != 0) {
                    return i;
                }
                Integer num = this.count;
                int hashCode = (num != null ? num.hashCode() : 0) * 37;
                Integer num2 = this.errorCount;
                int hashCode2 = hashCode + (num2 != null ? num2.hashCode() : 0);
                this.cachedHashCode = hashCode2;
                return hashCode2;
            }

            private Counters(Builder builder) {
                super(builder);
                this.count = builder.count;
                this.errorCount = builder.errorCount;
            }

            public Counters(Builder builder, Base tag) {
                this(builder);
            }

            public static final class Builder extends com.raltevo.android.vhbuildertools.proto.ProtoMessage.Builder {
                public Integer count;
                public Integer errorCount;

                public Builder() {
                }

                /**
                 * Seeds both counts from an existing Counters; with a null argument they stay
                 * null.
                 */
                public Builder(Counters counters) {
                    super(counters);
                    if (counters != null) {
                        this.count = counters.count;
                        this.errorCount = counters.errorCount;
                    }
                }
            }
        }

        /**
         * Status, visibility flag, message and four lists; the lists are copied through
         * immutableCopy on construction and through mutableCopy when a builder is seeded from a
         * Details.
         */
        public static final class Details extends com.raltevo.android.vhbuildertools.proto.ProtoMessage {
            /**
             * Four shared empty lists; any mutation of them throws UnsupportedOperationException.
             */
            public static final List DEFAULT_LIST_1 = Collections.emptyList();
            public static final List DEFAULT_LIST_2 = Collections.emptyList();
            public static final List DEFAULT_LIST_3 = Collections.emptyList();
            public static final List DEFAULT_LIST_4 = Collections.emptyList();
            public final Integer status;
            public final Boolean visible;
            public final String message;
            public final List tags;
            public final List errors;
            public final List labels;
            public final List codes;

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Details)) {
                    return false;
                }
                Details details = (Details) obj;
                // Scalars go through areEqual, then the four lists through listsEqual in field
                // order; the first mismatch stops the check.
                return com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.status, details.status) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.visible, details.visible) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.message, details.message) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.listsEqual(this.tags, details.tags) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.listsEqual(this.errors, details.errors) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.listsEqual(this.labels, details.labels) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.listsEqual(this.codes, details.codes);
            }

            @Override
            public int hashCode() {
                // Null scalars add 0 and null lists add 1, with a multiply by 37 between fields.
                // With every field null the fold stays 0 through message, then (0 + 1) * 37 = 37,
                // (37 + 1) * 37 = 1406, (1406 + 1) * 37 = 52059, and 52059 + 1 = 52060.
                int i = this.cachedHashCode;
                if (i == 0) {
                    Integer num = this.status;
                    int hashCode = (num != null ? num.hashCode() : 0) * 37;
                    Boolean bool = this.visible;
                    int hashCode2 = (hashCode + (bool != null ? bool.hashCode() : 0)) * 37;
                    String str = this.message;
                    int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 37;
                    List list = this.tags;
                    int hashCode4 = (hashCode3 + (list != null ? list.hashCode() : 1)) * 37;
                    List list2 = this.errors;
                    int hashCode5 = (hashCode4 + (list2 != null ? list2.hashCode() : 1)) * 37;
                    List list3 = this.labels;
                    int hashCode6 = (hashCode5 + (list3 != null ? list3.hashCode() : 1)) * 37;
                    List list4 = this.codes;
                    int hashCode7 = hashCode6 + (list4 != null ? list4.hashCode() : 1);
                    this.cachedHashCode = hashCode7;
                    return hashCode7;
                }
                return i;
            }

            /**
             * Scalars are assigned directly; each list passes through immutableCopy before being
             * stored in its final field.
             */
            private Details(Builder builder) {
                super(builder);
                this.status = builder.status;
                this.visible = builder.visible;
                this.message = builder.message;
                this.tags = com.raltevo.android.vhbuildertools.proto.ProtoMessage.immutableCopy(builder.tags);
                this.errors = com.raltevo.android.vhbuildertools.proto.ProtoMessage.immutableCopy(builder.errors);
                this.labels = com.raltevo.android.vhbuildertools.proto.ProtoMessage.immutableCopy(builder.labels);
                this.codes = com.raltevo.android.vhbuildertools.proto.ProtoMessage.immutableCopy(builder.codes);
            }

            public Details(Builder builder, Base tag) {
                this(builder);
            }

            public static final class Builder extends com.raltevo.android.vhbuildertools.proto.ProtoMessage.Builder {
                public Integer status;
                public Boolean visible;
                public String message;
                public ArrayList tags;
                public ArrayList errors;
                public ArrayList labels;
                public ArrayList codes;

                public Builder() {
                }

                /**
                 * A null Details leaves all seven fields null; otherwise lists come back as
                 * ArrayList through mutableCopy so the builder can add to them.
                 */
                public Builder(Details details) {
                    super(details);
                    if (details != null) {
                        this.status = details.status;
                        this.visible = details.visible;
                        this.message = details.message;
                        this.tags = com.raltevo.android.vhbuildertools.proto.ProtoMessage.mutableCopy(details.tags);
                        this.errors = com.raltevo.android.vhbuildertools.proto.ProtoMessage.mutableCopy(details.errors);
                        this.labels = com.raltevo.android.vhbuildertools.proto.ProtoMessage.mutableCopy(details.labels);
                        this.codes = com.raltevo.android.vhbuildertools.proto.ProtoMessage.mutableCopy(details.codes);
                    }
                }
            }
        }

        /**
         * Only items goes through immutableCopy; label, metrics, eventType, flag and details are
         * nested messages stored by reference, so an edited copy built from this event shares
         * them.
         */
        private ActionEvent(Builder builder) {
            super(builder);
            this.timestamp = builder.timestamp;
            this.type = builder.type;
            this.path = builder.path;
            this.target = builder.target;
            this.items = com.raltevo.android.vhbuildertools.proto.ProtoMessage.immutableCopy(builder.items);
            this.label = builder.label;
            this.metrics = builder.metrics;
            this.eventType = builder.eventType;
            this.flag = builder.flag;
            this.details = builder.details;
        }

        public ActionEvent(Builder builder, Base tag) {
            this(builder);
        }

        /**
         * Mutable form of ActionEvent; fill the public fields, then pass it to
         * ActionEvent(Builder, Base).
         */
        public static final class Builder extends com.raltevo.android.vhbuildertools.proto.ProtoMessage.Builder {
            public Long timestamp;
            public EventType type;
            public String path;
            public String target;
            public ArrayList items;
            public Label label;
            public Metrics metrics;
            public Counters eventType;
            public Flag flag;
            public Details details;

            public Builder() {
            }

            /**
             * Seeds every field from an existing event, with items copied via mutableCopy and the
             * nested messages shared; a null event leaves all fields null.
             */
            public Builder(ActionEvent actionEvent) {
                super(actionEvent);
                if (actionEvent != null) {
                    this.timestamp = actionEvent.timestamp;
                    this.type = actionEvent.type;
                    this.path = actionEvent.path;
                    this.target = actionEvent.target;
                    this.items = com.raltevo.android.vhbuildertools.proto.ProtoMessage.mutableCopy(actionEvent.items);
                    this.label = actionEvent.label;
                    this.metrics = actionEvent.metrics;
                    this.eventType = actionEvent.eventType;
                    this.flag = actionEvent.flag;
                    this.details = actionEvent.details;
                }
            }
        }
    }

    /**
     * Timing record with a label, start and end times, a count and a duration, each nullable;
     * duration is its own field and is not computed from the two times here.
     */
    public static final class Timing extends com.raltevo.android.vhbuildertools.proto.ProtoMessage {
        public final String label;
        public final Long startTime;
        public final Long endTime;
        public final Integer count;
        public final Long duration;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Timing)) {
                return false;
            }
            Timing timing = (Timing) obj;
            return com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.label, timing.label) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.startTime, timing.startTime) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.endTime, timing.endTime) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.count, timing.count) && com.raltevo.android.vhbuildertools.proto.ProtoMessage.areEqual(this.duration, timing.duration);
        }

        @Override
        public int hashCode() {
            // Folds label, startTime, endTime, count and duration with multiplier 37; Long fields
            // use Long.hashCode, which equals the value for small non-negative longs. With only
            // count 3 set the fold stays 0 until count, then (0 + 3) * 37 = 111, and a null
            // duration adds 0, giving 111.
            int i = this.cachedHashCode;
            if (i == 0) {
                String str = this.label;
                int hashCode = (str != null ? str.hashCode() : 0) * 37;
                Long l = this.startTime;
                int hashCode2 = (hashCode + (l != null ? l.hashCode() : 0)) * 37;
                Long l2 = this.endTime;
                int hashCode3 = (hashCode2 + (l2 != null ? l2.hashCode() : 0)) * 37;
                Integer num = this.count;
                int hashCode4 = (hashCode3 + (num != null ? num.hashCode() : 0)) * 37;
                Long l3 = this.duration;
                int hashCode5 = hashCode4 + (l3 != null ? l3.hashCode() : 0);
                this.cachedHashCode = hashCode5;
                return hashCode5;
            }
            return i;
        }

        /**
         * Copies the five fields from the builder unchanged.
         */
        private Timing(Builder builder) {
            super(builder);
            this.label = builder.label;
            this.startTime = builder.startTime;
            this.endTime = builder.endTime;
            this.count = builder.count;
            this.duration = builder.duration;
        }

        public Timing(Builder builder, Base tag) {
            this(builder);
        }

        public static final class Builder extends com.raltevo.android.vhbuildertools.proto.ProtoMessage.Builder {
            public String label;
            public Long startTime;
            public Long endTime;
            public Integer count;
            public Long duration;

            public Builder() {
            }

            /**
             * Seeds the five fields from an existing Timing for editing; a null Timing leaves them
             * null.
             */
            public Builder(Timing timing) {
                super(timing);
                if (timing != null) {
                    this.label = timing.label;
                    this.startTime = timing.startTime;
                    this.endTime = timing.endTime;
                    this.count = timing.count;
                    this.duration = timing.duration;
                }
            }
        }
    }
}
