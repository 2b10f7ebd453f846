/*
 * Provides Compose content as shared ComposableLambda instances. Four stored fields wrap
 * BindingAdapters.snackbar, the missing-date-of-birth Strings entries followed by
 * DateOfBirthPhoneSection.phoneNumberRow, and two single Strings entries passed to le.b. An init
 * block builds nine more lambdas, each feeding a fixed CreditApplicationStepOneUiState into
 * CreditScreens.ApplicationContent. Every lambda is made with composableLambdaInstance, an integer
 * key of its own and false as the tracked flag. Each one first tests its changed bitmask together
 * with composer.skipping, so a call judged unchanged ends its group without running the body.
 * Because the holder is a Kotlin object, all instances are built once, on first access, and then
 * reused.
 */
package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.dateofbirthsupport.DateOfBirthPhoneSection
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors
import com.raltevo.android.vhbuildertools.ui.BindingAdapters
import java.time.LocalDate
import java.time.Month
import java.time.Year
import uk.co.ralvavio.nbrownapp.utils.Address

object ComposableSingletons {
    /**
     * Lambda with one argument that forwards it to BindingAdapters.snackbar. The key 2134595145
     * names its composition group, and false is passed as the tracked flag. The lambda captures
     * nothing, so the flag has no captured state to watch.
     */
    @JvmField
    val snackbarContent: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(
        2134595145,
        false,
        { it: com.raltevo.android.vhbuildertools.f1.sa, composer: androidx.compose.runtime.Composer, changed: Int ->
            var dirty = changed
            // When bits 1 and 2 (mask 6) are both clear, the caller gave no verdict on it. In that
            // case composer.changed(it) compares it with the value stored on the last composition.
            if ((dirty and 6) == 0) {
                // Records 4 when it differs from the stored value and 2 when it matches, leaving
                // the other caller-supplied bits of dirty untouched. For example, changed = 16
                // with an unchanged it gives dirty = 18, and with a changed it gives dirty = 20.
                dirty = dirty or if ((composer as androidx.compose.runtime.Composer).changed(it)) 4 else 2
            }
            // Mask 0x13 keeps bits 0, 1 and 4, and the body is skipped only when bits 1 and 4 are
            // set, bit 0 is clear and the composer is skipping. With dirty = 18, 18 and 0x13 is
            // 18, so the group is skipped. With dirty = 20 the result is 16, so snackbar runs
            // again.
            if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
                composer.skipToGroupEnd()
            } else {
                // Only bits 1 to 3 (mask 0xe), the slot holding the verdict on it, are forwarded
                // as snackbar's changed value. For dirty = 20 the call receives 4, and for dirty =
                // 18 it would receive 2.
                BindingAdapters.snackbar(it, composer, dirty and 0xe)
            }
            Unit
        }
    )

    /**
     * Lambda with no arguments that composes two Strings entries in a fixed order. First,
     * missing_date_of_birth goes to le.b with explicit colour and size values. Then
     * date_of_birth_helpline_number goes to DateOfBirthPhoneSection.phoneNumberRow.
     */
    @JvmField
    val missingDateOfBirthContent: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(
        1658587470,
        false,
        { composer: androidx.compose.runtime.Composer, changed: Int ->
            if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                // Reached only when changed and 3 equals 2, that is bit 0 clear and bit 1 set, and
                // the composer reports skipping. Changed = 2 skips here, while changed = 0 or 3
                // falls through and runs both calls.
                composer.skipToGroupEnd()
            } else {
                // h3.d.Q receives the composer together with Strings.missing_date_of_birth. Its
                // String result becomes the first argument of the le.b call below.
                val text: String = com.raltevo.android.vhbuildertools.h3.d.Q(composer, Strings.missing_date_of_birth)
                // Unlike the two single-entry fields further down, this call passes
                // ColorPalette.text and ThemeColors.bodyTextSize in the third and fourth slots
                // instead of 0L. Its last argument is 131058 rather than their 131070, a
                // difference of 12. Every other slot is left at null, 0L, 0 or false.
                com.raltevo.android.vhbuildertools.f1.le.b(
                    text,
                    null,
                    ColorPalette.text,
                    ThemeColors.bodyTextSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131058
                )
                // The helpline lookup happens after the message call, so the two groups sit in
                // this order in the composition. Swapping the blocks would swap the order of what
                // they contribute.
                val helplineNumber: String =
                    com.raltevo.android.vhbuildertools.h3.d.Q(composer, Strings.date_of_birth_helpline_number)
                // Passes 0.0f and 0 before the composer, and 384 and 2 after it. These trailing
                // literals are not computed here; they are tied to phoneNumberRow's parameter
                // list, so they must be revisited if that list is reordered or extended.
                DateOfBirthPhoneSection.phoneNumberRow(helplineNumber, 0.0f, 0, composer, 384, 2)
            }
            Unit
        }
    )

    /**
     * Lambda with no arguments that passes Strings.credit_step_1_info_desc through h3.d.Q straight
     * into le.b. Every other slot keeps null, 0L, 0 or false, and the last argument is 131070, as
     * in creditErrorTitle.
     */
    @JvmField
    val stepOneInfoContent: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(
        378635301,
        false,
        { composer: androidx.compose.runtime.Composer, changed: Int ->
            if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                // Skips under the same test as missingDateOfBirthContent: bit 0 clear, bit 1 set
                // and the composer skipping. Any other changed value re-runs the le.b call.
                composer.skipToGroupEnd()
            } else {
                com.raltevo.android.vhbuildertools.f1.le.b(
                    com.raltevo.android.vhbuildertools.h3.d.Q(composer, Strings.credit_step_1_info_desc),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
            }
            Unit
        }
    )

    /**
     * Same shape as stepOneInfoContent, differing only in the key 1406879492 and the
     * Strings.credit_error_title entry. Keys stay distinct across the object because each one
     * names a separate composition group.
     */
    @JvmField
    val creditErrorTitle: androidx.compose.runtime.internal.ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(
        1406879492,
        false,
        { composer: androidx.compose.runtime.Composer, changed: Int ->
            if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                composer.skipToGroupEnd()
            } else {
                com.raltevo.android.vhbuildertools.f1.le.b(
                    com.raltevo.android.vhbuildertools.h3.d.Q(composer, Strings.credit_error_title),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
            }
            Unit
        }
    )

    // Preview content for the step-one screen; the instances are created but not kept.
    init {
        // First variant: a fixed birth date and a current address only, with no since month, since
        // year or previous address. The fourth positional Boolean and all three error or
        // submitting flags are false or left out.
        androidx.compose.runtime.internal.composableLambdaInstance(
            -566444687,
            false,
            { composer: androidx.compose.runtime.Composer, changed: Int ->
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The brand string and the address lines are literals. This state is rebuilt
                    // on every pass that is not skipped, because it is not remembered.
                    val uiState = CreditApplicationStepOneUiState(
                        "BrandName",
                        LocalDate.of(2000, 2, 1),
                        CreditApplicationStepOneUiState.AddressesUiState(
                            currentAddress = Address(
                                line1 = "add1 1",
                                line2 = "add2 1",
                                line3 = "add3 1",
                                postcode = "postcode 1"
                            )
                        ),
                        false,
                        showAddressError = false,
                        showCreditError = false
                    )
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    // The replace group keyed -308330262 gives the remember step a slot of its
                    // own. startReplaceGroup and endReplaceGroup must stay paired, or the
                    // composer's group structure goes out of balance.
                    composerImpl.startReplaceGroup(-308330262)
                    // rememberedValue returns Composer.Empty on the first composition of this
                    // group. On later passes it returns the stored lambda.
                    var onEvent = composerImpl.rememberedValue()
                    // Only on that first pass is a no-op callback created and stored with
                    // updateRememberedValue. Recompositions therefore hand ApplicationContent the
                    // same callback instance instead of a new lambda each time.
                    if (onEvent === androidx.compose.runtime.Composer.Empty) {
                        onEvent = { _: Any? -> }
                        composerImpl.updateRememberedValue(onEvent)
                    }
                    // The slot is read back as Any?, so the cast cannot be checked at runtime. It
                    // holds because nothing but the lambda above is ever stored in this group.
                    @Suppress("UNCHECKED_CAST")
                    val function = onEvent as (Any?) -> Unit
                    // The group is closed before ApplicationContent runs, so the remembered slot
                    // is not nested inside whatever that call emits.
                    composerImpl.endReplaceGroup()
                    // Passes ms.e.a and the two results of pz.p(emptyArray()) as they are, with
                    // uiState and the remembered callback between them, plus 390 as the fixed
                    // changed value for the call.
                    CreditScreens.ApplicationContent(
                        com.raltevo.android.vhbuildertools.ms.e.a,
                        uiState,
                        function,
                        com.raltevo.android.vhbuildertools.pz.p(emptyArray()),
                        com.raltevo.android.vhbuildertools.pz.p(emptyArray()),
                        composerImpl,
                        390
                    )
                }
                Unit
            }
        )
        // Second variant, the same as the first except that the birth date is null.
        // ApplicationContent therefore receives a state with no date of birth.
        androidx.compose.runtime.internal.composableLambdaInstance(
            251290823,
            false,
            { composer: androidx.compose.runtime.Composer, changed: Int ->
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val uiState = CreditApplicationStepOneUiState(
                        "BrandName",
                        null,
                        CreditApplicationStepOneUiState.AddressesUiState(
                            currentAddress = Address(
                                line1 = "add1 1",
                                line2 = "add2 1",
                                line3 = "add3 1",
                                postcode = "postcode 1"
                            )
                        ),
                        false,
                        showAddressError = false,
                        showCreditError = false
                    )
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    // Each lambda opens its replace group with its own key, here 1199252555. A
                    // copied block needs both a new replace-group key and a new
                    // composableLambdaInstance key.
                    composerImpl.startReplaceGroup(1199252555)
                    var onEvent = composerImpl.rememberedValue()
                    if (onEvent === androidx.compose.runtime.Composer.Empty) {
                        onEvent = { _: Any? -> }
                        composerImpl.updateRememberedValue(onEvent)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = onEvent as (Any?) -> Unit
                    composerImpl.endReplaceGroup()
                    CreditScreens.ApplicationContent(
                        com.raltevo.android.vhbuildertools.ms.e.a,
                        uiState,
                        function,
                        com.raltevo.android.vhbuildertools.pz.p(emptyArray()),
                        com.raltevo.android.vhbuildertools.pz.p(emptyArray()),
                        composerImpl,
                        390
                    )
                }
                Unit
            }
        )
        // Third variant: adds sinceMonth JANUARY and a sinceYear three years before the current
        // one. If Year.now() reads N, sinceYear is N − 3, so the value moves forward each calendar
        // year and depends on the device clock.
        androidx.compose.runtime.internal.composableLambdaInstance(
            2034573466,
            false,
            { composer: androidx.compose.runtime.Composer, changed: Int ->
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val uiState = CreditApplicationStepOneUiState(
                        "BrandName",
                        LocalDate.of(2000, 2, 1),
                        CreditApplicationStepOneUiState.AddressesUiState(
                            currentAddress = Address(
                                line1 = "add1 2",
                                line2 = "add2 2",
                                line3 = "add3 2",
                                postcode = "postcode 2"
                            ),
                            sinceMonth = Month.JANUARY,
                            sinceYear = Year.now().minusYears(3L)
                        ),
                        false,
                        showAddressError = false,
                        showCreditError = false
                    )
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    // The remember-and-cast steps here and in the remaining variants repeat the
                    // first variant exactly, differing only in the replace-group key.
                    composerImpl.startReplaceGroup(-1588127508)
                    var onEvent = composerImpl.rememberedValue()
                    if (onEvent === androidx.compose.runtime.Composer.Empty) {
                        onEvent = { _: Any? -> }
                        composerImpl.updateRememberedValue(onEvent)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = onEvent as (Any?) -> Unit
                    composerImpl.endReplaceGroup()
                    CreditScreens.ApplicationContent(
                        com.raltevo.android.vhbuildertools.ms.e.a,
                        uiState,
                        function,
                        com.raltevo.android.vhbuildertools.pz.p(emptyArray()),
                        com.raltevo.android.vhbuildertools.pz.p(emptyArray()),
                        composerImpl,
                        390
                    )
                }
                Unit
            }
        )
        // Fourth variant: same as the third except that sinceYear is Year.now().minusYears(1L). If
        // the current year is N, that gives N − 1.
        androidx.compose.runtime.internal.composableLambdaInstance(
            817672957,
            false,
            { composer: androidx.compose.runtime.Composer, changed: Int ->
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val uiState = CreditApplicationStepOneUiState(
                        "BrandName",
                        LocalDate.of(2000, 2, 1),
                        CreditApplicationStepOneUiState.AddressesUiState(
                            currentAddress = Address(
                                line1 = "add1 3",
                                line2 = "add2 3",
                                line3 = "add3 3",
                                postcode = "postcode 3"
                            ),
                            sinceMonth = Month.JANUARY,
                            sinceYear = Year.now().minusYears(1L)
                        ),
                        false,
                        showAddressError = false,
                        showCreditError = false
                    )
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(-80539475)
                    var onEvent = composerImpl.rememberedValue()
                    if (onEvent === androidx.compose.runtime.Composer.Empty) {
                        onEvent = { _: Any? -> }
                        composerImpl.updateRememberedValue(onEvent)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = onEvent as (Any?) -> Unit
                    composerImpl.endReplaceGroup()
                    CreditScreens.ApplicationContent(
                        com.raltevo.android.vhbuildertools.ms.e.a,
                        uiState,
                        function,
                        com.raltevo.android.vhbuildertools.pz.p(emptyArray()),
                        com.raltevo.android.vhbuildertools.pz.p(emptyArray()),
                        composerImpl,
                        390
                    )
                }
                Unit
            }
        )
        // Fifth variant: keeps the one-year since date and also fills previousAddress with a
        // second Address. It is the only state here that sets a previous address.
        androidx.compose.runtime.internal.composableLambdaInstance(
            1428943742,
            false,
            { composer: androidx.compose.runtime.Composer, changed: Int ->
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both addresses carry their own line and postcode literals, numbered 4 and 5,
                    // so the two can be told apart when the preview is composed.
                    val uiState = CreditApplicationStepOneUiState(
                        "BrandName",
                        LocalDate.of(2000, 2, 1),
                        CreditApplicationStepOneUiState.AddressesUiState(
                            currentAddress = Address(
                                line1 = "add1 4",
                                line2 = "add2 4",
                                line3 = "add3 4",
                                postcode = "postcode 4"
                            ),
                            sinceMonth = Month.JANUARY,
                            sinceYear = Year.now().minusYears(1L),
                            previousAddress = Address(
                                line1 = "add1 5",
                                line2 = "add2 5",
                                line3 = "add3 5",
                                postcode = "postcode 5"
                            )
                        ),
                        false,
                        showAddressError = false,
                        showCreditError = false
                    )
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(1427056718)
                    var onEvent = composerImpl.rememberedValue()
                    if (onEvent === androidx.compose.runtime.Composer.Empty) {
                        onEvent = { _: Any? -> }
                        composerImpl.updateRememberedValue(onEvent)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = onEvent as (Any?) -> Unit
                    composerImpl.endReplaceGroup()
                    CreditScreens.ApplicationContent(
                        com.raltevo.android.vhbuildertools.ms.e.a,
                        uiState,
                        function,
                        com.raltevo.android.vhbuildertools.pz.p(emptyArray()),
                        com.raltevo.android.vhbuildertools.pz.p(emptyArray()),
                        composerImpl,
                        390
                    )
                }
                Unit
            }
        )
        // Sixth variant: reuses the three-year since date and passes true as the fourth positional
        // Boolean. Every other variant passes false there.
        androidx.compose.runtime.internal.composableLambdaInstance(
            -922424471,
            false,
            { composer: androidx.compose.runtime.Composer, changed: Int ->
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val uiState = CreditApplicationStepOneUiState(
                        "BrandName",
                        LocalDate.of(2000, 2, 1),
                        CreditApplicationStepOneUiState.AddressesUiState(
                            currentAddress = Address(
                                line1 = "add1 6",
                                line2 = "add2 6",
                                line3 = "add3 6",
                                postcode = "postcode 6"
                            ),
                            sinceMonth = Month.JANUARY,
                            sinceYear = Year.now().minusYears(3L)
                        ),
                        true,
                        showAddressError = false,
                        showCreditError = false
                    )
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(642985096)
                    var onEvent = composerImpl.rememberedValue()
                    if (onEvent === androidx.compose.runtime.Composer.Empty) {
                        onEvent = { _: Any? -> }
                        composerImpl.updateRememberedValue(onEvent)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = onEvent as (Any?) -> Unit
                    composerImpl.endReplaceGroup()
                    CreditScreens.ApplicationContent(
                        com.raltevo.android.vhbuildertools.ms.e.a,
                        uiState,
                        function,
                        com.raltevo.android.vhbuildertools.pz.p(emptyArray()),
                        com.raltevo.android.vhbuildertools.pz.p(emptyArray()),
                        composerImpl,
                        390
                    )
                }
                Unit
            }
        )
        // Seventh variant: a current address only, with showAddressError set to true and
        // showCreditError false.
        androidx.compose.runtime.internal.composableLambdaInstance(
            -701619199,
            false,
            { composer: androidx.compose.runtime.Composer, changed: Int ->
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // No since month or year is supplied here, so AddressesUiState falls back to
                    // whatever defaults it declares for them.
                    val uiState = CreditApplicationStepOneUiState(
                        "BrandName",
                        LocalDate.of(2000, 2, 1),
                        CreditApplicationStepOneUiState.AddressesUiState(
                            currentAddress = Address(
                                line1 = "add1 7",
                                line2 = "add2 7",
                                line3 = "add3 7",
                                postcode = "postcode 7"
                            )
                        ),
                        false,
                        showAddressError = true,
                        showCreditError = false
                    )
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(-2144398871)
                    var onEvent = composerImpl.rememberedValue()
                    if (onEvent === androidx.compose.runtime.Composer.Empty) {
                        onEvent = { _: Any? -> }
                        composerImpl.updateRememberedValue(onEvent)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = onEvent as (Any?) -> Unit
                    composerImpl.endReplaceGroup()
                    CreditScreens.ApplicationContent(
                        com.raltevo.android.vhbuildertools.ms.e.a,
                        uiState,
                        function,
                        com.raltevo.android.vhbuildertools.pz.p(emptyArray()),
                        com.raltevo.android.vhbuildertools.pz.p(emptyArray()),
                        composerImpl,
                        390
                    )
                }
                Unit
            }
        )
        // Eighth variant: the date and the address state are built as locals first. uiState then
        // sets isSubmitting to true, an argument the first seven variants do not pass.
        androidx.compose.runtime.internal.composableLambdaInstance(
            -1374406272,
            false,
            { composer: androidx.compose.runtime.Composer, changed: Int ->
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val date = LocalDate.of(2000, 2, 1)
                    val addresses = CreditApplicationStepOneUiState.AddressesUiState(
                        currentAddress = Address(
                            line1 = "add1 8",
                            line2 = "add2 8",
                            line3 = "add3 8",
                            postcode = "postcode 8"
                        ),
                        sinceMonth = Month.JANUARY,
                        sinceYear = Year.now().minusYears(3L)
                    )
                    // Apart from isSubmitting, the arguments match the third variant's shape:
                    // three-year since date, false fourth Boolean and both error flags off.
                    val uiState = CreditApplicationStepOneUiState(
                        "BrandName",
                        date,
                        addresses,
                        false,
                        showAddressError = false,
                        showCreditError = false,
                        isSubmitting = true
                    )
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(-636810934)
                    var onEvent = composerImpl.rememberedValue()
                    if (onEvent === androidx.compose.runtime.Composer.Empty) {
                        onEvent = { _: Any? -> }
                        composerImpl.updateRememberedValue(onEvent)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = onEvent as (Any?) -> Unit
                    composerImpl.endReplaceGroup()
                    CreditScreens.ApplicationContent(
                        com.raltevo.android.vhbuildertools.ms.e.a,
                        uiState,
                        function,
                        com.raltevo.android.vhbuildertools.pz.p(emptyArray()),
                        com.raltevo.android.vhbuildertools.pz.p(emptyArray()),
                        composerImpl,
                        390
                    )
                }
                Unit
            }
        )
        // Ninth variant: like the eighth, but with showCreditError also true, so both the credit
        // error flag and isSubmitting are set together.
        androidx.compose.runtime.internal.composableLambdaInstance(
            1336323676,
            false,
            { composer: androidx.compose.runtime.Composer, changed: Int ->
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val date = LocalDate.of(2000, 2, 1)
                    val addresses = CreditApplicationStepOneUiState.AddressesUiState(
                        currentAddress = Address(
                            line1 = "add1 9",
                            line2 = "add2 9",
                            line3 = "add3 9",
                            postcode = "postcode 9"
                        ),
                        sinceMonth = Month.JANUARY,
                        sinceYear = Year.now().minusYears(3L)
                    )
                    // showAddressError stays false, so this is the only state that combines a
                    // credit error with submission.
                    val uiState = CreditApplicationStepOneUiState(
                        "BrandName",
                        date,
                        addresses,
                        false,
                        showAddressError = false,
                        showCreditError = true,
                        isSubmitting = true
                    )
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(870777195)
                    var onEvent = composerImpl.rememberedValue()
                    if (onEvent === androidx.compose.runtime.Composer.Empty) {
                        onEvent = { _: Any? -> }
                        composerImpl.updateRememberedValue(onEvent)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = onEvent as (Any?) -> Unit
                    composerImpl.endReplaceGroup()
                    // As in every variant, 390, ms.e.a and the two pz.p(emptyArray()) arguments
                    // are unchanged. Among the nine calls, uiState is the only argument that
                    // differs.
                    CreditScreens.ApplicationContent(
                        com.raltevo.android.vhbuildertools.ms.e.a,
                        uiState,
                        function,
                        com.raltevo.android.vhbuildertools.pz.p(emptyArray()),
                        com.raltevo.android.vhbuildertools.pz.p(emptyArray()),
                        composerImpl,
                        390
                    )
                }
                Unit
            }
        )
    }
}
