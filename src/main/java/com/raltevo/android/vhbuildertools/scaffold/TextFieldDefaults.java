/*
 * Supplies text-field colors read from the current theme and caches the TextFieldColors object in
 * the composition. Callers pass explicit colors or set default bits. The disabled color is derived
 * from the theme surface color and ContentAlpha. A new colors object is built only when one of the
 * three colors changes.
 */
package com.raltevo.android.vhbuildertools.scaffold;

import com.raltevo.android.vhbuildertools.graphics.ColorUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;

/**
 * Defaults for [TextFieldColors].
 */
public final class TextFieldDefaults {

    public static final TextFieldDefaults INSTANCE = new TextFieldDefaults();

    private TextFieldDefaults() {
    }

    /**
     * Returns remembered colors; bits 1 and 2 of $default make the first two colors take theme defaults.
     */
    public static TextFieldColors textFieldColors(long textColor, long disabledTextColor, Composer $composer, int $changed, int $default) {
        // Bit value 1 replaces textColor with the theme's onSurface color; for example, $default 3
        // replaces both textColor and disabledTextColor.
        if ((($default & 1) != 0)) {
            textColor = Theme.getColors($composer).getOnSurface();
        }
        // Bit 2 replaces disabledTextColor with the onSurface color at 0.6 alpha.
        if ((($default & 2) != 0)) {
            disabledTextColor = ColorUtils.copyWithAlpha(0.6F, Theme.getColors($composer).getOnSurface());
        }
        long disabledTransparent = Theme.getColors($composer).getSurface();
        // This is the surface color with the disabled content alpha applied, and it is part of the
        // cache key, so a theme change rebuilds the colors.
        long disabled = ColorUtils.copyWithAlpha(ContentAlpha.getDisabled($composer), disabledTransparent);
        CompositionLocal local = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
        boolean invalidated = ((ComposerImpl) $composer).changed(textColor)
            | ((ComposerImpl) $composer).changed(disabledTextColor)
            | ((ComposerImpl) $composer).changed(disabled);
        ComposerImpl composer = (ComposerImpl) $composer;
        Object it = composer.rememberedValue();
        if (invalidated || it == Composer.Companion.getEmpty()) {
            it = new TextFieldColors(textColor, disabledTextColor, disabled, null);
            composer.updateRememberedValue(it);
        }
        return (TextFieldColors) it;
    }
}
