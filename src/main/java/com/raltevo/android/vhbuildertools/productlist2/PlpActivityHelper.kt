package com.raltevo.android.vhbuildertools.productlist2

import android.app.Activity

/**
 * The activity is only a constructor parameter and is not kept as a property.
 */
class PlpActivityHelper(activity: Activity) {

    companion object
}
