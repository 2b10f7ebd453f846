/*
 * Declares typed query wrappers that take the driver passed to the superclass. One query carries a
 * single key and the other a collection of keys. Each converts result rows through its supplied
 * mapper, and toString returns a fixed label.
 */
package com.raltevo.android.vhbuildertools.recordcache

import com.raltevo.android.vhbuildertools.transaction.f
import com.raltevo.android.vhbuildertools.transaction.i
import com.raltevo.android.vhbuildertools.common.e
import com.raltevo.android.vhbuildertools.storage.a

public class RecordQueries(
  driver: e,
) : i(driver) {
  public inner class RecordForKeyQuery<out T : Any>(
    public val key: String,
    mapper: (a) -> T,
  ) : f<T>(mapper) {
    override fun toString(): String = "json.sq:recordForKey"
  }

  public inner class RecordsForKeysQuery<out T : Any>(
    public val key: Collection<String>,
    mapper: (a) -> T,
  ) : f<T>(mapper) {
    override fun toString(): String = "json.sq:recordsForKeys"
  }
}
