package com.raltevo.android.vhbuildertools.reviews

/** The write-review photo order (chosen photos first, the add-photo tile last). */
typealias ReviewPhotoComparator = com.raltevo.android.vhbuildertools.productdetail.ReviewPhotoSortComparator
