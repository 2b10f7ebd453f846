/*
 * Provides a read-only property delegate on Context that builds one preferences DataStore the
 * first time it is read and returns that same store afterwards. The first read takes a lock. It
 * turns the caller into its application context and passes that to produceMigrations. It then
 * hands the corruption handler, the migrations, the scope and a file producer to
 * DataStoreFactory.create. Later reads return the cached store without locking.
 */
package com.raltevo.android.vhbuildertools.datastore2

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.datastore.CorruptionHandlerAdapter
import androidx.datastore.core.DataMigration
import com.raltevo.android.vhbuildertools.preferences.DataStore
import com.raltevo.android.vhbuildertools.preferences.DataStoreFactory
import java.io.File
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PreferencesDataStoreDelegate(
    private val name: String,
    private val corruptionHandler: CorruptionHandlerAdapter?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    @Volatile
    private var dataStore: DataStore<Preferences>? = null
    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        val instance = dataStore
        if (instance != null) {
            return instance
        }

        return synchronized(lock) {
            // The second null check stops two threads that both missed the fast path from building
            // two stores for the same file.
            if (dataStore == null) {
                // Only the application context reaches produceMigrations and the file lambda, so
                // the store never captures the Context that happened to read the property first.
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)

                dataStore =
                    DataStoreFactory.create(
                        corruptionHandler,
                        migrations,
                        scope
                    ) {
                        // Stored under <files>/datastore/<name>.preferences_pb
                        File(applicationContext.applicationContext.filesDir, "datastore/$name.preferences_pb")
                    }
            }
            // This cannot be null here, because the store was assigned under the same lock.
            dataStore!!
        }
    }
}
