package com.raltevo.android.vhbuildertools.credit

import androidx.lifecycle.LifecycleOwner
import com.raltevo.android.vhbuildertools.home.HomeFragment
import com.raltevo.android.vhbuildertools.home.HomeLifecycleObserver

/**
 * Compose effect of the home screen: adds a HomeLifecycleObserver
 * for the HomeFragment (secondValue) to the owner's lifecycle (firstValue) and returns its remover.
 */
class HomeLifecycleRegistration(
    val firstValue: Any?,
    val secondValue: Any?,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val fragment = secondValue as HomeFragment
        val observer = HomeLifecycleObserver(fragment)
        val owner = firstValue as LifecycleOwner
        // The observer is added here and the returned remover detaches it later. Dropping
        // the returned object leaves the observer attached for the owner's lifetime.
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(owner, observer)
    }
}
