/*
 * Builds composable lambdas that draw parts of a shop screen: an account icon, a "Shop" title row
 * with a view-all link, and the shop category list. The static initializer wraps each private
 * render method in a ComposableLambdaImpl whose Function2 casts the Composer and unboxes the
 * changed flags. Only the account icon lambda is kept, in accountIconContent. Each render method
 * either skips, when the composer allows it, or emits its content. The two methods that need
 * callbacks remember them inside replace groups, so the same instances survive recomposition.
 */
package com.raltevo.android.vhbuildertools.categories;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.raltevo.android.vhbuildertools.callbacks.ShopCategoryClickIgnored;
import com.raltevo.android.vhbuildertools.datefield.DrawableResources;
import com.raltevo.android.vhbuildertools.datefield.StringResourceIds;
import com.raltevo.android.vhbuildertools.scaffold.h6;
import com.raltevo.android.vhbuildertools.groups.ComposerGroups;
import androidx.compose.runtime.ProvidableCompositionLocal;
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette;
import com.raltevo.android.vhbuildertools.headerutils.LambdaSupplier;

import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig;

public final class ShopComposables {
    /**
     * A single shared instance; both fields of the class are static.
     */
    public static final ShopComposables instance = new ShopComposables();
    /**
     * Assigned once in the static block, and wraps renderAccountIcon.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda accountIconContent;

    static {
        // The first constructor argument is the lambda's composition key and false is its tracked
        // flag; the block casts the first argument to Composer and unboxes the changed flags from
        // a Number before calling the render method.
        accountIconContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1197819424, false, new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return renderAccountIcon((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
            }
        });
        // The title and category lambdas are created but not kept.
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-2078723914, false, new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return renderTitle((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
            }
        });
        new androidx.compose.runtime.internal.ComposableLambdaImpl(1339783439, false, new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                return renderCategories((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
            }
        });
    }

    private static Unit renderAccountIcon(androidx.compose.runtime.Composer composer, int i) {
        // When the low two bits of the changed flags equal 2 (nothing changed) and the composer is
        // skipping, the body is skipped and the group's previous output is kept; otherwise the
        // icon is emitted.
        if ((i & 3) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        } else {
            ProvidableCompositionLocal staticProvidableCompositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // Loads the ic_account drawable and the account icon content-description string
            // through the composer, then hands them with ColorPalette.accountIconTint to h6.a.
            h6.a(com.raltevo.android.vhbuildertools.h3.b.a(DrawableResources.ic_account, composer, 0),
                    androidx.compose.ui.res.StringResources_androidKt.stringResource(StringResourceIds.shop_screen_content_text_for_account_icon, composer, 0),
                    null, ColorPalette.accountIconTint, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }

    private static Unit renderTitle(androidx.compose.runtime.Composer composer, int i) {
        if ((i & 3) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        } else {
            ProvidableCompositionLocal staticProvidableCompositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            // The replace group around the remember gives the stored callback a fixed slot, so the
            // same LambdaSupplier(23) instance comes back on every recomposition.
            composerImpl.startReplaceGroup(1212710820);
            Object remembered = composerImpl.rememberedValue();
            // rememberedValue returns Composer.Empty only when nothing is stored in this slot yet;
            // the new supplier is then stored so that later passes reuse it.
            if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new LambdaSupplier(23);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            composerImpl.endReplaceGroup();
            // The remembered callback keeps the click parameter of ViewAllLink the same instance
            // from one composition to the next, rather than a new object each time.
            CategoriesScreenKt.ViewAllLink("Shop", function0, composerImpl, 54);
        }
        return Unit.INSTANCE;
    }

    private static Unit renderCategories(androidx.compose.runtime.Composer composer, int i) {
        if ((i & 3) == 2 && ((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        } else {
            ProvidableCompositionLocal staticProvidableCompositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // The category list is read from the companion on every composition rather than
            // remembered.
            List categories = ActCategoriesConfig.ShopCategory.Companion.getCategories();
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            composerImpl.startReplaceGroup(-1574696571);
            Object remembered = composerImpl.rememberedValue();
            // Read once and compared against all three remembered values, since Composer.Empty is
            // a single shared sentinel.
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (remembered == empty) {
                // The click handler is a ShopCategoryClickIgnored instance, not a callback
                // supplied by a caller.
                remembered = new ShopCategoryClickIgnored();
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            // Closes the current group, opens the next one and reads its remembered value.
            Object remembered2 = ComposerGroups.restartGroup(-1574695067, composerImpl, false);
            // The same remember pattern as above, in the second group; each callback is keyed
            // separately so that it gets its own slot.
            if (remembered2 == empty) {
                remembered2 = new LambdaSupplier(24);
                composerImpl.updateRememberedValue(remembered2);
            }
            Function0 function0 = (Function0) remembered2;
            Object remembered3 = ComposerGroups.restartGroup(-1574693659, composerImpl, false);
            if (remembered3 == empty) {
                remembered3 = new LambdaSupplier(25);
                composerImpl.updateRememberedValue(remembered3);
            }
            Function0 function02 = (Function0) remembered3;
            // Closes the third group opened by restartGroup; the groups must be balanced before
            // CategoryContent emits its own content.
            composerImpl.endReplaceGroup();
            // Passes the static list, the "Shop" title, the category callback and the two
            // no-argument callbacks, in that order.
            CategoriesScreenKt.CategoryContent(categories, "Shop", function1, function0, function02, composerImpl, 28080);
        }
        return Unit.INSTANCE;
    }
}
