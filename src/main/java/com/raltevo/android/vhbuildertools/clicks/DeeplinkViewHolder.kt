/*
 * Declares a holder class holding a page binding and a two-string deeplink callback.
 */
package com.raltevo.android.vhbuildertools.clicks

import com.raltevo.android.vhbuildertools.binding.RecyclerPageBinding

class DeeplinkViewHolder(val binding: RecyclerPageBinding, val onDeeplinkClicked: (String, String) -> Unit)
