/*
 * Renders product carousel sections by calling the Compose runtime directly. SectionHeader builds
 * a column that holds a row and an optional subtitle: the row has the title and, when an
 * AnalyticsEvent is given, its text and an arrow icon. ProductSection places that header above a
 * horizontally laid out product list, inside a column of its own. ProductSection keeps three
 * remembered Boolean states across compositions: isVisible, written through the column's modifier
 * callback; hasBeenViewed, handed to ProductSectionViewedEffect and also read and set by the
 * scroll-settle check; and wasScrolling. Both functions build a dirty bit set, skip when every
 * argument is unchanged, and otherwise emit their groups and nodes in a fixed, balanced order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.raltevo.android.vhbuildertools.productcarousel

import com.raltevo.android.vhbuildertools.bag2.LazyRowProductsBuilder
import com.raltevo.android.vhbuildertools.c3.l
import com.raltevo.android.vhbuildertools.composables.StateUpdater
import com.raltevo.android.vhbuildertools.credit.CallbackAdapter
import com.raltevo.android.vhbuildertools.credit.ReviewsFilterLambda
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.d2.q
import com.raltevo.android.vhbuildertools.scaffold.h6
import com.raltevo.android.vhbuildertools.scaffold.le
import com.raltevo.android.vhbuildertools.util.r0
import com.raltevo.android.vhbuildertools.icons.R
import com.raltevo.android.vhbuildertools.text.j2
import com.raltevo.android.vhbuildertools.q0.t2
import com.raltevo.android.vhbuildertools.q0.z
import com.raltevo.android.vhbuildertools.q3.o0
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.r1.t4
import com.raltevo.android.vhbuildertools.r1.y0
import androidx.compose.runtime.MutableState
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.snackbar.Dimensions
import com.raltevo.android.vhbuildertools.theme.ThemeColors

object ProductSections {

    /**
     * Header of a product section: the title with an optional action link on the same row,
     * followed by an optional subtitle.
     */
    @JvmStatic
    fun SectionHeader(
        modifier: p,
        title: String,
        subtitle: String?,
        action: AnalyticsEvent?,
        composer: Composer,
        changed: Int,
    ) {
        // Every start call below needs its matching end call in the same order. The restart group
        // opened next is closed by endRestartGroup at the bottom, whether the body ran or was
        // skipped.
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startRestartGroup(330328783)
        // When the caller's slot for an argument is zero, the composer compares the argument with
        // its last value and stores the changed or unchanged value. These are 4/2 for modifier,
        // 32/16 for title, 256/128 for subtitle and 2048/1024 for action. A nonzero slot from the
        // caller is kept as is.
        var dirty = if (changed and 6 == 0) {
            (if (composerImpl.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (composerImpl.changed(subtitle)) 256 else 128)
        }
        if (changed and 0xc00 == 0) {
            dirty = dirty or (if (composerImpl.changed(action)) 2048 else 1024)
        }
        // The body is skipped only when dirty masked with 0x493 equals 1170, which is
        // 2+16+128+1024, and the composer allows skipping. That means every slot carries its
        // unchanged value and bit 0 is clear. Example: a new title gives slot value 32, bit 16 is
        // missing, so the body runs.
        if (dirty and 0x493 == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The caller's modifier goes only to this outer column; the title row and the subtitle
            // are its children.
            val columnModifier = androidx.compose.foundation.layout.d.d(modifier, 1.0f)
            val columnPolicy = z.a(
                com.raltevo.android.vhbuildertools.q0.c.d,
                com.raltevo.android.vhbuildertools.d2.b.n,
                composerImpl,
                0
            )
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnMaterialized = q.d(columnModifier, composerImpl)
            val nodeFactory = l.b
            // This check runs before any node is opened. When composer member b is null, mz.f.v()
            // runs and a NullPointerException ends the call, so no node is left half open.
            if (composerImpl.b == null) {
                com.raltevo.android.vhbuildertools.mz.f.v()
                throw NullPointerException()
            }
            // While inserting, a new node is created from nodeFactory; on later passes the
            // existing node is reused. The title row and the action row repeat this pattern, and
            // each is closed by its own endNode.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            // The setters from l are read once and reused for the nested rows. Each node therefore
            // gets its policy, locals, key hash and materialized modifier in the same order.
            val setMeasurePolicy = l.f
            t4.a(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = l.e
            t4.a(composerImpl, columnLocals, setLocals)
            val setKeyHash = l.g
            // The key-hash step runs only while inserting or when the remembered value differs
            // from the current compoundKeyHash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                r0.A(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = l.d
            t4.a(composerImpl, columnMaterialized, setModifier)

            // Title row: title on one side, optional action on the other
            val emptyModifier = p.a
            // This row is built from p.a, not from the caller's modifier, so the caller's modifier
            // never reaches the row.
            val titleRowModifier = androidx.compose.foundation.layout.d.d(emptyModifier, 1.0f)
            val titleRowPolicy = t2.a(
                com.raltevo.android.vhbuildertools.q0.c.h,
                com.raltevo.android.vhbuildertools.d2.b.k,
                composerImpl,
                6
            )
            val titleRowKeyHash = composerImpl.compoundKeyHash
            val titleRowLocals = composerImpl.currentCompositionLocalMap
            val titleRowMaterialized = q.d(titleRowModifier, composerImpl)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            t4.a(composerImpl, titleRowPolicy, setMeasurePolicy)
            t4.a(composerImpl, titleRowLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != titleRowKeyHash) {
                r0.A(titleRowKeyHash, composerImpl, titleRowKeyHash, setKeyHash)
            }
            t4.a(composerImpl, titleRowMaterialized, setModifier)
            // This replace group is closed in both branches of the action null check below. An
            // early return inside it would leave the composer unbalanced.
            composerImpl.startReplaceGroup(-1844200162)
            val titleSize = ThemeColors.titleTextSize
            val titleWeight = o0.X
            // The title's flags are dirty shr 3 and 0xe, which moves its slot from bits 4-6 down
            // to bits 1-3, the first slot of le.b. Example: a changed title, 32, becomes 4.
            le.b(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                j2(
                    0L, titleSize, titleWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                    0, 0, 0L, null, null, null, 0, 0, null, 16777209, null
                ),
                composerImpl, dirty shr 3 and 0xe, 0, 65534
            )
            // With no action, the title is the row's only child.
            if (action == null) {
                composerImpl.endReplaceGroup()
            } else {
                // Clickable action text followed by an arrow icon
                val actionModifier = androidx.compose.foundation.c.c(emptyModifier, false, null, action.onClick, 7)
                val actionRowPolicy = t2.a(
                    com.raltevo.android.vhbuildertools.q0.c.i(4f),
                    com.raltevo.android.vhbuildertools.d2.b.l,
                    composerImpl,
                    54
                )
                val actionRowKeyHash = composerImpl.compoundKeyHash
                val actionRowLocals = composerImpl.currentCompositionLocalMap
                val actionRowMaterialized = q.d(actionModifier, composerImpl)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                t4.a(composerImpl, actionRowPolicy, setMeasurePolicy)
                t4.a(composerImpl, actionRowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != actionRowKeyHash) {
                    r0.A(actionRowKeyHash, composerImpl, actionRowKeyHash, setKeyHash)
                }
                t4.a(composerImpl, actionRowMaterialized, setModifier)
                // The action text uses the same size and weight as the title. It is passed with 0
                // flags, so le.b compares action.text itself.
                val actionStyle = j2(
                    0L, titleSize, titleWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                    0, 0, 0L, null, null, null, 0, 0, null, 16777209, null
                )
                le.b(
                    action.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    actionStyle, composerImpl, 0, 0, 65534
                )
                h6.a(
                    com.raltevo.android.vhbuildertools.h3.b.a(R.drawable.ic_arrow_right, composerImpl, 0),
                    null, null, 0L, composerImpl, 48, 12
                )
                // Closes the action row. The endReplaceGroup next to it and the endNode after the
                // branch then close the group and the title row, in that order.
                composerImpl.endNode()
                composerImpl.endReplaceGroup()
            }
            composerImpl.endNode()
            // Runs between the title row and the subtitle, whether or not a subtitle follows.
            com.raltevo.android.vhbuildertools.mz.m.q(
                androidx.compose.foundation.layout.d.e(emptyModifier, Dimensions.verticalGap),
                composerImpl
            )
            composerImpl.startReplaceGroup(1706449872)
            // A null subtitle and an empty one both render nothing. The surrounding replace group
            // is opened and closed in either case, so the slot layout stays the same.
            if (subtitle != null && subtitle.length != 0) {
                val subtitleSize = ThemeColors.bodyTextSize
                val subtitleColor = ColorPalette.secondaryText
                // dirty shr 6 and 0xe moves the subtitle's slot from bits 7-9 down to bits 1-3.
                // Example: a changed subtitle, 256, becomes 4.
                le.b(
                    subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    j2(
                        subtitleColor, subtitleSize, null, null, null, null, null, 0L, null, null, null, 0L, null,
                        null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null
                    ),
                    composerImpl, dirty shr 6 and 0xe, 0, 65534
                )
            }
            composerImpl.endReplaceGroup()
            // Closes the outer column opened at the top.
            composerImpl.endNode()
        }
        // When the scope is null, no restart lambda is registered. Otherwise the lambda keeps the
        // original arguments and the caller's changed flags, not dirty.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // Re-runs this header when the scope is recomposed
            scope.updateScope(ReviewsFilterLambda(modifier, title, subtitle, action, changed, 15))
        }
    }

    /**
     * A product section: header followed by a horizontally scrolling row of products.
     * Reports when the section becomes visible, and the scroll direction once a scroll settles.
     */
    @JvmStatic
    fun ProductSection(
        title: String,
        subtitle: String?,
        action: AnalyticsEvent?,
        onProductClick: Function2<Any?, Int, Unit>,
        onAddToWishlist: Function1<Any?, Unit>,
        onRemoveFromWishlist: Function1<Any?, Unit>,
        onViewed: Function0<Unit>,
        onScroll: Function1<Boolean, Unit>,
        items: List<Any?>,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startRestartGroup(2036735005)
        // There are nine argument slots of three bits each, starting at bit 1. The lambdas and
        // items are checked with changedInstance, so a new instance counts as changed.
        var dirty = if (changed and 6 == 0) {
            (if (composerImpl.changed(title)) 4 else 2) or changed
        } else {
            changed
        }
        // Bit 2 of changed1 marks subtitle as left at its default. Its slot is then forced to
        // 0x30, which includes the unchanged bit 16, so it never blocks skipping, and the body
        // replaces it with null.
        val subtitleDefaulted = changed1 and 2
        var currentSubtitle = subtitle
        if (subtitleDefaulted != 0) {
            dirty = dirty or 0x30
        } else if (changed and 0x30 == 0) {
            dirty = dirty or (if (composerImpl.changed(subtitle)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (composerImpl.changed(action)) 256 else 128)
        }
        if (changed and 0xc00 == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onProductClick)) 2048 else 1024)
        }
        if (changed and 0x6000 == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onAddToWishlist)) 16384 else 8192)
        }
        if (changed and 0x30000 == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onRemoveFromWishlist)) 131072 else 65536)
        }
        if (changed and 0x180000 == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onViewed)) 1048576 else 524288)
        }
        if (changed and 0xc00000 == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onScroll)) 8388608 else 4194304)
        }
        if (changed and 0x6000000 == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(items)) 67108864 else 33554432)
        }
        // The mask 0x2492493 must equal 38347922, the sum of the nine unchanged values from 2 up
        // to 33554432, with bit 0 clear. Any changed argument or a forced recompose runs the body.
        if (dirty and 0x2492493 == 38347922 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            if (subtitleDefaulted != 0) {
                currentSubtitle = null
            }
            composerImpl.startReplaceGroup(-410841689)
            // rememberedValue returns Composer.Empty the first time this slot is read, so the
            // state is created once from false and stored. Later passes get the same object back.
            // Remembered slots are read in order, so reordering or removing one shifts every later
            // slot.
            var rememberedVisible = composerImpl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (rememberedVisible === empty) {
                rememberedVisible = com.raltevo.android.vhbuildertools.mz.m.R(false)
                composerImpl.updateRememberedValue(rememberedVisible)
            }
            @Suppress("UNCHECKED_CAST")
            val isVisible = rememberedVisible as MutableState<Boolean>
            // The value from c8.a.e is checked against Composer.Empty the same way, so
            // hasBeenViewed lives as long as this call site.
            var rememberedViewed = com.raltevo.android.vhbuildertools.c8.a.e(-410839705, composerImpl, false)
            if (rememberedViewed === empty) {
                rememberedViewed = com.raltevo.android.vhbuildertools.mz.m.R(false)
                composerImpl.updateRememberedValue(rememberedViewed)
            }
            @Suppress("UNCHECKED_CAST")
            val hasBeenViewed = rememberedViewed as MutableState<Boolean>
            composerImpl.endReplaceGroup()
            // isVisible is read during composition, and its value is passed together with the
            // effect to y0.d below.
            val visible = isVisible.value
            composerImpl.startReplaceGroup(-410837445)
            // This is true only when onViewed's slot holds 1048576, its changedInstance value. The
            // effect object is rebuilt then or on first composition, but it always gets the same
            // remembered isVisible and hasBeenViewed objects.
            val onViewedChanged = dirty and 0x380000 == 1048576
            var rememberedEffect = composerImpl.rememberedValue()
            if (onViewedChanged || rememberedEffect === empty) {
                rememberedEffect = ProductSectionViewedEffect(onViewed, isVisible, hasBeenViewed, null)
                composerImpl.updateRememberedValue(rememberedEffect)
            }
            @Suppress("UNCHECKED_CAST")
            val viewedEffect = rememberedEffect as Function2<Any?, Any?, Any?>
            composerImpl.endReplaceGroup()
            // The effect handed over here holds the same hasBeenViewed object that the scroll
            // check below reads and sets.
            y0.d(composerImpl, visible, viewedEffect)

            val emptyModifier = p.a
            val fullWidth = androidx.compose.foundation.layout.d.d(emptyModifier, 1.0f)
            val edgeInset = Dimensions.edgeInset
            // edgeInset is reused for the header's modifier and the list's content padding, so
            // changing it moves both.
            val paddedModifier = androidx.compose.foundation.layout.b.r(
                fullWidth, 0.0f, edgeInset, 0.0f, Dimensions.verticalGap, 5
            )
            composerImpl.startReplaceGroup(-410824621)
            var rememberedVisibilityChange = composerImpl.rememberedValue()
            if (rememberedVisibilityChange === empty) {
                // Created once around isVisible and never rebuilt, because isVisible is the same
                // remembered object on every pass.
                rememberedVisibilityChange = StateUpdater(isVisible, 4)
                composerImpl.updateRememberedValue(rememberedVisibilityChange)
            }
            @Suppress("UNCHECKED_CAST")
            val onVisibilityChange = rememberedVisibilityChange as Function1<Boolean, Unit>
            composerImpl.endReplaceGroup()
            // The visibility callback is wrapped by CallbackAdapter and attached to the column's
            // own modifier after the padding. It therefore covers the whole section, both header
            // and list.
            val trackedModifier = androidx.compose.ui.layout.a.d(paddedModifier, CallbackAdapter(onVisibilityChange, 5))

            val columnPolicy = z.a(
                com.raltevo.android.vhbuildertools.q0.c.d,
                com.raltevo.android.vhbuildertools.d2.b.n,
                composerImpl,
                0
            )
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnMaterialized = q.d(trackedModifier, composerImpl)
            val nodeFactory = l.b
            if (composerImpl.b == null) {
                com.raltevo.android.vhbuildertools.mz.f.v()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            t4.a(composerImpl, columnPolicy, l.f)
            t4.a(composerImpl, columnLocals, l.e)
            val setKeyHash = l.g
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                r0.A(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            t4.a(composerImpl, columnMaterialized, l.d)
            // dirty shl 3 and 0x1ff0 moves title, subtitle and action from bits 1-9 to bits 4-12,
            // their slots in SectionHeader. The modifier slot stays zero, so SectionHeader
            // compares the modifier itself. Example: a changed title, 4, becomes 32.
            SectionHeader(
                androidx.compose.foundation.layout.b.p(emptyModifier, edgeInset, 0.0f, 2),
                title,
                currentSubtitle,
                action,
                composerImpl,
                dirty shl 3 and 0x1ff0
            )
            // listState and the Boolean from mz.h0.C are obtained on every pass. That Boolean is
            // what onScroll receives.
            val listState = com.raltevo.android.vhbuildertools.r0.o0.a(composerImpl)
            val scrollingForward = com.raltevo.android.vhbuildertools.mz.h0.C(listState, composerImpl)
            composerImpl.startReplaceGroup(-335006554)
            var rememberedScrolling = composerImpl.rememberedValue()
            if (rememberedScrolling === empty) {
                rememberedScrolling = com.raltevo.android.vhbuildertools.mz.m.R(false)
                composerImpl.updateRememberedValue(rememberedScrolling)
            }
            @Suppress("UNCHECKED_CAST")
            val wasScrolling = rememberedScrolling as MutableState<Boolean>
            composerImpl.endReplaceGroup()
            // wasScrolling holds the b() result from this section's previous composition. It is
            // read here before being overwritten below.
            val wasScrollInProgress = wasScrolling.value
            val scrollableState = listState.h
            // A scroll has just settled: report its direction and count the section as viewed once
            if (wasScrollInProgress && !scrollableState.b()) {
                onScroll.invoke(scrollingForward)
                // This call is guarded by hasBeenViewed, which is set right after it. The same
                // state object was handed to ProductSectionViewedEffect.
                if (!hasBeenViewed.value) {
                    onViewed.invoke()
                    hasBeenViewed.value = true
                }
            }
            // This write must come after the check. Writing first would make the previous and
            // current values equal, and the settle branch could never run.
            wasScrolling.value = scrollableState.b()
            val contentPadding = androidx.compose.foundation.layout.b.c(edgeInset, 2)
            // The same 16f is used for the item arrangement and in the list modifier, so changing
            // it changes both.
            val itemSpacing = 16f
            val itemArrangement = com.raltevo.android.vhbuildertools.q0.c.i(itemSpacing)
            val listModifier = androidx.compose.foundation.layout.b.r(
                androidx.compose.foundation.layout.d.e(
                    androidx.compose.foundation.layout.d.d(emptyModifier, 1.0f),
                    344f
                ),
                0.0f, itemSpacing, 0.0f, 0.0f, 13
            )
            composerImpl.startReplaceGroup(-334982072)
            // The row content is rebuilt when items is a new instance, or when onProductClick,
            // onAddToWishlist or onRemoveFromWishlist hold their changed values (2048, 16384,
            // 131072). A change to onViewed or onScroll alone keeps the old content.
            val contentChanged = composerImpl.changedInstance(items) or
                (dirty and 0x1c00 == 2048) or
                (dirty and 0xe000 == 16384) or
                (dirty and 0x70000 == 131072)
            var rememberedContent = composerImpl.rememberedValue()
            if (contentChanged || rememberedContent === empty) {
                val content = LazyRowProductsBuilder(items, onProductClick, onAddToWishlist, onRemoveFromWishlist, 3)
                composerImpl.updateRememberedValue(content)
                rememberedContent = content
            }
            @Suppress("UNCHECKED_CAST")
            val rowContent = rememberedContent as Function1<Any?, Unit>
            composerImpl.endReplaceGroup()
            // The list receives listModifier, listState, contentPadding, itemArrangement and the
            // remembered row content. The same listState feeds the scroll check above.
            com.raltevo.android.vhbuildertools.mz.f.f(
                listModifier, listState, contentPadding, false, itemArrangement, null, null, false, rowContent,
                composerImpl, 24582, 232
            )
            // Closes the column that holds the header and the list.
            composerImpl.endNode()
        }
        val scope = composerImpl.endRestartGroup()
        // The restart lambda gets currentSubtitle with the original changed1, so a defaulted
        // subtitle stays defaulted on restart.
        if (scope != null) {
            // Re-runs this section when the scope is recomposed
            scope.updateScope(ProductSectionRecompose(
                title,
                currentSubtitle,
                action,
                onProductClick,
                onAddToWishlist,
                onRemoveFromWishlist,
                onViewed,
                onScroll,
                items,
                changed,
                changed1
            ))
        }
    }
}
