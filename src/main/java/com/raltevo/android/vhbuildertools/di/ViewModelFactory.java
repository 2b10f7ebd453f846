package com.raltevo.android.vhbuildertools.di;

import androidx.lifecycle.SavedStateHandle;

import androidx.lifecycle.ViewModel;

/**
 * Creates a ViewModel from the given saved state handle.
 */
public interface ViewModelFactory {
    ViewModel create(SavedStateHandle extras);
}
