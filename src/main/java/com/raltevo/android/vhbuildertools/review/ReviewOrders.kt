package com.raltevo.android.vhbuildertools.review

/**
 * Orders used by ReviewSummary. A missing rating or vote count counts as 0.
 */

/** Highest rating first. */
class ReviewRatingComparator : Comparator<Review2> {
    override fun compare(a: Review2, b: Review2): Int = compareValues(b.rating ?: 0, a.rating ?: 0)
}

/** Lowest rating first. */
class ReviewHelpfulComparator : Comparator<Review2> {
    override fun compare(a: Review2, b: Review2): Int = compareValues(a.rating ?: 0, b.rating ?: 0)
}

/** The given order first; ties go to the review with more helpful votes. */
class ReviewRatingOrder(private val primary: Comparator<Review2>) : Comparator<Review2> {
    override fun compare(a: Review2, b: Review2): Int =
        primary.compare(a, b).takeIf { it != 0 } ?: compareValues(b.helpfulVotes ?: 0, a.helpfulVotes ?: 0)
}

/** The given order first; ties go to the review with more helpful votes. */
class ReviewHelpfulOrder(private val primary: Comparator<Review2>) : Comparator<Review2> {
    override fun compare(a: Review2, b: Review2): Int =
        primary.compare(a, b).takeIf { it != 0 } ?: compareValues(b.helpfulVotes ?: 0, a.helpfulVotes ?: 0)
}

/** Top reviews: most helpful votes first, then the newest. */
class ReviewOrder : Comparator<Review2> {
    override fun compare(a: Review2, b: Review2): Int =
        compareValues(b.helpfulVotes ?: 0, a.helpfulVotes ?: 0).takeIf { it != 0 }
            ?: compareValues(b.submissionDate, a.submissionDate)
}
