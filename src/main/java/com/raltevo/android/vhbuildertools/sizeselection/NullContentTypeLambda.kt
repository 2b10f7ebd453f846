package com.raltevo.android.vhbuildertools.sizeselection

// Content type provider that returns null for every item.
object NullContentTypeLambda : (Any?) -> Any? {
    /**
     * Every item shares a single null content type.
     */
    override fun invoke(index: Any?): Any? = null
}
