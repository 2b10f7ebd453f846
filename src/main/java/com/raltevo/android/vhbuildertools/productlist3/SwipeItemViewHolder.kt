/*
 * Item holder that adds nothing to BaseItemViewHolder beyond its view.
 */
package com.raltevo.android.vhbuildertools.productlist3

import android.view.View

class SwipeItemViewHolder(itemView: View) : BaseItemViewHolder(itemView) {
}
