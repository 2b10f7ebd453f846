/*
 * Holds a codec's name as an immutable value whose string form is exactly that name. Of the
 * constructor's many arguments, only the name is stored.
 */
package com.raltevo.android.vhbuildertools.codec;

import android.media.MediaCodecInfo;

import com.raltevo.android.vhbuildertools.media.MimeTypeUtil;

public final class CodecInfo {
    public final String name;

    public CodecInfo(String name, String mimeType, String codecMimeType, MediaCodecInfo.CodecCapabilities capabilities, boolean hardwareAccelerated, boolean isVendor, boolean softwareOnly, boolean vendor, boolean alias, boolean isHardwareOnly) {
        // Dereferences name so that a null name throws NullPointerException before any field is
        // assigned.
        name.getClass();
        this.name = name;
        "video".equals(MimeTypeUtil.getTopLevelType(mimeType));
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
