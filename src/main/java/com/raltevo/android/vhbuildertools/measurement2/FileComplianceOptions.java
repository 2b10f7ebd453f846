/*
 * Holds file compliance options read through CartApi getters: an owner, a DMA-owner flag, file
 * checks and a file purpose. The public constructor delegates to a private one that assigns those
 * four fields. equals accepts any CartApi and compares the same four values through its getters,
 * and hashCode mixes them. toString prints every field along with two resolver entries.
 */
package com.raltevo.android.vhbuildertools.measurement2;

import com.raltevo.android.vhbuildertools.util.ValueUtils;

public final class FileComplianceOptions extends CartApi {
    public final String fileOwner;
    public final boolean hasDifferentDmaOwner;
    public final FileChecks fileChecks;
    public final FilePurpose filePurpose;

    public FileComplianceOptions(String fileOwner, boolean hasDifferentDmaOwner, FileChecks fileChecks,
            DataForwardingNotAllowedResolver dataForwardingNotAllowedResolver,
            MultipleProductIdGroupsResolver multipleProductIdGroupsResolver, FilePurpose filePurpose,
            FileComplianceExtras extras) {
        // hasDifferentDmaOwner is always stored as false and the resolvers are not kept
        this(fileOwner, false, fileChecks, null, null, filePurpose);
    }

    private FileComplianceOptions(String fileOwner, boolean hasDifferentDmaOwner, FileChecks fileChecks,
            DataForwardingNotAllowedResolver dataForwardingNotAllowedResolver,
            MultipleProductIdGroupsResolver multipleProductIdGroupsResolver, FilePurpose filePurpose) {
        this.fileOwner = fileOwner;
        this.hasDifferentDmaOwner = hasDifferentDmaOwner;
        this.fileChecks = fileChecks;
        this.filePurpose = filePurpose;
    }

    @Override
    public final FileChecks getFileChecks() {
        return this.fileChecks;
    }

    @Override
    public final FilePurpose getFilePurpose() {
        return this.filePurpose;
    }

    @Override
    public final String getFileOwner() {
        return this.fileOwner;
    }

    @Override
    public final boolean getHasDifferentDmaOwner() {
        return this.hasDifferentDmaOwner;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any CartApi can compare equal; this object's owner, checks and purpose must be non-null,
        // or equals throws NullPointerException.
        if (obj instanceof CartApi) {
            CartApi cartApi = (CartApi) obj;
            String str = this.fileOwner;
            String fileOwner = cartApi.getFileOwner();
            if (str.equals(fileOwner)) {
                if (this.hasDifferentDmaOwner == cartApi.getHasDifferentDmaOwner()
                        && this.fileChecks.equals(cartApi.getFileChecks())
                        && this.filePurpose.equals(cartApi.getFilePurpose())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in a field hash and multiplies by 1000003, except after fileChecks, where
        // the multiplier is 583896283; the flag adds 1231 for true and 1237 for false.
        return ((((((this.fileOwner.hashCode() ^ 1000003) * 1000003) ^ (this.hasDifferentDmaOwner ? 1231 : 1237)) * 1000003) ^
                this.fileChecks.hashCode()) * 583896283) ^
                this.filePurpose.hashCode();
    }

    @Override
    public final String toString() {
        // String.valueOf turns a null checks or purpose into the text null instead of throwing.
        String fileChecksText = String.valueOf(this.fileChecks);
        String filePurposeText = String.valueOf(this.filePurpose);
        // The initial capacity of text lengths plus 259 only sizes the buffer; StringBuilder grows
        // past it when the owner is long.
        StringBuilder sb = new StringBuilder(fileChecksText.length() + 259 + filePurposeText.length());
        sb.append("FileComplianceOptions{fileOwner=");
        sb.append(this.fileOwner);
        sb.append(", hasDifferentDmaOwner=");
        sb.append(this.hasDifferentDmaOwner);
        sb.append(", fileChecks=");
        sb.append(fileChecksText);
        sb.append(", dataForwardingNotAllowedResolver=");
        // Both resolver entries print the text null, since no resolver field exists.
        sb.append("null");
        sb.append(", multipleProductIdGroupsResolver=");
        sb.append("null");
        sb.append(", filePurpose=");
        return ValueUtils.appendTwoStrings(sb, filePurposeText, "}");
    }
}
