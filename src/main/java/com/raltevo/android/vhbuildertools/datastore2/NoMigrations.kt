package com.raltevo.android.vhbuildertools.datastore2

import android.content.Context
import com.raltevo.android.vhbuildertools.datastorecore.DataMigration

/**
 * Default migration factory: ignores the context and supplies no migrations.
 */
object NoMigrations : (Context) -> List<DataMigration<Preferences>> {
    override fun invoke(context: Context): List<DataMigration<Preferences>> {
        return emptyList()
    }
}
