/*
 * Receives AppsFlyer attribution and conversion callbacks, logs their contents, and records
 * open-attribution results on MainApplication. A successful open attribution stores the whole map
 * and sets consentFlag to TRUE. An attribution failure sets the flag to FALSE only while it is
 * still null, so a failure after a success leaves TRUE in place. Conversion callbacks only log and
 * change no state.
 */
package com.raltevo.android.vhbuildertools.resources3;

import com.appsflyer.AppsFlyerConversionListener;
import com.raltevo.android.vhbuildertools.logging.AppLogger;
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import uk.co.ralvavio.nbrownapp.MainApplication;

public final class AppsFlyerListener implements AppsFlyerConversionListener {

    public final MainApplication application;

    public AppsFlyerListener(MainApplication mainApplication) {
        this.application = mainApplication;
    }

    @Override // com.appsflyer.AppsFlyerConversionListener
    public final void onAppOpenAttribution(Map map) {
        // Stored before the null check, so a null map leaves settingsMap null while consentFlag is
        // still set to TRUE.
        this.application.settingsMap = map;
        this.application.consentFlag = Boolean.TRUE;
        if (map != null) {
            // Each entry is logged at debug level in the form key = value.
            Collection collection = new ArrayList<>(map.size());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                AppLogger.logger.debug("appsflyer onAppOpen_attribute: " + entry.getKey() + " = " + entry.getValue());
                collection.add(Unit.INSTANCE);
            }
        }
    }

    @Override // com.appsflyer.AppsFlyerConversionListener
    public final void onAttributionFailure(String str) {
        AppLogger.logger.error(ExpressionHelpers.concat("appsflyer error onAttributionFailure :  ", str));
        // Keeps an earlier TRUE from onAppOpenAttribution: FALSE is written only when no callback
        // has set the flag yet.
        if (this.application.consentFlag == null) {
            this.application.consentFlag = Boolean.FALSE;
        }
    }

    @Override // com.appsflyer.AppsFlyerConversionListener
    public final void onConversionDataFail(String str) {
        AppLogger.logger.error(ExpressionHelpers.concat("appsflyer onConversionDataFail error onAttributionFailure A:  ", str));
    }

    @Override // com.appsflyer.AppsFlyerConversionListener
    public final void onConversionDataSuccess(Map map) {
        // A null map logs nothing; otherwise each entry is logged at info level.
        if (map != null) {
            Collection collection = new ArrayList<>(map.size());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                AppLogger.logger.info("appsflyer onConversionDataSuccess conversion_attribute:  " + entry.getKey() + " = " + entry.getValue());
                collection.add(Unit.INSTANCE);
            }
        }
    }
}
