/*
 * Writing and reading use the same field layout: an int size, an int field id, then the value.
 * setOutputField opens a field by reserving the size slot. endField fills that slot in when the
 * next field opens. On reading, readField walks from header to header using each stored size until
 * the requested id turns up. Sub-parcels share the same Parcel and all three caches, and they
 * cover a narrower range.
 */
package com.raltevo.android.vhbuildertools.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import com.raltevo.android.vhbuildertools.collection.CacheMap;
import com.raltevo.android.vhbuildertools.util.ValueUtils;

/**
 * A {@link VersionedParcel} that reads and writes its data through a {@link Parcel}.
 * Each field is written with its size and id in front of it.
 */
public class ParcelImpl extends VersionedParcel {
    public final Parcel parcel;
    public final int startOffset;
    public final int endOffset;
    /**
     * During reading, this is the offset of the next field header that readField will visit.
     */
    public int currentOffset;
    public final String indent;

    // Keep track of field sizes when writing.
    public final SparseIntArray positions = new SparseIntArray();
    /**
     * A value of -1 means no field is open yet, so endField writes nothing.
     */
    public int currentField = -1;
    /**
     * Starts at -1 and then holds the id of the header that readField read last.
     */
    public int nextFieldId = -1;


    public ParcelImpl(Parcel parcel) {
        // Covers the parcel from its current data position up to its data size, with three new
        // empty caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new CacheMap(),
                new CacheMap(),
                new CacheMap());
    }

    private ParcelImpl(Parcel parcel, int start, int end, String prefix,
                       CacheMap readCache,
                       CacheMap writeCache,
                       CacheMap parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.startOffset = start;
        this.endOffset = end;
        this.currentOffset = startOffset;
        this.indent = prefix;
    }

    @Override
    public final ParcelImpl createSubParcel() {
        // If this parcel has read no header yet, the sub-parcel ends at this parcel's end;
        // otherwise it ends at the next unread header. It starts at the parcel's current data
        // position and its indent grows by two spaces.
        final int i = currentOffset == startOffset ? endOffset : currentOffset;
        final String appendTwoStrings = ValueUtils.appendTwoStrings(new StringBuilder(), indent, "  ");
        final Parcel parcel = this.parcel;
        final CacheMap readCache = mReadCache;
        final CacheMap writeCache = mWriteCache;
        final CacheMap parcelizerCache = mParcelizerCache;
        return new ParcelImpl(parcel, parcel.dataPosition(), i, appendTwoStrings, readCache, writeCache, parcelizerCache);
    }

    /**
     * Reads a boolean for this object.
     */
    @Override
    public final boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        // The length prefix matches writeByteArray: any negative length, such as -1, gives null
        // and no bytes are read.
        int int1 = this.parcel.readInt();
        if (int1 < 0) {
            return null;
        } else {
            byte[] res = new byte[int1];
            this.parcel.readByteArray(res);
            return res;
        }
    }

    /**
     * Reads a CharSequence for this object.
     */
    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final boolean readField(int fieldId) {
        // Example: a header at offset 100 whose value is 8 bytes stores size 16 (4 for the size, 4
        // for the id, 8 for the value). Reading it moves currentOffset from 100 to 116, the next
        // header.
        while (currentOffset < endOffset) {
            if (nextFieldId == fieldId) {
                return true;
            }
            // Skip forward to the next field.
            if (String.valueOf(nextFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }

            // Jumps back to the header, because reading the previous field's value may have moved
            // the data position.
            parcel.setDataPosition(currentOffset);
            final int size = parcel.readInt();
            nextFieldId = parcel.readInt();
            currentOffset += size;
        }
        // Covers the last header read before currentOffset reached endOffset.
        return nextFieldId == fieldId;
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    /**
     * Reads a parcelable for this object.
     */
    @Override
    public final Parcelable readParcelable() {
        // Unparcels with this class's class loader.
        final ClassLoader classLoader = getClass().getClassLoader();
        return this.parcel.readParcelable(classLoader);
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    @Override
    public final void setOutputField(int fieldId) {
        // Closes the previous field first so that its size gets written in before the new header
        // starts.
        endField();
        currentField = fieldId;
        // Records where the size slot starts; endField measures the field from this offset.
        positions.put(currentField, parcel.dataPosition());
        writeInt(0); // Pad out where the size is stored.
        writeInt(fieldId);
    }

    @Override
    public final void writeBoolean(boolean val) {
        // Stored as an int; readBoolean treats any nonzero value as true.
        this.parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] arr) {
        Parcel parcel = this.parcel;
        if (arr != null) {
            parcel.writeInt(arr.length);
            this.parcel.writeByteArray(arr);
        } else {
            parcel.writeInt(-1);
        }
    }

    /**
     * Write a CharSequence to the Parcel.
     */
    @Override
    public final void writeCharSequence(CharSequence csq) {
        TextUtils.writeToParcel(csq, this.parcel, 0);
    }

    @Override
    public final void writeInt(int val) {
        this.parcel.writeInt(val);
    }

    @Override
    public final void writeParcelable(Parcelable p) {
        this.parcel.writeParcelable(p, 0);
    }

    @Override
    public final void writeString(String val) {
        this.parcel.writeString(val);
    }

    // Writes the size of the current field in front of it.
    public final void endField() {
        if (currentField >= 0) {
            final int pos = positions.get(currentField);

            final Parcel parcel = this.parcel;
            final int currentPos = parcel.dataPosition();
            // Writes the size into the reserved slot, then goes back to the end position so later
            // writes append after the field.
            parcel.setDataPosition(pos);
            parcel.writeInt(currentPos - pos);
            parcel.setDataPosition(currentPos);
        }
    }
}
