/*
 * Fixed 32-byte header of type, 64-bit timestamp, version and crc, taken from a Builder and
 * written in big-endian order. Subclasses supply the concrete Builder.
 */
package com.raltevo.android.vhbuildertools.threeds;

public abstract class HeaderBlock {
    public final int crc;
    public final int type;
    public final int version;
    public final long timestamp;

    public HeaderBlock(Builder builder) {
        this.type = builder.type;
        this.timestamp = builder.timestamp;
        this.version = builder.version;
        this.crc = builder.crc;
    }

    public byte[] toBytes() {
        // Layout: type at 0..3, timestamp high word at 4..7 and low word at 8..11, version at
        // 12..15, crc at 28..31. Bytes 16..27 stay zero.
        byte[] bytes = new byte[32];
        Bytes.writeIntBE(this.type, 0, bytes);
        Bytes.writeIntBE((int) (this.timestamp >>> 32), 4, bytes);
        Bytes.writeIntBE((int) this.timestamp, 8, bytes);
        Bytes.writeIntBE(this.version, 12, bytes);
        Bytes.writeIntBE(this.crc, 28, bytes);
        return bytes;
    }

    public abstract static class Builder {
        public final int version;
        public int crc = 0;
        public long timestamp = 0L;
        public int type = 0;

        /**
         * version is fixed when the Builder is created. type, timestamp and crc default to zero
         * until they are set.
         */
        public Builder(int version) {
            this.version = version;
        }
    }
}
