package com.raltevo.android.vhbuildertools.di;

import androidx.lifecycle.d0;

import androidx.lifecycle.ViewModel;

/**
 * Creates a ViewModel from the given d0 extras.
 */
public interface ViewModelFactory {
    ViewModel create(d0 extras);
}
