/*
 * Enum grouping consent storage types. STORAGE covers ad and analytics storage; DMA covers ad user
 * data.
 */
package com.raltevo.android.vhbuildertools.measurement3;

public enum ConsentType {
    STORAGE(ConsentStorageTypes.Type.AD_STORAGE, ConsentStorageTypes.Type.ANALYTICS_STORAGE),
    DMA(ConsentStorageTypes.Type.AD_USER_DATA);
    
    private final ConsentStorageTypes.Type[] storageTypes;

    ConsentType(ConsentStorageTypes.Type... storageTypes) {
        this.storageTypes = storageTypes;
    }

    /**
     * Static form of getStorageTypes. Both return the constant's own array rather than a copy, so
     * callers must not modify it.
     */
    public static ConsentStorageTypes.Type[] storageTypesOf(ConsentType consentType) {
        return consentType.storageTypes;
    }

    public final ConsentStorageTypes.Type[] getStorageTypes() {
        return this.storageTypes;
    }
}
