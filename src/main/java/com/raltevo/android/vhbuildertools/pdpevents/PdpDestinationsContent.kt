package com.raltevo.android.vhbuildertools.pdpevents

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.dependency

/**
 * Dependencies of the product graph's destinations: the screen's PdpViewModel and the fragment as
 * their ViewModelStoreOwner.
 */
class PdpDestinationsContent(private val fragment: PdpFragment) :
    Function3<DependenciesContainerBuilder<*>, Composer, Int, Unit> {

    override fun invoke(builder: DependenciesContainerBuilder<*>, composer: Composer, changed: Int) {
        builder.dependency(fragment.viewModel)
        builder.dependency(fragment as ViewModelStoreOwner)
    }
}
