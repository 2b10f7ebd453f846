package com.raltevo.android.vhbuildertools.checkout

/**
 * Function0 producing the view-model store of the resolved owner.
 */
class ViewModelStoreSupplier(
    val owner: Lazy<androidx.lifecycle.ViewModelStoreOwner>,
) : Function0<Any> {
    /**
     * Reading the lazy resolves the owner on first call, not at construction.
     */
    override fun invoke(): Any = owner.value.viewModelStore
}
