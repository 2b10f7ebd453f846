/*
 * Declares the Room database that holds the bag and wish-list tables at schema version 4, and
 * hands out one shared instance of it. The steps from 1 to 2 and from 3 to 4 are hand-written
 * migrations that add columns, and the step from 2 to 3 is left to Room's auto-migration with an
 * empty spec. The first read of database builds the instance from the application context and
 * stores it in Singleton, and later reads return that stored object.
 */
package uk.co.ralvavio.nbrownapp.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.raltevo.android.vhbuildertools.resources3.StringResources
import uk.co.ralvavio.nbrownapp.MainApplication

@Database(
    entities = [BagItem::class, WishListItem::class],
    version = 4,
    autoMigrations = [AutoMigration (from = 2, to = 3, spec = RalvaVioDatabase.AutoMigrationFrom2To3::class)]
)
abstract class RalvaVioDatabase : RoomDatabase() {
    abstract fun bagItemDao(): BagItemDao
    abstract fun wishListDao(): WishItemDao

    class AutoMigrationFrom2To3 : AutoMigrationSpec {

    }

    object Singleton {
        var databaseInstance: RalvaVioDatabase? = null
    }

    companion object {
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing wish-list rows receive an empty sku5, which lets a NOT NULL column be
                // added to a table that already has rows.
                database.execSQL("ALTER TABLE WishListItem ADD COLUMN sku5 TEXT NOT NULL DEFAULT ''")
            }
        }

        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both tables gain offerNumber set to 0 on existing rows, which gives them the NOT
                // NULL INTEGER column that the version 4 schema check expects.
                database.execSQL("ALTER TABLE WishListItem ADD COLUMN offerNumber INTEGER NOT NULL DEFAULT '0'")
                database.execSQL("ALTER TABLE BagItem ADD COLUMN offerNumber INTEGER NOT NULL DEFAULT '0'")
            }
        }

        val database: RalvaVioDatabase
            get() {
                if (Singleton.databaseInstance == null) {
                    val context = MainApplication.getApplication().applicationContext
                    Singleton.databaseInstance = Room.databaseBuilder(
                            context,
                            RalvaVioDatabase::class.java,
                            "${context.getString(StringResources.app_name)}_Room_database"
                    )
                            .allowMainThreadQueries()
                            .addMigrations(MIGRATION_1_2, MIGRATION_3_4)
                            .build()
                }
                return Singleton.databaseInstance!!
            }
    }
}
