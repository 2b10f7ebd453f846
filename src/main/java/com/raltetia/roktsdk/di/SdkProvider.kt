/*
 * Per-execution dependency surface that adds partner info, a layout repository narrowed to
 * ExperienceRepository and offer features keyed by their class to the shared dependencies and
 * repositories.
 */
package com.raltetia.roktsdk.di

import com.raltevo.android.vhbuildertools.data.ExperienceRepository
import com.raltevo.android.vhbuildertools.data.Repositories
import com.raltevo.android.vhbuildertools.di.RoktDependencies
import com.raltevo.android.vhbuildertools.offers.OfferFeature
import com.raltetia.roktsdk.PartnerDataInfo

internal interface SdkProvider :
    RoktDependencies,
    Repositories {
    val partnerInfo: PartnerDataInfo
    override val layoutRepository: ExperienceRepository
    val features: Map<Class<out OfferFeature>, @JvmSuppressWildcards OfferFeature>
}
