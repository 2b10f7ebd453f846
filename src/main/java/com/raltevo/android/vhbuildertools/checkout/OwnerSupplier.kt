package com.raltevo.android.vhbuildertools.checkout

/**
 * Wraps the view-model owner producer, casting its result to the view-model store owner type.
 */
class OwnerSupplier(
    val ownerProducer: Function0<Any?>,
) : Function0<androidx.lifecycle.ViewModelStoreOwner> {
    /**
     * An unchecked cast: a producer returning anything other than a view-model store owner fails
     * here with ClassCastException.
     */
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner =
        ownerProducer.invoke() as androidx.lifecycle.ViewModelStoreOwner
}
