/*
 * ProductData implementation storing one Integer id that may be null; equals accepts any
 * ProductData and compares ids through getProductId, so two null ids are equal.
 */
package com.raltevo.android.vhbuildertools.cg;

public final class b extends ProductData {
    public final Integer productId;

    public b(Integer num) {
        this.productId = num;
    }

    @Override
    public final Integer getProductId() {
        return this.productId;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Non-ProductData objects, including null, are never equal.
        if (!(obj instanceof ProductData)) {
            return false;
        }
        ProductData productData = (ProductData) obj;
        Integer num = this.productId;
        if (num == null) {
            if (productData.getProductId() != null) {
                z = false;
            }
        } else if (!num.equals(productData.getProductId())) {
            return false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // A null id hashes as 0, giving 1000003; for id 5, Integer hash 5 XOR 1000003 yields
        // 1000006.
        return (this.productId == null ? 0 : this.productId.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
