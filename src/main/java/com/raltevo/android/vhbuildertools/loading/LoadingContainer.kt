package com.raltevo.android.vhbuildertools.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Shows its content and, while loading, a progress indicator over it.
 */
object LoadingContainer {
    @Composable
    fun Content(isLoading: Boolean, content: @Composable () -> Unit) {
        Box(Modifier.fillMaxSize()) {
            content()
            if (isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}
