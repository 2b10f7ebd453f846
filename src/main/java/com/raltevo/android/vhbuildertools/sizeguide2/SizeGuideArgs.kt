/*
 * Navigation arguments holding a size guide's id and display name.
 */
package com.raltevo.android.vhbuildertools.sizeguide2

class SizeGuideArgs(val sizeGuideId: String, val sizeGuideName: String)
