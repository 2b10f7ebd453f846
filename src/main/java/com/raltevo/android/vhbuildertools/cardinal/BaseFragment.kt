package com.raltevo.android.vhbuildertools.cardinal

import androidx.fragment.app.Fragment

/**
 * Custom Fragment to extend
 * */

abstract class BaseFragment : Fragment() {
}
