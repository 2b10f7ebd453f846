/*
 * Bag row holder that keeps its ItemFreeBagProductBinding, a BagOptions handler and a
 * PriceFormatter next to the BagItemViewHolder base, and adds no behaviour of its own.
 */
package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.bagoptions.BagOptions
import com.raltevo.android.vhbuildertools.binding.ItemFreeBagProductBinding
import com.raltevo.android.vhbuildertools.deeplink.BagItemViewHolder
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter

class BagProductViewHolder(val binding: ItemFreeBagProductBinding, val bagOptions: BagOptions, val productTextFormatter: PriceFormatter) : BagItemViewHolder(binding)
