/*
 * Holds the settings for opening a database, made through a Builder that checks them first. build
 * throws unless a callback is set, and also throws when the no-backup directory is asked for
 * without a non-empty name. Once built, the configuration's fields cannot be changed.
 */
package com.raltevo.android.vhbuildertools.database

import android.content.Context

/**
 * Configuration class for opening a database.
 *
 */
class OpenHelperConfiguration constructor(
    val context: Context,
    val name: String?,
    val callback: Callback,
    val noBackupDirectory: Boolean = false,
    val multiInstance: Boolean = false
) {
    open class Builder constructor(val context: Context) {
        var name: String? = null
        var callback: Callback? = null
        var noBackupDirectory: Boolean = false
        var multiInstance: Boolean = false

        fun build(): OpenHelperConfiguration {
            requireNotNull(callback) { "Must set a callback to create the configuration." }
            // With noBackupDirectory true, a null or empty name throws IllegalArgumentException;
            // with it false, any name passes, null included.
            require(!(noBackupDirectory && (name == null || name!!.isEmpty()))) {
                "Must set a non-null database name to a configuration that uses the no " +
                    "backup directory."
            }
            // callback!! cannot throw here, because requireNotNull above has already rejected a
            // null callback.
            return OpenHelperConfiguration(
                context, name, callback!!,
                noBackupDirectory, multiInstance
            )
        }
    }

    companion object {

        /**
         * @param context to use to open or create database
         * @return A new Builder.
         */
        fun builder(context: Context): Builder {
            return Builder(context)
        }
    }
}
