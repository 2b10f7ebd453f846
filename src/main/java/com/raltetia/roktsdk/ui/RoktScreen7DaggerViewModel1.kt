/*
 * Builds a RoktViewModel from CreationExtras by deriving a SavedStateHandle and handing both to
 * the injected factory.
 */
package com.raltetia.roktsdk.ui

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.raltevo.android.vhbuildertools.di.AssistedViewModelFactory
import com.raltevo.android.vhbuildertools.di.DaggerViewModelFactory
import androidx.lifecycle.ViewModel

class RoktScreen7DaggerViewModel1(
    private val factory: AssistedViewModelFactory,
) : Function1<CreationExtras, ViewModel> {
    override fun invoke(extras: CreationExtras): ViewModel {
        val savedStateHandle = extras.createSavedStateHandle()
        // The factory must be a DaggerViewModelFactory, or this cast throws ClassCastException
        // before any view model is created.
        return (factory as DaggerViewModelFactory).create(RoktViewModel::class.java, savedStateHandle)
    }
}
