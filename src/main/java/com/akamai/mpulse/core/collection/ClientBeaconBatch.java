/*
 * Defines immutable Wire protocol-buffer messages for a batch of client beacons. A
 * ClientBeaconBatch holds per-client strings, two coordinates, an optional SessionInfo and two
 * repeated record lists: ClientBeaconBatchRecord carries aggregated timer data, and
 * ClientBeaconRecord carries one typed beacon with optional per-type payloads. Every message is
 * made through its nested Builder: callers set fields with chained setters or by assigning the
 * public fields, then build() passes the builder to a private constructor that reads each field
 * once into a final field. The Builder(message) constructor goes the other way, so an existing
 * message can be edited and rebuilt. Each message's equals compares its fields, and hashCode
 * caches its result in the inherited hashCode field, where 0 means not yet computed.
 */
package com.akamai.mpulse.core.collection;

import okio.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.FLOAT;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Top-level message with fifteen fields, tags 1 to 15: ten strings, two floats, one nested
 * SessionInfo and two repeated lists that hold different record types. Instances are made only
 * through Builder.build(), because the constructor is private.
 */
public final class ClientBeaconBatch extends Message {

  /**
   * The DEFAULT_ constants name the value a field takes when it is absent. The constructor never
   * applies them, so a field left unset on the Builder stays null in the built message, and a
   * reader that wants the default must substitute it itself.
   */
  public static final String DEFAULT_BOOMERANG_VERSION = "";
  public static final String DEFAULT_DOMAIN = "";
  public static final String DEFAULT_API_KEY = "";
  public static final String DEFAULT_DEVICE = "";
  public static final String DEFAULT_MANUFACTURER = "";
  public static final String DEFAULT_TYPE = "";
  public static final String DEFAULT_OS = "";
  public static final String DEFAULT_ISP = "";
  public static final String DEFAULT_CONNECTION_TYPE = "";
  public static final String DEFAULT_SITE_VERSION = "";
  /**
   * Autoboxed 0F constants. Java compares Float with equals by bit pattern, so a latitude of -0.0F
   * is not equal to this default even though it is numerically equal.
   */
  public static final Float DEFAULT_LATITUDE = 0F;
  public static final Float DEFAULT_LONGITUDE = 0F;
  /**
   * Collections.emptyList() returns one shared immutable list, so code that takes this default
   * must not try to add to it; an add would throw UnsupportedOperationException.
   */
  public static final List<ClientBeaconBatchRecord> DEFAULT_RECORDS = Collections.emptyList();
  public static final List<ClientBeaconRecord> DEFAULT_BEACON_RECORDS = Collections.emptyList();

  /**
   * The tag number, not the Java name, identifies this field in the encoded bytes. Renumbering a
   * tag or reusing a freed one changes how earlier encoded data decodes, so a new field needs a
   * tag not yet used in this message.
   */
  @ProtoField(tag = 1, type = STRING)
  public final String boomerang_version;

  @ProtoField(tag = 2, type = STRING)
  public final String domain;

  @ProtoField(tag = 3, type = STRING)
  public final String api_key;

  @ProtoField(tag = 4, type = STRING)
  public final String device;

  @ProtoField(tag = 5, type = STRING)
  public final String manufacturer;

  @ProtoField(tag = 6, type = STRING)
  public final String type;

  @ProtoField(tag = 7, type = STRING)
  public final String os;

  @ProtoField(tag = 8, type = STRING)
  public final String isp;

  @ProtoField(tag = 9, type = STRING)
  public final String connection_type;

  @ProtoField(tag = 10, type = STRING)
  public final String site_version;

  /**
   * FLOAT is a 32-bit encoding, so a value set here keeps float precision only. In equals, Java
   * Float equality treats NaN as equal to NaN.
   */
  @ProtoField(tag = 11, type = FLOAT)
  public final Float latitude;

  @ProtoField(tag = 12, type = FLOAT)
  public final Float longitude;

  /**
   * No type is given because the field holds a nested message class. It may be null when the
   * builder never set a session, and both equals and hashCode allow for that.
   */
  @ProtoField(tag = 13)
  public final SessionInfo session;

  /**
   * Repeated field that holds ClientBeaconBatchRecord elements, while beacon_records holds
   * ClientBeaconRecord. The two record types differ, for example in beacon_type, which is a String
   * in one and a BeaconType enum in the other.
   */
  @ProtoField(tag = 14, label = REPEATED)
  public final List<ClientBeaconBatchRecord> records;

  @ProtoField(tag = 15, label = REPEATED)
  public final List<ClientBeaconRecord> beacon_records;

  /**
   * setBuilder hands the builder to the Message base first, then every field is read from the
   * builder exactly once. Scalar and nested-message fields are stored by reference. The two lists
   * go through immutableCopyOf instead of keeping the builder's list reference.
   */
  private ClientBeaconBatch(Builder builder) {
    setBuilder(builder);
    this.boomerang_version = builder.boomerang_version;
    this.domain = builder.domain;
    this.api_key = builder.api_key;
    this.device = builder.device;
    this.manufacturer = builder.manufacturer;
    this.type = builder.type;
    this.os = builder.os;
    this.isp = builder.isp;
    this.connection_type = builder.connection_type;
    this.site_version = builder.site_version;
    this.latitude = builder.latitude;
    this.longitude = builder.longitude;
    this.session = builder.session;
    this.records = immutableCopyOf(builder.records);
    this.beacon_records = immutableCopyOf(builder.beacon_records);
  }

  /**
   * The identity check answers quickly for the same instance. instanceof returns false for null
   * and for other types, and because the class is final it also rules out subclasses, which keeps
   * equals symmetric. The two-argument equals calls resolve to the Message helper, not
   * Object.equals, and the && chain stops at the first field that differs.
   */
  @Override public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ClientBeaconBatch)) return false;
    ClientBeaconBatch o2 = (ClientBeaconBatch) o;
    return equals(boomerang_version, o2.boomerang_version)
        && equals(domain, o2.domain)
        && equals(api_key, o2.api_key)
        && equals(device, o2.device)
        && equals(manufacturer, o2.manufacturer)
        && equals(type, o2.type)
        && equals(os, o2.os)
        && equals(isp, o2.isp)
        && equals(connection_type, o2.connection_type)
        && equals(site_version, o2.site_version)
        && equals(latitude, o2.latitude)
        && equals(longitude, o2.longitude)
        && equals(session, o2.session)
        && equals(records, o2.records)
        && equals(beacon_records, o2.beacon_records);
  }

  /**
   * The hash is computed once and stored in the inherited hashCode field, with 0 marking it as not
   * yet computed. A result that is itself 0 is simply recomputed on each call to the same value.
   * Each step multiplies by 37 in int arithmetic, so long field chains wrap around silently.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = boomerang_version != null ? boomerang_version.hashCode() : 0;
      result = result * 37 + (domain != null ? domain.hashCode() : 0);
      result = result * 37 + (api_key != null ? api_key.hashCode() : 0);
      result = result * 37 + (device != null ? device.hashCode() : 0);
      result = result * 37 + (manufacturer != null ? manufacturer.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (os != null ? os.hashCode() : 0);
      result = result * 37 + (isp != null ? isp.hashCode() : 0);
      result = result * 37 + (connection_type != null ? connection_type.hashCode() : 0);
      result = result * 37 + (site_version != null ? site_version.hashCode() : 0);
      result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
      result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
      result = result * 37 + (session != null ? session.hashCode() : 0);
      // A null list would add 1 here, where every other null field adds 0. Keep this asymmetry if
      // fields are added, or hashes of equal messages stop matching values computed before.
      result = result * 37 + (records != null ? records.hashCode() : 1);
      result = result * 37 + (beacon_records != null ? beacon_records.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  /**
   * getValue returns the number written on the wire for each constant, and the numbers run from 0
   * to 15 without gaps. PAGE_VIEW, with value 0, is the default beacon type for
   * ClientBeaconRecord. A new constant needs an unused number, and changing an existing number
   * changes what stored data decodes to.
   */
  public enum BeaconType implements ProtoEnum {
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

    private final int value;

    /**
     * Each constant's value is fixed at declaration. getValue, not ordinal(), supplies the wire
     * number, so reordering the constants does not change the encoding.
     */
    private BeaconType(int value) {
      this.value = value;
    }

    @Override public int getValue() {
      return value;
    }
  }

  /**
   * Batch record whose timers arrive already aggregated as TimerData. Its beacon_type is a plain
   * String with default "", unlike the enum used in ClientBeaconRecord, so no constraint limits
   * what text it holds.
   */
  public static final class ClientBeaconBatchRecord extends Message {

    public static final String DEFAULT_PAGE_GROUP = "";
    public static final String DEFAULT_AB_TEST = "";
    public static final String DEFAULT_URL = "";
    /**
     * Numeric defaults are boxed zeros. The int fields are Integer and the long field is Long, so
     * an unset field is null rather than 0 until a reader substitutes one of these.
     */
    public static final Integer DEFAULT_NETWORK_ERROR_CODE = 0;
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final List<TimerData> DEFAULT_CUSTOM_TIMERS = Collections.emptyList();
    public static final List<Long> DEFAULT_CUSTOM_METRICS = Collections.emptyList();
    public static final Integer DEFAULT_BEACON_TOTAL = 0;
    public static final Integer DEFAULT_CRASHES_TOTAL = 0;
    public static final Integer DEFAULT_INSTALLS_TOTAL = 0;
    public static final List<String> DEFAULT_CUSTOM_DIMENSIONS = Collections.emptyList();
    public static final String DEFAULT_BEACON_TYPE = "";

    @ProtoField(tag = 1, type = STRING)
    public final String page_group;

    @ProtoField(tag = 2, type = STRING)
    public final String ab_test;

    @ProtoField(tag = 3, type = STRING)
    public final String url;

    @ProtoField(tag = 4, type = INT32)
    public final Integer network_error_code;

    @ProtoField(tag = 5, type = INT64)
    public final Long timestamp;

    /**
     * Optional nested NetworkTimers that groups six per-phase TimerData slots. It is stored by
     * reference, so two records built from the same builder value share one NetworkTimers
     * instance.
     */
    @ProtoField(tag = 6)
    public final NetworkTimers network_timers;

    /**
     * Repeated nested TimerData list, separate from the fixed slots in network_timers.
     */
    @ProtoField(tag = 7, label = REPEATED)
    public final List<TimerData> custom_timers;

    /**
     * Repeated INT64 values held as boxed Longs. The list is passed through checkForNulls when set
     * with the setter, since a null element has no encoding.
     */
    @ProtoField(tag = 8, label = REPEATED, type = INT64)
    public final List<Long> custom_metrics;

    /**
     * These three counters are INT32, so a Java Integer holds them exactly. Nothing here checks
     * that they are non-negative.
     */
    @ProtoField(tag = 9, type = INT32)
    public final Integer beacon_total;

    @ProtoField(tag = 10, type = INT32)
    public final Integer crashes_total;

    @ProtoField(tag = 11, type = INT32)
    public final Integer installs_total;

    @ProtoField(tag = 12, label = REPEATED, type = STRING)
    public final List<String> custom_dimensions;

    /**
     * Free-form String rather than BeaconType, so equals compares it by text and is
     * case-sensitive.
     */
    @ProtoField(tag = 13, type = STRING)
    public final String beacon_type;

    /**
     * Same pattern as the outer constructor: the Message base gets the builder first, and then
     * custom_timers, custom_metrics and custom_dimensions pass through immutableCopyOf, while all
     * other fields keep the builder's references.
     */
    private ClientBeaconBatchRecord(Builder builder) {
      setBuilder(builder);
      this.page_group = builder.page_group;
      this.ab_test = builder.ab_test;
      this.url = builder.url;
      this.network_error_code = builder.network_error_code;
      this.timestamp = builder.timestamp;
      this.network_timers = builder.network_timers;
      this.custom_timers = immutableCopyOf(builder.custom_timers);
      this.custom_metrics = immutableCopyOf(builder.custom_metrics);
      this.beacon_total = builder.beacon_total;
      this.crashes_total = builder.crashes_total;
      this.installs_total = builder.installs_total;
      this.custom_dimensions = immutableCopyOf(builder.custom_dimensions);
      this.beacon_type = builder.beacon_type;
    }

    /**
     * Thirteen fields are compared in declaration order. network_timers and each element of
     * custom_timers compare through their own equals, so equality is deep across nested messages.
     */
    @Override public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ClientBeaconBatchRecord)) return false;
      ClientBeaconBatchRecord o2 = (ClientBeaconBatchRecord) o;
      return equals(page_group, o2.page_group)
          && equals(ab_test, o2.ab_test)
          && equals(url, o2.url)
          && equals(network_error_code, o2.network_error_code)
          && equals(timestamp, o2.timestamp)
          && equals(network_timers, o2.network_timers)
          && equals(custom_timers, o2.custom_timers)
          && equals(custom_metrics, o2.custom_metrics)
          && equals(beacon_total, o2.beacon_total)
          && equals(crashes_total, o2.crashes_total)
          && equals(installs_total, o2.installs_total)
          && equals(custom_dimensions, o2.custom_dimensions)
          && equals(beacon_type, o2.beacon_type);
    }

    /**
     * List fields contribute their List.hashCode, which already folds in each element's hashCode,
     * and 1 if null. Everything else contributes 0 when null. A nested network_timers computes and
     * caches its own hash the first time this runs.
     */
    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = page_group != null ? page_group.hashCode() : 0;
        result = result * 37 + (ab_test != null ? ab_test.hashCode() : 0);
        result = result * 37 + (url != null ? url.hashCode() : 0);
        result = result * 37 + (network_error_code != null ? network_error_code.hashCode() : 0);
        result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
        result = result * 37 + (network_timers != null ? network_timers.hashCode() : 0);
        result = result * 37 + (custom_timers != null ? custom_timers.hashCode() : 1);
        result = result * 37 + (custom_metrics != null ? custom_metrics.hashCode() : 1);
        result = result * 37 + (beacon_total != null ? beacon_total.hashCode() : 0);
        result = result * 37 + (crashes_total != null ? crashes_total.hashCode() : 0);
        result = result * 37 + (installs_total != null ? installs_total.hashCode() : 0);
        result = result * 37 + (custom_dimensions != null ? custom_dimensions.hashCode() : 1);
        result = result * 37 + (beacon_type != null ? beacon_type.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Holds up to six optional TimerData values, one per named phase. There are no DEFAULT_
     * constants because every field is a nested message, and a missing one stays null.
     */
    public static final class NetworkTimers extends Message {

      /**
       * Tags 1 to 6 follow declaration order, and all six fields share the TimerData type, so
       * swapping two tags would quietly exchange phases for data already encoded.
       */
      @ProtoField(tag = 1)
      public final TimerData request_duration_timer;

      @ProtoField(tag = 2)
      public final TimerData dns_timer;

      @ProtoField(tag = 3)
      public final TimerData tcp_timer;

      @ProtoField(tag = 4)
      public final TimerData ssl_timer;

      @ProtoField(tag = 5)
      public final TimerData time_to_first_byte_timer;

      @ProtoField(tag = 6)
      public final TimerData time_to_last_byte_timer;

      /**
       * Copies the six references from the builder after registering it with the Message base. No
       * field is required, so a builder with nothing set builds a message whose fields are all
       * null.
       */
      private NetworkTimers(Builder builder) {
        setBuilder(builder);
        this.request_duration_timer = builder.request_duration_timer;
        this.dns_timer = builder.dns_timer;
        this.tcp_timer = builder.tcp_timer;
        this.ssl_timer = builder.ssl_timer;
        this.time_to_first_byte_timer = builder.time_to_first_byte_timer;
        this.time_to_last_byte_timer = builder.time_to_last_byte_timer;
      }

      /**
       * Compares the six slots in order. Each TimerData comparison uses TimerData.equals, which
       * compares its own fields.
       */
      @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NetworkTimers)) return false;
        NetworkTimers o2 = (NetworkTimers) o;
        return equals(request_duration_timer, o2.request_duration_timer)
            && equals(dns_timer, o2.dns_timer)
            && equals(tcp_timer, o2.tcp_timer)
            && equals(ssl_timer, o2.ssl_timer)
            && equals(time_to_first_byte_timer, o2.time_to_first_byte_timer)
            && equals(time_to_last_byte_timer, o2.time_to_last_byte_timer);
      }

      /**
       * Worked example with only dns_timer set, hash h: the first step gives 0, the second gives
       * h, and each of the four remaining null slots multiplies by 37, giving h times 1874161 (37
       * to the fourth) in wrapping int arithmetic.
       */
      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = request_duration_timer != null ? request_duration_timer.hashCode() : 0;
          result = result * 37 + (dns_timer != null ? dns_timer.hashCode() : 0);
          result = result * 37 + (tcp_timer != null ? tcp_timer.hashCode() : 0);
          result = result * 37 + (ssl_timer != null ? ssl_timer.hashCode() : 0);
          result = result * 37 + (time_to_first_byte_timer != null ? time_to_first_byte_timer.hashCode() : 0);
          result = result * 37 + (time_to_last_byte_timer != null ? time_to_last_byte_timer.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * The fields are public, so callers can assign them directly instead of using the chaining
       * setters. Either way, build() reads whatever they hold at that moment.
       */
      public static final class Builder extends Message.Builder<NetworkTimers> {

        public TimerData request_duration_timer;

        public TimerData dns_timer;

        public TimerData tcp_timer;

        public TimerData ssl_timer;

        public TimerData time_to_first_byte_timer;

        public TimerData time_to_last_byte_timer;

        public Builder() {
        }

        /**
         * super(message) runs first because Java requires it. A null message then returns early
         * and leaves every field null, which makes this the same as the no-argument constructor.
         * Otherwise each field is taken by reference from the message.
         */
        public Builder(NetworkTimers message) {
          super(message);
          if (message == null) return;
          this.request_duration_timer = message.request_duration_timer;
          this.dns_timer = message.dns_timer;
          this.tcp_timer = message.tcp_timer;
          this.ssl_timer = message.ssl_timer;
          this.time_to_first_byte_timer = message.time_to_first_byte_timer;
          this.time_to_last_byte_timer = message.time_to_last_byte_timer;
        }

        /**
         * Each setter stores its argument unchecked, null included, and returns this so calls can
         * be chained before build().
         */
        public Builder request_duration_timer(TimerData request_duration_timer) {
          this.request_duration_timer = request_duration_timer;
          return this;
        }

        public Builder dns_timer(TimerData dns_timer) {
          this.dns_timer = dns_timer;
          return this;
        }

        public Builder tcp_timer(TimerData tcp_timer) {
          this.tcp_timer = tcp_timer;
          return this;
        }

        public Builder ssl_timer(TimerData ssl_timer) {
          this.ssl_timer = ssl_timer;
          return this;
        }

        public Builder time_to_first_byte_timer(TimerData time_to_first_byte_timer) {
          this.time_to_first_byte_timer = time_to_first_byte_timer;
          return this;
        }

        public Builder time_to_last_byte_timer(TimerData time_to_last_byte_timer) {
          this.time_to_last_byte_timer = time_to_last_byte_timer;
          return this;
        }

        /**
         * Every call builds a new message from the current field values. The builder stays usable,
         * and later setter calls do not change messages already built, whose fields are final.
         */
        @Override public NetworkTimers build() {
          return new NetworkTimers(this);
        }
      }
    }

    /**
     * One timer's aggregate: total, min and max as INT32, sum and sum_sq as INT64, and an optional
     * opaque histogram byte string. Nothing here checks that min is at most max or that sums match
     * the count.
     */
    public static final class TimerData extends Message {

      public static final Integer DEFAULT_TOTAL = 0;
      public static final Integer DEFAULT_MIN = 0;
      public static final Integer DEFAULT_MAX = 0;
      public static final Long DEFAULT_SUM = 0L;
      public static final Long DEFAULT_SUM_SQ = 0L;
      /**
       * ByteString.EMPTY is the okio constant for zero bytes, used as the default in place of a
       * null histogram.
       */
      public static final ByteString DEFAULT_HISTOGRAM = ByteString.EMPTY;

      @ProtoField(tag = 1, type = INT32)
      public final Integer total;

      @ProtoField(tag = 2, type = INT32)
      public final Integer min;

      @ProtoField(tag = 3, type = INT32)
      public final Integer max;

      /**
       * Wider INT64 field for values that can exceed the int range, while total, min and max stay
       * INT32.
       */
      @ProtoField(tag = 4, type = INT64)
      public final Long sum;

      @ProtoField(tag = 5, type = INT64)
      public final Long sum_sq;

      /**
       * BYTES field carried as an okio ByteString, which is immutable, so sharing it by reference
       * between builder and message cannot let one change the other.
       */
      @ProtoField(tag = 6, type = BYTES)
      public final ByteString histogram;

      /**
       * Plain field copy after setBuilder. No list field needs immutableCopyOf because TimerData
       * has no repeated field.
       */
      private TimerData(Builder builder) {
        setBuilder(builder);
        this.total = builder.total;
        this.min = builder.min;
        this.max = builder.max;
        this.sum = builder.sum;
        this.sum_sq = builder.sum_sq;
        this.histogram = builder.histogram;
      }

      /**
       * Compares all six fields. The histogram comparison goes through ByteString equality, which
       * compares contents, not identity.
       */
      @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TimerData)) return false;
        TimerData o2 = (TimerData) o;
        return equals(total, o2.total)
            && equals(min, o2.min)
            && equals(max, o2.max)
            && equals(sum, o2.sum)
            && equals(sum_sq, o2.sum_sq)
            && equals(histogram, o2.histogram);
      }

      /**
       * Worked example with total=3, min=1, max=5 and the rest null: 3, then 3*37+1=112, then
       * 112*37+5=4149, then three multiplications by 37 for the null fields give 153513, 5679981
       * and 210159297, which still fits in an int.
       */
      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = total != null ? total.hashCode() : 0;
          result = result * 37 + (min != null ? min.hashCode() : 0);
          result = result * 37 + (max != null ? max.hashCode() : 0);
          result = result * 37 + (sum != null ? sum.hashCode() : 0);
          // Long.hashCode folds the high and low 32 bits with XOR, so a sum_sq above the int range
          // still changes the result.
          result = result * 37 + (sum_sq != null ? sum_sq.hashCode() : 0);
          result = result * 37 + (histogram != null ? histogram.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<TimerData> {

        public Integer total;

        public Integer min;

        public Integer max;

        public Long sum;

        public Long sum_sq;

        public ByteString histogram;

        public Builder() {
        }

        /**
         * super(message) comes before the null check. A null message gives an empty builder, and a
         * non-null one shares its histogram ByteString and boxed numbers.
         */
        public Builder(TimerData message) {
          super(message);
          if (message == null) return;
          this.total = message.total;
          this.min = message.min;
          this.max = message.max;
          this.sum = message.sum;
          this.sum_sq = message.sum_sq;
          this.histogram = message.histogram;
        }

        /**
         * The setters store values unchecked, null included, and return this for chaining.
         */
        public Builder total(Integer total) {
          this.total = total;
          return this;
        }

        public Builder min(Integer min) {
          this.min = min;
          return this;
        }

        public Builder max(Integer max) {
          this.max = max;
          return this;
        }

        public Builder sum(Long sum) {
          this.sum = sum;
          return this;
        }

        public Builder sum_sq(Long sum_sq) {
          this.sum_sq = sum_sq;
          return this;
        }

        public Builder histogram(ByteString histogram) {
          this.histogram = histogram;
          return this;
        }

        /**
         * Creates a fresh TimerData from the current builder fields on each call. The builder can
         * be reused.
         */
        @Override public TimerData build() {
          return new TimerData(this);
        }
      }
    }

    /**
     * Builder for ClientBeaconBatchRecord. Its three list fields may be assigned directly, which
     * skips the checkForNulls call made by their setters.
     */
    public static final class Builder extends Message.Builder<ClientBeaconBatchRecord> {

      public String page_group;

      public String ab_test;

      public String url;

      public Integer network_error_code;

      public Long timestamp;

      public NetworkTimers network_timers;

      public List<TimerData> custom_timers;

      public List<Long> custom_metrics;

      public Integer beacon_total;

      public Integer crashes_total;

      public Integer installs_total;

      public List<String> custom_dimensions;

      public String beacon_type;

      public Builder() {
      }

      /**
       * Scalar and nested fields are taken by reference, while the three lists go through copyOf.
       * This keeps the builder's list variables separate from the message's list fields for later
       * setter or direct assignments.
       */
      public Builder(ClientBeaconBatchRecord message) {
        super(message);
        if (message == null) return;
        this.page_group = message.page_group;
        this.ab_test = message.ab_test;
        this.url = message.url;
        this.network_error_code = message.network_error_code;
        this.timestamp = message.timestamp;
        this.network_timers = message.network_timers;
        this.custom_timers = copyOf(message.custom_timers);
        this.custom_metrics = copyOf(message.custom_metrics);
        this.beacon_total = message.beacon_total;
        this.crashes_total = message.crashes_total;
        this.installs_total = message.installs_total;
        this.custom_dimensions = copyOf(message.custom_dimensions);
        this.beacon_type = message.beacon_type;
      }

      public Builder page_group(String page_group) {
        this.page_group = page_group;
        return this;
      }

      public Builder ab_test(String ab_test) {
        this.ab_test = ab_test;
        return this;
      }

      public Builder url(String url) {
        this.url = url;
        return this;
      }

      public Builder network_error_code(Integer network_error_code) {
        this.network_error_code = network_error_code;
        return this;
      }

      public Builder timestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
      }

      public Builder network_timers(NetworkTimers network_timers) {
        this.network_timers = network_timers;
        return this;
      }

      /**
       * The list passes through checkForNulls before it is stored. This is the one kind of check
       * the setters make; scalar setters accept any value.
       */
      public Builder custom_timers(List<TimerData> custom_timers) {
        this.custom_timers = checkForNulls(custom_timers);
        return this;
      }

      /**
       * Same checkForNulls route for the INT64 list.
       */
      public Builder custom_metrics(List<Long> custom_metrics) {
        this.custom_metrics = checkForNulls(custom_metrics);
        return this;
      }

      public Builder beacon_total(Integer beacon_total) {
        this.beacon_total = beacon_total;
        return this;
      }

      public Builder crashes_total(Integer crashes_total) {
        this.crashes_total = crashes_total;
        return this;
      }

      public Builder installs_total(Integer installs_total) {
        this.installs_total = installs_total;
        return this;
      }

      /**
       * Same checkForNulls route for the String list.
       */
      public Builder custom_dimensions(List<String> custom_dimensions) {
        this.custom_dimensions = checkForNulls(custom_dimensions);
        return this;
      }

      public Builder beacon_type(String beacon_type) {
        this.beacon_type = beacon_type;
        return this;
      }

      /**
       * Builds a new ClientBeaconBatchRecord on each call. The three lists are turned into message
       * lists by the constructor, not here.
       */
      @Override public ClientBeaconBatchRecord build() {
        return new ClientBeaconBatchRecord(this);
      }
    }
  }

  /**
   * One beacon: a timestamp, a BeaconType, page and test labels, custom dimensions, a session
   * length and seven optional payload slots, one for each kind of detail. Nothing in this class
   * ties beacon_type to which payload is set; callers decide which slot to fill.
   */
  public static final class ClientBeaconRecord extends Message {

    public static final String DEFAULT_AB_TEST = "";
    public static final String DEFAULT_PAGE_GROUP = "";
    public static final Long DEFAULT_TIMESTAMP = 0L;
    /**
     * Enum default PAGE_VIEW is BeaconType value 0. It is not applied by the constructor, so an
     * unset beacon_type is null in the message.
     */
    public static final BeaconType DEFAULT_BEACON_TYPE = BeaconType.PAGE_VIEW;
    public static final List<String> DEFAULT_CUSTOM_DIMENSIONS = Collections.emptyList();
    public static final Integer DEFAULT_SESSION_LENGTH = 0;

    @ProtoField(tag = 1, type = INT64)
    public final Long timestamp;

    /**
     * ENUM fields are encoded through BeaconType.getValue(), so the numbers in the enum, not the
     * constant order, fix what this field means on the wire.
     */
    @ProtoField(tag = 2, type = ENUM)
    public final BeaconType beacon_type;

    @ProtoField(tag = 3, type = STRING)
    public final String page_group;

    @ProtoField(tag = 4, type = STRING)
    public final String ab_test;

    @ProtoField(tag = 5, label = REPEATED, type = STRING)
    public final List<String> custom_dimensions;

    /**
     * Each payload field holds an optional nested message, and any number of them may be set
     * together, because the class does not enforce one-of.
     */
    @ProtoField(tag = 6)
    public final ApiNetworkRequestData api_network_request_data;

    @ProtoField(tag = 7)
    public final ApiCustomTimerData api_custom_timer_data;

    @ProtoField(tag = 8)
    public final ApiCustomMetricData api_custom_metric_data;

    @ProtoField(tag = 9)
    public final AppLaunchData app_launch_data;

    @ProtoField(tag = 10)
    public final AppInactiveData app_inactive_data;

    @ProtoField(tag = 11)
    public final AppErrorData app_error_data;

    /**
     * Tags 12 and 13 were placed after the payload slots. New fields must take tags above 13 or an
     * unused number.
     */
    @ProtoField(tag = 12, type = INT32)
    public final Integer session_length;

    @ProtoField(tag = 13)
    public final AppActionData app_action_data;

    /**
     * Registers the builder, then copies references. Only custom_dimensions goes through
     * immutableCopyOf, because it is the only repeated field in this message.
     */
    private ClientBeaconRecord(Builder builder) {
      setBuilder(builder);
      this.timestamp = builder.timestamp;
      this.beacon_type = builder.beacon_type;
      this.page_group = builder.page_group;
      this.ab_test = builder.ab_test;
      this.custom_dimensions = immutableCopyOf(builder.custom_dimensions);
      this.api_network_request_data = builder.api_network_request_data;
      this.api_custom_timer_data = builder.api_custom_timer_data;
      this.api_custom_metric_data = builder.api_custom_metric_data;
      this.app_launch_data = builder.app_launch_data;
      this.app_inactive_data = builder.app_inactive_data;
      this.app_error_data = builder.app_error_data;
      this.session_length = builder.session_length;
      this.app_action_data = builder.app_action_data;
    }

    /**
     * Compares all thirteen fields. beacon_type compares enum constants, and the payload fields
     * compare through their own equals, so app_action_data recursion reaches nested
     * ClientBeaconRecord lists.
     */
    @Override public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof ClientBeaconRecord)) return false;
      ClientBeaconRecord o2 = (ClientBeaconRecord) o;
      return equals(timestamp, o2.timestamp)
          && equals(beacon_type, o2.beacon_type)
          && equals(page_group, o2.page_group)
          && equals(ab_test, o2.ab_test)
          && equals(custom_dimensions, o2.custom_dimensions)
          && equals(api_network_request_data, o2.api_network_request_data)
          && equals(api_custom_timer_data, o2.api_custom_timer_data)
          && equals(api_custom_metric_data, o2.api_custom_metric_data)
          && equals(app_launch_data, o2.app_launch_data)
          && equals(app_inactive_data, o2.app_inactive_data)
          && equals(app_error_data, o2.app_error_data)
          && equals(session_length, o2.session_length)
          && equals(app_action_data, o2.app_action_data);
    }

    /**
     * Enum hashCode in Java is the identity hash of the constant, so a record with beacon_type set
     * can hash differently in another JVM run. Cached hashes are therefore only good for
     * in-process use, not for storage.
     */
    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = timestamp != null ? timestamp.hashCode() : 0;
        result = result * 37 + (beacon_type != null ? beacon_type.hashCode() : 0);
        result = result * 37 + (page_group != null ? page_group.hashCode() : 0);
        result = result * 37 + (ab_test != null ? ab_test.hashCode() : 0);
        result = result * 37 + (custom_dimensions != null ? custom_dimensions.hashCode() : 1);
        result = result * 37 + (api_network_request_data != null ? api_network_request_data.hashCode() : 0);
        result = result * 37 + (api_custom_timer_data != null ? api_custom_timer_data.hashCode() : 0);
        result = result * 37 + (api_custom_metric_data != null ? api_custom_metric_data.hashCode() : 0);
        result = result * 37 + (app_launch_data != null ? app_launch_data.hashCode() : 0);
        result = result * 37 + (app_inactive_data != null ? app_inactive_data.hashCode() : 0);
        result = result * 37 + (app_error_data != null ? app_error_data.hashCode() : 0);
        result = result * 37 + (session_length != null ? session_length.hashCode() : 0);
        result = result * 37 + (app_action_data != null ? app_action_data.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Values start at 1, not 0. SOURCE_APP, with value 1, is AppErrorData's default source.
     */
    public enum AppErrorSourceType implements ProtoEnum {
      SOURCE_APP(1),
      SOURCE_BOOMERANG(2);

      private final int value;

      private AppErrorSourceType(int value) {
        this.value = value;
      }

      @Override public int getValue() {
        return value;
      }
    }

    /**
     * Six via kinds numbered 1 to 6. VIA_APP is the default for AppErrorData.via, and new
     * constants must take unused numbers.
     */
    public enum AppErrorViaType implements ProtoEnum {
      VIA_APP(1),
      VIA_GLOBAL_EXCEPTION_HANDLER(2),
      VIA_NETWORK(3),
      VIA_CONSOLE(4),
      VIA_EVENTHANDLER(5),
      VIA_TIMEOUT(6);

      private final int value;

      private AppErrorViaType(int value) {
        this.value = value;
      }

      @Override public int getValue() {
        return value;
      }
    }

    /**
     * Severity numbers rise from 1 to 5 in declaration order. SEVERITY_DEBUG is the
     * AppEventLogData default.
     */
    public enum AppEventLogSeverityType implements ProtoEnum {
      SEVERITY_DEBUG(1),
      SEVERITY_INFO(2),
      SEVERITY_WARN(3),
      SEVERITY_ERROR(4),
      SEVERITY_CRITICAL(5);

      private final int value;

      private AppEventLogSeverityType(int value) {
        this.value = value;
      }

      @Override public int getValue() {
        return value;
      }
    }

    /**
     * Seven method constants numbered 1 to 7. METHOD_GET is the AppEventNetworkData default.
     */
    public enum AppEventNetworkMethodType implements ProtoEnum {
      METHOD_GET(1),
      METHOD_HEAD(2),
      METHOD_POST(3),
      METHOD_PUT(4),
      METHOD_DELETE(5),
      METHOD_TRACE(6),
      METHOD_OPTIONS(7);

      private final int value;

      private AppEventNetworkMethodType(int value) {
        this.value = value;
      }

      @Override public int getValue() {
        return value;
      }
    }

    /**
     * Three event types numbered 1 to 3. Their names match the three payload fields of
     * AppEventData, but nothing in the code links a type to the payload that is set.
     */
    public enum AppEventType implements ProtoEnum {
      EVENT_CLICK(1),
      EVENT_NETWORK(2),
      EVENT_LOG(3);

      private final int value;

      private AppEventType(int value) {
        this.value = value;
      }

      @Override public int getValue() {
        return value;
      }
    }

    /**
     * Payload for a network-request beacon: six INT32 timings and codes plus a url string. All are
     * optional and boxed, so an unset value is null, not 0.
     */
    public static final class ApiNetworkRequestData extends Message {

      public static final Integer DEFAULT_DURATION = 0;
      public static final String DEFAULT_URL = "";
      public static final Integer DEFAULT_NETWORK_ERROR_CODE = 0;
      public static final Integer DEFAULT_DNS = 0;
      public static final Integer DEFAULT_TCP = 0;
      public static final Integer DEFAULT_SSL = 0;
      public static final Integer DEFAULT_TTFB = 0;

      @ProtoField(tag = 1, type = INT32)
      public final Integer duration;

      @ProtoField(tag = 2, type = STRING)
      public final String url;

      @ProtoField(tag = 3, type = INT32)
      public final Integer network_error_code;

      @ProtoField(tag = 4, type = INT32)
      public final Integer dns;

      @ProtoField(tag = 5, type = INT32)
      public final Integer tcp;

      @ProtoField(tag = 6, type = INT32)
      public final Integer ssl;

      @ProtoField(tag = 7, type = INT32)
      public final Integer ttfb;

      /**
       * Copies the seven builder fields by reference after setBuilder. No field needs list
       * handling.
       */
      private ApiNetworkRequestData(Builder builder) {
        setBuilder(builder);
        this.duration = builder.duration;
        this.url = builder.url;
        this.network_error_code = builder.network_error_code;
        this.dns = builder.dns;
        this.tcp = builder.tcp;
        this.ssl = builder.ssl;
        this.ttfb = builder.ttfb;
      }

      /**
       * Compares the seven fields in declaration order and stops at the first one that differs.
       */
      @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ApiNetworkRequestData)) return false;
        ApiNetworkRequestData o2 = (ApiNetworkRequestData) o;
        return equals(duration, o2.duration)
            && equals(url, o2.url)
            && equals(network_error_code, o2.network_error_code)
            && equals(dns, o2.dns)
            && equals(tcp, o2.tcp)
            && equals(ssl, o2.ssl)
            && equals(ttfb, o2.ttfb);
      }

      /**
       * Seven factors of 37 overflow quickly: 37 to the sixth already exceeds the int range, so a
       * duration set alone is multiplied into a wrapped value rather than kept as a readable
       * number.
       */
      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = duration != null ? duration.hashCode() : 0;
          result = result * 37 + (url != null ? url.hashCode() : 0);
          result = result * 37 + (network_error_code != null ? network_error_code.hashCode() : 0);
          result = result * 37 + (dns != null ? dns.hashCode() : 0);
          result = result * 37 + (tcp != null ? tcp.hashCode() : 0);
          result = result * 37 + (ssl != null ? ssl.hashCode() : 0);
          result = result * 37 + (ttfb != null ? ttfb.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<ApiNetworkRequestData> {

        public Integer duration;

        public String url;

        public Integer network_error_code;

        public Integer dns;

        public Integer tcp;

        public Integer ssl;

        public Integer ttfb;

        public Builder() {
        }

        /**
         * A null message leaves the builder empty. Otherwise the seven fields are taken by
         * reference.
         */
        public Builder(ApiNetworkRequestData message) {
          super(message);
          if (message == null) return;
          this.duration = message.duration;
          this.url = message.url;
          this.network_error_code = message.network_error_code;
          this.dns = message.dns;
          this.tcp = message.tcp;
          this.ssl = message.ssl;
          this.ttfb = message.ttfb;
        }

        /**
         * The setters store values without range checks, so negative durations or codes pass
         * through.
         */
        public Builder duration(Integer duration) {
          this.duration = duration;
          return this;
        }

        public Builder url(String url) {
          this.url = url;
          return this;
        }

        public Builder network_error_code(Integer network_error_code) {
          this.network_error_code = network_error_code;
          return this;
        }

        public Builder dns(Integer dns) {
          this.dns = dns;
          return this;
        }

        public Builder tcp(Integer tcp) {
          this.tcp = tcp;
          return this;
        }

        public Builder ssl(Integer ssl) {
          this.ssl = ssl;
          return this;
        }

        public Builder ttfb(Integer ttfb) {
          this.ttfb = ttfb;
          return this;
        }

        @Override public ApiNetworkRequestData build() {
          return new ApiNetworkRequestData(this);
        }
      }
    }

    /**
     * Two-field payload: an INT32 timer value and the index it belongs to. Neither is
     * range-checked.
     */
    public static final class ApiCustomTimerData extends Message {

      public static final Integer DEFAULT_TIMER_VALUE = 0;
      public static final Integer DEFAULT_TIMER_INDEX = 0;

      @ProtoField(tag = 1, type = INT32)
      public final Integer timer_value;

      @ProtoField(tag = 2, type = INT32)
      public final Integer timer_index;

      private ApiCustomTimerData(Builder builder) {
        setBuilder(builder);
        this.timer_value = builder.timer_value;
        this.timer_index = builder.timer_index;
      }

      /**
       * A timer and a metric with the same two numbers are never equal, because instanceof
       * restricts the comparison to ApiCustomTimerData.
       */
      @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ApiCustomTimerData)) return false;
        ApiCustomTimerData o2 = (ApiCustomTimerData) o;
        return equals(timer_value, o2.timer_value)
            && equals(timer_index, o2.timer_index);
      }

      /**
       * Order matters. timer_value=5 and timer_index=2 give 5*37+2=187, while the swapped values
       * give 2*37+5=79.
       */
      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = timer_value != null ? timer_value.hashCode() : 0;
          result = result * 37 + (timer_index != null ? timer_index.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<ApiCustomTimerData> {

        public Integer timer_value;

        public Integer timer_index;

        public Builder() {
        }

        /**
         * A null message gives an empty builder. Otherwise both Integer references are copied.
         */
        public Builder(ApiCustomTimerData message) {
          super(message);
          if (message == null) return;
          this.timer_value = message.timer_value;
          this.timer_index = message.timer_index;
        }

        public Builder timer_value(Integer timer_value) {
          this.timer_value = timer_value;
          return this;
        }

        public Builder timer_index(Integer timer_index) {
          this.timer_index = timer_index;
          return this;
        }

        @Override public ApiCustomTimerData build() {
          return new ApiCustomTimerData(this);
        }
      }
    }

    /**
     * Same shape as ApiCustomTimerData, with an INT32 value and an index, but a distinct message
     * type with its own tags.
     */
    public static final class ApiCustomMetricData extends Message {

      public static final Integer DEFAULT_METRIC_VALUE = 0;
      public static final Integer DEFAULT_METRIC_INDEX = 0;

      @ProtoField(tag = 1, type = INT32)
      public final Integer metric_value;

      @ProtoField(tag = 2, type = INT32)
      public final Integer metric_index;

      private ApiCustomMetricData(Builder builder) {
        setBuilder(builder);
        this.metric_value = builder.metric_value;
        this.metric_index = builder.metric_index;
      }

      @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ApiCustomMetricData)) return false;
        ApiCustomMetricData o2 = (ApiCustomMetricData) o;
        return equals(metric_value, o2.metric_value)
            && equals(metric_index, o2.metric_index);
      }

      /**
       * With metric_value unset and metric_index=4, the result is 0*37+4=4.
       */
      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = metric_value != null ? metric_value.hashCode() : 0;
          result = result * 37 + (metric_index != null ? metric_index.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<ApiCustomMetricData> {

        public Integer metric_value;

        public Integer metric_index;

        public Builder() {
        }

        /**
         * A null message leaves both fields null. Otherwise the boxed values are shared.
         */
        public Builder(ApiCustomMetricData message) {
          super(message);
          if (message == null) return;
          this.metric_value = message.metric_value;
          this.metric_index = message.metric_index;
        }

        public Builder metric_value(Integer metric_value) {
          this.metric_value = metric_value;
          return this;
        }

        public Builder metric_index(Integer metric_index) {
          this.metric_index = metric_index;
          return this;
        }

        @Override public ApiCustomMetricData build() {
          return new ApiCustomMetricData(this);
        }
      }
    }

    /**
     * Launch payload with a single optional BOOL.
     */
    public static final class AppLaunchData extends Message {

      public static final Boolean DEFAULT_IS_FIRST_INSTALL = false;

      @ProtoField(tag = 1, type = BOOL)
      public final Boolean is_first_install;

      private AppLaunchData(Builder builder) {
        setBuilder(builder);
        this.is_first_install = builder.is_first_install;
      }

      @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AppLaunchData)) return false;
        AppLaunchData o2 = (AppLaunchData) o;
        return equals(is_first_install, o2.is_first_install);
      }

      /**
       * Boolean.hashCode gives 1231 for true and 1237 for false, and null gives 0, so the three
       * states hash apart.
       */
      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = is_first_install != null ? is_first_install.hashCode() : 0;
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<AppLaunchData> {

        public Boolean is_first_install;

        public Builder() {
        }

        public Builder(AppLaunchData message) {
          super(message);
          if (message == null) return;
          this.is_first_install = message.is_first_install;
        }

        public Builder is_first_install(Boolean is_first_install) {
          this.is_first_install = is_first_install;
          return this;
        }

        @Override public AppLaunchData build() {
          return new AppLaunchData(this);
        }
      }
    }

    /**
     * A payload with no fields: its presence in ClientBeaconRecord.app_inactive_data is the whole
     * signal, and it has no DEFAULT_ constants.
     */
    public static final class AppInactiveData extends Message {

      private AppInactiveData(Builder builder) {
        setBuilder(builder);
      }

      /**
       * Any two AppInactiveData instances are equal, because there are no fields to compare once
       * the type check passes.
       */
      @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AppInactiveData)) return false;
        return true;
      }

      /**
       * The hash is always 0, so the cached value stays at the not-computed marker and this short
       * computation runs on every call.
       */
      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = 0;
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<AppInactiveData> {

        public Builder() {
        }

        /**
         * No null check is needed here, because there are no fields to read from the message.
         */
        public Builder(AppInactiveData message) {
          super(message);
        }

        @Override public AppInactiveData build() {
          return new AppInactiveData(this);
        }
      }
    }

    /**
     * Error payload: counts, a timestamp and code, source-location strings and numbers, source and
     * via enums, and repeated events and stack frames. All fields are optional.
     */
    public static final class AppErrorData extends Message {

      public static final Integer DEFAULT_COUNT = 0;
      public static final Long DEFAULT_TIMESTAMP = 0L;
      public static final Integer DEFAULT_CODE = 0;
      public static final String DEFAULT_MESSAGE = "";
      public static final String DEFAULT_FUNCTIONNAME = "";
      public static final String DEFAULT_FILENAME = "";
      public static final Integer DEFAULT_LINENUMBER = 0;
      public static final Integer DEFAULT_COLUMNNUMBER = 0;
      public static final String DEFAULT_CLASSNAME = "";
      public static final String DEFAULT_STACK = "";
      public static final String DEFAULT_TYPE = "";
      public static final String DEFAULT_EXTRA = "";
      /**
       * Enum defaults use the value-1 constants of their enums, since neither enum defines a 0
       * value.
       */
      public static final AppErrorSourceType DEFAULT_SOURCE = AppErrorSourceType.SOURCE_APP;
      public static final AppErrorViaType DEFAULT_VIA = AppErrorViaType.VIA_APP;
      public static final List<AppEventData> DEFAULT_EVENTS = Collections.emptyList();
      public static final List<AppErrorFrameData> DEFAULT_FRAMES = Collections.emptyList();

      @ProtoField(tag = 1, type = INT32)
      public final Integer count;

      @ProtoField(tag = 2, type = INT64)
      public final Long timestamp;

      @ProtoField(tag = 3, type = INT32)
      public final Integer code;

      @ProtoField(tag = 4, type = STRING)
      public final String message;

      @ProtoField(tag = 5, type = STRING)
      public final String functionName;

      @ProtoField(tag = 6, type = STRING)
      public final String fileName;

      @ProtoField(tag = 7, type = INT32)
      public final Integer lineNumber;

      @ProtoField(tag = 8, type = INT32)
      public final Integer columnNumber;

      @ProtoField(tag = 9, type = STRING)
      public final String className;

      @ProtoField(tag = 10, type = STRING)
      public final String stack;

      @ProtoField(tag = 11, type = STRING)
      public final String type;

      @ProtoField(tag = 12, type = STRING)
      public final String extra;

      @ProtoField(tag = 13, type = ENUM)
      public final AppErrorSourceType source;

      @ProtoField(tag = 14, type = ENUM)
      public final AppErrorViaType via;

      /**
       * Repeated nested AppEventData and, next, AppErrorFrameData lists. They are held separately
       * and are the only repeated fields of this message.
       */
      @ProtoField(tag = 15, label = REPEATED)
      public final List<AppEventData> events;

      @ProtoField(tag = 16, label = REPEATED)
      public final List<AppErrorFrameData> frames;

      /**
       * Fourteen fields are copied by reference. events and frames go through immutableCopyOf
       * after setBuilder.
       */
      private AppErrorData(Builder builder) {
        setBuilder(builder);
        this.count = builder.count;
        this.timestamp = builder.timestamp;
        this.code = builder.code;
        this.message = builder.message;
        this.functionName = builder.functionName;
        this.fileName = builder.fileName;
        this.lineNumber = builder.lineNumber;
        this.columnNumber = builder.columnNumber;
        this.className = builder.className;
        this.stack = builder.stack;
        this.type = builder.type;
        this.extra = builder.extra;
        this.source = builder.source;
        this.via = builder.via;
        this.events = immutableCopyOf(builder.events);
        this.frames = immutableCopyOf(builder.frames);
      }

      /**
       * Sixteen-field comparison that recurses into every event and frame element through List
       * equality.
       */
      @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AppErrorData)) return false;
        AppErrorData o2 = (AppErrorData) o;
        return equals(count, o2.count)
            && equals(timestamp, o2.timestamp)
            && equals(code, o2.code)
            && equals(message, o2.message)
            && equals(functionName, o2.functionName)
            && equals(fileName, o2.fileName)
            && equals(lineNumber, o2.lineNumber)
            && equals(columnNumber, o2.columnNumber)
            && equals(className, o2.className)
            && equals(stack, o2.stack)
            && equals(type, o2.type)
            && equals(extra, o2.extra)
            && equals(source, o2.source)
            && equals(via, o2.via)
            && equals(events, o2.events)
            && equals(frames, o2.frames);
      }

      /**
       * The source and via enum hashes are identity-based, so this hash is stable only within one
       * JVM run. The lists contribute 1 when null.
       */
      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = count != null ? count.hashCode() : 0;
          result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
          result = result * 37 + (code != null ? code.hashCode() : 0);
          result = result * 37 + (message != null ? message.hashCode() : 0);
          result = result * 37 + (functionName != null ? functionName.hashCode() : 0);
          result = result * 37 + (fileName != null ? fileName.hashCode() : 0);
          result = result * 37 + (lineNumber != null ? lineNumber.hashCode() : 0);
          result = result * 37 + (columnNumber != null ? columnNumber.hashCode() : 0);
          result = result * 37 + (className != null ? className.hashCode() : 0);
          result = result * 37 + (stack != null ? stack.hashCode() : 0);
          result = result * 37 + (type != null ? type.hashCode() : 0);
          result = result * 37 + (extra != null ? extra.hashCode() : 0);
          result = result * 37 + (source != null ? source.hashCode() : 0);
          result = result * 37 + (via != null ? via.hashCode() : 0);
          result = result * 37 + (events != null ? events.hashCode() : 1);
          result = result * 37 + (frames != null ? frames.hashCode() : 1);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<AppErrorData> {

        public Integer count;

        public Long timestamp;

        public Integer code;

        public String message;

        public String functionName;

        public String fileName;

        public Integer lineNumber;

        public Integer columnNumber;

        public String className;

        public String stack;

        public String type;

        public String extra;

        public AppErrorSourceType source;

        public AppErrorViaType via;

        public List<AppEventData> events;

        public List<AppErrorFrameData> frames;

        public Builder() {
        }

        /**
         * The parameter named message shadows the message field, so message.message reads the
         * source's field, and this.message names the builder's. Renaming the parameter would keep
         * this working, but removing this. would assign the parameter to itself.
         */
        public Builder(AppErrorData message) {
          super(message);
          if (message == null) return;
          this.count = message.count;
          this.timestamp = message.timestamp;
          this.code = message.code;
          this.message = message.message;
          this.functionName = message.functionName;
          this.fileName = message.fileName;
          this.lineNumber = message.lineNumber;
          this.columnNumber = message.columnNumber;
          this.className = message.className;
          this.stack = message.stack;
          this.type = message.type;
          this.extra = message.extra;
          this.source = message.source;
          this.via = message.via;
          // Only events and frames go through copyOf. Element messages are still shared with the
          // source message.
          this.events = copyOf(message.events);
          this.frames = copyOf(message.frames);
        }

        public Builder count(Integer count) {
          this.count = count;
          return this;
        }

        public Builder timestamp(Long timestamp) {
          this.timestamp = timestamp;
          return this;
        }

        public Builder code(Integer code) {
          this.code = code;
          return this;
        }

        public Builder message(String message) {
          this.message = message;
          return this;
        }

        public Builder functionName(String functionName) {
          this.functionName = functionName;
          return this;
        }

        public Builder fileName(String fileName) {
          this.fileName = fileName;
          return this;
        }

        public Builder lineNumber(Integer lineNumber) {
          this.lineNumber = lineNumber;
          return this;
        }

        public Builder columnNumber(Integer columnNumber) {
          this.columnNumber = columnNumber;
          return this;
        }

        public Builder className(String className) {
          this.className = className;
          return this;
        }

        public Builder stack(String stack) {
          this.stack = stack;
          return this;
        }

        public Builder type(String type) {
          this.type = type;
          return this;
        }

        public Builder extra(String extra) {
          this.extra = extra;
          return this;
        }

        public Builder source(AppErrorSourceType source) {
          this.source = source;
          return this;
        }

        public Builder via(AppErrorViaType via) {
          this.via = via;
          return this;
        }

        /**
         * The list passes through checkForNulls. Assigning the public events field directly skips
         * that call.
         */
        public Builder events(List<AppEventData> events) {
          this.events = checkForNulls(events);
          return this;
        }

        public Builder frames(List<AppErrorFrameData> frames) {
          this.frames = checkForNulls(frames);
          return this;
        }

        @Override public AppErrorData build() {
          return new AppErrorData(this);
        }
      }
    }

    /**
     * One stack frame: function, file and class names, a source string, and line and column
     * numbers. Here source is a String, unlike the enum of the same name in AppErrorData.
     */
    public static final class AppErrorFrameData extends Message {

      public static final String DEFAULT_FUNCTIONNAME = "";
      public static final String DEFAULT_FILENAME = "";
      public static final Integer DEFAULT_LINENUMBER = 0;
      public static final Integer DEFAULT_COLUMNNUMBER = 0;
      public static final String DEFAULT_SOURCE = "";
      public static final String DEFAULT_CLASSNAME = "";

      @ProtoField(tag = 1, type = STRING)
      public final String functionName;

      @ProtoField(tag = 2, type = STRING)
      public final String fileName;

      @ProtoField(tag = 3, type = INT32)
      public final Integer lineNumber;

      @ProtoField(tag = 4, type = INT32)
      public final Integer columnNumber;

      @ProtoField(tag = 5, type = STRING)
      public final String source;

      @ProtoField(tag = 6, type = STRING)
      public final String className;

      private AppErrorFrameData(Builder builder) {
        setBuilder(builder);
        this.functionName = builder.functionName;
        this.fileName = builder.fileName;
        this.lineNumber = builder.lineNumber;
        this.columnNumber = builder.columnNumber;
        this.source = builder.source;
        this.className = builder.className;
      }

      @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AppErrorFrameData)) return false;
        AppErrorFrameData o2 = (AppErrorFrameData) o;
        // Compares the six frame fields in order.
        return equals(functionName, o2.functionName)
            && equals(fileName, o2.fileName)
            && equals(lineNumber, o2.lineNumber)
            && equals(columnNumber, o2.columnNumber)
            && equals(source, o2.source)
            && equals(className, o2.className);
      }

      /**
       * Worked example with only lineNumber=10: 0, 0, then 10, then three null fields give 370,
       * 13690 and 506530.
       */
      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = functionName != null ? functionName.hashCode() : 0;
          result = result * 37 + (fileName != null ? fileName.hashCode() : 0);
          result = result * 37 + (lineNumber != null ? lineNumber.hashCode() : 0);
          result = result * 37 + (columnNumber != null ? columnNumber.hashCode() : 0);
          result = result * 37 + (source != null ? source.hashCode() : 0);
          result = result * 37 + (className != null ? className.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<AppErrorFrameData> {

        public String functionName;

        public String fileName;

        public Integer lineNumber;

        public Integer columnNumber;

        public String source;

        public String className;

        public Builder() {
        }

        /**
         * A null message leaves the builder empty. Otherwise the six fields are copied by
         * reference.
         */
        public Builder(AppErrorFrameData message) {
          super(message);
          if (message == null) return;
          this.functionName = message.functionName;
          this.fileName = message.fileName;
          this.lineNumber = message.lineNumber;
          this.columnNumber = message.columnNumber;
          this.source = message.source;
          this.className = message.className;
        }

        public Builder functionName(String functionName) {
          this.functionName = functionName;
          return this;
        }

        public Builder fileName(String fileName) {
          this.fileName = fileName;
          return this;
        }

        /**
         * Line and column setters accept any Integer, including negative or null.
         */
        public Builder lineNumber(Integer lineNumber) {
          this.lineNumber = lineNumber;
          return this;
        }

        public Builder columnNumber(Integer columnNumber) {
          this.columnNumber = columnNumber;
          return this;
        }

        public Builder source(String source) {
          this.source = source;
          return this;
        }

        public Builder className(String className) {
          this.className = className;
          return this;
        }

        @Override public AppErrorFrameData build() {
          return new AppErrorFrameData(this);
        }
      }
    }

    /**
     * Action payload that nests ClientBeaconRecord lists inside a ClientBeaconRecord field, so
     * records can contain records. equals and hashCode recurse through every level of that
     * nesting.
     */
    public static final class AppActionData extends Message {

      public static final Integer DEFAULT_DURATION = 0;
      public static final Boolean DEFAULT_ABORTED = false;
      public static final String DEFAULT_ACTION_NAME = "";
      public static final List<ClientBeaconRecord> DEFAULT_API_NETWORK_REQUESTS = Collections.emptyList();
      public static final List<ClientBeaconRecord> DEFAULT_API_UNFINISHED_REQUESTS = Collections.emptyList();
      public static final List<ApiCustomTimerData> DEFAULT_API_CUSTOM_TIMER_DATA = Collections.emptyList();
      public static final List<ApiCustomMetricData> DEFAULT_API_CUSTOM_METRIC_DATA = Collections.emptyList();

      @ProtoField(tag = 1, type = INT32)
      public final Integer duration;

      @ProtoField(tag = 2, type = BOOL)
      public final Boolean aborted;

      @ProtoField(tag = 3, type = STRING)
      public final String action_name;

      /**
       * Tags 4 and 5 both hold ClientBeaconRecord lists, and only the tag tells finished from
       * unfinished requests on the wire.
       */
      @ProtoField(tag = 4, label = REPEATED)
      public final List<ClientBeaconRecord> api_network_requests;

      @ProtoField(tag = 5, label = REPEATED)
      public final List<ClientBeaconRecord> api_unfinished_requests;

      @ProtoField(tag = 6, label = REPEATED)
      public final List<ApiCustomTimerData> api_custom_timer_data;

      @ProtoField(tag = 7, label = REPEATED)
      public final List<ApiCustomMetricData> api_custom_metric_data;

      /**
       * Copies duration, aborted and action_name by reference. The four lists go through
       * immutableCopyOf.
       */
      private AppActionData(Builder builder) {
        setBuilder(builder);
        this.duration = builder.duration;
        this.aborted = builder.aborted;
        this.action_name = builder.action_name;
        this.api_network_requests = immutableCopyOf(builder.api_network_requests);
        this.api_unfinished_requests = immutableCopyOf(builder.api_unfinished_requests);
        this.api_custom_timer_data = immutableCopyOf(builder.api_custom_timer_data);
        this.api_custom_metric_data = immutableCopyOf(builder.api_custom_metric_data);
      }

      /**
       * Seven-field comparison. The two record lists compare element by element through
       * ClientBeaconRecord.equals, which can recurse again into deeper app_action_data.
       */
      @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AppActionData)) return false;
        AppActionData o2 = (AppActionData) o;
        return equals(duration, o2.duration)
            && equals(aborted, o2.aborted)
            && equals(action_name, o2.action_name)
            && equals(api_network_requests, o2.api_network_requests)
            && equals(api_unfinished_requests, o2.api_unfinished_requests)
            && equals(api_custom_timer_data, o2.api_custom_timer_data)
            && equals(api_custom_metric_data, o2.api_custom_metric_data);
      }

      /**
       * aborted contributes 1231 or 1237 through Boolean.hashCode. The four lists contribute
       * List.hashCode, or 1 if null, and a nested record's enum identity hash makes the total vary
       * between JVM runs.
       */
      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = duration != null ? duration.hashCode() : 0;
          result = result * 37 + (aborted != null ? aborted.hashCode() : 0);
          result = result * 37 + (action_name != null ? action_name.hashCode() : 0);
          result = result * 37 + (api_network_requests != null ? api_network_requests.hashCode() : 1);
          result = result * 37 + (api_unfinished_requests != null ? api_unfinished_requests.hashCode() : 1);
          result = result * 37 + (api_custom_timer_data != null ? api_custom_timer_data.hashCode() : 1);
          result = result * 37 + (api_custom_metric_data != null ? api_custom_metric_data.hashCode() : 1);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<AppActionData> {

        public Integer duration;

        public Boolean aborted;

        public String action_name;

        public List<ClientBeaconRecord> api_network_requests;

        public List<ClientBeaconRecord> api_unfinished_requests;

        public List<ApiCustomTimerData> api_custom_timer_data;

        public List<ApiCustomMetricData> api_custom_metric_data;

        public Builder() {
        }

        /**
         * The four lists go through copyOf. Nested ClientBeaconRecord elements are shared with the
         * source message, not rebuilt.
         */
        public Builder(AppActionData message) {
          super(message);
          if (message == null) return;
          this.duration = message.duration;
          this.aborted = message.aborted;
          this.action_name = message.action_name;
          this.api_network_requests = copyOf(message.api_network_requests);
          this.api_unfinished_requests = copyOf(message.api_unfinished_requests);
          this.api_custom_timer_data = copyOf(message.api_custom_timer_data);
          this.api_custom_metric_data = copyOf(message.api_custom_metric_data);
        }

        public Builder duration(Integer duration) {
          this.duration = duration;
          return this;
        }

        public Builder aborted(Boolean aborted) {
          this.aborted = aborted;
          return this;
        }

        public Builder action_name(String action_name) {
          this.action_name = action_name;
          return this;
        }

        /**
         * Each list setter passes its list through checkForNulls, while the three scalar setters
         * store values unchecked.
         */
        public Builder api_network_requests(List<ClientBeaconRecord> api_network_requests) {
          this.api_network_requests = checkForNulls(api_network_requests);
          return this;
        }

        public Builder api_unfinished_requests(List<ClientBeaconRecord> api_unfinished_requests) {
          this.api_unfinished_requests = checkForNulls(api_unfinished_requests);
          return this;
        }

        public Builder api_custom_timer_data(List<ApiCustomTimerData> api_custom_timer_data) {
          this.api_custom_timer_data = checkForNulls(api_custom_timer_data);
          return this;
        }

        public Builder api_custom_metric_data(List<ApiCustomMetricData> api_custom_metric_data) {
          this.api_custom_metric_data = checkForNulls(api_custom_metric_data);
          return this;
        }

        @Override public AppActionData build() {
          return new AppActionData(this);
        }
      }
    }

    /**
     * Timestamped event with an AppEventType and three optional payload slots. Nothing here forces
     * the filled slot to match the type.
     */
    public static final class AppEventData extends Message {

      public static final Long DEFAULT_TIMESTAMP = 0L;
      /**
       * EVENT_CLICK, value 1, is the default type for a reader that substitutes defaults.
       */
      public static final AppEventType DEFAULT_TYPE = AppEventType.EVENT_CLICK;

      @ProtoField(tag = 1, type = INT64)
      public final Long timestamp;

      @ProtoField(tag = 2, type = ENUM)
      public final AppEventType type;

      @ProtoField(tag = 3)
      public final AppEventClickData click_data;

      @ProtoField(tag = 4)
      public final AppEventNetworkData network_data;

      @ProtoField(tag = 5)
      public final AppEventLogData log_data;

      private AppEventData(Builder builder) {
        setBuilder(builder);
        this.timestamp = builder.timestamp;
        this.type = builder.type;
        this.click_data = builder.click_data;
        this.network_data = builder.network_data;
        this.log_data = builder.log_data;
      }

      @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AppEventData)) return false;
        AppEventData o2 = (AppEventData) o;
        return equals(timestamp, o2.timestamp)
            && equals(type, o2.type)
            && equals(click_data, o2.click_data)
            && equals(network_data, o2.network_data)
            && equals(log_data, o2.log_data);
      }

      /**
       * The type enum contributes an identity-based hash, so this value, and that of any
       * AppErrorData holding the event, differs across JVM runs.
       */
      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = timestamp != null ? timestamp.hashCode() : 0;
          result = result * 37 + (type != null ? type.hashCode() : 0);
          result = result * 37 + (click_data != null ? click_data.hashCode() : 0);
          result = result * 37 + (network_data != null ? network_data.hashCode() : 0);
          result = result * 37 + (log_data != null ? log_data.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<AppEventData> {

        public Long timestamp;

        public AppEventType type;

        public AppEventClickData click_data;

        public AppEventNetworkData network_data;

        public AppEventLogData log_data;

        public Builder() {
        }

        /**
         * A null message gives an empty builder. Otherwise the three payload messages are shared
         * by reference.
         */
        public Builder(AppEventData message) {
          super(message);
          if (message == null) return;
          this.timestamp = message.timestamp;
          this.type = message.type;
          this.click_data = message.click_data;
          this.network_data = message.network_data;
          this.log_data = message.log_data;
        }

        public Builder timestamp(Long timestamp) {
          this.timestamp = timestamp;
          return this;
        }

        public Builder type(AppEventType type) {
          this.type = type;
          return this;
        }

        public Builder click_data(AppEventClickData click_data) {
          this.click_data = click_data;
          return this;
        }

        public Builder network_data(AppEventNetworkData network_data) {
          this.network_data = network_data;
          return this;
        }

        public Builder log_data(AppEventLogData log_data) {
          this.log_data = log_data;
          return this;
        }

        @Override public AppEventData build() {
          return new AppEventData(this);
        }
      }
    }

    /**
     * Click payload: three strings and two INT32 fields, x and y.
     */
    public static final class AppEventClickData extends Message {

      public static final String DEFAULT_ID = "";
      public static final String DEFAULT_NAME = "";
      public static final String DEFAULT_TAG_NAME = "";
      public static final Integer DEFAULT_X = 0;
      public static final Integer DEFAULT_Y = 0;

      @ProtoField(tag = 1, type = STRING)
      public final String id;

      @ProtoField(tag = 2, type = STRING)
      public final String name;

      @ProtoField(tag = 3, type = STRING)
      public final String tag_name;

      @ProtoField(tag = 4, type = INT32)
      public final Integer x;

      @ProtoField(tag = 5, type = INT32)
      public final Integer y;

      private AppEventClickData(Builder builder) {
        setBuilder(builder);
        this.id = builder.id;
        this.name = builder.name;
        this.tag_name = builder.tag_name;
        this.x = builder.x;
        this.y = builder.y;
      }

      @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AppEventClickData)) return false;
        AppEventClickData o2 = (AppEventClickData) o;
        return equals(id, o2.id)
            && equals(name, o2.name)
            && equals(tag_name, o2.tag_name)
            && equals(x, o2.x)
            && equals(y, o2.y);
      }

      /**
       * Worked example with x=1, y=2 and the three strings null: 0, 0, 0, then 1, then 1*37+2=39.
       */
      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = id != null ? id.hashCode() : 0;
          result = result * 37 + (name != null ? name.hashCode() : 0);
          result = result * 37 + (tag_name != null ? tag_name.hashCode() : 0);
          result = result * 37 + (x != null ? x.hashCode() : 0);
          result = result * 37 + (y != null ? y.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<AppEventClickData> {

        public String id;

        public String name;

        public String tag_name;

        public Integer x;

        public Integer y;

        public Builder() {
        }

        /**
         * A null message leaves the builder empty. Otherwise the five fields are copied by
         * reference.
         */
        public Builder(AppEventClickData message) {
          super(message);
          if (message == null) return;
          this.id = message.id;
          this.name = message.name;
          this.tag_name = message.tag_name;
          this.x = message.x;
          this.y = message.y;
        }

        public Builder id(String id) {
          this.id = id;
          return this;
        }

        public Builder name(String name) {
          this.name = name;
          return this;
        }

        public Builder tag_name(String tag_name) {
          this.tag_name = tag_name;
          return this;
        }

        public Builder x(Integer x) {
          this.x = x;
          return this;
        }

        public Builder y(Integer y) {
          this.y = y;
          return this;
        }

        @Override public AppEventClickData build() {
          return new AppEventClickData(this);
        }
      }
    }

    /**
     * Network event payload: a url, an AppEventNetworkMethodType and an INT32 result.
     */
    public static final class AppEventNetworkData extends Message {

      public static final String DEFAULT_URL = "";
      public static final AppEventNetworkMethodType DEFAULT_METHOD = AppEventNetworkMethodType.METHOD_GET;
      public static final Integer DEFAULT_RESULT = 0;

      @ProtoField(tag = 1, type = STRING)
      public final String url;

      @ProtoField(tag = 2, type = ENUM)
      public final AppEventNetworkMethodType method;

      @ProtoField(tag = 3, type = INT32)
      public final Integer result;

      private AppEventNetworkData(Builder builder) {
        setBuilder(builder);
        this.url = builder.url;
        this.method = builder.method;
        this.result = builder.result;
      }

      @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AppEventNetworkData)) return false;
        AppEventNetworkData o2 = (AppEventNetworkData) o;
        return equals(url, o2.url)
            && equals(method, o2.method)
            && equals(result, o2.result);
      }

      /**
       * The local variable result shadows the field of the same name. The field's own hash is read
       * through this.result, and a bare result there would fold the running total into itself
       * instead.
       */
      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = url != null ? url.hashCode() : 0;
          result = result * 37 + (method != null ? method.hashCode() : 0);
          result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<AppEventNetworkData> {

        public String url;

        public AppEventNetworkMethodType method;

        public Integer result;

        public Builder() {
        }

        /**
         * A null message leaves url, method and result null.
         */
        public Builder(AppEventNetworkData message) {
          super(message);
          if (message == null) return;
          this.url = message.url;
          this.method = message.method;
          this.result = message.result;
        }

        public Builder url(String url) {
          this.url = url;
          return this;
        }

        public Builder method(AppEventNetworkMethodType method) {
          this.method = method;
          return this;
        }

        public Builder result(Integer result) {
          this.result = result;
          return this;
        }

        @Override public AppEventNetworkData build() {
          return new AppEventNetworkData(this);
        }
      }
    }

    /**
     * Log event payload: a message string and an AppEventLogSeverityType.
     */
    public static final class AppEventLogData extends Message {

      public static final String DEFAULT_MESSAGE = "";
      public static final AppEventLogSeverityType DEFAULT_SEVERITY = AppEventLogSeverityType.SEVERITY_DEBUG;

      @ProtoField(tag = 1, type = STRING)
      public final String message;

      @ProtoField(tag = 2, type = ENUM)
      public final AppEventLogSeverityType severity;

      private AppEventLogData(Builder builder) {
        setBuilder(builder);
        this.message = builder.message;
        this.severity = builder.severity;
      }

      @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AppEventLogData)) return false;
        AppEventLogData o2 = (AppEventLogData) o;
        return equals(message, o2.message)
            && equals(severity, o2.severity);
      }

      /**
       * The severity enum contributes an identity-based hash, so the cached value holds only
       * within one JVM run.
       */
      @Override public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = message != null ? message.hashCode() : 0;
          result = result * 37 + (severity != null ? severity.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      public static final class Builder extends Message.Builder<AppEventLogData> {

        public String message;

        public AppEventLogSeverityType severity;

        public Builder() {
        }

        /**
         * The parameter named message shadows the String field. message.message reads the source's
         * text, and this.message is the builder's field.
         */
        public Builder(AppEventLogData message) {
          super(message);
          if (message == null) return;
          this.message = message.message;
          this.severity = message.severity;
        }

        public Builder message(String message) {
          this.message = message;
          return this;
        }

        public Builder severity(AppEventLogSeverityType severity) {
          this.severity = severity;
          return this;
        }

        @Override public AppEventLogData build() {
          return new AppEventLogData(this);
        }
      }
    }

    /**
     * Builder for ClientBeaconRecord, declared after all nested payload types. Only
     * custom_dimensions is a list, and it goes through checkForNulls in its setter.
     */
    public static final class Builder extends Message.Builder<ClientBeaconRecord> {

      public Long timestamp;

      public BeaconType beacon_type;

      public String page_group;

      public String ab_test;

      public List<String> custom_dimensions;

      public ApiNetworkRequestData api_network_request_data;

      public ApiCustomTimerData api_custom_timer_data;

      public ApiCustomMetricData api_custom_metric_data;

      public AppLaunchData app_launch_data;

      public AppInactiveData app_inactive_data;

      public AppErrorData app_error_data;

      public Integer session_length;

      public AppActionData app_action_data;

      public Builder() {
      }

      /**
       * A null message gives an empty builder. custom_dimensions goes through copyOf, and all
       * seven payload messages are shared by reference.
       */
      public Builder(ClientBeaconRecord message) {
        super(message);
        if (message == null) return;
        this.timestamp = message.timestamp;
        this.beacon_type = message.beacon_type;
        this.page_group = message.page_group;
        this.ab_test = message.ab_test;
        this.custom_dimensions = copyOf(message.custom_dimensions);
        this.api_network_request_data = message.api_network_request_data;
        this.api_custom_timer_data = message.api_custom_timer_data;
        this.api_custom_metric_data = message.api_custom_metric_data;
        this.app_launch_data = message.app_launch_data;
        this.app_inactive_data = message.app_inactive_data;
        this.app_error_data = message.app_error_data;
        this.session_length = message.session_length;
        this.app_action_data = message.app_action_data;
      }

      public Builder timestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
      }

      public Builder beacon_type(BeaconType beacon_type) {
        this.beacon_type = beacon_type;
        return this;
      }

      public Builder page_group(String page_group) {
        this.page_group = page_group;
        return this;
      }

      public Builder ab_test(String ab_test) {
        this.ab_test = ab_test;
        return this;
      }

      /**
       * The one checked setter in this builder. Assigning custom_dimensions directly skips
       * checkForNulls.
       */
      public Builder custom_dimensions(List<String> custom_dimensions) {
        this.custom_dimensions = checkForNulls(custom_dimensions);
        return this;
      }

      public Builder api_network_request_data(ApiNetworkRequestData api_network_request_data) {
        this.api_network_request_data = api_network_request_data;
        return this;
      }

      public Builder api_custom_timer_data(ApiCustomTimerData api_custom_timer_data) {
        this.api_custom_timer_data = api_custom_timer_data;
        return this;
      }

      public Builder api_custom_metric_data(ApiCustomMetricData api_custom_metric_data) {
        this.api_custom_metric_data = api_custom_metric_data;
        return this;
      }

      public Builder app_launch_data(AppLaunchData app_launch_data) {
        this.app_launch_data = app_launch_data;
        return this;
      }

      public Builder app_inactive_data(AppInactiveData app_inactive_data) {
        this.app_inactive_data = app_inactive_data;
        return this;
      }

      public Builder app_error_data(AppErrorData app_error_data) {
        this.app_error_data = app_error_data;
        return this;
      }

      public Builder session_length(Integer session_length) {
        this.session_length = session_length;
        return this;
      }

      public Builder app_action_data(AppActionData app_action_data) {
        this.app_action_data = app_action_data;
        return this;
      }

      /**
       * Builds a fresh ClientBeaconRecord each call. No check requires beacon_type or any payload
       * to be set.
       */
      @Override public ClientBeaconRecord build() {
        return new ClientBeaconRecord(this);
      }
    }
  }

  /**
   * Per-session summary: an id string, INT64 start and end times, an INT32 request count and an
   * INT64 total duration. Nothing checks that end_time is not before start_time.
   */
  public static final class SessionInfo extends Message {

    public static final String DEFAULT_ID = "";
    public static final Long DEFAULT_START_TIME = 0L;
    public static final Long DEFAULT_END_TIME = 0L;
    public static final Integer DEFAULT_NETWORK_REQUEST_COUNT_TOTAL = 0;
    public static final Long DEFAULT_NETWORK_REQUEST_DURATION_TOTAL = 0L;

    @ProtoField(tag = 1, type = STRING)
    public final String id;

    @ProtoField(tag = 2, type = INT64)
    public final Long start_time;

    @ProtoField(tag = 3, type = INT64)
    public final Long end_time;

    @ProtoField(tag = 4, type = INT32)
    public final Integer network_request_count_total;

    @ProtoField(tag = 5, type = INT64)
    public final Long network_request_duration_total;

    private SessionInfo(Builder builder) {
      setBuilder(builder);
      this.id = builder.id;
      this.start_time = builder.start_time;
      this.end_time = builder.end_time;
      this.network_request_count_total = builder.network_request_count_total;
      this.network_request_duration_total = builder.network_request_duration_total;
    }

    @Override public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof SessionInfo)) return false;
      SessionInfo o2 = (SessionInfo) o;
      return equals(id, o2.id)
          && equals(start_time, o2.start_time)
          && equals(end_time, o2.end_time)
          && equals(network_request_count_total, o2.network_request_count_total)
          && equals(network_request_duration_total, o2.network_request_duration_total);
    }

    /**
     * The two INT64 times hash through Long.hashCode, which folds the high and low words, so
     * timestamps beyond the int range still differ in the hash.
     */
    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = id != null ? id.hashCode() : 0;
        result = result * 37 + (start_time != null ? start_time.hashCode() : 0);
        result = result * 37 + (end_time != null ? end_time.hashCode() : 0);
        result = result * 37 + (network_request_count_total != null ? network_request_count_total.hashCode() : 0);
        result = result * 37 + (network_request_duration_total != null ? network_request_duration_total.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    public static final class Builder extends Message.Builder<SessionInfo> {

      public String id;

      public Long start_time;

      public Long end_time;

      public Integer network_request_count_total;

      public Long network_request_duration_total;

      public Builder() {
      }

      /**
       * A null message leaves all five fields null. Otherwise each field is copied by reference.
       */
      public Builder(SessionInfo message) {
        super(message);
        if (message == null) return;
        this.id = message.id;
        this.start_time = message.start_time;
        this.end_time = message.end_time;
        this.network_request_count_total = message.network_request_count_total;
        this.network_request_duration_total = message.network_request_duration_total;
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      public Builder start_time(Long start_time) {
        this.start_time = start_time;
        return this;
      }

      public Builder end_time(Long end_time) {
        this.end_time = end_time;
        return this;
      }

      public Builder network_request_count_total(Integer network_request_count_total) {
        this.network_request_count_total = network_request_count_total;
        return this;
      }

      public Builder network_request_duration_total(Long network_request_duration_total) {
        this.network_request_duration_total = network_request_duration_total;
        return this;
      }

      @Override public SessionInfo build() {
        return new SessionInfo(this);
      }
    }
  }

  /**
   * Builder for the batch. Its public fields can be assigned directly, and only the records and
   * beacon_records setters route through checkForNulls.
   */
  public static final class Builder extends Message.Builder<ClientBeaconBatch> {

    public String boomerang_version;

    public String domain;

    public String api_key;

    public String device;

    public String manufacturer;

    public String type;

    public String os;

    public String isp;

    public String connection_type;

    public String site_version;

    public Float latitude;

    public Float longitude;

    public SessionInfo session;

    public List<ClientBeaconBatchRecord> records;

    public List<ClientBeaconRecord> beacon_records;

    public Builder() {
    }

    /**
     * Copies the thirteen non-list fields by reference and the two record lists through copyOf.
     * Record elements and the SessionInfo are shared with the source batch.
     */
    public Builder(ClientBeaconBatch message) {
      super(message);
      if (message == null) return;
      this.boomerang_version = message.boomerang_version;
      this.domain = message.domain;
      this.api_key = message.api_key;
      this.device = message.device;
      this.manufacturer = message.manufacturer;
      this.type = message.type;
      this.os = message.os;
      this.isp = message.isp;
      this.connection_type = message.connection_type;
      this.site_version = message.site_version;
      this.latitude = message.latitude;
      this.longitude = message.longitude;
      this.session = message.session;
      this.records = copyOf(message.records);
      this.beacon_records = copyOf(message.beacon_records);
    }

    public Builder boomerang_version(String boomerang_version) {
      this.boomerang_version = boomerang_version;
      return this;
    }

    public Builder domain(String domain) {
      this.domain = domain;
      return this;
    }

    public Builder api_key(String api_key) {
      this.api_key = api_key;
      return this;
    }

    public Builder device(String device) {
      this.device = device;
      return this;
    }

    public Builder manufacturer(String manufacturer) {
      this.manufacturer = manufacturer;
      return this;
    }

    public Builder type(String type) {
      this.type = type;
      return this;
    }

    public Builder os(String os) {
      this.os = os;
      return this;
    }

    public Builder isp(String isp) {
      this.isp = isp;
      return this;
    }

    public Builder connection_type(String connection_type) {
      this.connection_type = connection_type;
      return this;
    }

    public Builder site_version(String site_version) {
      this.site_version = site_version;
      return this;
    }

    public Builder latitude(Float latitude) {
      this.latitude = latitude;
      return this;
    }

    public Builder longitude(Float longitude) {
      this.longitude = longitude;
      return this;
    }

    public Builder session(SessionInfo session) {
      this.session = session;
      return this;
    }

    /**
     * Both list setters pass their argument through checkForNulls and store the result, replacing
     * any earlier list instead of appending to it.
     */
    public Builder records(List<ClientBeaconBatchRecord> records) {
      this.records = checkForNulls(records);
      return this;
    }

    public Builder beacon_records(List<ClientBeaconRecord> beacon_records) {
      this.beacon_records = checkForNulls(beacon_records);
      return this;
    }

    /**
     * Builds a new ClientBeaconBatch from the current fields. No field is required, so an
     * untouched builder yields a batch whose non-list fields are all null.
     */
    @Override public ClientBeaconBatch build() {
      return new ClientBeaconBatch(this);
    }
  }
}
