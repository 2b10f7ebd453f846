/*
 * Holds one reward as a serializable CompetitionItem. The title, image and status fields satisfy
 * that interface, and the other fields carry points, claims, timing and an optional completion
 * action; claims defaults to 0 and the optional fields default to null.
 */
package com.raltevo.android.vhbuildertools.competition

import java.io.Serializable

data class RewardsObject(
    override val title: String,
    override val image: CompetitionImage? = null,
    override val status: String,
    val id: String,
    val type: String,
    val description: String,
    val points: Int,
    val instructions: String? = null,
    val terms: String? = null,
    val message: String? = null,
    val claims: Int = 0,
    val cf_app_promotion_deeplink: String? = null,
    val _actions: AntavoRewardAction? = null,
    val starts_at: String? = null,
    val ends_at: String? = null
) : Serializable, CompetitionItem {

    /**
     * The nested types implement Serializable too, because serializing a RewardsObject also writes
     * a non-null _actions and its complete field.
     */
    data class AntavoRewardAction(
        val complete: AntavoRewardCompleteObject?
    ) : Serializable {
        data class AntavoRewardCompleteObject(
            val method: String? = null,
            val url: String? = null
        ) : Serializable
    }

}
