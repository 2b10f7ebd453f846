/*
 * Holds a lifecycle-scoped LiveData slot for a category, possibly null, that observers can watch
 * for analytics events.
 */
package com.raltevo.android.vhbuildertools.shopcategories

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker

class CategoriesAnalyticsViewModel(
    firebaseAnalytics: FirebaseEventTracker = FirebaseEventTracker.getInstance()
) : ViewModel() {

    val analyticsEvents = MutableLiveData<CategoryObject?>()

    companion object
}
