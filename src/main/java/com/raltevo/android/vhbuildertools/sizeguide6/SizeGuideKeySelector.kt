package com.raltevo.android.vhbuildertools.sizeguide6

/**
 * Picks the size guides out of the GetSizeGuides query data.
 */
object SizeGuideKeySelector : (GetSizeGuidesQuery.Data) -> Any? {
    override fun invoke(data: GetSizeGuidesQuery.Data): Any? = data.sizeGuides
}
