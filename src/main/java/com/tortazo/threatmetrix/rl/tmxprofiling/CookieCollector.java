package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.Map;

/**
 * Reads the local-storage and flash cookie values through CookieHelper, and populate writes any
 * non-blank ones, sanitized, into the extras map. collect fills each field only while it is still
 * null. A field that came back null is retried on the next collect, while a value already found is
 * kept.
 */
public class CookieCollector extends CollectorBase {

    private volatile CookieSource cookieProvider;
    private String localStorageCookie;
    private String flashCookie;

    public CookieCollector(long timestamp, CookieSource cookieProvider) {
        super(timestamp);
        this.cookieProvider = cookieProvider;
    }

    @Override
    public CollectorBase.CollectorType getCollectorType() {
        return CollectorBase.CollectorType.COLLECTOR_TYPE_COOKIE;
    }

    @Override
    public void collect(ProfileContext2 context, Map<String,String> extras) {
        if (context.getProfileContext() == null) {
            return;
        }

        if (localStorageCookie != null && flashCookie != null) {
            return;
        }

        // The cookie source is fetched only when at least one field is missing, and the same value
        // feeds both lookups.
        String currentCookieSource = CookieHelper.getCookie(cookieProvider);

        if (localStorageCookie == null) {
            localStorageCookie = CookieHelper.getLocalStorageCookie(currentCookieSource);
        }

        if (flashCookie == null) {
            flashCookie = CookieHelper.getFlashCookie(context.getFlashCookieSource(), currentCookieSource);
        }
    }

    @Override
    public void populate(Map<String, String> extras) {
        if (extras == null) {
            return;
        }

        // Blank or never-collected values leave their keys out of the map instead of writing empty
        // strings.
        if (!TextUtil.isBlank(localStorageCookie)) {
            extras.put(ProfileKey.DEVICE_LOCAL_STORAGE_COOKIE.getKey(),
                    TextUtil.sanitize(localStorageCookie));
        }

        if (!TextUtil.isBlank(flashCookie)) {
            extras.put(ProfileKey.DEVICE_FLASH_COOKIE.getKey(), TextUtil.sanitize(flashCookie));
        }
    }
}
