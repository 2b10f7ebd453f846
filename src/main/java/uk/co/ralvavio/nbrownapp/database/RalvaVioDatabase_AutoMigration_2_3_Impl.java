/*
 * Room migration from schema version 2 to 3 that rebuilds the BagItem table: it creates a new
 * table with the version 3 definition, copies the rows across, drops the old table, renames the
 * new one into place, then calls the AutoMigrationFrom2To3 spec's onPostMigrate.
 */
package uk.co.ralvavio.nbrownapp.database;

import androidx.annotation.NonNull;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class RalvaVioDatabase_AutoMigration_2_3_Impl extends Migration {
    private final AutoMigrationSpec callback;

    public RalvaVioDatabase_AutoMigration_2_3_Impl() {
        super(2, 3);
        this.callback = new RalvaVioDatabase.AutoMigrationFrom2To3();
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_BagItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku7` TEXT NOT NULL, `sku9` TEXT NOT NULL, `product` TEXT NOT NULL, `quantities` INTEGER NOT NULL)");
        // Only these five columns are copied; any other column of the old BagItem table is lost
        // when the table is dropped on the next line.
        db.execSQL("INSERT INTO `_new_BagItem` (`id`,`sku7`,`sku9`,`product`,`quantities`) SELECT `id`,`sku7`,`sku9`,`product`,`quantities` FROM `BagItem`");
        db.execSQL("DROP TABLE `BagItem`");
        db.execSQL("ALTER TABLE `_new_BagItem` RENAME TO `BagItem`");
        this.callback.onPostMigrate(db);
    }
}
