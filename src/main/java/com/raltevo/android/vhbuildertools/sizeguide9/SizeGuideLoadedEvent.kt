package com.raltevo.android.vhbuildertools.sizeguide9

/**
 * A response with data, carrying what the query's mapper made of it.
 */
class SizeGuideLoadedEvent(val sizeGuide: Any?) : SizeGuideEvent()
