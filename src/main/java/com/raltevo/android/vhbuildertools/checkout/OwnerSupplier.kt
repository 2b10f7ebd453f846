package com.raltevo.android.vhbuildertools.checkout

/**
 * Wraps the view-model owner producer, casting its result to the view-model store owner type.
 */
class OwnerSupplier(
    val ownerProducer: Function0<Any?>,
) : Function0<com.raltevo.android.vhbuildertools.t6.x> {
    /**
     * An unchecked cast: a producer returning anything other than a view-model store owner fails
     * here with ClassCastException.
     */
    override fun invoke(): com.raltevo.android.vhbuildertools.t6.x =
        ownerProducer.invoke() as com.raltevo.android.vhbuildertools.t6.x
}
