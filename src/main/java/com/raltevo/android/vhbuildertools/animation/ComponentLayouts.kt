/*
 * Composes two container layouts driven by the config models. ModalSheet emits a box that carries
 * the model's backdrop color and may draw a background image into it. It then opens a popup whose
 * body is ComponentConfigurationLambda and whose dismiss callback is a remembered
 * BackdropClosedLambda. ItemList emits a column styled for one container index. For each child it
 * works out alignSelf and weight from that child's styles, then sends slot children to the content
 * callback and all others to LayoutComponents.Component. Both functions first build a change-flag
 * word and skip when nothing changed, then emit their node and finally register a restart lambda
 * holding their own arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.raltevo.android.vhbuildertools.animation

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.images.ImageLoaderLocals
import com.raltevo.android.vhbuildertools.uimodel.ContainerModifiers
import com.raltevo.android.vhbuildertools.uimodel.LayoutComponent
import com.raltevo.android.vhbuildertools.uimodel.ModifierPropertiesUiModel
import com.raltevo.android.vhbuildertools.uimodel.OverlayUiModel
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.uimodel.SlotComponent
import com.raltevo.android.vhbuildertools.uimodel.StateStyledComponent
import com.raltevo.android.vhbuildertools.uimodel.StyledComponent

object ComponentLayouts {
    /**
     * The composer must be non-null because it is cast directly. A null modifier is only valid
     * together with bit 128 of updateChangedFlags2, which swaps in Modifier. startRestartGroup and
     * endRestartGroup must stay balanced on both the skip path and the emit path.
     */
    @JvmStatic
    fun ModalSheet(
        uiModel: OverlayUiModel,
        windowSize: Long,
        componentState: ResponsiveUiModel,
        onEventSent: (UiEvent) -> Unit,
        breakpointIndex: Int,
        onClosedByBackdrop: () -> Unit,
        content: Function4<LayoutComponent, androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Int, Unit>,
        modifier: androidx.compose.ui.Modifier?,
        composer: androidx.compose.runtime.Composer?,
        updateChangedFlags: Int,
        updateChangedFlags2: Int
    ) {
        var flags: Int
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startRestartGroup(-521041674)
        // Each parameter owns three bits of flags in argument order starting at bit 1: uiModel at
        // bits 1-3 (mask 14), windowSize at bits 4-6 (mask 112), and so on, up to modifier at bits
        // 22-24. A set bit in updateChangedFlags2 fills the slot with 0b11. If the caller left the
        // slot at zero, the composer is asked, and the slot gets 0b10 when the value changed or
        // 0b01 when it did not. Otherwise the caller's bits are kept.
        if ((updateChangedFlags2 and 1) != 0) {
            flags = updateChangedFlags or 6
        } else if ((updateChangedFlags and 14) == 0) {
            flags = updateChangedFlags or if (composerImpl.changed(uiModel)) 4 else 2
        } else {
            flags = updateChangedFlags
        }
        if ((updateChangedFlags2 and 2) != 0) {
            flags = flags or 48
        } else if ((updateChangedFlags and 112) == 0) {
            flags = flags or if (composerImpl.changed(windowSize)) 32 else 16
        }
        if ((updateChangedFlags2 and 4) != 0) {
            flags = flags or 384
        } else if ((updateChangedFlags and 896) == 0) {
            flags = flags or if (composerImpl.changed(componentState)) 256 else 128
        }
        if ((updateChangedFlags2 and 8) != 0) {
            flags = flags or 3072
        } else if ((updateChangedFlags and 7168) == 0) {
            // Lambdas are compared with changedInstance, by identity, while the other arguments
            // use changed.
            flags = flags or if (composerImpl.changedInstance(onEventSent)) 2048 else 1024
        }
        if ((updateChangedFlags2 and 16) != 0) {
            flags = flags or 24576
        } else if ((updateChangedFlags and 57344) == 0) {
            flags = flags or if (composerImpl.changed(breakpointIndex)) 16384 else 8192
        }
        val i6: Int
        if ((updateChangedFlags2 and 32) != 0) {
            flags = flags or 196608
        } else if ((458752 and updateChangedFlags) == 0) {
            if (composerImpl.changedInstance(onClosedByBackdrop)) {
                i6 = 131072
            } else {
                i6 = 65536
            }
            flags = flags or i6
        }
        val i7: Int
        if ((updateChangedFlags2 and 64) != 0) {
            flags = flags or 1572864
        } else if ((3670016 and updateChangedFlags) == 0) {
            if (composerImpl.changedInstance(content)) {
                i7 = 1048576
            } else {
                i7 = 524288
            }
            flags = flags or i7
        }

        val mix7 = updateChangedFlags2 and 128
        var modifier3 = modifier
        val mix = if (mix7 != 0) {
            flags or 0xC00000
        } else if ((29360128 and updateChangedFlags) == 0) {
            flags or if (composerImpl.changed(modifier)) 8388608 else 4194304
        } else {
            flags
        }

        // The mask 0x16DB6DB selects bit 0 plus the lowest and highest bit of each of the eight
        // slots. The value 4793490 (0x492492) requires bit 0 to be clear and every slot to read
        // 0b01 or 0b11. Example: if only windowSize changed, bits 4-6 hold 0b10, bit 4 is clear,
        // and the body runs.
        if ((mix and 0x16DB6DB) == 4793490 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The default for modifier is applied only when the body runs. modifier3 is also the
            // value the restart lambda captures.
            if (mix7 != 0) {
                modifier3 = androidx.compose.ui.Modifier
            }

            // Clamp the breakpoint index to the available breakpoints
            val itemList = uiModel.breakpoints ?: emptyList()
            // With three breakpoints, an index of 5 becomes 2. A null or empty list gives 0, and
            // an index within range is kept. ComponentConfigurationLambda receives both this
            // clamped value and the raw index.
            val prioritizedBreakpointIndex = if (breakpointIndex <= itemList.lastIndex) breakpointIndex else if (itemList.isNotEmpty()) itemList.size - 1 else 0
            val fillMaxSize = androidx.compose.foundation.layout.d.c
            androidx.compose.ui.Modifier.o(fillMaxSize)
            // uiModel.backdropColor is the only model value that goes into the box's modifier.
            val backgroundModifier = androidx.compose.foundation.a.a(
                fillMaxSize,
                uiModel.backdropColor,
                com.raltevo.android.vhbuildertools.k2.j1.a
            )
            val measurePolicy = com.raltevo.android.vhbuildertools.q0.o.e(com.raltevo.android.vhbuildertools.d2.b.b, false)
            // The key hash and the composition local map are read before startReusableNode and
            // written into the node after it.
            val currentCompositeKeyHash = composerImpl.compoundKeyHash
            val compositionLocalMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = com.raltevo.android.vhbuildertools.d2.q.d(backgroundModifier, composerImpl)
            val nodeFactory = com.raltevo.android.vhbuildertools.c3.l.b

            // A null b on the composer ends composition here with NullPointerException. This
            // happens before any node is started, so no endNode is owed.
            if (composerImpl.b == null) {
                com.raltevo.android.vhbuildertools.mz.f.v()
                throw NullPointerException()
            }

            // startReusableNode pairs with the endNode at the end of this branch. On first
            // insertion a node is created from nodeFactory; otherwise the existing node is reused.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }

            com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, measurePolicy, com.raltevo.android.vhbuildertools.c3.l.f)
            com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, compositionLocalMap, com.raltevo.android.vhbuildertools.c3.l.e)

            val setCompositeKeyHash = com.raltevo.android.vhbuildertools.c3.l.g
            // The key hash is written only when inserting, or when the remembered value differs
            // from the current hash, so an unchanged hash is not written again on recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                com.raltevo.android.vhbuildertools.f6.r0.A(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
            }
            com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, materializedModifier, com.raltevo.android.vhbuildertools.c3.l.d)
            val boxScope = androidx.compose.foundation.layout.c.a
            // The outer replaceable group is always opened, so the slots after it line up whether
            // or not a background image exists. The inner group is opened only when an image
            // exists.
            composerImpl.startReplaceableGroup(481596463)
            val backgroundImage = uiModel.backgroundImage
            if (backgroundImage != null) {
                // The request is built from the Context held in the composition locals, with
                // backgroundImage.url assigned to the builder. It is handed to the loader from
                // LocalImageLoader, and the model's imageAlignment and imageContentScale pass
                // straight through.
                val requestBuilder = com.raltevo.android.vhbuildertools.ia.g.a(
                    composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
                )
                requestBuilder.c = backgroundImage.url
                requestBuilder.b()
                val imageRequest = requestBuilder.a()
                val imageLoader = composerImpl.consume(ImageLoaderLocals.LocalImageLoader) as com.raltevo.android.vhbuildertools.x9.j
                composerImpl.startReplaceableGroup(-2030202961)
                val transform = com.raltevo.android.vhbuildertools.y9.f.d0
                val filterQuality = com.raltevo.android.vhbuildertools.m2.f.c
                com.raltevo.android.vhbuildertools.y9.e.a(
                    com.raltevo.android.vhbuildertools.y9.q(
                        imageRequest,
                        com.raltevo.android.vhbuildertools.y9.z.a,
                        imageLoader
                    ),
                    "",
                    fillMaxSize,
                    transform,
                    null,
                    uiModel.imageAlignment,
                    uiModel.imageContentScale,
                    1.0f,
                    null,
                    filterQuality,
                    composerImpl,
                    432,
                    6
                )
                composerImpl.endReplaceGroup()
            }
            composerImpl.endReplaceGroup()
            // Only the third argument varies, taken from uiModel.dismissOnClickOutside; the others
            // are constants.
            val popupProperties = com.raltevo.android.vhbuildertools.i4.a1(
                true,
                true,
                uiModel.dismissOnClickOutside,
                false,
                8,
                null
            )
            // Remember the backdrop dismissal callback until its inputs change
            val callbacksChanged = composerImpl.changed(onClosedByBackdrop) or composerImpl.changed(onEventSent)
            // The Boolean or on the line above does not short-circuit, so both changed calls
            // always run. Each call consumes a composer slot in turn, and || could skip the second
            // call and misalign later reads.
            var onDismiss = composerImpl.rememberedValue()
            // A new BackdropClosedLambda is built only on first composition (Composer.Empty) or
            // when either callback instance changed. Otherwise the popup keeps receiving the same
            // object.
            if (callbacksChanged || onDismiss === androidx.compose.runtime.Composer.Empty) {
                onDismiss = BackdropClosedLambda(onClosedByBackdrop, onEventSent)
                composerImpl.updateRememberedValue(onDismiss)
            }
            // The popup body gets the model, the box scope, the resolved modifier, both breakpoint
            // indexes, the computed flag word mix and content.
            val popupContent = com.raltevo.android.vhbuildertools.z1.t.b(
                composerImpl,
                -2096694381,
                ComponentConfigurationLambda(
                    uiModel,
                    boxScope,
                    modifier3,
                    breakpointIndex,
                    windowSize,
                    componentState,
                    onEventSent,
                    mix,
                    prioritizedBreakpointIndex,
                    content,
                )
            )
            // The popup is placed by uiModel.alignment and receives the remembered callback and
            // the properties built above.
            com.raltevo.android.vhbuildertools.i4.i0.b(
                uiModel.alignment,
                0L,
                onDismiss as () -> Unit,
                popupProperties,
                popupContent,
                composerImpl,
                24576,
                2
            )
            // Closes the node opened by startReusableNode; the skip branch opened none.
            composerImpl.endNode()
        }
        // endRestartGroup returns null when no restart scope is needed. Otherwise ComponentLambda
        // is registered with the original flag words, not mix, and with modifier3, so a rerun
        // computes its flags afresh.
        val endRestartGroup = composerImpl.endRestartGroup()
        endRestartGroup?.updateScope(ComponentLambda(
            uiModel,
            windowSize,
            componentState,
            onEventSent,
            breakpointIndex,
            onClosedByBackdrop,
            content,
            modifier3,
            updateChangedFlags,
            updateChangedFlags2
        ))
    }

    /**
     * Renders the children of uiModel for the container position index. index must be valid for
     * uiModel.containerProperties, which is read by plain indexing; a short stateStyles list only
     * yields null state properties. Flag slots follow argument order: uiModel, index,
     * breakpointIndex, content, windowSize, parentState, onEventSent, modifier.
     */
    @JvmStatic
    fun ItemList(
        uiModel: OverlayUiModel,
        index: Int,
        breakpointIndex: Int,
        content: Function4<LayoutComponent, androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Int, Unit>,
        windowSize: Long,
        parentState: ResponsiveUiModel,
        onEventSent: (UiEvent) -> Unit,
        modifier: androidx.compose.ui.Modifier?,
        composer: androidx.compose.runtime.Composer?,
        updateChangedFlags: Int,
        updateChangedFlags2: Int
    ) {
        var flags: Int
        val composerImpl = composer as androidx.compose.runtime.Composer
        composerImpl.startRestartGroup(658997947)
        if ((updateChangedFlags2 and 1) != 0) {
            flags = updateChangedFlags or 6
        } else if ((updateChangedFlags and 14) == 0) {
            flags = updateChangedFlags or if (composerImpl.changed(uiModel)) 4 else 2
        } else {
            flags = updateChangedFlags
        }
        if ((updateChangedFlags2 and 2) != 0) {
            flags = flags or 48
        } else if ((updateChangedFlags and 112) == 0) {
            flags = flags or if (composerImpl.changed(index)) 32 else 16
        }
        if ((updateChangedFlags2 and 4) != 0) {
            flags = flags or 384
        } else if ((updateChangedFlags and 896) == 0) {
            flags = flags or if (composerImpl.changed(breakpointIndex)) 256 else 128
        }
        if ((updateChangedFlags2 and 8) != 0) {
            flags = flags or 3072
        } else if ((updateChangedFlags and 7168) == 0) {
            flags = flags or if (composerImpl.changedInstance(content)) 2048 else 1024
        }
        if ((updateChangedFlags2 and 16) != 0) {
            flags = flags or 24576
        } else {
            if ((updateChangedFlags and 57344) == 0) {
                val i7: Int
                if (composerImpl.changed(windowSize)) {
                    i7 = 16384
                } else {
                    i7 = 8192
                }
                flags = flags or i7
            }
        }
        val i8: Int
        if ((updateChangedFlags2 and 32) != 0) {
            flags = flags or 196608
        } else if ((458752 and updateChangedFlags) == 0) {
            if (composerImpl.changed(parentState)) {
                i8 = 131072
            } else {
                i8 = 65536
            }
            flags = flags or i8
        }
        val i9: Int
        if ((updateChangedFlags2 and 64) != 0) {
            flags = flags or 1572864
        } else {
            if ((3670016 and updateChangedFlags) == 0) {
                if (composerImpl.changedInstance(onEventSent)) {
                    i9 = 1048576
                } else {
                    i9 = 524288
                }
                flags = flags or i9
            }
        }

        val mix7 = updateChangedFlags2 and 128
        var modifier1 = modifier
        val mix = if (mix7 != 0) {
            flags or 0xC00000
        } else if ((29360128 and updateChangedFlags) == 0) {
            flags or if (composerImpl.changed(modifier)) 8388608 else 4194304
        } else {
            flags
        }

        // Same skip rule as ModalSheet: bit 0 must be clear and every one of the eight slots must
        // read 0b01 or 0b11.
        if ((mix and 0x16DB6DB) == 4793490 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // modifier1 is dereferenced with !! below. A caller that passes null must therefore
            // set bit 128 of updateChangedFlags2.
            modifier1 = if (mix7 != 0) androidx.compose.ui.Modifier else modifier1

            val alignment = uiModel.transitionProperty
            // These move caller slots into the positions LayoutComponents.Component expects.
            // Shifting by 6 carries windowSize's slot (bits 13-15) to bits 7-9 as breakpointFlags,
            // and parentState's slot (bits 16-18) to bits 10-12 as windowSizeFlags.
            val shiftedFlags = mix shr 6
            val predicates = uiModel.transitionPredicates
            val windowSizeFlags = shiftedFlags and 0x1c00
            val breakpointFlags = shiftedFlags and 0x380
            // The style is computed from transitionProperty and the predicates for the current
            // window size, parent state and breakpoint. Its current value is cast to
            // StyleTransition.
            val style = LayoutComponents.animatedStyleState(
                alignment,
                predicates,
                windowSize,
                parentState,
                breakpointIndex,
                composerImpl
            ).value as StyleTransition
            // getOrNull yields null when stateStyles is null or shorter than index + 1, and
            // styleModifier then receives null state properties.
            val stateProperties = uiModel.stateStyles?.getOrNull(index)?.properties
            // styleModifier's result is passed to interactionModifier with
            // parentState.interactionState and joined onto modifier1. The whole chain is then
            // handed to containerModifier with containerProperties[index] and g1.Vertical.
            val columnModifier = ContainerModifiers.containerModifier(
                modifier1!!.o(
                    LayoutComponents.interactionModifier(
                        LayoutComponents.styleModifier(
                            style,
                            stateProperties,
                            uiModel.transitionProperty,
                            parentState.interactionState,
                            uiModel.transitionStates,
                            null,
                            composerImpl,
                            576,
                            32
                        ),
                        parentState.interactionState,
                        composerImpl
                    )
                ),
                uiModel.containerProperties[index],
                com.raltevo.android.vhbuildertools.n0.g1.Vertical,
                composerImpl
            )
            val arrangement = com.raltevo.android.vhbuildertools.q0.c.d
            val measurePolicy = com.raltevo.android.vhbuildertools.q0.z.a(
                arrangement,
                com.raltevo.android.vhbuildertools.d2.b.n,
                composerImpl,
                0
            )
            val currentCompositeKeyHash = composerImpl.compoundKeyHash
            val compositionLocalMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = com.raltevo.android.vhbuildertools.d2.q.d(columnModifier, composerImpl)
            val nodeFactory = com.raltevo.android.vhbuildertools.c3.l.b
            // As in ModalSheet, a null b aborts before the node starts, so no endNode is owed.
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
            com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, measurePolicy, com.raltevo.android.vhbuildertools.c3.l.f)
            com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, compositionLocalMap, com.raltevo.android.vhbuildertools.c3.l.e)
            val setCompositeKeyHash = com.raltevo.android.vhbuildertools.c3.l.g
            if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                com.raltevo.android.vhbuildertools.f6.r0.A(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
            }
            com.raltevo.android.vhbuildertools.r1.t4.a(composerImpl, materializedModifier, com.raltevo.android.vhbuildertools.c3.l.d)

            val columnScope = com.raltevo.android.vhbuildertools.q0.d0.a
            // A single replaceable group wraps the whole loop, whatever the number of children.
            composerImpl.startReplaceableGroup(1949366336)
            for (child in uiModel.children) {
                // The unwrapped child must be a StyledComponent or StateStyledComponent, since any
                // other type throws NoWhenBranchMatchedException. A child with null styles gets a
                // null propertiesList.
                val component = LayoutComponents.unwrap(child)
                val propertiesList: List<ModifierPropertiesUiModel>? = when (component) {
                    is StyledComponent -> component.styles?.map { it.properties }
                    is StateStyledComponent -> component.styles?.map { it.properties }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Per-child breakpoint clamp: with 2 style entries, index 4 becomes 1. A child with
                // no styles gets 0, which finds no properties.
                val safeIndex = if (breakpointIndex <= (propertiesList?.size ?: 0) - 1) {
                    breakpointIndex
                } else if (!propertiesList.isNullOrEmpty()) {
                    (propertiesList?.size ?: 0) - 1
                } else {
                    0
                }
                val baseModifier = androidx.compose.ui.Modifier
                // alignSelf and weight are both read from the clamped style entry; a missing entry
                // or a null field leaves childModifier unchanged.
                val alignSelf = propertiesList?.getOrNull(safeIndex)?.alignSelf
                var childModifier: androidx.compose.ui.Modifier = if (alignSelf != null) {
                    columnScope.d(baseModifier, ContainerModifiers.toHorizontalAlignment(alignSelf))
                } else {
                    baseModifier
                }
                // The weight is converted to Float and built on a fresh Modifier, then joined
                // after the alignment. Example: weight 2 becomes 2.0f.
                val weight = propertiesList?.getOrNull(safeIndex)?.weight
                if (weight != null) {
                    childModifier = childModifier.o(columnScope.a(baseModifier, weight.toFloat(), true))
                }
                // Slot children go to content as the unwrapped component with the resolved
                // modifier. The distinct group keys stop the two branches from sharing slots when
                // a child changes kind.
                if (component is SlotComponent) {
                    composerImpl.startReplaceableGroup(1556299178)
                    // The flags passed to content carry mix bits 10-12 (content's own slot) moved
                    // down to bits 7-9, plus bit 3.
                    content.invoke(component, childModifier, composerImpl, ((mix shr 3) and 0x380) or 8)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceableGroup(1556299252)
                    // Other children are passed in their original wrapped form with the raw
                    // breakpointIndex, not safeIndex. The flag word moves breakpointIndex's slot
                    // to bits 4-6, windowSize's to 7-9, parentState's to 10-12, content's to 19-21
                    // and onEventSent's to 22-24, and sets bits 3 and 12 as fixed values. The
                    // default word 32 marks the sixth argument, which is passed as null.
                    LayoutComponents.Component(
                        child,
                        breakpointIndex,
                        windowSize,
                        parentState,
                        childModifier,
                        null,
                        content,
                        onEventSent,
                        composerImpl,
                        ((mix shr 3) and 0x70) or 8 or breakpointFlags or 0x1000 or windowSizeFlags or
                            ((mix shl 9) and 0x380000) or ((mix shl 3) and 0x1c00000),
                        32
                    )
                    composerImpl.endReplaceGroup()
                }
            }
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
        }

        // As in ModalSheet, a returned scope gets ItemListLambda with the original flag words and
        // modifier1.
        val composerScope = composerImpl.endRestartGroup()

        if (composerScope != null) {
            composerScope.updateScope(ItemListLambda(
                uiModel,
                index,
                breakpointIndex,
                content,
                windowSize,
                parentState,
                onEventSent,
                modifier1,
                updateChangedFlags,
                updateChangedFlags2
            ))
        }
    }
}
