package com.raltevo.android.vhbuildertools.objects

import androidx.lifecycle.ViewModel

/**
 * A view model the DI graph builds (ViewModelComponent2, id 23) with no dependencies; no screen
 * reads a member of it.
 */
class ObjectsModule : ViewModel()
