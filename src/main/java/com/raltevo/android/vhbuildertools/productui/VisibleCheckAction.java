/*
 * Forwards a click to the callback only when the captured option reports itself as clickable. The
 * check runs on each invoke, so the option's state at call time decides.
 */
package com.raltevo.android.vhbuildertools.productui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VisibleCheckAction implements Function0 {
    public final Option option;
    public final Function1 onClick;

    public VisibleCheckAction(Option option, Function1<? super Option, Unit> onClick) {
        this.option = option;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        Option productOption = this.option;
        // When the option is not clickable, the click is dropped silently and nothing is returned
        // beyond Unit.
        if (productOption.isClickable()) {
            this.onClick.invoke(productOption);
        }
        return Unit.INSTANCE;
    }
}
