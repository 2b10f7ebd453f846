/*
 * Fills a table, once at class load, from each build environment's ordinal to a branch number; for
 * example PROD_BFFPROD maps to 3, and unlisted ordinals stay 0.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen;

import com.raltevo.android.vhbuildertools.config5.AppConfig;

/**
 * Maps Environment constants to the branch indices used by switch statements.
 */
public abstract class EnvironmentSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AppConfig.BuildEnvironmentType.values().length];
        // NoSuchFieldError is caught so initialisation still completes when a constant is absent
        // at runtime; its slot then stays 0.
        try {
            mapping[AppConfig.BuildEnvironmentType.T16_BFFPREPROD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppConfig.BuildEnvironmentType.NCFP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AppConfig.BuildEnvironmentType.PROD_BFFPROD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
