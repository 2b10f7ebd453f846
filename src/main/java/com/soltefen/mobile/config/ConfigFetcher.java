/*
 * Sends configuration fetches and encoded report uploads for one app session through an
 * HttpClient. It builds request URLs with a BrandNameStyle and cookie headers with two
 * CookieBuilder instances, one for the main host and one for the secondary host. Configuration and
 * key fetches go to the configuration host, or to the main host when none is set, and
 * parseConfigResponse turns their status codes into a body or an exception. Screenshot, JSON and
 * batch uploads first fill the builder's cookie header and the shared headers map, then post. Both
 * builders and the headers map are reused from call to call, so each send overwrites or removes
 * the values that belong to one request.
 */
package com.soltefen.mobile.config;

import android.text.TextUtils;
import android.util.Pair;

import com.soltefen.mobile.crypto.EncryptionKey;
import com.soltefen.mobile.events.EventType;
import com.soltefen.mobile.exceptions.ConfigurationException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.network.HttpClient;
import com.soltefen.mobile.storage.PayloadEncoder;
import com.soltefen.mobile.transfer.TransferCallback;

import java.net.ConnectException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

public class ConfigFetcher implements ServerClient {

    public static final Logger LOGGER = LogFactory.getLogger(ConfigFetcher.class);
    public final HttpClient httpClient;
    /**
     * Built from the main-host cookie map with mainHost true. It serves every configuration fetch,
     * screenshot and JSON post, and main-host batches.
     */
    public final CookieBuilder mainHostCookies;
    /**
     * Used only when reportBatch is called with mainHost false.
     */
    public final CookieBuilder otherHostCookies;
    public final ServerSettings.AppConfig appConfig;
    /**
     * Shared by every post; the client key, correlation and group entries are rewritten before
     * each send.
     */
    public final Map<String, String> headers;
    public final BrandNameStyle urlBuilder;
    public final PayloadEncoder payloadEncoder;

    /**
     * Both builders get the same session string as their cookie value, and each copies its own
     * extra-cookie map from appConfig.
     */
    public ConfigFetcher(HttpClient client, ServerSettings.AppConfig appConfig, BrandNameStyle urlBuilder, PayloadEncoder encoder, String session) {
        this.appConfig = appConfig;
        this.httpClient = client;
        this.urlBuilder = urlBuilder;
        this.payloadEncoder = encoder;
        mainHostCookies = new CookieBuilder(appConfig.getAppId(), appConfig.getMainHostCookies(), true); // main host.
        mainHostCookies.setCookieValue(session);
        otherHostCookies = new CookieBuilder(appConfig.getAppId(), appConfig.getSecondaryHostCookies(), false); // other host.
        otherHostCookies.setCookieValue(session);
        headers = new HashMap<>();
        // Headers set here stay for every later post, while the correlation and group headers
        // are set or removed per request.
        headers.put("Content-Type", "application/octet-stream");
    }

    @Override
    public boolean isConfigurationAvailable() {
        String url = buildConfigUrl();
        CookieBuilder builder = mainHostCookies;
        String sessionId = appConfig.getSessionId();
        // Hit 0 and type 2 select "c" from CLS_TYPES, and the header is set before the client is
        // asked whether the configuration URL is reachable.
        builder.setHitCookie(sessionId, 0, EventType.configuration, 2);
        return httpClient.isReachable(url, builder);
    }

    @Override
    public String fetchConfiguration(Map<String, String> headers) throws ConfigurationException, ConnectException {
        String url = buildConfigUrl();
        LOGGER.log('d', "Application Configuration url %s", url);
        // The CUID entry is added before the hit cookie is formatted, so it appears in this
        // request's cookie header and in every later main-host header.
        addUserIdCookie();

        CookieBuilder builder= mainHostCookies;
        String sessionId = appConfig.getSessionId();
        builder.setHitCookie(sessionId, 0, EventType.configuration, 2);
        // The caller's headers are sent here, not the shared map used for uploads.
        HttpClient.Response response = httpClient.get(url, builder, headers);
        return parseConfigResponse(response);
    }

    /**
     * If the user data has a CUID entry, it is copied into the live extra-cookie map of the
     * main-host builder; a JSONException is logged and no cookie is added.
     */
    public final void addUserIdCookie() {
        String CUID = "CUID";
        if(appConfig.getUserData().has(CUID)){
            try {
                String id =appConfig.getUserData().getString(CUID);
                CookieBuilder.extrasOf(mainHostCookies).put(CUID, id);
                LOGGER.log('d', "put cookie %s=%s", CUID, id);
            } catch (JSONException e) {
                LOGGER.log('e',"failed add user id into cookie", e);
            }
        }
    }

    
    @Override
    public String fetchKeyConfiguration() throws ConfigurationException, ConnectException {
        String url = buildKeyConfigUrl();
        LOGGER.log('d', "Key Config Url %s", url);
        CookieBuilder builder = mainHostCookies;
        String sessionId = appConfig.getSessionId();
        builder.setHitCookie(sessionId, 0, EventType.configuration, 3);
        HttpClient.Response response = httpClient.get(url, builder, null);
        return parseConfigResponse(response);
    }

    /**
     * Only status 200 with a non-empty body returns normally. A 404 means the app has no
     * configuration and raises ConfigurationException with the app id. A -1 carries a transport
     * failure message in the body and raises ConnectException. Any other code, such as 500, raises
     * ConnectException ending in "HTTP error 500".
     */
    public final String parseConfigResponse(HttpClient.Response response) throws ConfigurationException, ConnectException {
        int status = response.getStatusCode();
        // Status 0 or below is not an HTTP code, so it is not logged as a result.
        if (status > 0) {
            LOGGER.log('i', "Fetch app configuration result %d", status);
        }

        switch (status) {
            case 200:
                break;
            case  404:
                LOGGER.log('w', "No application configuration for app %s", appConfig.getAppId());
                throw new ConfigurationException(appConfig.getAppId());
            case -1:
                LOGGER.log('e', "Error fetching application configuration: %s", response.getBody());
                throw new ConnectException(response.getBody());
            default:
                LOGGER.log('w', "Unexpected state, response should be 200");
                throw new ConnectException("Error fetching application configuration: HTTP error " + status);
        }

        String json = response.getBody();
        // A 200 with a null or empty body is still a failure, and that empty value becomes the
        // exception message.
        if (TextUtils.isEmpty(json)) {
            throw new ConfigurationException(json);
        }

        return json;
    }

    public final String buildConfigUrl() {
        String host = appConfig.getConfigurationHost();
        String url = host == null ? appConfig.getMainHost() : host;
        return urlBuilder.getConfigurationUrl(url, appConfig.getAppId());
    }

    public final String buildKeyConfigUrl() {
        String host = appConfig.getConfigurationHost();
        String url = host == null ? appConfig.getMainHost() : host;
        return urlBuilder.getKeyUrl(url, appConfig.getAppId());
    }

    @Override
    public boolean encodeAndReportScreenshot(byte[] metadata, String sessionId, int hit, UUID correlationId, TransferCallback handler, String digest) {

        // getKeyInfo pairs a key name, sent as the client key header, with the EncryptionKey that
        // encodes the bytes. Both halves are read from one pair.
        Pair config = payloadEncoder.getKeyInfo();
        byte[] encoded = payloadEncoder.encode(metadata, (EncryptionKey) config.second);
        return reportScreenshot(encoded, sessionId, hit, (String) config.first, correlationId, handler, digest);
    }

    @Override
    public boolean reportScreenshot(byte[] payload, String sessionId, int hit, String thread, UUID correlationId, TransferCallback handler, String digest) {

        String integrationId = digest;
        // Screenshots always go to the main host, with the digest sent as the integration id
        // cookie.
        return sendScreenshot(appConfig.getMainHost(), true , mainHostCookies, payload, sessionId, hit, thread, correlationId, handler, integrationId);
    }


    @Override
    public boolean encodeAndReportJson(String json, String sessionId, int hit, EventType event, UUID correlationId, String group, TransferCallback handler, String integrationId) {

        // A null json is rejected before any encoding, and this path always reports with isDb
        // false.
        if (json != null) {
            Pair config = payloadEncoder.getKeyInfo();
            byte[] encrypted = payloadEncoder.encodeText(json, (EncryptionKey) config.second);
            return reportJson(encrypted, sessionId, hit, event, (String) config.first, correlationId, group, handler, integrationId, false);
        }
        throw new NullPointerException("json");
    }

    @Override
    public boolean reportJson(byte[] metadata, String sessionId, int hit, EventType eventType, String thread, UUID correlationId, String group, TransferCallback handler, String digest, boolean isDb) {

        if (metadata != null) {
            return sendJson(appConfig.getMainHost(), true, mainHostCookies, metadata, sessionId, hit, eventType, thread, correlationId, group, handler, digest,isDb);
        }
        throw new NullPointerException("metadata");
    }

    @Override
    public boolean reportBatch(byte[] metadata, String sessionId, int batch, String thread, int type, TransferCallback handler, String digest, boolean mainHost) {
        if (metadata == null)
            throw new NullPointerException("metadata");


        // Only types 0 and 1 are accepted, which select "a" and "s" from CLS_TYPES in the batch
        // cookie.
        if (type != 0 && type != 1) {
            throw new IllegalArgumentException("Type " + type + " is not supported");
        }

        // mainHost picks the host, the cookie builder and the logged flag together.
        String host = mainHost ? appConfig.getMainHost() : appConfig.getSecondaryHost();
        return sendBatch(host, mainHost, mainHost ? mainHostCookies : otherHostCookies, metadata, sessionId, batch, thread, type, handler, digest);
    }

    public final boolean sendScreenshot(String urlHost, boolean isMain, CookieBuilder builder, byte[] data, String sessionId, int hit, String clientKey, UUID correlationId, TransferCallback callback, String digest) {

        // The server token fills the errorId slot of the query, so cls_e is added only after a
        // batch response has supplied a token.
        String url = urlBuilder.getScreenshotUrl(urlHost, appConfig.getAppId(), sessionId, appConfig.getServerToken(),hit);
        LOGGER.log('d', "screenshot url %s main host: %b", url, isMain);
        builder.setIntegrationId(digest);
        // Type 1 selects "s", and screenshots are always tagged as userEvent.
        builder.setHitCookie(sessionId,hit, EventType.userEvent, 1);

        headers.put("X-Glassbox-Client-Key", clientKey);
        // Screenshots never carry a group key, so one left by an earlier JSON post is removed.
        headers.remove("X-Glassbox-Group-Key");
        if (correlationId != null) {
            // The headers map is shared, so without a correlation id the header from an earlier
            // request is removed.
            headers.put("X-Glassbox-Correlation-UUID", correlationId.toString());
        } else {
            headers.remove("X-Glassbox-Correlation-UUID");
        }
        HttpClient.Response response = httpClient.post(url, data, headers, builder, callback);
        return response.isSuccessful();
    }

    public final boolean sendBatch(String urlHost, boolean isMainHost, CookieBuilder builder, byte[] data, String sessionId, int seqId, String clientKey, int type, TransferCallback callback, String digest) {

        builder.setIntegrationId(digest);
        // The batch cookie puts the app id first and ends with a fixed CLSVER=3, unlike the hit
        // format.
        builder.setBatchCookie(sessionId,seqId,type);
        String url = urlBuilder.getBatchUrl(urlHost, appConfig.getAppId(), sessionId, appConfig.getServerToken());
        LOGGER.log('d', "batch url %s main host %b", url, isMainHost);

        headers.put("X-Glassbox-Client-Key", clientKey);
        // Batches carry neither a correlation header nor a group header.
        headers.remove("X-Glassbox-Correlation-UUID");
        headers.remove("X-Glassbox-Group-Key");

        HttpClient.Response response = httpClient.post(url, data, headers, builder, callback);
        // The first response with a server token stores it in appConfig. From then on every report
        // URL carries it as cls_e, and this branch no longer replaces it.
        if (appConfig.getServerToken() == null) {
            appConfig.setServerToken(response.getServerToken());
        }

        return response.isSuccessful();
    }

    public final boolean sendJson(String urlHost, boolean isMain, CookieBuilder builder, byte[] data, String sessionId, int hit, EventType event, String clientKey, UUID correlationId, String group, TransferCallback callback, String integrationId, boolean isDb) {

        builder.setIntegrationId(integrationId);
        // CLSDB is present only while setHitCookie formats the header and is removed right after.
        // It lands in this request's cookie string but not in later ones.
        builder.setDbFlag(isDb);
        // Type 0 selects "a" from CLS_TYPES.
        builder.setHitCookie(sessionId, hit, event, 0);
        builder.setDbFlag(false);
        String url = urlBuilder.getJsonUrl(urlHost,appConfig.getAppId(), sessionId, appConfig.getServerToken(), hit);
        LOGGER.log('d', "Json url %s is main host %b", url, isMain);

        headers.put("X-Glassbox-Client-Key", clientKey);
        if (correlationId != null) {
            headers.put("X-Glassbox-Correlation-UUID", correlationId.toString());
        } else {
            headers.remove("X-Glassbox-Correlation-UUID");
        }
        // A null or empty group removes the header left by an earlier JSON post.
        if (!TextUtils.isEmpty(group)) {
            headers.put("X-Glassbox-Group-Key", group);
        } else {
            headers.remove("X-Glassbox-Group-Key");
        }
        HttpClient.Response response = httpClient.post(url, data, headers, builder, callback);
        return response.isSuccessful();
    }

    /**
     * Holds one formatted cookie header, which each set*Cookie call replaces and value() returns.
     * Extra cookies build up in a private copy of the constructor map and are appended to every
     * header formatted after they are added.
     */
    public static class CookieBuilder implements HttpClient.CookieProvider {

        /**
         * Indexed by the type argument of setHitCookie and setBatchCookie; values outside 0 to 3
         * throw ArrayIndexOutOfBoundsException.
         */
        public static final String[] CLS_TYPES = {"a","s","c","d"};
        public static final String SESSION_COOKIE_NAME = "_cls_s";
        public static final String COOKIE_FORMAT_HIT = "_cls_s=%s; CLSAPPID=%s; CLSMOBILESID=%s; CLSHITID=%d; CLSEVENT=%s;CLSTYPE=%s";
        public static final String COOKIE_FORMAT_HIT_EXTRA = "_cls_s=%s; CLSAPPID=%s; CLSMOBILESID=%s; CLSHITID=%d; CLSEVENT=%s;CLSTYPE=%s;%s";
        public static final String COOKIE_FORMAT_BATCH = "CLSAPPID=%s;CLSMOBILESID=%s;_cls_s=%s;CLSTYPE=%s;CLSBATCH=%d;CLSVER=3";
        public static final String COOKIE_FORMAT_BATCH_EXTRA = "CLSAPPID=%s;CLSMOBILESID=%s;_cls_s=%s;CLSTYPE=%s;CLSBATCH=%d;CLSVER=3;%s";
        /**
         * Returned by getCookieValue and separate from the formatted cookieHeader.
         */
        public String cookieValue;

        public final boolean mainHost;
        public final String appId;
        public final Map<String, String> extraCookies;
        public String cookieHeader;

        public CookieBuilder(String appId, Map<String, String> extraCookies, boolean mainHost) {
            this.appId = appId;
            // The copy keeps setDbFlag, setIntegrationId and CUID additions out of appConfig's
            // map, and a null map becomes empty.
            this.extraCookies = new HashMap<>(extraCookies == null ? Collections.<String, String>emptyMap() : extraCookies);
            this.mainHost = mainHost;
        }

        public void setBatchCookie(String sessionId, int batch, int type) {
            if (hasExtraCookies()) {
                // The session id fills both CLSMOBILESID and _cls_s. Example: app "42", session
                // "s1", type 1 and batch 5 give
                // "CLSAPPID=42;CLSMOBILESID=s1;_cls_s=s1;CLSTYPE=s;CLSBATCH=5;CLSVER=3".
                cookieHeader = String.format(Locale.US, COOKIE_FORMAT_BATCH_EXTRA, appId, sessionId, sessionId, CLS_TYPES[type], batch, joinExtraCookies());
            } else {
                cookieHeader = String.format(Locale.US, COOKIE_FORMAT_BATCH, appId, sessionId, sessionId, CLS_TYPES[type], batch);
            }
        }

        public void setHitCookie(String sessionId, int hit, EventType event, int type) {
            // clickMap events are sent under the userEvent value in CLSEVENT.
            if (event == EventType.clickMap) {
                event = EventType.userEvent;
            }

            if (hasExtraCookies()) {
                // The event is written through %s, so CLSEVENT holds its toString value.
                cookieHeader = String.format(Locale.US, COOKIE_FORMAT_HIT_EXTRA, sessionId, appId, sessionId, hit, event, CLS_TYPES[type], joinExtraCookies());
            } else {
                cookieHeader = String.format(Locale.US, COOKIE_FORMAT_HIT, sessionId, appId, sessionId, hit, event, CLS_TYPES[type]);
            }
        }

        public void setSessionCookie(String sid) {
            if (hasExtraCookies()) {
                // The header starts with the raw sid, then the extras, then a _cls_s pair. With no
                // extras, "s1" gives "s1;_cls_s=s1".
                cookieHeader = String.format(Locale.US, "%s;%s;%s=%s", sid, joinExtraCookies(), SESSION_COOKIE_NAME, sid);
            } else {
                cookieHeader = String.format("%s;%s=%s", sid, SESSION_COOKIE_NAME, sid);
            }
        }

        @Override
        public boolean isMainHost() {
            return mainHost;
        }

        @Override
        public String getCookieValue() {
            return cookieValue;
        }

        public final void setCookieValue(String cookieValue) {
            this.cookieValue = cookieValue;
        }

        public void setDbFlag(boolean isDb) {
            if (isDb) {
                // Adding sets the flag for every header formatted until it is removed again.
                extraCookies.put("CLSDB", "1");
            }else if (extraCookies.containsKey("CLSDB")){
                extraCookies.remove("CLSDB");
            }
        }

        public Map<String, String> getExtraCookies() {
            return extraCookies;
        }

        public final boolean hasExtraCookies() {
            return !extraCookies.isEmpty();
        }

        public final String joinExtraCookies() {
            StringBuilder cookies = new StringBuilder();
            for (Map.Entry<String, String> entry : extraCookies.entrySet()) {
               // An entry with an empty value is written as the bare key, and the order follows
               // HashMap iteration. For example, {CLSDB=1, X=""} gives "CLSDB=1;X" or "X;CLSDB=1".
               cookies.append(TextUtils.isEmpty(entry.getValue()) ? entry.getKey() : entry.getKey() + '=' + entry.getValue()).append(';');
            }

            if (cookies.length() > 0) {
                // Drops the trailing semicolon; an empty map yields an empty string.
                cookies.setLength(cookies.length() - 1);
            }

            return cookies.toString();
        }

        public void setIntegrationId(String integrationId) {
            // A null id leaves any earlier CLSINTEGRID in place for later headers.
            if (integrationId != null) {
                extraCookies.put("CLSINTEGRID", integrationId);
            }
        }

        /**
         * Returns the live map, not a copy, so a put through it changes every later header.
         */
        public static Map extrasOf(CookieBuilder b) {
            return b.extraCookies;
        }

        @Override
        public String value() {
            return cookieHeader;
        }
    }
}
