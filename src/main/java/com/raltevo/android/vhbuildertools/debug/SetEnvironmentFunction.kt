/*
 * Callback that changes the environment by assigning the view model a copy of its UI state with
 * only that field replaced.
 */
package com.raltevo.android.vhbuildertools.debug

import com.raltevo.android.vhbuildertools.environment.Environment

class SetEnvironmentFunction(private val viewModel: DebugUtilsViewModel) : (Environment) -> Unit {
    override fun invoke(environment: Environment) {
        viewModel.run {
            uiState.value = with(viewModel.uiState.value) {
                copy(environment = environment)
            }
        }
    }
}
