package com.raltevo.android.vhbuildertools.savedstate

import androidx.lifecycle.SavedStateHandle
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

// The nav types under the names the destinations read them by; each is the one instance its
// holder keeps.
internal val skuNavType: SkuSaver get() = SkuHolder.skuType
internal val sku5NavType: Sku5Saver get() = Sku5Holder.sku5Type
internal val sizeArrayNavType: SizeArraySaver get() = SizeTypeHolder.sizeType
internal val sizeSheetResultNavType: SizeResultSaver get() = SizeResultHolder.sizeResultType
internal val displayReviewResponseNavType: DisplayReviewResponseSaver get() = DisplayReviewResponseHolder.reviewResponseType
internal val sortOptionNavType get() = EnumTypeHolder.enumType

fun SavedStateHandle.getSkuFromHandle(key: String): Sku? = SkuSaver.getSkuFromHandle(this, key)
