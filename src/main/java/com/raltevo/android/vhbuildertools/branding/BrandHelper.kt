/*
 * Works out which brand the running app is from BuildConfig.APPLICATION_ID, where each BrandName
 * counts for its package and that package plus ".debug". That brand is then turned into a key, id,
 * alias, name, title, tag, currency, region and credit prefix. Lookups by key first pass through
 * resolveBrandKey, so "STA" stands for the current brand, and then scan BrandName for a matching
 * key; a miss is logged and gives an empty string. findBrand maps keys to Brand instead, and it
 * resolves "STA" by build flavour. Nothing is cached, so every call reads BuildConfig,
 * RemoteConfigManager, CartService or SessionManager again.
 */
package com.raltevo.android.vhbuildertools.branding

import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.brands.Brand
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.config.BuildConfig
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.region.Region

class BrandHelper {
    companion object {
        /**
         * Maps the shared "STA" key to the current app's brand key.
         */
        @JvmStatic
        fun resolveBrandKey(brandKey: String): String {
            // Only an exact, case-sensitive "STA" is replaced; any other key, an empty one
            // included, comes back unchanged.
            return if (brandKey == "STA") getCurrentBrandKey() else brandKey
        }

        @JvmStatic
        fun getCurrentBrandKey(): String {
            // The package flags are tested in this fixed order and the first true one decides; if
            // none is true, the line is logged and the empty key goes on to any lookup built on
            // this method.
            return when {
                isJacamoPackage -> BrandName.JACAMO.key()
                isSimplybePackage -> BrandName.SIMPLYBE.key()
                isJdWilliamsPackage -> BrandName.JDWILLIAMS.key()
                isFashionWorldPackage -> BrandName.FASHIONWORLD.key()
                isHomeEssentialsPackage -> BrandName.HOMEESSENTIALS.key()
                isAmbroseWilsonPackage -> BrandName.AMBROSEWILSON.key()
                isOxendalesPackage -> BrandName.OXENDALES.key()
                else -> {
                    AppLogger.d("BRAND IS NOT RECOGNISED")
                    ""
                }
            }
        }

        @JvmStatic
        fun getBrandId(): String {
            // Uses the same branch order as getCurrentBrandKey, so the id comes from the same
            // BrandName entry whose key that method would return.
            return when {
                isJacamoPackage -> BrandName.JACAMO.id()
                isSimplybePackage -> BrandName.SIMPLYBE.id()
                isJdWilliamsPackage -> BrandName.JDWILLIAMS.id()
                isFashionWorldPackage -> BrandName.FASHIONWORLD.id()
                isHomeEssentialsPackage -> BrandName.HOMEESSENTIALS.id()
                isAmbroseWilsonPackage -> BrandName.AMBROSEWILSON.id()
                isOxendalesPackage -> BrandName.OXENDALES.id()
                else -> {
                    AppLogger.d("BRAND IS NOT RECOGNISED")
                    ""
                }
            }
        }

        @JvmStatic
        fun getBrandAlias(): String {
            // Same order again, so alias, id and key always describe one entry, or all are empty
            // together.
            return when {
                isJacamoPackage -> BrandName.JACAMO.alias()
                isSimplybePackage -> BrandName.SIMPLYBE.alias()
                isJdWilliamsPackage -> BrandName.JDWILLIAMS.alias()
                isFashionWorldPackage -> BrandName.FASHIONWORLD.alias()
                isHomeEssentialsPackage -> BrandName.HOMEESSENTIALS.alias()
                isAmbroseWilsonPackage -> BrandName.AMBROSEWILSON.alias()
                isOxendalesPackage -> BrandName.OXENDALES.alias()
                else -> {
                    AppLogger.d("BRAND IS NOT RECOGNISED")
                    ""
                }
            }
        }

        @JvmStatic
        fun getBrandName(): String {
            // getCurrentBrandKey is called again for each entry compared, so an unrecognised build
            // logs once per entry plus once here; a matching entry with an empty brandName is
            // treated as a miss.
            return BrandName.values().firstOrNull { it.key() == getCurrentBrandKey() }?.brandName()
                .takeUnless { it.isNullOrEmpty() } ?: run {
                AppLogger.d("BRAND IS NOT RECOGNISED")
                ""
            }
        }

        @JvmStatic
        fun getCurrencyCode(): String {
            // Only the isOxendalesPackage build prices in euros; every other build, recognised or
            // not, gets "GBP".
            return if (isOxendalesPackage) {
                "EUR"
            } else {
                "GBP"
            }
        }

        /**
         * Whether the loyalty (perks) scheme is on: the same "loyaltyEnabled" remote switch the
         * loyalty deep link checks.
         */
        @JvmStatic
        fun isPerksEnabled(): Boolean = RemoteConfigManager.getInstance().hasKey("loyaltyEnabled")

        @JvmStatic
        fun getRegion(): Region {
            // Uses the same test as getCurrencyCode, so IRISH always goes with EUR and UK with
            // GBP.
            return if (isOxendalesPackage) Region.IRISH else Region.UK
        }

        @JvmStatic
        fun getBrandTitle(brandKey: String): String {
            // resolveBrandKey is evaluated per entry; e.g. getBrandTitle("STA") on a build whose
            // current key is K finds the entry keyed K, and a found entry with an empty title
            // falls back to "".
            return BrandName.values().firstOrNull { it.key() == resolveBrandKey(brandKey) }?.title()
                .takeUnless { it.isNullOrEmpty() } ?: run {
                AppLogger.d("BRAND IS NOT RECOGNISED")
                ""
            }
        }

        @JvmStatic
        fun getCurrentBrandTitle(): String {
            return getBrandTitle(BrandHelper.getCurrentBrandKey())
        }

        @JvmStatic
        fun getBrandTag(brandKey: String): String {
            // Same lookup as getBrandTitle but for tags; resolveConfigKey just delegates here, so
            // configUrls keys and brand tags cannot drift apart.
            return BrandName.values().firstOrNull { it.key() == resolveBrandKey(brandKey) }?.tag()
                .takeUnless { it.isNullOrEmpty() } ?: run {
                AppLogger.d("BRAND IS NOT RECOGNISED")
                ""
            }
        }

        /** The configUrls key of the brand with this code: its brand tag. */
        @JvmStatic
        fun resolveConfigKey(brandCode: String): String = getBrandTag(brandCode)

        @JvmStatic
        fun getCurrentBrandTag(): String {
            return getBrandTag(getCurrentBrandKey())
        }

        @JvmStatic
        internal fun findBrand(brandKey: String): Brand? {
            // Matches against Brand keys, not BrandName keys; unknown codes give null so callers
            // such as getCreditBrandName can fall through to their own default.
            return when (brandKey) {
                Brand.JACAMO.key() -> Brand.JACAMO
                Brand.SIMPLYBE.key() -> Brand.SIMPLYBE
                Brand.JDWILLIAMS.key() -> Brand.JDWILLIAMS
                Brand.FASHIONWORLD.key() -> Brand.FASHIONWORLD
                Brand.HOMEESSENTIALS.key() -> Brand.HOMEESSENTIALS
                Brand.AMBROSEWILSON.key() -> Brand.AMBROSEWILSON
                Brand.OXENDALES.key() -> Brand.OXENDALES

                // "STA" resolves to the brand of the current build flavour.
                "STA" -> {
                    // Unlike resolveBrandKey, this depends on BuildConfig.FLAVOR equalling a Brand
                    // alias, not on the package id; a flavour with no matching alias gives null.
                    when (BuildConfig.FLAVOR) {
                        Brand.JACAMO.alias() -> Brand.JACAMO
                        Brand.SIMPLYBE.alias() -> Brand.SIMPLYBE
                        Brand.JDWILLIAMS.alias() -> Brand.JDWILLIAMS
                        Brand.FASHIONWORLD.alias() -> Brand.FASHIONWORLD
                        Brand.HOMEESSENTIALS.alias() -> Brand.HOMEESSENTIALS
                        Brand.AMBROSEWILSON.alias() -> Brand.AMBROSEWILSON
                        Brand.OXENDALES.alias() -> Brand.OXENDALES
                        else -> null
                    }
                }

                else -> null
            }
        }

        internal fun getPerksTitle(): String {
            val brandKey = getCurrentBrandKey()
            // A non-empty remote page title overrides the per-brand text; a missing loyalty
            // object, a null title or "" all fall through.
            val remoteConfigTitle = RemoteConfigManager.getInstance().getLoyaltyPageObject()?.pageTitle
            if (!remoteConfigTitle.isNullOrEmpty()) return remoteConfigTitle

            // Unlike the other lookups, a miss or empty perksTitle gives "Perks" rather than an
            // empty string.
            return BrandName.values().firstOrNull { it.key() == resolveBrandKey(brandKey) }?.perksTitle()
                .takeUnless { it.isNullOrEmpty() } ?: run {
                AppLogger.d("BRAND IS NOT RECOGNISED")
                "Perks"
            }
        }

        /**
         *  Returns the prefix for credit card name.
         *
         *  @param creditTradingTitle is the brand id for the credit card.
         */
        @JvmStatic
        fun getCreditPrefix(creditTradingTitle: String? = null): String {
            // An explicit code wins; otherwise the checkout session's accountTradingTitleId is
            // used, and a missing session or id leaves brandId null.
            val brandId = if (creditTradingTitle != null) getCreditBrandName(creditTradingTitle) else {
                CartService.getInstance().checkoutSession?.accountTradingTitleId?.let {
                    getCreditBrandName(
                        it
                    )
                }
            }
            // The trailing space lets callers append a card name, e.g. name "X" gives "X "; a null
            // or empty name gives "Credit ".
            return brandId?.takeIf { it.isNotEmpty() }?.let { "$brandId " } ?: "Credit "
        }


        /**
         * Returns the brand's credit card name based on the credit type.
         *
         * @param creditType the credit type code.
         */
        private fun getCreditBrandName(creditType: String): String? {
            // Three fixed codes map to literal names before any brand lookup; every other code
            // goes through findBrand, so "STA" resolves by flavour here.
            return when (creditType) {
                "CCL" -> "Bargain Outlet"
                "FSP" -> "Velmora"
                "PMA" -> "Northline Menswear"
                else -> {
                    when (findBrand(creditType)) {
                        // Only this branch adds " Credit"; the others return creditName() as it
                        // is.
                        Brand.JACAMO -> Brand.JACAMO.creditName() + " Credit"
                        Brand.SIMPLYBE -> Brand.SIMPLYBE.creditName()
                        Brand.JDWILLIAMS -> Brand.JDWILLIAMS.creditName()
                        Brand.FASHIONWORLD -> Brand.FASHIONWORLD.creditName()
                        Brand.HOMEESSENTIALS -> Brand.HOMEESSENTIALS.creditName()
                        Brand.AMBROSEWILSON -> Brand.AMBROSEWILSON.creditName()
                        Brand.OXENDALES -> Brand.OXENDALES.creditName()
                        else -> null
                    }
                }
            }
        }

        @JvmStatic
        val isAmbroseWilsonPackage: Boolean
            get() {
                // Exact equality with the release package or its ".debug" form; any other suffix
                // or variant id counts as not this brand.
                return listOf(
                    BrandName.AMBROSEWILSON.packageName(),
                    BrandName.AMBROSEWILSON.packageName() + ".debug"
                ).contains(BuildConfig.APPLICATION_ID)
            }

        @JvmStatic
        val isFashionWorldPackage: Boolean
            get() {
                return listOf(
                    BrandName.FASHIONWORLD.packageName(),
                    BrandName.FASHIONWORLD.packageName() + ".debug"
                ).contains(BuildConfig.APPLICATION_ID)
            }

        @JvmStatic
        val isHomeEssentialsPackage: Boolean
            get() {
                return listOf(
                    BrandName.HOMEESSENTIALS.packageName(),
                    BrandName.HOMEESSENTIALS.packageName() + ".debug"
                ).contains(BuildConfig.APPLICATION_ID)
            }

        @JvmStatic
        val isJdWilliamsPackage: Boolean
            get() {
                return listOf(
                    BrandName.JDWILLIAMS.packageName(),
                    BrandName.JDWILLIAMS.packageName() + ".debug"
                ).contains(BuildConfig.APPLICATION_ID)
            }

        val isJacamoPackage: Boolean
            get() {
                return listOf(
                    BrandName.JACAMO.packageName(),
                    BrandName.JACAMO.packageName() + ".debug"
                ).contains(BuildConfig.APPLICATION_ID)
            }

        val isOxendalesPackage: Boolean
            get() {
                return listOf(
                    BrandName.OXENDALES.packageName(),
                    BrandName.OXENDALES.packageName() + ".debug"
                ).contains(BuildConfig.APPLICATION_ID)
            }

        val isSimplybePackage: Boolean
            get() {
                return listOf(
                    BrandName.SIMPLYBE.packageName(),
                    BrandName.SIMPLYBE.packageName() + ".debug"
                ).contains(BuildConfig.APPLICATION_ID)
            }

        val isStaBrand: Boolean
            get() {
                // Looks at the session's token state, not the build package; with no token state
                // present the result is false.
                val tokenStateData = SessionManager.getInstance().tokenState.value
                return tokenStateData?.accountTradingTitleId == "STA"
            }
    }
}
