/*
 * Fixed set of seven brand constants, each holding eight strings that the constructor sets once
 * and that getters and short-form accessors read back. getEntries returns a Kotlin EnumEntries
 * list built once from values(), so iteration follows declaration order. Several accessors return
 * the same field under different names, so one value can be reached by two or three routes.
 */
package com.raltevo.android.vhbuildertools.brands;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Brand {
    /**
     * Arguments map in this order: displayName, brandName, brandCode, tradingTitle, brandBundleId,
     * loyaltyName, brandBaseUrl, creditAccountTitle. Reordering strings in any constant silently
     * moves them into the wrong fields.
     */
    JACAMO("Northfield", "northfield", "CGN", "CGN", "com.example.northfield", "Perks", "https://www.northfield.example", "Northfield Pay"),
    SIMPLYBE("Lumen Lane", "lumenLane", "DAL", "DAL", "com.example.lumenlane", "Perks", "https://www.lumenlane.example", "Pay Lumen Lane"),
    JDWILLIAMS("Hartwell", "hartwell", "JDW", "JDW", "com.example.hartwell", "Rewards", "https://www.hartwell.example", "HW Pay"),
    FASHIONWORLD("Style Harbour", "styleHarbour", "FW", "FW", "com.example.styleharbour", "Perks", "https://www.styleharbour.example", "SH Pay"),
    /**
     * This is the only constant whose brandCode and tradingTitle differ, so key() and id() return
     * different strings here. For every other constant they match.
     */
    HOMEESSENTIALS("Casa Nest", "casaNest", "IHM", "DER", "com.example.casanest", "Perks", "https://www.casanest.example", "Nest Pay"),
    AMBROSEWILSON("Elmwood", "elmwood", "AWL", "AWL", "com.example.elmwood", "Perks", "https://www.elmwood.example", "Elmwood Pay"),
    OXENDALES("Brightmoor", "brightmoor", "OXI", "OXI", "com.example.brightmoor", "Perks", "https://www.brightmoor.example", "Brightmoor");

    /**
     * Built once at class initialisation from values(). getEntries hands out this same object on
     * every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String brandBaseUrl;

    @NotNull
    private final String brandBundleId;

    @NotNull
    private final String brandCode;

    @NotNull
    private final String brandName;

    @NotNull
    private final String creditAccountTitle;

    @NotNull
    private final String displayName;

    @NotNull
    private final String loyaltyName;

    @NotNull
    private final String tradingTitle;

    Brand(String displayName, String brandName, String brandCode, String tradingTitle, String brandBundleId,
            String loyaltyName, String brandBaseUrl, String creditAccountTitle) {
        this.displayName = displayName;
        this.brandName = brandName;
        this.brandCode = brandCode;
        this.tradingTitle = tradingTitle;
        this.brandBundleId = brandBundleId;
        this.loyaltyName = loyaltyName;
        this.brandBaseUrl = brandBaseUrl;
        this.creditAccountTitle = creditAccountTitle;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getBrandBaseUrl() {
        return this.brandBaseUrl;
    }

    public final String getBrandCode() {
        return this.brandCode;
    }

    public final String getBrandName() {
        return this.brandName;
    }

    public final String getCreditAccountTitle() {
        return this.creditAccountTitle;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getTradingTitle() {
        return this.tradingTitle;
    }

    // The short forms the branding callers use (BrandHelper, as BrandName and brand.Brand).
    public final String key() { return this.brandCode; }

    /**
     * id() returns tradingTitle, while key() returns brandCode. They differ only for
     * HOMEESSENTIALS.
     */
    public final String id() { return this.tradingTitle; }

    /**
     * alias(), tag(), brandName() and getBrandName all return brandName, so renaming the field
     * affects all four.
     */
    public final String alias() { return this.brandName; }

    public final String tag() { return this.brandName; }

    public final String brandName() { return this.brandName; }

    /**
     * title() returns the same field as getDisplayName: the first constructor argument.
     */
    public final String title() { return this.displayName; }

    /**
     * packageName() and perksTitle() are the only readers of brandBundleId and loyaltyName, which
     * have no get-style getter.
     */
    public final String packageName() { return this.brandBundleId; }

    public final String perksTitle() { return this.loyaltyName; }

    public final String creditName() { return this.creditAccountTitle; }
}
