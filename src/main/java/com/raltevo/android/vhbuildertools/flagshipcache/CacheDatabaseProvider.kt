/*
 * Builds the "flagship-cache" DefaultDatabase on each invoke, using the AbTasty context and a
 * DatabaseCallback. Nothing in this object keeps or reuses an instance.
 */
package com.raltevo.android.vhbuildertools.flagshipcache

import com.abtasty.flagship.database.DefaultDatabase
import com.raltevo.android.vhbuildertools.config4.AbTasty
import com.raltevo.android.vhbuildertools.database.DatabaseCallback
import com.raltevo.android.vhbuildertools.persistence.Databases

object CacheDatabaseProvider : Function0<DefaultDatabase> {
    override fun invoke(): DefaultDatabase {
        return Databases.builder(AbTasty.context(), DefaultDatabase::class.java, "flagship-cache")
            .addCallback(DatabaseCallback())
            .build() as DefaultDatabase
    }
}
