package com.raltevo.android.vhbuildertools.analyticsdebug

/**
 * Content type of the debug analytics event rows: all rows are of one type, so none is given.
 */
class EventContentType(
    val events: List<Triple<String, String, List<String>>>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
