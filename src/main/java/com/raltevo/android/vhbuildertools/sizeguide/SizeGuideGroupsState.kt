package com.raltevo.android.vhbuildertools.sizeguide

import com.raltevo.android.vhbuildertools.sizeguide7.ItemModel

/**
 * The state of a list of size guide groups.
 *
 * @property groups The groups.
 */

class SizeGuideGroupsState(val groups: List<ItemModel>) : SizeGuideDefaults()
