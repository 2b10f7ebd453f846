/*
 * Provides a migration producer that ignores its Context and always returns an empty list.
 */
package com.raltevo.android.vhbuildertools.datastore2

import android.content.Context
import androidx.datastore.core.DataMigration

object NoMigrations : (Context) -> List<DataMigration<Preferences>> {
    override fun invoke(context: Context): List<DataMigration<Preferences>> {
        return emptyList()
    }
}
