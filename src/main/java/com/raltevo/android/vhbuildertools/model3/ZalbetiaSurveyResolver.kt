/*
 * Finds the survey account id for the running brand from a remote config JSON string. On
 * construction it reads the debug or release config key and parses the string with Gson into
 * ZalbetiaConfig. It then picks the ZalbetiaIds entry for the current brand key and stores that
 * entry's myAccountId as a string in accountId.
 */
package com.raltevo.android.vhbuildertools.model3

import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.deeplink.GsonProvider
import com.google.gson.annotations.SerializedName
import com.raltevo.android.vhbuildertools.config5.BuildConfig
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.branding.BrandName

class ZalbetiaSurveyResolver(firebaseRepository: RemoteConfigManager) {

    data class AndroidSites(
        @SerializedName("jdWilliams") val jdWilliams: ZalbetiaIds?,
        @SerializedName("simplyBe") val simplyBe: ZalbetiaIds?,
        @SerializedName("jacamo") val jacamo: ZalbetiaIds?,
        @SerializedName("fashionWorld") val fashionWorld: ZalbetiaIds?,
        @SerializedName("ambroseWilson") val ambroseWilson: ZalbetiaIds?,
        @SerializedName("homeEssentials") val homeEssentials: ZalbetiaIds?,
        @SerializedName("oxendales") val oxendales: ZalbetiaIds?
    ) {
        override fun toString(): String =
            "Android(jdWilliams=$jdWilliams, simplyBe=$simplyBe, jacamo=$jacamo, fashionWorld=$fashionWorld" +
                ", ambroseWilson=$ambroseWilson, homeEssentials=$homeEssentials, oxendales=$oxendales)"
    }

    /**
     * When there is no config entry, init builds ZalbetiaIds() and relies on these 0 defaults.
     */
    data class ZalbetiaIds(
        @SerializedName("interceptId") val interceptId: Int? = 0,
        @SerializedName("myAccountId") val myAccountId: Int? = 0
    )

    data class ZalbetiaConfig(
        @SerializedName("android") val android: AndroidSites?
    )

    /**
     * Starts as "0" and is reassigned once in init. A JSON null for myAccountId gives the string
     * "null".
     */
    var accountId: String = "0"

    init {
        val configLiveData =
            if (BuildConfig.isDebugBuild) {
                firebaseRepository.getConfigString("zalbetiaSurveyIds_debug")
            } else {
                firebaseRepository.getConfigString("zalbetiaSurveyIds")
            }

        // A null parse result becomes an empty config, so the brand lookup below gives null and
        // does not throw.
        val config = GsonProvider.getGson().fromJson(configLiveData, ZalbetiaConfig::class.java) ?: ZalbetiaConfig(null)

        // Each known brand key reads its own site field. Any other key gives null.
        val brandConfig = when (BrandHelper.getCurrentBrandKey()) {
            BrandName.JDWILLIAMS.key() -> config.android?.jdWilliams
            BrandName.SIMPLYBE.key() -> config.android?.simplyBe
            BrandName.JACAMO.key() -> config.android?.jacamo
            BrandName.FASHIONWORLD.key() -> config.android?.fashionWorld
            BrandName.AMBROSEWILSON.key() -> config.android?.ambroseWilson
            BrandName.HOMEESSENTIALS.key() -> config.android?.homeEssentials
            BrandName.OXENDALES.key() -> config.android?.oxendales
            else -> null
        }

        // Example: if the current brand has no entry, the fallback ZalbetiaIds() makes accountId
        // "0". If the entry holds myAccountId 42, accountId becomes "42".
        accountId = (brandConfig ?: ZalbetiaIds()).myAccountId.toString()
    }
}
