/*
 * Binds a collection point to a selection callback, so a click handler taking no arguments can
 * report which point was chosen.
 */
package com.raltevo.android.vhbuildertools.collectionpoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import uk.co.ralvavio.nbrownapp.checkout.data.delivery.CollectionPoint;

public final class CollectionPointCallback implements Function0 {
    public final Function1 onCollectionPointSelected;
    public final CollectionPoint point;

    public CollectionPointCallback(Function1<? super String, Unit> onCollectionPointSelected, CollectionPoint point) {
        this.onCollectionPointSelected = onCollectionPointSelected;
        this.point = point;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id is read when the handler fires, not when it is built, and it is the only value
        // passed on; a null point fails here with a NullPointerException.
        String pointId = this.point.getId();
        this.onCollectionPointSelected.invoke(pointId);
        return Unit.INSTANCE;
    }
}
