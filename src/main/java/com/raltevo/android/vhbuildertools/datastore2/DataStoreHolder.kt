/*
 * Declares an empty class whose only member is an unnamed companion object.
 */
package com.raltevo.android.vhbuildertools.datastore2

class DataStoreHolder {
    companion object
}
