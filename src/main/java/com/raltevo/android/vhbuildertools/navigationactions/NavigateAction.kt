package com.raltevo.android.vhbuildertools.navigationactions

import androidx.navigation.NavOptionsBuilder

/**
 * Event asking the receiver to navigate with the given navigation options
 * (built by credit/CallbackAdapter kind 23 from the NavOptionsBuilder it is passed).
 */
class NavigateAction(val builder: NavOptionsBuilder)
