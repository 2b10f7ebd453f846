package com.raltevo.android.vhbuildertools.hilt

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.raltevo.android.vhbuildertools.viewmodel.ViewModelCreationExtras
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Creates a Hilt view model factory for [owner], or returns null when the owner
 * has no default view model factory.
 */
@Composable
fun createHiltViewModelFactory(
    owner: ViewModelStoreOwner?,
): ViewModelCreationExtras? {
    // Owners without a default factory have nothing to delegate to, so the caller gets null rather
    // than a factory.
    return if (owner is HasDefaultViewModelProviderFactory) {
        // LocalContext may be a wrapper around the activity; findActivity unwraps it and throws if
        // no ComponentActivity is found.
        val context = LocalContext.current
        val delegateFactory = owner.defaultViewModelProviderFactory
        // Model classes without Hilt bindings are created by the owner's own factory, which is
        // passed in as the delegate.
        ViewModelCreationExtras.createInternal(context.findActivity(), delegateFactory)
    } else {
        null
    }
}

// Unwraps context wrappers until the hosting activity is reached.
private tailrec fun Context.findActivity(): ComponentActivity = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> error(
        "Expected an activity context for creating a HiltViewModelFactory " +
            "but instead found: $this",
    )
}
