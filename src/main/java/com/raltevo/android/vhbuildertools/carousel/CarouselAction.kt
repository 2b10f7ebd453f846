package com.raltevo.android.vhbuildertools.carousel

import androidx.annotation.DrawableRes
import com.raltevo.android.vhbuildertools.resources3.DrawableIds

// The action button under a product carousel (ProductCarouselView.showCarouselAction): its label,
// whether it shows for any product count, its icon and its click.
class CarouselAction(
    val text: String,
    val alwaysShow: Boolean = false,
    @DrawableRes val icon: Int = DrawableIds.ic_black_chevron,
    val onClick: () -> Unit,
) {
    constructor(text: String, onClick: () -> Unit) : this(text, false, onClick = onClick)

    /** The product page's see-all action: its title and what it runs. */
    constructor(title: String, payload: () -> Any?, alwaysShow: Boolean = false) : this(title, alwaysShow, onClick = { payload() })
}
