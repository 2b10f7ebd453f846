/*
 * Gives every FirebaseProvider a property that returns FirebaseApp.getInstance() on each read and
 * ignores the receiver.
 */
package com.raltevo.android.vhbuildertools.firebase

import com.google.firebase.FirebaseApp

public val FirebaseProvider.firebaseApp: FirebaseApp
    get() {
        val app = FirebaseApp.getInstance()
        return app
    }
