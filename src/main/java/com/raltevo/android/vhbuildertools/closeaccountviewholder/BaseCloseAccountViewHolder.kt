package com.raltevo.android.vhbuildertools.closeaccountviewholder

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.closeaccount2.CloseAccountNetworkObject

/**
 * A row of the close-account list. Every row shows the item's title and text; a null or empty
 * one hides its view.
 */
abstract class BaseCloseAccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: CloseAccountNetworkObject)

    protected fun showText(view: TextView, value: String?) {
        view.text = value
        view.isVisible = !value.isNullOrEmpty()
    }

    /** The item's link: its resolved url, after its resolved base url when it has one. */
    protected fun linkOf(item: CloseAccountNetworkObject): String =
        (item.baseUrlConfigKey ?: "") + (item.urlConfigKey ?: "")
}
