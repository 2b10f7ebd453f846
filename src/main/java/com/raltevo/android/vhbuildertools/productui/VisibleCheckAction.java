package com.raltevo.android.vhbuildertools.productui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VisibleCheckAction implements Function0 {
    public final Option option;
    public final Function1 onClick;

    public VisibleCheckAction(Option productOption, Function1<? super Option, Unit> function1) {
        this.option = productOption;
        this.onClick = function1;
    }

    @Override
    public final Object invoke() {
        Option productOption = this.option;
        if (productOption.isClickable()) {
            this.onClick.invoke(productOption);
        }
        return Unit.INSTANCE;
    }
}
