/*
 * Builds the ServerClient used for configuration and report traffic. createConfigFetcher takes its
 * collaborators from a ServiceRegistry, builds a user agent from device data and resolves a
 * correlation id from the configured cookie names. It then hands everything to newConfigFetcher,
 * which creates the HttpClient and the ConfigFetcher. REPORT_URL_BUILDER gives the URL shapes
 * ConfigFetcher requests, with query strings from buildQuery. Failures are logged rather than
 * thrown: client creation returns null, app name encoding falls back to the raw name, and tablet
 * detection falls back to a phone.
 */
package com.soltefen.mobile.config;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import com.soltefen.mobile.annotations.InternalApi;
import com.soltefen.mobile.cookies.CookieSource;
import com.soltefen.mobile.cookies.CookieSourceProvider;
import com.soltefen.mobile.device.DeviceLogicalData;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.soltefen.mobile.network.DefaultHttpClientFactory;
import com.soltefen.mobile.network.HttpClient;
import com.soltefen.mobile.network.HttpClientFactory;
import com.soltefen.mobile.network.IdProvider;
import com.soltefen.mobile.services.ServiceRegistry;
import com.soltefen.mobile.storage.ConfigurationStore;
import com.soltefen.mobile.storage.PayloadEncoder;
import com.soltefen.mobile.storage.Storage;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

public class ServerConfigHelper {

    public static final String MOBILE_DEVICE_TYPE =  "mobile";
    public static final String TABLET_DEVICE_TYPE =  "tablet";
    public static final String UNKNOWN_VALUE =  "unknown";
    /**
     * Formatted with the host first, then the app id.
     */
    public static final String CONFIGURATION_URL_FORMAT = "%s/thickclient/configuration/%s";
    public static final String KEY_URL_FORMAT = "%s/thickclient/key/%s";
    public static final String COOKIE_FORMAT = "?_cls_s=%s&pv=2";
    /**
     * The errorId slot, which ConfigFetcher fills with the server token, adds cls_e.
     */
    public static final String COOKIE_FORMAT_WITH_ERROR = "?_cls_s=%s&pv=2&cls_e=%s";
    public static final String USER_AGENT_FORMAT = "SoltefenSDK/%s %s/%s Android/%s %s DeviceType/%s";
    public static final Logger LOGGER = LogFactory.getLogger(ServerConfigHelper.class);
    /**
     * Compared in inches against both the width and the height.
     */
    public static final float TABLET_MIN_INCHES = 7;

    public static BrandNameStyle REPORT_URL_BUILDER  =  new BrandNameStyle() {

        public static final String REPORT_FORMAT = "%s/thickclient/report/%s%s";
        public static final String REPORT_FORMAT_WITH_INDEX = "%s/thickclient/report/%s/%d%s";

        @Override
        public String getConfigurationUrl(String url, String appId) {
            return String.format(Locale.US, CONFIGURATION_URL_FORMAT, url, appId);
        }

        @Override
        public String getKeyUrl(String url, String appId) {
            return String.format(Locale.US, KEY_URL_FORMAT, url, appId);
        }

        @Override
        public String getBatchUrl(String urlHost, String appId, String sessionId, String errorId) {
            return String.format(Locale.US, REPORT_FORMAT, urlHost, appId, buildQueryString(sessionId, errorId));
        }

        @Override
        public String getScreenshotUrl(String urlHost, String appId, String sessionId, String errorId, int hit) {
            return String.format(Locale.US, REPORT_FORMAT_WITH_INDEX, urlHost, appId, hit, buildQueryString(sessionId, errorId));
        }

        @Override
        public String getJsonUrl(String urlHost, String appId, String sessionId, String errorId, int hit) {
            return String.format(Locale.US, REPORT_FORMAT_WITH_INDEX, urlHost, appId, hit, buildQueryString(sessionId, errorId));
        }
    };

    public static String buildQuery(String sessionId, String errorId){
        // Values are inserted as given, without URL encoding. Session "s1" with error id "t" gives
        // "?_cls_s=s1&pv=2&cls_e=t".
        if(TextUtils.isEmpty(errorId))
            return String.format(COOKIE_FORMAT, sessionId);
        else
            return String.format(COOKIE_FORMAT_WITH_ERROR, sessionId, errorId);
    }

    public static ServerClient createConfigFetcher(ServerSettings.AppConfig appConfig, ServiceRegistry dependencies) {
        ConfigurationStore userSettings = (ConfigurationStore) dependencies.getService(11);
        IdProvider idProvider = (IdProvider) dependencies.getService(15);
        Storage storage = (Storage) dependencies.getService(18);
        Context context = (Context) dependencies.getService(6);
        PayloadEncoder encoder = (PayloadEncoder) dependencies.getService(20);
        String userAgent = buildUserAgent(context);
        DefaultHttpClientFactory httpClient = new DefaultHttpClientFactory(userAgent, idProvider, context, storage, userSettings);
        Collection<String> cookies = userSettings.get("correlationCookies", Collections.<String>emptySet());
        // Cookie sources are looked up only when correlationCookies names at least one cookie;
        // otherwise the correlation id is null.
        Collection<CookieSource> cookieDomains = cookies.isEmpty() ? Collections.<CookieSource>emptyList() : CookieSourceProvider.getSources(context);
        String correlationId = resolveCorrelationCookies(cookieDomains, cookies);
        // The result can be null, because newConfigFetcher returns null on any exception.
        return ServerConfigHelper.newConfigFetcher(appConfig, httpClient, REPORT_URL_BUILDER, encoder, 10_000, correlationId);
    }

    public static String buildQueryString(String sessionId, String errorId) {
        return buildQuery(sessionId, errorId);
    }

    /**
     * Any exception from createClient or the ConfigFetcher constructor is logged and yields null,
     * so callers must handle a null ServerClient.
     */
    public static ServerClient newConfigFetcher(final ServerSettings.AppConfig appConfig, final HttpClientFactory httpClient, final BrandNameStyle urlBuilder, final PayloadEncoder encoder, int timeout, String correlationId) {
        try {
            HttpClient client = httpClient.createClient(timeout, appConfig.getRequestOptions(), appConfig.getSecurityOptions());

            return new ConfigFetcher(client, appConfig, urlBuilder, encoder, correlationId);
        } catch (Exception e) {
            LOGGER.log('e', e.getMessage(), e);
            return null;
        }
    }

    public static String getUserAgent(Context context){
        return buildUserAgent(context);
    }

    /**
     * A null or empty name becomes "unknown", and if encoding throws, the name is returned
     * unencoded. Example: "My App" becomes "My+App".
     */
    public static String urlEncodeAppName(String name) {

        String updatedAppName = name;

        if(TextUtils.isEmpty(name)){
            return  UNKNOWN_VALUE;
        } else  {
            try {
                updatedAppName = URLEncoder.encode(updatedAppName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                LOGGER.log('e', "URLEncoder.encode unsupportedEncoding exception %s", e.getMessage());
            }
            catch (Exception e) {
                LOGGER.log('e', "Unexpected exception %s while trying to encode app name", e.getMessage());
            }
        }

        return updatedAppName;
    }

    public static String resolveCorrelationCookies(Collection<CookieSource> domainCookies, Collection<String> cookies) {
        // Sources are tried in order and the first non-null value wins; an empty source list gives
        // null.
        for (CookieSource domainCookie : domainCookies) {
            String value = domainCookie.findValue(cookies);
            if (value != null) {
                return value;
            }
        }

        return null;
    }

    public static String buildUserAgent(Context context) {
        DeviceLogicalData deviceLogicalData = DeviceFactory.create(context);
        boolean isTablet = isTablet(context);

        // The SDK slot keeps only the text up to the second dot of the version. The app name is
        // URL-encoded so that spaces and slashes cannot break the slash-separated tokens.
        return String.format(Locale.US,
                USER_AGENT_FORMAT,
                getDomainPrefix("7.2176.0"),
                urlEncodeAppName(deviceLogicalData.getAppName()),
                deviceLogicalData.getAppVersion(),
                deviceLogicalData.getOsVersion(),
                deviceLogicalData.getDeviceModel(),
                isTablet ? TABLET_DEVICE_TYPE : MOBILE_DEVICE_TYPE);
    }

    /** A device is a tablet if its display is at least 7 inches wide or high.
     *  @param context application context
     * @return true for tablet false otherwise (mobile).
     * */
    public static boolean isTablet(Context context) {

        boolean isTablet = false;
        try {
            float widthDpi = 0;
            float heightDpi=0;
            DisplayMetrics metrics = new DisplayMetrics();
            DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            // Real metrics give the full screen size in pixels, while xdpi and ydpi give physical
            // pixels per inch.
            displayManager.getDisplay(Display.DEFAULT_DISPLAY).getRealMetrics( metrics );
            float xPixlesPerInch = context.getResources().getDisplayMetrics().xdpi;
            float yPixlesPerInch = context.getResources().getDisplayMetrics().ydpi;
            // With a density of zero or below, both sizes stay 0, so the device counts as a phone
            // and the warning below is logged.
            if(xPixlesPerInch>0 && yPixlesPerInch>0){
                // Example: 1600 px wide at 240 xdpi is about 6.67 inches, below 7, so the height
                // has to reach 7 inches for a tablet.
                widthDpi = metrics.widthPixels/ xPixlesPerInch;
                heightDpi = metrics.heightPixels/yPixlesPerInch;
            }
            isTablet = (widthDpi >= TABLET_MIN_INCHES || heightDpi >= TABLET_MIN_INCHES);
            if(!isTablet && widthDpi == 0){
                LOGGER.log('w', "DisplayMetrics calculation return invalid results " +
                        "fall back to device is a Phone");
            }
        } catch (Exception e) {
            // Any exception leaves isTablet false, so the user agent reports a mobile device.
            LOGGER.log('e', "Exception %s when trying to calculate if device is a Tablet", e.getMessage());
        }
        return isTablet;
    }

    @InternalApi
    public static String getDomainPrefix(String version) {
        // Keeps the text up to the second dot, so "1.2.3" gives "1.2". With fewer than two dots,
        // as in "1.2" or "1", the whole string is returned.
        int first = version.indexOf(".");
        int second = version.indexOf(".", first + 1);
        if (second != -1) {
            return version.substring(0, second);
        } else {
            return version;
        }
    }
}
