package uk.co.ralvavio.nbrownapp.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * A singleton that handles the initialisation and storage of Room databases.
 */
class Store private constructor(
    private val db: StoreDatabase,
) {
    companion object {
        private var instance: Store? = null

        /**
         * The instance of the database stored in the singleton.
         */
        fun getInstance(context: Context): Store {
            // Lazy creation is not synchronized; a race could build two Room databases on the same
            // file.
            if (instance == null) {
                val db =
                    Room
                        .databaseBuilder(
                            context.applicationContext,
                            StoreDatabase::class.java,
                            "nb_database_store"
                        ).build()

                instance = Store(db)
            }

            return instance!!
        }
    }

    /**
     * Each read asks the database for its DAO rather than caching it here.
     */
    val viewedProductsDAO: ViewedProductsDAO
        /**
         * Allows access to the {@link ViewedProductsDAO}.
         */
        get() = db.viewedProductsDao()

    @Database(entities = [ViewedProduct::class], version = 1)
    abstract class StoreDatabase : RoomDatabase() {
        abstract fun viewedProductsDao(): ViewedProductsDAO
    }
}
