/*
 * Base for the loyalty row holders here: each subclass fills its own views from one LoyaltyObject
 * in bind.
 */
package com.raltevo.android.vhbuildertools.loyaltyholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject

abstract class LoyaltyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(loyaltyObject: LoyaltyObject)
}
