/*
 * Models one competition as a Serializable CompetitionItem, with nested types for its completion
 * action and its progress. Title, status, id and description must be given, and every other field
 * defaults to null. The only mutable value is the progress's is_completed flag. Because that flag
 * is a data class property, changing it also changes equals and hashCode of the progress and of
 * any CompetitionObject holding it.
 */
package com.raltevo.android.vhbuildertools.competition

import java.io.Serializable

data class CompetitionObject(
    override val title: String,
    override val image: CompetitionImage? = null,
    override val status: String,
    val id: String,
    val description: String,
    val terms: String? = null,
    val end_date: String? = null,
    val restricted_message: String? = null,
    val _action: CompetitionAction? = null,
    val progress: CompetitionProgress? = null,
    val completion_text: String? = null
) : Serializable, CompetitionItem {

    data class CompetitionAction(
        val complete: CompleteObject?,
    ) : Serializable {
        data class CompleteObject(
            val method: String? = null,
            val answer: String? = null
        ) : Serializable {
            override fun toString(): String =
                "AntavoCompleteObject(method=$method, answer=$answer)"
        }

        override fun toString(): String =
        "AntavoCompetitionAction(complete=$complete)"
    }

    data class CompetitionProgress(
        var is_completed: Boolean? = null,
        val max: Int? = null,
        val current: Int? = null
    ) : Serializable {
        /**
         * Changes this instance in place rather than returning a copy, so every CompetitionObject
         * referring to it sees is_completed become true.
         */
        fun markCompleted() {
            is_completed = true
        }

        override fun toString(): String =
            "AntavoProgress(is_completed=$is_completed, max=$max, current=$current)"
    }

    override fun toString(): String =
        "CompetitionObject(" +
                "title=$title, image=$image, status=$status, id=$id, description=$description, terms=$terms, " +
                "end_date=$end_date, restricted_message=$restricted_message, _action=$_action, progress=$progress, " +
                "completion_text=$completion_text)"
}
