/*
 * Passes the driver to the base class i and builds one RecordQueries from the same driver. Schema
 * is a stateless object implementing f.
 */
package com.raltevo.android.vhbuildertools.reviewdb

import com.raltevo.android.vhbuildertools.recordcache.RecordQueries
import com.raltevo.android.vhbuildertools.reviewdb.ReviewDatabase
import com.raltevo.android.vhbuildertools.transaction.i
import com.raltevo.android.vhbuildertools.common.e
import com.raltevo.android.vhbuildertools.common.f

internal class ReviewDatabaseImpl(driver: e) : i(driver), ReviewDatabase {

    val queries: RecordQueries = RecordQueries(driver)

    public object Schema : f
}
