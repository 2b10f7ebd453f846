/*
 * Restarts InspirationSectionsKt.showInspirationSection with four strings, an item list, a content
 * composable and three one-argument callbacks. All of these are captured at construction and
 * forwarded in the same order.
 */
package com.raltevo.android.vhbuildertools.productui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String description;
    public final String actionText;
    public final List items;
    public final Function2 content;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final int changed;

    public ListLambda(String str, String str2, String str3, String str4, List list, Function2 function2,
               Function1 function1, Function1 function12, Function1 function13, int i) {
        this.title = str;
        this.subtitle = str2;
        this.description = str3;
        this.actionText = str4;
        this.items = list;
        this.content = function2;
        this.onFirst = function1;
        this.onSecond = function12;
        this.onThird = function13;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Setting bit 0 before updateChangedFlags turns a stored 2 into 3. The callbacks are
        // passed by reference and never called here, so invoking this lambda only composes the
        // section.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        InspirationSectionsKt.showInspirationSection(this.title, this.subtitle, this.description, this.actionText, this.items, this.content, this.onFirst, this.onSecond, this.onThird, (Composer) object, flags);
        return Unit.INSTANCE;
    }
}
