/*
 * Function wrapper that passes an attribute map straight to the view model's sendAttributes.
 */
package com.raltetia.roktsdk.ui

internal class RoktViewModelRoktEventHandler(
    private val viewModel: RoktViewModel,
) : (Map<String, String>) -> Unit {
    override fun invoke(attributes: Map<String, String>) {
        viewModel.sendAttributes(attributes)
    }
}
