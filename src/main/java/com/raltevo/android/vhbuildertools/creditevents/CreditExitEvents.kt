package com.raltevo.android.vhbuildertools.creditevents

import com.raltevo.android.vhbuildertools.creditapplication3.CtaEvent

/*
 * Credit CTA events of the credit limit screen's back button and of the exit dialog
 * (UiEventDispatcher kinds 6 and 27). Each label is the event's name.
 */

internal class BackTapped private constructor() : CtaEvent("Back Tapped") {
    companion object {
        @JvmField
        val INSTANCE = BackTapped()
    }
}

internal class ClosedAfterChange private constructor() : CtaEvent("Closed After Change") {
    companion object {
        @JvmField
        val INSTANCE = ClosedAfterChange()
    }
}

internal class ClosedWithoutChange private constructor() : CtaEvent("Closed Without Change") {
    companion object {
        @JvmField
        val INSTANCE = ClosedWithoutChange()
    }
}

internal class StayedOnScreen private constructor() : CtaEvent("Stayed On Screen") {
    companion object {
        @JvmField
        val INSTANCE = StayedOnScreen()
    }
}
