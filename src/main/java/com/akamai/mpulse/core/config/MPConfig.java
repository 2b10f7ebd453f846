package com.akamai.mpulse.core.config;

import androidx.annotation.Keep;

import com.akamai.android.annotations.AkamaiInternal;
import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.MPNotificationCenter;
import com.akamai.mpulse.core.filter.MPFilterManager;
import com.akamai.mpulse.core.session.MPSession;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
@PublicApi
public class MPConfig {

    private static final String LOG_TAG = "MPConfig";
    private static final int ASYNC_TASK_TIMEOUT = 30;
    private static final int HTTP_TIMEOUT = 10000;
    private static final String ENCODING_UTF_8 = "utf-8";
    private static final String HTTP_HEADER_CC_NAME = "Cache-Control";
    private static final int CONFIG_NOT_READY_INTERVAL = 60;
    private static final int DEFAULT_BEACON_INTERVAL = 60;
    public final static String BOOMERANG_CONFIG_REFRESHED = "BoomerangConfigRefreshed";
    public static final String CONFIG_GET_REQUEST_COMPLETE = "ConfigGetRequestComplete";

    public static final String STRIP_QUERY_STRING_KEY = "strip_query_string";
    public static final String SESSION_ID_KEY = "SESSION_ID";

    private MPConfigPageParams _config;
    private String _apiKey;
    private URL _serverURL;
    private URL _configURL;
    private URL _beaconURL;
    private String _currentSignature;
    private MPFilterManager _filterManager;

    private List<String> _urlPatterns;

    private double _sessionExpirationTime;
    private double _beaconInterval;
    private MPConfigPageParams.NetworkRequestFilterOptions _filterOption;
    private String _libraryName;

    private boolean _stripQueryString = false;
    private boolean _stripQueryStringOverride = false;

    private boolean _networkMonitoringOverride = false;

    private boolean _userEnabledBeacons;
    private volatile boolean _beaconsEnabled = false;

    private boolean _refreshDisabled;

    private ScheduledExecutorService _executor = Executors.newSingleThreadScheduledExecutor();

    private static final Object sharedLockObject = new Object();
    private static MPConfig configInstance;


    private int _configRefreshInterval = 5 * 60; // Default of 5 minutes in seconds

    private MPConfig() throws Exception {
        // When reached from the constructor, _serverURL and _apiKey are still null, so
        // initialize() returns before any fetch; a config request only runs after the URL and key
        // are set and refresh() is called.
        initialize();
    }

    @Keep
    @PublicApi
    public static void dispose() {
        // Clears only the shared reference; the scheduled executor of the old instance keeps
        // running until shutdown() is called on it.
        synchronized (sharedLockObject) {
            configInstance = null;
        }
    }

    /**
     * Each refresh() schedules exactly one follow-up, so refreshes form a chain: fetch, wait
     * intervalSeconds, fetch again. Once the executor is shut down, the chain ends silently.
     */
    private void enqueueRefreshTask(int intervalSeconds) {
        if (_executor != null && !_executor.isShutdown() && !_executor.isTerminated()) {
            _executor.schedule(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    refresh();
                    return null;
                }
            }, intervalSeconds, TimeUnit.SECONDS);
        }
    }

    @Keep
    @PublicApi
    public static int getRefreshIntervalFromHeaders(Map<String,List<String>> headers) {
        // Returns 0 when there is no Cache-Control header or no max-age directive; callers treat 0
        // as "keep the current interval".
        int cacheControlVal = 0;
        // The map lookup is case-sensitive, so only a key spelled exactly "Cache-Control" is read.
        List<String> headerStrs = headers.get(HTTP_HEADER_CC_NAME);

        if(headerStrs != null && headerStrs.size()> 0)
        {
            // If several header values carry max-age, the last one wins, because the outer loop
            // does not stop after a match.
            for (String headerValue : headerStrs) {
                if(headerValue != null && headerValue.contains("max-age")) {
                    String[] flagValSplit = headerValue.split(",");
                    for(String flagVal : flagValSplit) {
                        if(flagVal.contains("max-age")) {
                            // "no-cache, max-age=300" splits into "no-cache" and " max-age=300",
                            // and then into " max-age" and "300", giving 300. A non-numeric value
                            // makes parseInt throw NumberFormatException to the caller.
                            String[] maxAgeString = flagVal.split("=");
                            cacheControlVal = Integer.parseInt(maxAgeString[1]);
                            Logger.dd("AkaSdkLogger-mpulse","MPConfig Found Max-Age flag: "+cacheControlVal);
                            break;
                        }
                    }
                }
            }
        }
        return cacheControlVal;
    }

    private void initWithURL() throws Exception {
        if(!_userEnabledBeacons){
            return;
        }

        String response = null;
        // A fresh single-use executor per fetch, so the wait below can time out without tying up
        // the refresh scheduler.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<String> fut = executor.submit(new ConfigFetcherCallable(_configURL));

        try {
            // Blocks the calling thread for up to 30 seconds. On timeout or failure, response stays
            // null, and initWithResponse below then disables beacons.
            response = fut.get(ASYNC_TASK_TIMEOUT, TimeUnit.SECONDS);
        }catch (Exception e){
            Logger.e("AkaSdkLogger-mpulse", "MPConfig Fetching config failed", e);
        }

        executor.shutdown();
        try {
            executor.awaitTermination(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Logger.e("AkaSdkLogger-mpulse", "MPConfig Waiting for executor termination interrupted.", e);
        }

        // A fetch still running after the 10 second grace period is interrupted, so the worker
        // does not outlive this call.
        if(!executor.isTerminated()){
            executor.shutdownNow();
        }

        // Posted before the response is processed, so observers of this notification cannot rely
        // on the new config being applied yet.
        sendConfigRequestCompleteNotification();

        Logger.dd("AkaSdkLogger-mpulse", "MPConfig Response received: " + response);
        initWithResponse(response);
    }

    private void initialize() throws Exception {

        _userEnabledBeacons = true;
        _beaconInterval     = DEFAULT_BEACON_INTERVAL;
        _libraryName        = "java";
        _filterManager      = new MPFilterManager();

        // Without a server URL or a non-empty key, no request can be built; beacons stay disabled
        // and no refresh is scheduled.
        if(_serverURL == null || _apiKey == null || _apiKey.length() == 0) {
            _beaconsEnabled = false;
            return;
        }
        buildConfigRequestURL();
        refresh();
    }

    /**
     * Mark beacons as disabled.
     */
    private void markBeaconsDisabled() {
        _beaconsEnabled = false;
        // The 60 second interval doubles as a "not ready" marker that markBeaconsEnabled()
        // recognises.
        setConfigInterval(CONFIG_NOT_READY_INTERVAL); // retry every minute
        Logger.dd("AkaSdkLogger-mpulse", "MPConfig Beacons disabled");
    }

    /**
     * Mark beacons as enabled and some sort of transmission is allowed.
     */
    private void markBeaconsEnabled() {
        _beaconsEnabled = true;
        // Only the retry value is replaced. A max-age of exactly 60 from the server is also
        // indistinguishable from it and becomes 300.
        if (_configRefreshInterval == CONFIG_NOT_READY_INTERVAL) {
            _configRefreshInterval = 5 * 60; // default to 5 minutes
        }
        Logger.dd("AkaSdkLogger-mpulse", "MPConfig Beacons enabled");
    }

    /**
     * Queue a notification to observers listening for config being refreshed.
     */
    private void sendConfigRefreshNotification(String sessionID) {
        HashMap<String, String> dict = new HashMap<String,String>();
        dict.put(SESSION_ID_KEY, sessionID);
        
        MPNotificationCenter.defaultCenter().postNotificationName(BOOMERANG_CONFIG_REFRESHED, null, dict);
    }
    
    /**
     * Sends a notification informing any subscribers of the config get request complete event.
     */
    private void sendConfigRequestCompleteNotification () {
        MPNotificationCenter.defaultCenter().postNotificationName(CONFIG_GET_REQUEST_COMPLETE, null, null);
    }

    /**
     * Get singleton instance.
     *
     * @return Shared instance of this class.
     */
    public static MPConfig sharedInstance() throws Exception {
        synchronized (sharedLockObject) {
            if (configInstance == null) {
                configInstance = new MPConfig();
            }
            return configInstance;
        }
    }

    /**
     * Get whether beacons are enabled.
     *
     * @return Whether beacons are enabled.
     */
    @Keep
    @PublicApi
    public boolean beaconsEnabled() {
        // The user switch overrides the config: false here always wins, whatever the server said.
        return !_userEnabledBeacons ? false : _beaconsEnabled;
    }

    /**
     * Build a new config URL.
     */
    @Keep
    @PublicApi
    public void buildConfigRequestURL() throws MalformedURLException {
        StringBuilder builder = new StringBuilder();
        builder.append(_serverURL);

        if (builder.toString().contains("?delay=")) {
            builder.append("&");
        } else {
            builder.append("?");
        }

        builder.append("key=").append(_apiKey).append("&").append("v=21.90.13&l=").append(_libraryName);

        MPSession session = MPSession.sharedInstance();
        
        // The session id is added only once a session has started; initWithResponse rebuilds the
        // URL later so that it picks up the id.
        if (session.isStarted()) {
            builder.append("&si=").append(session.getID());
        }

        _configURL = new URL(builder.toString());
        Logger.dd("AkaSdkLogger-mpulse", "MPConfig Config URL: " + builder.toString());
    }

    /**
     * Disable network monitoring, that is do not capture any resource requests initiated by the app.
     */
    @Keep
    @PublicApi
    public void disableNetworkMonitoring() {
        // Each monitoring mode clears both filter lists and re-feeds the current page params, so
        // filters always match the chosen mode. The override flag keeps the mode across later
        // config refreshes.
        getFilterManager().clearWhiteListFilters();
        getFilterManager().clearBlackListFilters();
        _filterOption = MPConfigPageParams.NetworkRequestFilterOptions.NONE;
        if (_config != null) {
            _config.setNetworkRequestFilterOptions(MPConfigPageParams.NetworkRequestFilterOptions.NONE);
            getFilterManager().consumePageParams(_config);
        }
		_networkMonitoringOverride = true;
    }

    /**
     * Enable network monitoring in filtered mode, that is only capture resource requests 
     * initiated by the app and that match the url patterns from config.
     */
    @Keep
    @PublicApi
    public void enableFilteredNetworkMonitoring() {
        getFilterManager().clearWhiteListFilters();
        getFilterManager().clearBlackListFilters();
        _filterOption = MPConfigPageParams.NetworkRequestFilterOptions.MATCH;
        if (_config != null) {
            _config.setNetworkRequestFilterOptions(MPConfigPageParams.NetworkRequestFilterOptions.MATCH);
            getFilterManager().consumePageParams(_config);
        }
		_networkMonitoringOverride = true;
    }

    /**
     * Enable network monitoring in full mode, that is capture all resource requests 
     * initiated by the app
     */
    @Keep
    @PublicApi
    public void enableNetworkMonitoring() {
        getFilterManager().clearWhiteListFilters();
        getFilterManager().clearBlackListFilters();
        _filterOption = MPConfigPageParams.NetworkRequestFilterOptions.ALL;
        if (_config != null) {
            _config.setNetworkRequestFilterOptions(MPConfigPageParams.NetworkRequestFilterOptions.ALL);
            getFilterManager().consumePageParams(_config);
        }
		_networkMonitoringOverride = true;
    }

    /**
     * Get the API key of this library.
     *
     * @return The API key.
     */
    @Keep
    @PublicApi
    public String getAPIKey() {
        return _apiKey;
    }

    /**
     * Get the beacon interval in seconds.
     *
     * @return Beacon interval in seconds.
     */
    @Keep
    @PublicApi
    public double getBeaconInterval() {
        return _beaconInterval;
    }

    /**
     * Get the endpoint where all the beacons are destined to.
     *
     * @return Beacon destination endpoint.
     */
    @Keep
    @PublicApi
    public URL getBeaconURL() {
        return _beaconURL; 
    }

    /**
     * Get configuration. Specifying dimensions and metrics that are to be captured and flushed with beacons.
     *
     * @return Configuration.
     */
    @Keep
    @PublicApi
    public MPConfigPageParams getConfig() {
        return _config;
    }

    /**
     * Get interval in seconds at which configuration is refreshed periodically.
     *
     * @return Configuration refresh interval.
     */
    public int getConfigInterval() {
        return _configRefreshInterval;
    }

    /**
     * Get endpoint to fetch configuration (snippet config) from.
     *
     * @return Configuration endpoint.
     */
    @Keep
    @PublicApi
    public URL getConfigURL() {
        return _configURL;
    }

    /**
     * Get the signature ("h.cr") of the current config.
     *
     * @return Current config signature.
     */
    public String getCurrentSignature() {
        return _currentSignature;
    }

    /**
     * Get filter manager.
     *
     * @return Filter manager
     */
    @Keep
    @PublicApi
    public MPFilterManager getFilterManager() {
        return _filterManager;
    }

    /**
     * Get filter option, that is whether network monitoring is in disabled or filtered or full mode.
     *
     * @return The current filter option.
     */
    @Keep
    @PublicApi
    public MPConfigPageParams.NetworkRequestFilterOptions getFilterOption() {
        return _filterOption;
    }

    public URL getMPulseServerURL() {
        return _serverURL;
    }

    public boolean getNetworkMonitoringOverride() {
        return _networkMonitoringOverride;
    }

    /**
     * Get session expiration time in seconds. Indicates expiration time of a session during inactivity.
     *
     * @return Session expiration time.
     */
    @Keep
    @PublicApi
    public double getSessionExpirationTime() {
        return _sessionExpirationTime;
    }

    public List<String> getUrlPatterns() {
        return _urlPatterns;
    }

    /**
     * Callback invoked on receiving response for config. Processes the config and initializes it accordingly.
     *
     * @param jsonString JSON in String format
     */
    @Keep
    @PublicApi
    public void initWithResponse(String jsonString) throws Exception {
        // Recreates the filter manager if a caller set it to null, because the code below
        // dereferences it unconditionally.
        if (getFilterManager() == null) {
            setFilterManager(new MPFilterManager());
        }

        if (jsonString!= null && jsonString.length() > 0) {
            JSONObject configJson;
            try {
                configJson = new JSONObject(jsonString);

                // org.json's get() throws on a missing key rather than returning null, so a
                // missing "beacon_url" ends up in the catch below and disables beacons.
                if (configJson.get("beacon_url") == null) {
                    Logger.e("AkaSdkLogger-mpulse", "MPConfig Invalid Config JSON received: " + jsonString);
                    markBeaconsDisabled();
                    return;
                }
            } catch (Exception e) {
                Logger.e("AkaSdkLogger-mpulse", "MPConfig Error parsing Config JSON: " + jsonString, e);
                markBeaconsDisabled();
                return;
            }

            // From here on, a missing "h.cr", "RT", "session_exp", "PageParams", "urlPatterns" or
            // "session_id" throws to the caller. Fields set before that point keep their new
            // values and beacons are not re-enabled.
            _currentSignature = configJson.get("h.cr").toString();

            try {
                _beaconInterval = configJson.has("beacon_interval") ? configJson.getInt("beacon_interval") : DEFAULT_BEACON_INTERVAL;
            } catch (Exception e) {
                Logger.e("AkaSdkLogger-mpulse", "MPConfig Error parsing Config beacon interval: " + jsonString, e);
                _beaconInterval = DEFAULT_BEACON_INTERVAL;
            }

            // Clamp value for beacon interval
            if (_beaconInterval < 1) {  // less that one second not really needed
                _beaconInterval = DEFAULT_BEACON_INTERVAL;
            }

            // extract session expiration time
            JSONObject RT = configJson.getJSONObject("RT");
            _sessionExpirationTime = RT.getDouble("session_exp");

            // extract beacon URL
            if(_beaconURL == null) {
                String tempURL = configJson.get("beacon_url").toString();
                if (_configURL != null) {
                    String configURL = _configURL.toString();
                    int domainParsePos = configURL.indexOf("//");
                    String protocol = configURL.substring(0, domainParsePos); // protocol
                    _beaconURL = new URL(protocol + tempURL.replace("\"", "") + "batch");
                }
                Logger.dd("AkaSdkLogger-mpulse", "MPConfig Beacon URL: " + _beaconURL);
            }

            // Strip query string
            if (!_stripQueryStringOverride && configJson.has("strip_query_string")) {
                _stripQueryString = configJson.getBoolean("strip_query_string");
            }

            // Extract page params (custom dimensions and metrics)
            JSONObject pageParams = configJson.getJSONObject("PageParams");
            // Passes the local override and filter option so a mode chosen through
            // enable/disableNetworkMonitoring survives replacement of _config.
            _config = new MPConfigPageParams(pageParams.toString(), getNetworkMonitoringOverride(), _filterOption);
            getFilterManager().clearBlackListFilters();
            getFilterManager().clearWhiteListFilters();
            getFilterManager().consumePageParams(_config);

            Logger.dd("AkaSdkLogger-mpulse", "MPConfig Config: " + _config);

            //Extract urlPatterns array
            _urlPatterns = new ArrayList<String>();
            JSONArray urlPatternsArr = pageParams.getJSONArray("urlPatterns");
            for(int i = 0; i<urlPatternsArr.length(); i++) {
                //Use getString, returns the raw string without quotes
                String pattern = urlPatternsArr.getString(i);
                _urlPatterns.add(pattern);
            }

            // Beacons are enabled before observers are notified, so listeners see beaconsEnabled()
            // as true.
            markBeaconsEnabled();
            sendConfigRefreshNotification(configJson.get("session_id").toString());

            // rebuild the config URL when it does not carry the session id yet
            if (_configURL != null && !_configURL.toString().contains("&si=")) {
                buildConfigRequestURL();
            }
        } else {
            // Covers both null (failed or timed-out fetch) and an empty body; the previous config
            // is dropped.
            Logger.e("AkaSdkLogger-mpulse", "MPConfig Empty Config JSON received: " + jsonString);
            markBeaconsDisabled();
            _config = null;
        }
    }

    /**
     * Get value indicating whether beacons are enabled by the user.
     *
     * @return true if user wants beacons to be emitted.
     */
    @Keep
    @PublicApi
    public boolean isUserEnabledBeacons() {
        return _userEnabledBeacons;
    }

    /**
     * Refresh the configuration. Fetches the configuration.
     */
    @Keep
    @PublicApi
    public void refresh() throws Exception {
        // When disabled, no fetch runs and no follow-up is scheduled, so re-enabling requires a
        // new refresh() call.
        if (_refreshDisabled) {
            return;
        }
        try {
            initWithURL();
        } catch (Exception e) {
            Logger.e("AkaSdkLogger-mpulse", "MPConfig Config refresh failed", e);
            throw e;
        } finally {
            // Scheduled after the fetch, so the interval uses any max-age or retry value that the
            // fetch just set.
            enqueueRefreshTask(_configRefreshInterval);
        }
    }

    /**
     * Set the API key of this library.
     *
     * @param key API key.
     */
    @Keep
    @PublicApi
    public void setAPIKey (String key) {
        _apiKey = key;
    }

    /**
     * Set interval in seconds at which configuration is refreshed periodically.
     *
     * @param val Configuration refresh interval.
     */
    @Keep
    @PublicApi
    public void setConfigInterval(int val) {
        _configRefreshInterval = val;
        Logger.dd("AkaSdkLogger-mpulse", "MPConfig ConfigRefresh Interval: " + _configRefreshInterval);
    }

    /**
     * Set filter manager.
     *
     * @param val Filter Manager
     */
    @Keep
    @PublicApi
    public void setFilterManager(MPFilterManager val) {
        _filterManager = val;
    }

    /**
     * Set name of library emitting beacons.
     *
     * @param name Name of the library.
     */
    @Keep
    @PublicApi
    public void setLibraryName(String name) {
        _libraryName = name;
    }

    public void setMPulseServerURL(URL url) {
        _serverURL = url;
    }

    public void setNetworkMonitoringOverride(boolean _networkMonitoringOverride) {
        this._networkMonitoringOverride = _networkMonitoringOverride;
    }

    /**
     * Set refresh disabled flag.
     *
     * @param flag Value of refresh disabled flag. false, typically.
     */
    @Keep
    @PublicApi
    public void setRefreshDisabled(boolean flag) {
        _refreshDisabled = flag;
    }

    /**
     * Set whether the query string should be stripped; overrides the value from config.
     *
     * @param flag value whether to strip query string.
     */
    @Keep
    @PublicApi
    public void setStripQueryString(boolean flag) {
        _stripQueryString = flag;
        // Sets the sticky override so later configs cannot change the value back.
        _stripQueryStringOverride = true;
    }

    /**
     * Set whether beacons should be enabled or not. If user disables them, no beacons are emitted irrespective of anything else.
     */
    @Keep
    @PublicApi
    public void setUserEnabledBeacons(boolean val) {
        _userEnabledBeacons = val;
    }

    /**
     * Shutdown executor, disallows execution of any more tasks
     */
    @Keep
    @PublicApi
    public void shutdown() {
        // Stops the refresh chain permanently for this instance; enqueueRefreshTask does nothing
        // afterwards.
        _executor.shutdownNow();
    }

    /**
     * Get value indicating whether query string needs to be stripped before sending page url or not.
     *
     * @return true if query string needs to be stripped before sending page url, false otherwise.
     */
    @Keep
    @PublicApi
    public boolean stripQueryString() {
        return _stripQueryString;
    }

    /**
     * Runs on the single-use executor in initWithURL and returns the raw response body, or null on
     * any failure.
     */
    @Keep
    @AkamaiInternal
    public class ConfigFetcherCallable implements Callable<String> {

        /**
         * Captured at construction, so a URL rebuilt while the request is in flight does not
         * affect this request.
         */
        private URL _configURL;

        public ConfigFetcherCallable(URL configURL) {
            _configURL = configURL;
        }

        @Override
        public String call() {
            Logger.dd("AkaSdkLogger-mpulse", "MPConfig Sending request for config: " + _configURL);
            String jsonString = "";
            HttpURLConnection urlConnection = null;
            try {
                urlConnection = (HttpURLConnection)FirebasePerfUrlConnection.instrument((_configURL.openConnection()));
                urlConnection.setConnectTimeout(HTTP_TIMEOUT);
                urlConnection.setReadTimeout(HTTP_TIMEOUT);
                urlConnection.setRequestMethod("GET");
                // The same 10 second limit applies separately to connecting and to reading.
                urlConnection.setRequestProperty("x-akamai-log", "false");
                urlConnection.connect();
                int responseCode = urlConnection.getResponseCode();

                // Any non-2xx status disables beacons and yields null, which initWithResponse also
                // treats as a failure.
                if (responseCode < 200 || responseCode >= 300) {
                    Logger.e("AkaSdkLogger-mpulse", "MPConfig Config request response was not a success! (" + responseCode + ")");
                    MPConfig.sharedInstance().markBeaconsDisabled();
                    return null;
                }

                Logger.dd("AkaSdkLogger-mpulse", "MPConfig Config request to url: '" + _configURL.toString() + "' was successful.");

                // Logic to update config
                Map<String,List<String>> headers = urlConnection.getHeaderFields();
                int maxAgeVal = MPConfig.getRefreshIntervalFromHeaders(headers);
                // Only a positive max-age replaces the refresh interval; otherwise the current one
                // is kept.
                if(maxAgeVal > 0) {
                    MPConfig.sharedInstance().setConfigInterval(maxAgeVal);
                }

                // Any exception from here is caught below, which disables beacons and returns null
                // instead of a partial body.
                jsonString = parseResponse((InputStream) urlConnection.getContent());
            } catch (Exception e) {
                Logger.e("AkaSdkLogger-mpulse", "MPConfig Unable to get Config from the server.", e);
                try {
                    MPConfig.sharedInstance().markBeaconsDisabled();
                } catch (Exception cte) {
                    Logger.e("AkaSdkLogger-mpulse", "MPConfig Unable to disable beacons.", cte);
                }
                return null;
            }
            return jsonString;
        }

        private String parseResponse(InputStream is) {
            if (is == null) {
                // Returns null when there is no stream. Read errors instead return "" or whatever
                // text was collected before the error; both are treated as empty config.
                return null;
            }

            String jsonString = "";

            try {
                InputStreamReader isReader = new InputStreamReader(is, ENCODING_UTF_8);
                BufferedReader bReader     = new BufferedReader(isReader);
                String line;
                StringBuilder builder      = new StringBuilder();

                while ((line = bReader.readLine()) != null) {
                    // readLine() drops line breaks, so the lines are concatenated directly; this
                    // is harmless for JSON but would join other multi-line text.
                    builder.append(line);
                }

                jsonString = builder.toString();

                bReader.close();
                isReader.close();

            } catch (UnsupportedEncodingException e) {
                Logger.e("AkaSdkLogger-mpulse", "MPConfigFailed to parse the collector response due an encoding issue", e);
            } catch (IOException e) {
                Logger.e("AkaSdkLogger-mpulse", "MPConfig Failed to read response from stream:" + is, e);
            } catch (Exception e) {
                Logger.e("AkaSdkLogger-mpulse", "MPConfigAn unknown exception occured when Config was requested", e);
            }

            return jsonString;
        }
    }
}
