package com.raltevo.android.vhbuildertools.loyaltyfaq

import androidx.fragment.app.activityViewModels
import com.raltevo.android.vhbuildertools.loyalty2.LoyaltyViewModel
import com.raltevo.android.vhbuildertools.main.MainScreenBase

/**
 * Base of the loyalty sub-screens: they share the activity-scoped LoyaltyViewModel for loading
 * and error state.
 */
abstract class BaseLoyaltyFragment : MainScreenBase() {

    private val sharedViewModelLazy: Lazy<LoyaltyViewModel> = activityViewModels()

    fun getSharedViewModel(): LoyaltyViewModel = sharedViewModelLazy.value
}
