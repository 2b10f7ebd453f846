/*
 * Bundles many unrelated two-argument bodies into one Function2, and the constructor's kind picks
 * which body runs on every call. Some kinds only check their argument types and return Unit.
 * Others compare fail objects, apply span and paragraph styles to an annotated text builder from a
 * list of block styles, weigh cache entries, build record keys, step through coroutine contexts,
 * test equality, or read a camera position. The only state is kind, which is fixed at
 * construction. Callers must pass arguments of the types the chosen kind casts to, otherwise the
 * cast throws.
 */
package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.bag.LegacyBagPageObject
import com.raltevo.android.vhbuildertools.cache.MemoryCache
import com.raltevo.android.vhbuildertools.encoding.Utf8
import com.raltevo.android.vhbuildertools.font.FontStyle
import com.raltevo.android.vhbuildertools.font.FontWeight
import com.raltevo.android.vhbuildertools.map.MapCameraState
import com.raltevo.android.vhbuildertools.recordcache.RecordForKey
import com.raltevo.android.vhbuildertools.recordcache.RecordsForKeys
import com.raltevo.android.vhbuildertools.richtext.RichContentStyles
import androidx.compose.runtime.saveable.SaverScope
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideFilters.Filter
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideFilters.Filter.FilterOption
import com.raltevo.android.vhbuildertools.style.LineBreak
import com.raltevo.android.vhbuildertools.style.TextDecoration
import com.raltevo.android.vhbuildertools.text.AnnotatedText
import com.raltevo.android.vhbuildertools.text.ParagraphStyle
import com.raltevo.android.vhbuildertools.text.SpanStyle
import com.raltevo.android.vhbuildertools.theme.FontSizes
import com.google.android.gms.maps.model.CameraPosition
import kotlin.coroutines.CoroutineContext
import uk.co.ralvavio.nbrownapp.utils.Sku7

/** Shared two-argument callbacks; [kind] selects which one runs. */
class MapStyleFunction(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The List<RichBlocStyle> casts are unchecked because of type erasure, so element types are
     * only checked when spanStyleOf reads them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A kind outside 0 to 28 falls through to the else branch, which expects a SaverScope and
        // a MapCameraState.
        return when (kind) {
            // The casts here do nothing except reject a null or mistyped argument. The result is
            // always Unit. Kinds 1 to 3, 15 to 19 and 21 behave the same way.
            0 -> {
                p1 as String
                p2 as Boolean
                Unit
            }

            1 -> {
                p1 as Int
                p2 as SearchResultCard
                Unit
            }

            2 -> {
                p1 as String
                p2 as Boolean
                Unit
            }

            3 -> {
                p1 as Int
                p2 as SearchResultCard
                Unit
            }

            // Orders objects that close the page first, then those that go back, then the rest.
            4 -> {
                // Returns a negative number when p1 sorts before p2, a positive number when after,
                // and 0 for a tie.
                val p11 = p1 as ApiFailObject
                val p22 = p2 as ApiFailObject
                var comparisonValue = 0
                // Traced cases: p1 close and p2 not close gives -1. Both close gives 0, whatever
                // the back flags are. p1 back only and p2 close gives 1. p1 back and p2 back gives
                // 0. p1 with neither flag and p2 back gives 1.
                if (!p11.closePageWhenCancel) {
                    comparisonValue = if (p11.backWhenCancel) {
                        if (!p22.closePageWhenCancel) {
                            if (p22.backWhenCancel) comparisonValue else -1
                        } else 1
                    } else {
                        if (p22.closePageWhenCancel || p22.backWhenCancel) 1 else comparisonValue
                    }
                } else if (!p22.closePageWhenCancel) {
                    comparisonValue = -1
                }
                comparisonValue
            }

            // Adds italic on top of the style built from the block list. Kind 6 makes exactly the
            // same call, and kind 7 uses underline in place of italic.
            5 -> RichContentStyles.withStyles(
                p1 as AnnotatedText.Builder,
                SpanStyle(fontStyle = FontStyle.Italic),
                RichContentStyles.spanStyleOf(p2 as List<RichBlocStyle>)
            )

            6 -> RichContentStyles.withStyles(
                p1 as AnnotatedText.Builder,
                SpanStyle(fontStyle = FontStyle.Italic),
                RichContentStyles.spanStyleOf(p2 as List<RichBlocStyle>)
            )

            7 -> RichContentStyles.withStyles(
                p1 as AnnotatedText.Builder,
                SpanStyle(textDecoration = TextDecoration.Underline),
                RichContentStyles.spanStyleOf(p2 as List<RichBlocStyle>)
            )

            // Applies only the span style derived from the block list, with no added base style,
            // and returns whatever pushStyle returns.
            8 -> (p1 as AnnotatedText.Builder).pushStyle(RichContentStyles.spanStyleOf(p2 as List<RichBlocStyle>))
            // Kinds 9 to 12 wrap heading paragraphs. Kind 9 uses Heading1 bold, 10 uses Heading2
            // bold, 11 uses Heading3 at normal weight, and 12 uses Heading2 at normal weight.
            9 -> RichContentStyles.withParagraphStyle(
                p1 as AnnotatedText.Builder,
                ParagraphStyle(lineBreak = LineBreak.Heading),
                SpanStyle(fontSize = FontSizes.Heading1, fontWeight = FontWeight.Bold),
                RichContentStyles.spanStyleOf(p2 as List<RichBlocStyle>)
            )

            10 -> RichContentStyles.withParagraphStyle(
                p1 as AnnotatedText.Builder,
                ParagraphStyle(lineBreak = LineBreak.Heading),
                SpanStyle(fontSize = FontSizes.Heading2, fontWeight = FontWeight.Bold),
                RichContentStyles.spanStyleOf(p2 as List<RichBlocStyle>)
            )

            11 -> RichContentStyles.withParagraphStyle(
                p1 as AnnotatedText.Builder,
                ParagraphStyle(lineBreak = LineBreak.Heading),
                SpanStyle(fontSize = FontSizes.Heading3),
                RichContentStyles.spanStyleOf(p2 as List<RichBlocStyle>)
            )

            12 -> RichContentStyles.withParagraphStyle(
                p1 as AnnotatedText.Builder,
                ParagraphStyle(lineBreak = LineBreak.Heading),
                SpanStyle(fontSize = FontSizes.Heading2),
                RichContentStyles.spanStyleOf(p2 as List<RichBlocStyle>)
            )

            // Kinds 13 and 14 make the same bold call.
            13 -> RichContentStyles.withStyles(
                p1 as AnnotatedText.Builder,
                SpanStyle(fontWeight = FontWeight.Bold),
                RichContentStyles.spanStyleOf(p2 as List<RichBlocStyle>)
            )

            14 -> RichContentStyles.withStyles(
                p1 as AnnotatedText.Builder,
                SpanStyle(fontWeight = FontWeight.Bold),
                RichContentStyles.spanStyleOf(p2 as List<RichBlocStyle>)
            )

            15 -> {
                p1 as Filter
                p2 as FilterOption
                Unit
            }

            16 -> {
                p1 as Filter
                p2 as FilterOption
                Unit
            }

            17 -> {
                p1 as Filter
                p2 as FilterOption
                Unit
            }

            18 -> {
                p1 as Filter
                p2 as FilterOption
                Unit
            }

            19 -> {
                p1 as LegacyBagPageObject
                p2 as Int
                Unit
            }

            // Cache weight of an entry: encoded key length plus the entry's own size.
            20 -> {
                val key = p1 as String
                // A null entry adds 0, so only the key counts. For example, key "ab" encodes to 2
                // UTF-8 bytes, and an entry of size 10 gives 12. Non-ASCII characters add more
                // than one byte each.
                val entry = p2 as MemoryCache.Entry?
                Utf8.encode(key).size + (entry?.size ?: 0)
            }

            21 -> {
                p1 as Sku7
                p2 as Sku7
                Unit
            }

            // Ignores both arguments without casting them, so it never throws.
            22 -> 1
            23 -> RecordForKey(p1 as String, p2 as String)
            24 -> RecordsForKeys(p1 as String, p2 as String)
            // Passes the Boolean accumulator through unchanged after checking that p2 is a context
            // element.
            25 -> {
                val result = p1 as Boolean
                p2 as CoroutineContext.Element
                result
            }

            // Kinds 26 and 27 are identical. Under the coroutine library's rules, plus replaces
            // any element in p1 that has the same key as p2.
            26 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            27 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            // Compares with equals, so two nulls are equal, and no cast is done.
            28 -> p1 == p2
            else -> {
                // The SaverScope is only cast and not otherwise used. The result is the
                // CameraPosition currently held in positionState.
                p1 as SaverScope
                (p2 as MapCameraState).positionState.value
            }
        }
    }
}
