/*
 * Builds the addresses part of CreditApplicationStepOneUiState as Compose UI, calling the Composer
 * API directly with explicit groups, nodes and change bitmasks. addressHistorySection is the entry
 * point. It opens a column, always calls moveInDateSection for the home address and its move-in
 * month and year, and calls previousAddressSection only when uiState.isPreviousAddressRequired.
 * Both sections draw a chosen address through showAddress. Each function reads its last Int as a
 * bitmask with one slot per parameter, fills the slots the caller left empty by asking the
 * composer whether each argument changed, and skips its body only when nothing changed. The
 * callbacks are never invoked here: they are passed down to the controls that use them, together
 * with their slot bits shifted to the callee's positions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.tools.GlaMaskerKt
import com.raltevo.android.vhbuildertools.credit.CreditApplicationStepOneUiState.AddressesUiState.DateError
import com.raltevo.android.vhbuildertools.scaffold.i3
import com.raltevo.android.vhbuildertools.scaffold.le
import com.raltevo.android.vhbuildertools.q0.x2
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.r1.t4
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Draws one Address by passing GlaMasker a composable lambda built from AddressContent(address).
 * It has a single parameter slot at bits 1-2 of i2, plus bit 3, which chooses how the address is
 * compared.
 */
fun showAddress(address: Address, composer: Composer, i2: Int) {
    val impl = composer as androidx.compose.runtime.Composer

    // Every startRestartGroup here is paired with an endRestartGroup at the end of the function.
    // Each group has a fixed integer key, so the composer can match this group across
    // recompositions.
    impl.startRestartGroup(-1716421866)
    var i = i2
    // When the caller left bits 1-2 at zero, the function works out the change itself. With bit 3
    // clear it uses changed, which compares by equality, and with bit 3 set it uses
    // changedInstance, which compares by identity. It then records 4 for changed or 2 for
    // unchanged. Example: moveInDateSection passes 0, so changed(address) runs, and an equal
    // address gives i = 2.
    if (i2 and 6 == 0) {
        i = i2 or (if (if (i2 and 8 == 0) impl.changed(address) else impl.changedInstance(address)) 4 else 2)
    }
    // With i = 2, the test 2 and 3 == 2 holds, so the body is skipped if the composer is skipping.
    // A changed address (4), or bit 0 set by the caller, makes the test fail and the body runs.
    if (i and 3 == 2 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        GlaMaskerKt.GlaMasker(
            null,
            false,
            androidx.compose.runtime.internal.composableLambda(impl, -2127843666, true, AddressContent(address)),
            impl,
            384,
            3
        )
    }
    // Restart block used when this content is recomposed.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(AddressRestartLambda(address, i2, 1))
    }
}

/**
 * Each of the eight parameters owns three bits of i2, at bits 1-3, 4-6, and so on up to 22-24. Bit
 * 0 set means the body must not be skipped.
 */
fun addressHistorySection(
    uiState: CreditApplicationStepOneUiState.AddressesUiState,
    onChangeHomeAddressClick: () -> Unit,
    onHomeAddressStartMonthChange: (String) -> Unit,
    onHomeAddressStartYearChange: (String) -> Unit,
    onChangePreviousAddressClick: () -> Unit,
    onPreviousAddressQueryChange: (String) -> Unit,
    onPreviousAddressSearchResultClick: (String) -> Unit,
    onEnterAddressManuallyClick: () -> Unit,
    composer: Composer,
    i2: Int
) {
    val impl = composer as androidx.compose.runtime.Composer
    impl.startRestartGroup(1753551026)
    var i = i2
    // Each check fills only a slot the caller left at zero. The slot gets its low code (2, 16,
    // 128, …) when changedInstance reports the argument unchanged, or its high code (4, 32, 256,
    // …) when it reports a change. Slots the caller already filled are kept as passed. All eight
    // arguments here are compared by identity.
    if (i2 and 6 == 0) {
        i = (if (impl.changedInstance(uiState)) 4 else 2) or i2
    }
    if (i2 and 48 == 0) {
        i = i or if (impl.changedInstance(onChangeHomeAddressClick)) 32 else 16
    }
    if (i2 and 384 == 0) {
        i = i or if (impl.changedInstance(onHomeAddressStartMonthChange)) 256 else 128
    }
    if (i2 and 3072 == 0) {
        i = i or if (impl.changedInstance(onHomeAddressStartYearChange)) 2048 else 1024
    }
    if (i2 and 24576 == 0) {
        i = i or if (impl.changedInstance(onChangePreviousAddressClick)) 16384 else 8192
    }
    if (i2 and 196608 == 0) {
        i = i or if (impl.changedInstance(onPreviousAddressQueryChange)) 131072 else 65536
    }
    if (i2 and 1572864 == 0) {
        i = i or if (impl.changedInstance(onPreviousAddressSearchResultClick)) 1048576 else 524288
    }
    if (i2 and 12582912 == 0) {
        i = i or if (impl.changedInstance(onEnterAddressManuallyClick)) 8388608 else 4194304
    }
    // 4793491 is bit 0 plus the low bit of every slot: 1+2+16+128+1024+8192+65536+524288+4194304.
    // The body is skipped only when i under this mask equals 4793490, which means bit 0 is clear
    // and all eight slots say unchanged, and the composer is skipping.
    if (i and 4793491 == 4793490 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        val modifier = androidx.compose.ui.Modifier
        val columnPolicy = com.raltevo.android.vhbuildertools.q0.z.a(
            com.raltevo.android.vhbuildertools.q0.c.d,
            com.raltevo.android.vhbuildertools.d2.b.n,
            impl,
            0
        )
        val compositeKey = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val materialized = com.raltevo.android.vhbuildertools.d2.q.d(modifier, impl)
        val constructor = com.raltevo.android.vhbuildertools.c3.l.b_5
        if (impl.applier == null) {
            com.raltevo.android.vhbuildertools.mz.f.v()
        }
        // On first composition (inserting), a new node is created with constructor. On
        // recomposition, the existing node is reused. The endNode at the end of this branch closes
        // it, so all children must be emitted in between.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        t4.a(impl, columnPolicy, com.raltevo.android.vhbuildertools.c3.l.f)
        t4.a(impl, localMap, com.raltevo.android.vhbuildertools.c3.l.e_3)
        val setCompositeKey = com.raltevo.android.vhbuildertools.c3.l.g
        // f6.r0.A runs only when inserting, or when the value remembered at this position differs
        // from the current compoundKeyHash. An unchanged key therefore causes no call on
        // recomposition.
        if (impl.inserting || impl.rememberedValue() != compositeKey) {
            com.raltevo.android.vhbuildertools.f6.r0.A(compositeKey, impl, compositeKey, setCompositeKey)
        }
        t4.a(impl, materialized, com.raltevo.android.vhbuildertools.c3.l.d_3)
        // The keyboard action of the home address fields depends on whether a previous address is still missing.
        val imeAction = if (uiState.isPreviousAddressRequired && uiState.previousAddress == null) {
            com.raltevo.android.vhbuildertools.r3.p.i
        } else {
            com.raltevo.android.vhbuildertools.r3.p.j
        }
        // i and 8190 keeps bits 1-12, the slots of uiState and the three home-address callbacks,
        // which sit in the same positions in moveInDateSection. Bit 0 is dropped. The imeAction
        // slot is left zero because imeAction is computed here rather than passed in, so the child
        // compares it itself.
        moveInDateSection(
            uiState,
            onChangeHomeAddressClick,
            onHomeAddressStartMonthChange,
            onHomeAddressStartYearChange,
            imeAction,
            impl,
            i and 8190
        )
        // This replace group is opened whether or not previousAddressSection is emitted. Toggling
        // isPreviousAddressRequired therefore changes only this group's content and does not shift
        // the groups that follow.
        impl.startReplaceGroup(1729776973)
        if (uiState.isPreviousAddressRequired) {
            // The mask moves each forwarded callback slot to its position in the callee.
            // onChangePreviousAddressClick moves down 9 bits, from 13-15 to 4-6.
            // onPreviousAddressQueryChange moves down 6 bits, from 16-18 to 10-12. The last two
            // callbacks keep bits 19-21 and 22-24. The address, query, results and error slots
            // stay zero because those values come from uiState fields, so the child compares them
            // itself.
            previousAddressSection(
                uiState.previousAddress,
                onChangePreviousAddressClick,
                uiState.previousAddressQuery,
                onPreviousAddressQueryChange,
                uiState.previousAddressSearchResults,
                uiState.previousAddressSearchError,
                onPreviousAddressSearchResultClick,
                onEnterAddressManuallyClick,
                impl,
                (i shr 9 and 112) or (i shr 6 and 7168) or (i and 3670016) or (i and 29360128)
            )
        }
        impl.endReplaceGroup()
        impl.endNode()
    }
    // endRestartGroup returns null when the group needs no restart. Otherwise,
    // AddressHistoryLambda is built from the same arguments and the caller's original i2, not the
    // computed i.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(AddressHistoryLambda(
            uiState, onChangeHomeAddressClick, onHomeAddressStartMonthChange, onHomeAddressStartYearChange,
            onChangePreviousAddressClick, onPreviousAddressQueryChange, onPreviousAddressSearchResultClick,
            onEnterAddressManuallyClick, i2
        ))
    }
}

/**
 * Four nodes are nested: an outer column, a padded inner column, a row, and a column holding the
 * home address. The change button follows the address column inside the row. After the row, the
 * inner column holds the when_did_you_move_in_to_this_address text, the optional date error and
 * the month and year inputs. There are five parameter slots.
 */
fun moveInDateSection(
    uiState: CreditApplicationStepOneUiState.AddressesUiState,
    onChangeHomeAddressClick: () -> Unit,
    onHomeAddressStartMonthChange: (String) -> Unit,
    onHomeAddressStartYearChange: (String) -> Unit,
    imeAction: Int,
    composer: Composer,
    i2: Int
) {
    val impl = composer as androidx.compose.runtime.Composer
    impl.startRestartGroup(-1471719881)
    var i = i2
    if (i2 and 6 == 0) {
        i = (if (impl.changedInstance(uiState)) 4 else 2) or i2
    }
    if (i2 and 48 == 0) {
        i = i or if (impl.changedInstance(onChangeHomeAddressClick)) 32 else 16
    }
    if (i2 and 384 == 0) {
        i = i or if (impl.changedInstance(onHomeAddressStartMonthChange)) 256 else 128
    }
    if (i2 and 3072 == 0) {
        i = i or if (impl.changedInstance(onHomeAddressStartYearChange)) 2048 else 1024
    }
    // imeAction is an Int, so it is checked with changed, which compares by value, rather than
    // changedInstance.
    if (i2 and 24576 == 0) {
        i = i or if (impl.changed(imeAction)) 16384 else 8192
    }
    // 9363 is 1+2+16+128+1024+8192, which is bit 0 plus the low bit of each of the five slots.
    // Skipping requires i under this mask to equal 9362.
    if (i and 9363 == 9362 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        val modifier = androidx.compose.ui.Modifier
        val sectionModifier = androidx.compose.foundation.layout.d.d(
            androidx.compose.foundation.a.a(
                modifier,
                com.raltevo.android.vhbuildertools.cd0.a.o,
                com.raltevo.android.vhbuildertools.k2.j1.a
            ),
            1.0f
        )
        val verticalArrangement = com.raltevo.android.vhbuildertools.q0.c.d
        val horizontalAlignment = com.raltevo.android.vhbuildertools.d2.b.n
        val columnPolicy = com.raltevo.android.vhbuildertools.q0.z.a(verticalArrangement, horizontalAlignment, impl, 0)
        val compositeKey = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val materialized = com.raltevo.android.vhbuildertools.d2.q.d(sectionModifier, impl)
        val constructor = com.raltevo.android.vhbuildertools.c3.l.b_5
        if (impl.applier == null) {
            com.raltevo.android.vhbuildertools.mz.f.v()
        }
        // This is the first of four nodes opened with startReusableNode in this branch. They close
        // in reverse order: the address column right after showAddress, the row after the change
        // button, then the inner column and this outer column by the final two endNode calls.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setPolicy = com.raltevo.android.vhbuildertools.c3.l.f
        t4.a(impl, columnPolicy, setPolicy)
        val setLocalMap = com.raltevo.android.vhbuildertools.c3.l.e_3
        t4.a(impl, localMap, setLocalMap)
        val setCompositeKey = com.raltevo.android.vhbuildertools.c3.l.g
        if (impl.inserting || impl.rememberedValue() != compositeKey) {
            com.raltevo.android.vhbuildertools.f6.r0.A(compositeKey, impl, compositeKey, setCompositeKey)
        }
        val setModifier = com.raltevo.android.vhbuildertools.c3.l.d_3
        t4.a(impl, materialized, setModifier)
        val horizontalPadding = 16f
        val largeSpacing = 20f
        val smallSpacing = 12f
        val paddedModifier = androidx.compose.foundation.layout.b.q(
            modifier, horizontalPadding, largeSpacing, horizontalPadding, smallSpacing
        )
        val paddedPolicy = com.raltevo.android.vhbuildertools.q0.z.a(verticalArrangement, horizontalAlignment, impl, 0)
        val paddedKey = impl.compoundKeyHash
        val paddedMap = impl.currentCompositionLocalMap
        val paddedMaterialized = com.raltevo.android.vhbuildertools.d2.q.d(paddedModifier, impl)
        // The inner column reuses the same constructor, the same property setters and the same key
        // check as the outer column, but with paddedModifier.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        t4.a(impl, paddedPolicy, setPolicy)
        t4.a(impl, paddedMap, setLocalMap)
        if (impl.inserting || impl.rememberedValue() != paddedKey) {
            com.raltevo.android.vhbuildertools.f6.r0.A(paddedKey, impl, paddedKey, setCompositeKey)
        }
        t4.a(impl, paddedMaterialized, setModifier)
        val rowPolicy = com.raltevo.android.vhbuildertools.q0.t2.a(
            com.raltevo.android.vhbuildertools.q0.c.b,
            com.raltevo.android.vhbuildertools.d2.b.k,
            impl,
            0
        )
        val rowKey = impl.compoundKeyHash
        val rowMap = impl.currentCompositionLocalMap
        val rowMaterialized = com.raltevo.android.vhbuildertools.d2.q.d(modifier, impl)
        // The row gets its policy from q0.t2.a with q0.c.b and d2.b.k, unlike the columns, which
        // use q0.z.a.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        t4.a(impl, rowPolicy, setPolicy)
        t4.a(impl, rowMap, setLocalMap)
        if (impl.inserting || impl.rememberedValue() != rowKey) {
            com.raltevo.android.vhbuildertools.f6.r0.A(rowKey, impl, rowKey, setCompositeKey)
        }
        t4.a(impl, rowMaterialized, setModifier)
        val rowScope = x2.a
        val addressPolicy = com.raltevo.android.vhbuildertools.q0.z.a(verticalArrangement, horizontalAlignment, impl, 0)
        val addressKey = impl.compoundKeyHash
        val addressMap = impl.currentCompositionLocalMap
        val addressMaterialized = com.raltevo.android.vhbuildertools.d2.q.d(modifier, impl)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        t4.a(impl, addressPolicy, setPolicy)
        t4.a(impl, addressMap, setLocalMap)
        if (impl.inserting || impl.rememberedValue() != addressKey) {
            com.raltevo.android.vhbuildertools.f6.r0.A(addressKey, impl, addressKey, setCompositeKey)
        }
        t4.a(impl, addressMaterialized, setModifier)
        // The replace group exists even when uiState.homeAddress is null. In that case the address
        // column is left empty, and the change button is still emitted.
        impl.startReplaceGroup(-657747040)
        val address = uiState.homeAddress
        if (address != null) {
            // The mask is 0 because homeAddress is not a parameter of this function, so there are
            // no slot bits to forward, and showAddress compares the address itself.
            showAddress(address, impl, 0)
        }
        impl.endReplaceGroup()
        impl.endNode()
        com.raltevo.android.vhbuildertools.mz.m.q(rowScope.a(modifier, 1.0f, true), impl)
        val changeLabel = com.raltevo.android.vhbuildertools.h3.d.Q(impl, com.raltevo.android.vhbuildertools.u30.k.change)
        val buttonPadding = androidx.compose.foundation.layout.b.b(smallSpacing, 8f)
        // (i shl 12 and 458752) moves the onChangeHomeAddressClick slot from bits 4-6 to bits
        // 16-18, the slot of the sixth argument, where the callback sits. 3072 equals 6 shl 9 and
        // sets both change bits in the fourth argument's slot, which holds buttonPadding.
        com.raltevo.android.vhbuildertools.mc0.d.e(
            changeLabel,
            null,
            com.raltevo.android.vhbuildertools.e4.o.a(com.raltevo.android.vhbuildertools.cd0.h.b),
            buttonPadding,
            null,
            onChangeHomeAddressClick,
            impl,
            (i shl 12 and 458752) or 3072
        )
        impl.endNode()
        com.raltevo.android.vhbuildertools.mz.m.q(androidx.compose.foundation.layout.d.e(modifier, largeSpacing), impl)
        // 384 sets both change bits of the third argument's slot. 9 sets bits 0 and 3, the
        // positions of the null first argument and the 0.0f fourth argument.
        i3.a(null, com.raltevo.android.vhbuildertools.cd0.a.d, 1, 0.0f, impl, 384, 9)
        com.raltevo.android.vhbuildertools.mz.m.q(androidx.compose.foundation.layout.d.e(modifier, largeSpacing), impl)
        le.b(
            com.raltevo.android.vhbuildertools.h3.d.Q(
                impl,
                com.raltevo.android.vhbuildertools.u30.k.when_did_you_move_in_to_this_address
            ),
            null, 0L, com.raltevo.android.vhbuildertools.cd0.h.d, null, null, null, 0L, null, null,
            com.raltevo.android.vhbuildertools.wh.c.H(24), 0, false, 0, 0, null, null, impl, 0, 6, 130038
        )
        com.raltevo.android.vhbuildertools.mz.m.q(androidx.compose.foundation.layout.d.e(modifier, smallSpacing), impl)
        val dateError = uiState.dateError
        // The when must be exhaustive, so null and the two DateError values cover every case. Each
        // arm opens a replace group with its own key, and the null arm opens an empty one.
        // Switching between errors therefore replaces one group rather than misaligning later
        // ones. strQ2 is null when there is no error, and otherwise it is the matching string.
        val strQ2 = when (dateError) {
            null -> {
                impl.startReplaceGroup(-2034638257)
                impl.endReplaceGroup()
                null
            }

            DateError.FUTURE -> {
                impl.startReplaceGroup(-2005301507)
                com.raltevo.android.vhbuildertools.h3.d.Q(
                    impl,
                    com.raltevo.android.vhbuildertools.u30.k.date_error_future
                ).also {
                    // endReplaceGroup runs inside also, after the string has been resolved. This
                    // keeps the resource lookup inside its arm's group.
                    impl.endReplaceGroup()
                }
            }

            DateError.SEVENTY_YEARS -> {
                impl.startReplaceGroup(-2005298465)
                com.raltevo.android.vhbuildertools.h3.d.Q(
                    impl,
                    com.raltevo.android.vhbuildertools.u30.k.date_error_70_years
                ).also {
                    impl.endReplaceGroup()
                }
            }
        }
        // The month and year callbacks keep their slots at bits 7-9 and 10-12. imeAction moves up
        // 9 bits, from 13-15 to 22-24, the eighth argument. 221184 is (6 shl 12) + (6 shl 15),
        // which sets both change bits for the two null arguments. The slots for startMonth,
        // startYear and strQ2 stay zero.
        val i13 = (i and 896) or 221184 or (i and 7168) or (i shl 9 and 29360128)

        com.raltevo.android.vhbuildertools.ic0.b.b(
            uiState.startMonth, uiState.startYear, onHomeAddressStartMonthChange, onHomeAddressStartYearChange,
            null, null, strQ2, imeAction, impl, i13
        )
        // These two endNode calls close the inner column and then the outer column, matching the
        // first two startReusableNode calls.
        impl.endNode()
        impl.endNode()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(MoveInDateLambda(
            uiState,
            onChangeHomeAddressClick,
            onHomeAddressStartMonthChange,
            onHomeAddressStartYearChange,
            imeAction,
            i2,
            0
        ))
    }
}

/**
 * With address null, it shows the less_than_two_years_desc text, the previous_address title, a
 * search field and, once a search has run, the results. With an address chosen, it shows the
 * title, then a row with the address and a change button. The query and the error are compared
 * with changed. The results list and the callbacks are compared with changedInstance.
 */
fun previousAddressSection(
    address: Address?,
    onChangePreviousAddressClick: () -> Unit,
    previousAddressQuery: String,
    onPreviousAddressQueryChange: (String) -> Unit,
    previousAddressSearchResults: List<Address>?,
    previousAddressSearchError: com.raltevo.android.vhbuildertools.q20.r?,
    onPreviousAddressSearchResultClick: (String) -> Unit,
    onEnterAddressManuallyClick: () -> Unit,
    composer: Composer,
    i2: Int
) {
    val impl = composer as androidx.compose.runtime.Composer

    impl.startRestartGroup(-1670550786)
    var i = i2
    // As in showAddress, bit 3 of i2 selects equality (changed) or identity (changedInstance) when
    // comparing address.
    if (i2 and 6 == 0) {
        i = (if (if (i2 and 8 == 0) impl.changed(address) else impl.changedInstance(address)) 4 else 2) or i2
    }
    if (i2 and 48 == 0) {
        i = i or if (impl.changedInstance(onChangePreviousAddressClick)) 32 else 16
    }
    if (i2 and 384 == 0) {
        i = i or if (impl.changed(previousAddressQuery)) 256 else 128
    }
    if (i2 and 3072 == 0) {
        i = i or if (impl.changedInstance(onPreviousAddressQueryChange)) 2048 else 1024
    }
    if (i2 and 24576 == 0) {
        // Because the list is compared by identity, a new list instance counts as changed even if
        // it holds the same items.
        i = i or if (impl.changedInstance(previousAddressSearchResults)) 16384 else 8192
    }
    if (i2 and 196608 == 0) {
        i = i or if (impl.changed(previousAddressSearchError)) 131072 else 65536
    }
    if (i2 and 1572864 == 0) {
        i = i or if (impl.changedInstance(onPreviousAddressSearchResultClick)) 1048576 else 524288
    }
    if (i2 and 12582912 == 0) {
        i = i or if (impl.changedInstance(onEnterAddressManuallyClick)) 8388608 else 4194304
    }
    // This uses the same eight-slot mask as addressHistorySection: the body is skipped only when
    // bit 0 is clear, every slot says unchanged, and the composer is skipping.
    if (i and 4793491 == 4793490 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        val modifier = androidx.compose.ui.Modifier
        val backgroundModifier = androidx.compose.foundation.a.a(
            modifier,
            com.raltevo.android.vhbuildertools.cd0.a.o,
            com.raltevo.android.vhbuildertools.k2.j1.a
        )
        val horizontalPadding = 16f
        val sectionModifier = androidx.compose.foundation.layout.b.r(
            backgroundModifier, horizontalPadding, 0.0f, horizontalPadding, 20f, 2
        )
        val verticalArrangement = com.raltevo.android.vhbuildertools.q0.c.d
        val horizontalAlignment = com.raltevo.android.vhbuildertools.d2.b.n
        val columnPolicy = com.raltevo.android.vhbuildertools.q0.z.a(verticalArrangement, horizontalAlignment, impl, 0)
        val compositeKey = impl.compoundKeyHash
        val localMap = impl.currentCompositionLocalMap
        val materialized = com.raltevo.android.vhbuildertools.d2.q.d(sectionModifier, impl)
        val constructor = com.raltevo.android.vhbuildertools.c3.l.b_5
        if (impl.applier == null) {
            com.raltevo.android.vhbuildertools.mz.f.v()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setPolicy = com.raltevo.android.vhbuildertools.c3.l.f
        t4.a(impl, columnPolicy, setPolicy)
        val setLocalMap = com.raltevo.android.vhbuildertools.c3.l.e_3
        t4.a(impl, localMap, setLocalMap)
        val setCompositeKey = com.raltevo.android.vhbuildertools.c3.l.g
        if (impl.inserting || impl.rememberedValue() != compositeKey) {
            com.raltevo.android.vhbuildertools.f6.r0.A(compositeKey, impl, compositeKey, setCompositeKey)
        }
        val setModifier = com.raltevo.android.vhbuildertools.c3.l.d_3
        t4.a(impl, materialized, setModifier)
        // This replace group wraps the optional description and the call that follows it, so the
        // group layout does not depend on whether an address is chosen.
        impl.startReplaceGroup(1118371566)
        if (address == null) {
            val description = com.raltevo.android.vhbuildertools.h3.d.Q(
                impl,
                com.raltevo.android.vhbuildertools.u30.k.less_than_two_years_desc
            )
            le.b(
                description, null, 0L, com.raltevo.android.vhbuildertools.cd0.h.d, null, null, null, 0L, null, null,
                com.raltevo.android.vhbuildertools.wh.c.H(24), 0, false, 0, 0, null, null, impl, 0, 6, 130038
            )
            com.raltevo.android.vhbuildertools.mz.m.q(androidx.compose.foundation.layout.d.e(modifier, 12f), impl)
        }
        impl.endReplaceGroup()
        val title = com.raltevo.android.vhbuildertools.h3.d.Q(impl, com.raltevo.android.vhbuildertools.u30.k.previous_address)
        val titleColor = com.raltevo.android.vhbuildertools.cd0.h.d
        val titleWeight = com.raltevo.android.vhbuildertools.q3.o0.X
        le.b(
            title, androidx.compose.foundation.layout.d.d(modifier, 1.0f), 0L, titleColor, null, titleWeight, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 196656, 0, 131028
        )
        val spacing = 12f
        com.raltevo.android.vhbuildertools.mz.m.q(androidx.compose.foundation.layout.d.e(modifier, spacing), impl)
        // The search branch and the chosen-address branch each use their own replace group key.
        // Moving from one to the other therefore swaps a whole group rather than reusing
        // mismatched slots.
        if (address == null) {
            impl.startReplaceGroup(310388896)
            val imeAction = com.raltevo.android.vhbuildertools.r3.p.j
            val fieldModifier = androidx.compose.foundation.layout.d.d(modifier, 1.0f)
            val fieldSlot = AddressHistorySingletons.searchFieldSlot
            // Shifting by 6 moves the query slot from bits 7-9 to bits 1-3 (and 14), and the
            // query-change callback from bits 10-12 to bits 4-6 (and 112), matching the first two
            // arguments. 0x36c30180 sets both change bits in the slots of the third, sixth,
            // eighth, ninth and tenth arguments. 88 sets bits 3, 4 and 6, the positions of the
            // three null arguments.
            val shifted = i shr 6
            com.raltevo.android.vhbuildertools.xc0.n.a(
                previousAddressQuery, onPreviousAddressQueryChange, fieldModifier, null, null, fieldSlot, null, 200,
                imeAction, true, impl, (shifted and 14) or 0x36c30180 or (shifted and 112), 88
            )
            com.raltevo.android.vhbuildertools.mz.m.q(androidx.compose.foundation.layout.d.e(modifier, 8f), impl)
            // The results area appears once there is a result list or an error; a null list with
            // an error is passed on as emptyList. (i shr 12 and 8176) moves the slots of the
            // error, result-click and manual-entry arguments from bits 16-24 to bits 4-12, the
            // callee's second to fourth arguments. The list slot stays zero because the argument
            // may be a new emptyList. 16 sets bit 4, the position of the null fifth argument.
            if (previousAddressSearchResults != null || previousAddressSearchError != null) {
                com.raltevo.android.vhbuildertools.mz.m.b(
                    previousAddressSearchResults ?: emptyList(),
                    previousAddressSearchError,
                    onPreviousAddressSearchResultClick,
                    onEnterAddressManuallyClick,
                    null,
                    impl,
                    i shr 12 and 8176,
                    16
                )
            }
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(311620619)
            val rowPolicy = com.raltevo.android.vhbuildertools.q0.t2.a(
                com.raltevo.android.vhbuildertools.q0.c.b,
                com.raltevo.android.vhbuildertools.d2.b.k,
                impl,
                0
            )
            val rowKey = impl.compoundKeyHash
            val rowMap = impl.currentCompositionLocalMap
            val rowMaterialized = com.raltevo.android.vhbuildertools.d2.q.d(modifier, impl)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            t4.a(impl, rowPolicy, setPolicy)
            t4.a(impl, rowMap, setLocalMap)
            if (impl.inserting || impl.rememberedValue() != rowKey) {
                com.raltevo.android.vhbuildertools.f6.r0.A(rowKey, impl, rowKey, setCompositeKey)
            }
            t4.a(impl, rowMaterialized, setModifier)
            val rowScope = x2.a
            val addressPolicy = com.raltevo.android.vhbuildertools.q0.z.a(verticalArrangement, horizontalAlignment, impl, 0)
            val addressKey = impl.compoundKeyHash
            val addressMap = impl.currentCompositionLocalMap
            val addressMaterialized = com.raltevo.android.vhbuildertools.d2.q.d(modifier, impl)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            t4.a(impl, addressPolicy, setPolicy)
            t4.a(impl, addressMap, setLocalMap)
            if (impl.inserting || impl.rememberedValue() != addressKey) {
                com.raltevo.android.vhbuildertools.f6.r0.A(addressKey, impl, addressKey, setCompositeKey)
            }
            t4.a(impl, addressMaterialized, setModifier)
            // i and 14 forwards bits 1-3, including bit 3, because address is also this function's
            // first parameter.
            showAddress(address, impl, i and 14)
            impl.endNode()
            com.raltevo.android.vhbuildertools.mz.m.q(rowScope.a(modifier, 1.0f, true), impl)
            val changeLabel = com.raltevo.android.vhbuildertools.h3.d.Q(impl, com.raltevo.android.vhbuildertools.u30.k.change)
            val buttonPadding = androidx.compose.foundation.layout.b.b(spacing, 8f)

            // As in moveInDateSection, the shift by 12 moves the onChangePreviousAddressClick slot
            // from bits 4-6 to the sixth argument's slot at bits 16-18.
            com.raltevo.android.vhbuildertools.mc0.d.e(
                changeLabel,
                null,
                com.raltevo.android.vhbuildertools.e4.o.a(com.raltevo.android.vhbuildertools.cd0.h.b),
                buttonPadding,
                null,
                onChangePreviousAddressClick,
                impl,
                (i shl 12 and 458752) or 3072
            )
            impl.endNode()
            impl.endReplaceGroup()
        }
        // This closes the outer column. In the chosen-address branch, the row and the address
        // column have already been closed inside that branch.
        impl.endNode()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The restart block calls the function again with i2 or 1. Setting bit 0 makes the skip
        // test fail, so a restarted call always runs its body. The lambda's second parameter is
        // ignored.
        scope.updateScope { restartComposer, _ -> previousAddressSection(
            address, onChangePreviousAddressClick, previousAddressQuery, onPreviousAddressQueryChange,
            previousAddressSearchResults, previousAddressSearchError, onPreviousAddressSearchResultClick,
            onEnterAddressManuallyClick, restartComposer, i2 or 1
        ) }
    }
}
