package com.raltevo.android.vhbuildertools.competition

/**
 * What the loyalty screen shows for both a competition and a reward.
 */
interface CompetitionItem {
    val title: String
    val image: CompetitionImage?
    val status: String
}
