/*
 * Composable body that draws the account icon through Icon.draw. It uses the ic_account drawable
 * as the painter and the shop_screen_content_text_for_account_icon string as the content
 * description, tinted with ColorPalette.iconTint. Its one shared instance is wrapped by
 * ShopComposableSingletons into accountIconContent.
 */
package com.raltevo.android.vhbuildertools.categories;

import com.raltevo.android.vhbuildertools.datefield.DrawableResources;
import com.raltevo.android.vhbuildertools.datefield.StringIds;
import com.raltevo.android.vhbuildertools.scaffold.Icon;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountIconContent implements Function2 {
    public static final AccountIconContent INSTANCE = new AccountIconContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The body runs unless the low two bits of the changed flags equal 2 and the composer
        // reports that it may skip. In that case skipToGroupEnd keeps the content emitted on the
        // previous pass.
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocal marker = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            // Painter and string are resolved through the composer on every pass that is not
            // skipped, so a configuration change picks up new resources.
            Icon.draw(PainterResources_androidKt.painterResource(DrawableResources.ic_account, composer, 0), StringResources_androidKt.stringResource(StringIds.shop_screen_content_text_for_account_icon, composer, 0), null, ColorPalette.iconTint, composer, 0, 4);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
