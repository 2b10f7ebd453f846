/*
 * Immutable subtitle cue that holds either text or a bitmap, plus placement, sizing, window colour
 * and shear values. Callers fill a Builder, whose build() goes through the public constructor with
 * a null CueDefaults marker to the private one, which checks the text/bitmap pair and normalises
 * the text. A Builder can also start from an existing cue and copy all its values. equals and
 * hashCode cover the same seventeen fields, and the static initializer builds one empty-text cue
 * and calls FieldKeys.keyFor for indices 0 to 18.
 */
package com.raltevo.android.vhbuildertools.text4;

import android.graphics.Bitmap;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;

import com.raltevo.android.vhbuildertools.util.Checks;
import com.raltevo.android.vhbuildertools.util.FieldKeys;

import java.util.Arrays;

public final class Cue {

    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float size;
    public final float bitmapHeight;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int textSizeType;
    public final float textSize;
    public final int verticalType;
    public final float shearDegrees;

    /**
     * Mutable collector of cue values. The final fields (multiRowAlignment, bitmap, size,
     * bitmapHeight, windowColor, verticalType) can only be set by a constructor, so a builder made
     * with the no-arg constructor always has a null bitmap and must be given text before build().
     */
    public static final class Builder {
        public Layout.Alignment textAlignment;
        public final Layout.Alignment multiRowAlignment;
        public final Bitmap bitmap;
        public float line;
        public int lineType;
        public int lineAnchor;
        public float position;
        public int positionAnchor;
        public final float size;
        public final float bitmapHeight;
        public boolean windowColorSet;
        public final int windowColor;
        public int textSizeType;
        public float textSize;
        public final int verticalType;
        public float shearDegrees;
        public CharSequence text;

        /**
         * shearDegrees is not assigned here and stays at the float default of 0. Calling build()
         * without setting text fails, because text and bitmap are both null and the cue
         * constructor's bitmap.getClass() throws NullPointerException.
         */
        public Builder() {
            // Unset values are marked with -Float.MAX_VALUE and Integer.MIN_VALUE
            this.text = null;
            this.bitmap = null;
            this.textAlignment = null;
            this.multiRowAlignment = null;
            this.line = -3.4028235E38f;
            this.lineType = Integer.MIN_VALUE;
            this.lineAnchor = Integer.MIN_VALUE;
            this.position = -3.4028235E38f;
            this.positionAnchor = Integer.MIN_VALUE;
            this.textSizeType = Integer.MIN_VALUE;
            this.textSize = -3.4028235E38f;
            this.size = -3.4028235E38f;
            this.bitmapHeight = -3.4028235E38f;
            this.windowColorSet = false;
            this.windowColor = -16777216;
            this.verticalType = Integer.MIN_VALUE;
        }

        /**
         * Copies every field of the cue, including the final ones, so build() on an untouched copy
         * gives a cue equal to the source.
         */
        private Builder(Cue cue) {
            this.text = cue.text;
            this.bitmap = cue.bitmap;
            this.textAlignment = cue.textAlignment;
            this.multiRowAlignment = cue.multiRowAlignment;
            this.line = cue.line;
            this.lineType = cue.lineType;
            this.lineAnchor = cue.lineAnchor;
            this.position = cue.position;
            this.positionAnchor = cue.positionAnchor;
            this.textSizeType = cue.textSizeType;
            this.textSize = cue.textSize;
            this.size = cue.size;
            this.bitmapHeight = cue.bitmapHeight;
            this.windowColorSet = cue.windowColorSet;
            this.windowColor = cue.windowColor;
            this.verticalType = cue.verticalType;
            this.shearDegrees = cue.shearDegrees;
        }

        /**
         * The CueDefaults argument is ignored; it only gives this public overload a signature
         * distinct from the private copy constructor.
         */
        public Builder(Cue cue, CueDefaults defaultConstructorMarker) {
            this(cue);
        }

        public Cue build() {
            return new Cue(this.text, this.textAlignment, this.multiRowAlignment, this.bitmap, this.line, this.lineType, this.lineAnchor, this.position, this.positionAnchor, this.textSizeType, this.textSize, this.size, this.bitmapHeight, this.windowColorSet, this.windowColor, this.verticalType, this.shearDegrees, (CueDefaults) null);
        }
    }

    static {
        // Text is set first because build() throws when there is neither text nor a bitmap; the
        // built cue and the keyFor results are discarded.
        Builder builder = new Builder();
        builder.text = "";
        builder.build();
        FieldKeys.keyFor(0);
        FieldKeys.keyFor(17);
        FieldKeys.keyFor(1);
        FieldKeys.keyFor(2);
        FieldKeys.keyFor(3);
        FieldKeys.keyFor(18);
        FieldKeys.keyFor(4);
        FieldKeys.keyFor(5);
        FieldKeys.keyFor(6);
        FieldKeys.keyFor(7);
        FieldKeys.keyFor(8);
        FieldKeys.keyFor(9);
        FieldKeys.keyFor(10);
        FieldKeys.keyFor(11);
        FieldKeys.keyFor(12);
        FieldKeys.keyFor(13);
        FieldKeys.keyFor(14);
        FieldKeys.keyFor(15);
        FieldKeys.keyFor(16);
    }

    /**
     * Entry point used by Builder.build(). The trailing CueDefaults argument is ignored and every
     * other argument goes, in the same order, to the private constructor.
     */
    public Cue(CharSequence charSequence, Layout.Alignment alignment, Layout.Alignment alignment2, Bitmap bitmap, float f, int i, int i2, float f2, int i3, int i4, float f3, float f4, float f5, boolean z, int i5, int i6, float f6, CueDefaults cueDefaults) {
        this(charSequence, alignment, alignment2, bitmap, f, i, i2, f2, i3, i4, f3, f4, f5, z, i5, i6, f6);
    }

    private Cue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType, float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor, int verticalType, float shearDegrees) {
        // A cue carries either text or a bitmap
        if (text == null) {
            // With text null, a null bitmap throws NullPointerException here, so every cue has at
            // least one of the two.
            bitmap.getClass();
        } else {
            // With text present, the result of bitmap == null is handed to Checks.checkArgument.
            Checks.checkArgument(bitmap == null);
        }
        // Spanned text is copied into a SpannedString so its spans are kept; any other
        // CharSequence is flattened to a String.
        if (text instanceof Spanned) {
            this.text = SpannedString.valueOf(text);
        } else if (text != null) {
            this.text = text.toString();
        } else {
            this.text = null;
        }
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && Cue.class == o.getClass()) {
            Cue other = (Cue) o;
            // Text is compared with TextUtils.equals and bitmaps with sameAs, so two separate
            // bitmaps with the same pixels count as equal. Alignments are enum constants compared
            // by reference, and floats are compared with ==.
            return TextUtils.equals(this.text, other.text) && this.textAlignment == other.textAlignment && this.multiRowAlignment == other.multiRowAlignment && (this.bitmap == null ? other.bitmap == null : other.bitmap != null && this.bitmap.sameAs(other.bitmap)) && this.line == other.line && this.lineType == other.lineType && this.lineAnchor == other.lineAnchor && this.position == other.position && this.positionAnchor == other.positionAnchor && this.size == other.size && this.bitmapHeight == other.bitmapHeight && this.windowColorSet == other.windowColorSet && this.windowColor == other.windowColor && this.textSizeType == other.textSizeType && this.textSize == other.textSize && this.verticalType == other.verticalType && this.shearDegrees == other.shearDegrees;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same seventeen fields that equals compares, boxed into an array in field
        // declaration order for Arrays.hashCode.
        Object[] objArr = new Object[17];
        objArr[0] = this.text;
        objArr[1] = this.textAlignment;
        objArr[2] = this.multiRowAlignment;
        objArr[3] = this.bitmap;
        objArr[4] = Float.valueOf(this.line);
        objArr[5] = Integer.valueOf(this.lineType);
        objArr[6] = Integer.valueOf(this.lineAnchor);
        objArr[7] = Float.valueOf(this.position);
        objArr[8] = Integer.valueOf(this.positionAnchor);
        objArr[9] = Float.valueOf(this.size);
        objArr[10] = Float.valueOf(this.bitmapHeight);
        objArr[11] = Boolean.valueOf(this.windowColorSet);
        objArr[12] = Integer.valueOf(this.windowColor);
        objArr[13] = Integer.valueOf(this.textSizeType);
        objArr[14] = Float.valueOf(this.textSize);
        objArr[15] = Integer.valueOf(this.verticalType);
        objArr[16] = Float.valueOf(this.shearDegrees);
        return Arrays.hashCode(objArr);
    }
}
