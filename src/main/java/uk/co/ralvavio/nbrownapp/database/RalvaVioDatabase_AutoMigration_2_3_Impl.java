package uk.co.ralvavio.nbrownapp.database;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.j8.a;
import com.raltevo.android.vhbuildertools.j8.b;
import com.raltevo.android.vhbuildertools.database.g;

/**
 * Moves the schema from version 2 to 3 by rebuilding BagItem, because SQLite cannot change these
 * column definitions in place.
 */
class RalvaVioDatabase_AutoMigration_2_3_Impl extends b {
    private final a callback;

    public RalvaVioDatabase_AutoMigration_2_3_Impl() {
        super(2, 3);
        this.callback = new RalvaVioDatabase.AutoMigrationFrom2To3();
    }

    @Override
    public void migrate(@NonNull g db) {
        db.B("CREATE TABLE IF NOT EXISTS `_new_BagItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sku7` TEXT NOT NULL, `sku9` TEXT NOT NULL, `product` TEXT NOT NULL, `quantities` INTEGER NOT NULL)");
        // Only the five listed columns are copied; any other BagItem column is lost. A NULL in a
        // copied column makes the insert fail on NOT NULL.
        db.B("INSERT INTO `_new_BagItem` (`id`,`sku7`,`sku9`,`product`,`quantities`) SELECT `id`,`sku7`,`sku9`,`product`,`quantities` FROM `BagItem`");
        db.B("DROP TABLE `BagItem`");
        db.B("ALTER TABLE `_new_BagItem` RENAME TO `BagItem`");
        // The callback runs after the rename, so it sees the final BagItem table.
        this.callback.onPostMigrate(db);
    }
}
