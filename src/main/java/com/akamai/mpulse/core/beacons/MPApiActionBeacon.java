package com.akamai.mpulse.core.beacons;

import androidx.annotation.Keep;

import com.akamai.android.AkaLogger;
import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.MPulseBase;
import com.akamai.mpulse.core.beacons.collector.BeaconType;
import com.akamai.mpulse.core.collection.ClientBeaconBatch.ClientBeaconRecord;
import com.akamai.mpulse.core.collection.MPBeaconCollector;
import com.akamai.mpulse.core.config.MPConfig;
import com.akamai.mpulse.core.config.MPConfigDimension;
import com.akamai.mpulse.core.config.MPConfigPageParams;
import com.akamai.mpulse.core.config.MPConfigPageParams.NetworkRequestFilterOptions;
import com.akamai.mpulse.core.config.MPulseSettings;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Custom API beacon to explicitly track Application Actions. An Action
 * groups network requests, unfinished requests, custom metrics and
 * custom timers.
 *
 * <p>A settings object can be provided to this class to configure the Action.
 */
@Keep
@PublicApi
public class MPApiActionBeacon extends MPBeacon{

    private final static String LOG_TAG = "MPApiActionBeacon";
    private boolean _wasAborted;
    private List<ClientBeaconRecord> _networkBeacons;
    private List<ClientBeaconRecord> _unfinishedRequests;
    private HashMap<String, MPApiCustomMetricBeacon> _metrics;
    private HashMap<String, MPApiCustomTimerBeacon> _timers;
    private boolean _sawNetworkEvents = false;
    private boolean _stopped;
    private Date _endTime;
    private String _actionName;
    private MPulseSettings _settings;
    //It will store the network request filter option before updating any value for the
    //specific action
    private NetworkRequestFilterOptions _oldFilterOption;
    private static final int ACTION_NAME_MAX_LENGTH = 50;
    private static final Pattern ACTION_NAME_VALID_REGEX = Pattern.compile("^[a-zA-Z0-9-%:$#@!()&\\[\\]><* ]{0,50}$");


    /**
     * Create a default MPApiActionBeacon instance with default settings.
     */
    public MPApiActionBeacon()
    {
        // Delegates so the no-argument form goes through the same settings defaulting as an
        // explicit null.
        this(new MPulseSettings());
    }

    /**
     * @param settings
     * A settings object to apply custom parameters to the Action.
     * If null, default settings are used.
     *
     */
    public MPApiActionBeacon(MPulseSettings settings){

        _actionName = "";
        // Cleared here and assigned by setSettings below, which also resolves timeout, collection
        // behavior, name, AB test, view group and dimensions.
        _settings = null;
        _endTime = null;
        _stopped = false;
        _wasAborted = false;
        _networkBeacons = new ArrayList<>();
        _unfinishedRequests = new ArrayList<>();
        _metrics = new HashMap<>();
        _timers = new HashMap<>();

        _oldFilterOption = null;

        // Starts at zero; addPendingEvent and removePendingEvent move it, and reaching zero starts
        // the action timeout.
        _pendingEvents = 0;

        // A null argument is replaced so setSettings can dereference _settings without checks.
        if(settings == null){
            settings = new MPulseSettings();
        }
        setSettings(settings);
    }

    /**
     * Stop the Action Beacon with the current time as end time.
     */
    @Keep
    @PublicApi
    public void stop(boolean immediately){
        stop(immediately, new Date());
    }

    /**
     * Stop the Action Beacon at the time provided by this method.
     * If not stopped immediately and no end time is set yet, the given time
     * becomes the end time of the Action.
     */
    @Keep
    @PublicApi
    public void stop(boolean immediately, Date endDate){
        AkaLogger.in("AkaSdkLogger-mpulse", LOG_TAG + " Stopping Action beacon. " + this);
        _stopped = true;

        // A non-immediate stop sets the end time only if none is set yet, so an end time already
        // set by a finished request is kept.
        if (!immediately && _endTime == null){
            //Override end time of the action by the given value
            _endTime = endDate;
        }
        else{
            //Check if we have a pending end time
            if(immediately && _endTime == null && !_sawNetworkEvents){
                //No network events seen: end the action 1ms after its start
                _endTime = new Date(getTimestamp().getTime() + 1);
            }
        }
    }

    /**
     * Runs after every pending-event change; at zero it fixes the end time from the finishing
     * beacon and asks the collector to start the action timeout.
     */
    private void checkPendingEvents(MPBeacon beacon){
        Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Current pending events: " + _pendingEvents);
        //In this case we have reached 0 Events.
        if(_pendingEvents == 0){
            Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " ActionBeacon(" + toString() + "): Starting timeout.");
             //Update the end time of the action
            if(beacon != null){
                // Only removePendingEvent passes a beacon; addPendingEvent passes null, so a count
                // that reaches zero on an add does not move the end time.
                updateEndTime(beacon);
            }
            //Start the action timeout
            MPBeaconCollector.sharedInstance().startActionTimeout();
        }
        //Less than zero is an error
        else if(_pendingEvents < 0){
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Error! Less than 0 pending events!", new RuntimeException("Less than possible amount of pending events found!"));
        }
    }

    /**
     * Network beacons and unfinished requests share a single resource budget.
     */
    private int currentResources() {
        int currentResources = 0;
        if (_networkBeacons != null) {
            currentResources += _networkBeacons.size();
        }
        if (_unfinishedRequests != null) {
            currentResources += _unfinishedRequests.size();
        }

        return currentResources;
    }

    /**
     * A per-action value in the settings overrides the global maximum.
     */
    private int getMaxResources() {
        int maxResources = MPulseBase.sharedInstance().getActionMaxResources();
        if(_settings != null && _settings.getActionMaxResources() != null){
            maxResources = _settings.getActionMaxResources().intValue();
        }
        return maxResources;
    }

    private boolean isAtMaxResources(){
        int currentResources = currentResources();
        int maxResources = getMaxResources();
        // Going past the maximum should not happen because both add methods check first, so it is
        // only logged.
        if(currentResources > maxResources){
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Unexpected amount of resources currently in colllection, max is: " + maxResources + " while current is: " + currentResources);
        }
        // Uses >= so that adding is refused once the count equals the maximum; with a maximum of 0
        // nothing is ever added.
        return currentResources >= maxResources;
    }


    /**
     * Copies settings values onto dimension slots by matching config dimension names; names not in
     * config are ignored.
     */
    private void updateCustomDimensionsFromSettings(MPulseSettings settings){
        try{
            if(settings != null && settings.getCustomDimensions() != null){
                Map<String,String> customDimensions = settings.getCustomDimensions();
                if(MPConfig.sharedInstance() != null){
                    MPConfigPageParams config = MPConfig.sharedInstance().getConfig();
                    if(config != null){
                        for(MPConfigDimension dimension : config.getDimensions()){
                            if(customDimensions.get(dimension.getName()) != null){
                                // Indexes outside the beacon's dimension array are skipped instead
                                // of throwing.
                                if(dimension.getIndex() < _customDimensions.length){
                                    _customDimensions[dimension.getIndex()] = customDimensions.get(dimension.getName());
                                }
                            }
                        }
                    }
                }
            }
        }
        catch(Exception ex){
            Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " An error occurred when updating dimensions for Action Beacon (" + this + ")", ex);
        }
    }

    private void updateEndTime(MPBeacon beacon){
        // A duration of -1.0 marks an unknown duration; then the current time is used as the end.
        if(beacon != null && beacon.getDuration() != -1.0){
            // End is the beacon's start plus its duration, e.g. start 5000 with duration 250.7
            // gives 5250, because the duration is truncated to long.
            _endTime = new Date(beacon.getTimestamp().getTime() + (long) beacon.getDuration());
        }
        else{
            _endTime = new Date();
        }
    }

    /**
     * Abort the pending action
     */
    public void abort() {
        _wasAborted = true;
    }


    /**
     * Whether the action has been aborted
     */
    public boolean aborted() {return _wasAborted;}

    /**
     * Add a network beacon to an existing action
     * @param builder
     *      Builder which contains the network request.
     */
    @Keep
    @PublicApi
    public void addNetworkBeacon(ClientBeaconRecord.Builder builder){
        // Once the limit is reached, further requests are dropped with only a debug log.
        if(isAtMaxResources()){
            Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Recorded maximum of: " + getMaxResources() + " resources. Not adding a new network request beacon to action: " + this);
        }
        else{
            _networkBeacons.add(builder.build());
        }
    }

    /**
     * Add a pending event to the internal ActionBeacon state
     *
     * <p>Ignored when the action collection behavior is WAIT.
     */
    @Keep
    @PublicApi
    public void addPendingEvent(){
        // In WAIT mode the action ends only on stop, so pending counts are not tracked.
        if(_settings.getActionCollectionBehavior() == MPulseSettings.ActionCollectionBehavior.WAIT){
            return;
        }
        // Marks that network activity took place; stop(true) then keeps the end time chosen when
        // pending events reach zero.
        _sawNetworkEvents = true;
        _pendingEvents ++;
        checkPendingEvents(null);
    }

    /**
     * Add an unfinished requests request to an existing action
     * @param builder
     *      The builder which contains the unfinished request.
     */
    @Keep
    @PublicApi
    public void addUnfinishedRequests(ClientBeaconRecord.Builder builder){
        if(isAtMaxResources()){
            Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Recorded maximum of: " + getMaxResources() + " resources. Not adding a new unfinished request beacon to action: " + this);
        }
        else{
            _unfinishedRequests.add(builder.build());
        }
    }

    /**
     * Return the name of the action
     *
     * @return
     *     the action name
     */
    public String getActionName(){ return _actionName == null ? "" : _actionName;}

    /**
     * It is used to tell the type of the beacon is APP_ACTION
     *
     * @return
     *     APP_ACTION
     */
    @Override
    @Keep
    @PublicApi
    public BeaconType getBeaconType() {
        return BeaconType.APP_ACTION;
    }

    /**
     * Return the Metric beacon with the specified name; if there is no such metric
     * beacon, then this method returns null.
     *
     * @param metricName
     *      name of the Metric beacon
     */
    @Keep
    @PublicApi
    public MPApiCustomMetricBeacon getCustomMetricBeacon(String metricName){
        return _metrics.get(metricName);
    }

    /**
     * Return the Timer beacon with the specified name; if there is no such timer
     * beacon, then this method returns null
     *
     * @param timerName
     *      name of the Timer beacon
     */
    @Keep
    @PublicApi
    public MPApiCustomTimerBeacon getCustomTimerBeacon(String timerName){
        return _timers.get(timerName);
    }

    /**
     * Return the duration of the action
     *
     * @return
     *    the duration of the action in ms
     */
    @Override
    @Keep
    @PublicApi
    public double getDuration() {

        // Without an end time, a stopped action reports 1 ms and an unstopped one reports -1.0.
        if(_endTime == null){
            if(this._stopped){
            //Set the value as being 1 since we were called via action.stop();
                return 1;
            }
            return -1.0;
        }
        // Each epoch time is cast to int before subtracting, so the result is only correct while
        // the two low 32-bit values do not wrap between start and end.
        return ((int)_endTime.getTime() - (int)getTimestamp().getTime());
    }

    /**
     * Return the ending time of the action
     *
     * @return
     *    the ending time
     */
    public Date getEndTime(){
        return _endTime;
    }

    /**
     * Return the network beacons instrumented with the action object
     * @return
     *    a list of network beacons
     */
    @Keep
    @PublicApi
    public List<ClientBeaconRecord> getNetworkRequestBeacons(){
        return _networkBeacons;
    }

    private int _pendingEvents;

    /**
     * Return the pending event count
     *
     * @return
     *    the pending event count
     */
    @Keep
    @PublicApi
    public int getPendingEvents(){
        return _pendingEvents;
    }

    /**
     * Return the previous filter option of the network request.
     *
     * @return NetworkRequestFilterOptions
     *
     * @see NetworkRequestFilterOptions
     */
    @Keep
    @PublicApi
    public NetworkRequestFilterOptions getPreviousNetworkRequestFilterOption(){
        return _oldFilterOption;
    }

    /**
     * Return the settings of the action
     *
     * @return
     *    the settings of the action
     */
    @Keep
    @PublicApi
    public MPulseSettings getSettings(){
        return _settings;
    }

    /**
     * Return the list of unfinished request instrumented with the action
     * @return
     *    the list of unfinished request
     */
    @Keep
    @PublicApi
    public List<ClientBeaconRecord> getUnfinishedRequests(){
        return _unfinishedRequests;
    }

    /**
     * Whether a metric beacon with the specified name exists
     *
     * @param metricName
     *     name of the metric beacon
     */
    public boolean hasCustomMetric(String metricName){
        if(_metrics == null){
            return false;
        }
        return _metrics.containsKey(metricName);
    }

    /**
     * Whether a timer beacon with the specified name exists
     *
     * @param timerName
     *     name of the timer beacon
     */
    @Keep
    @PublicApi
    public boolean hasCustomTimer(String timerName){
        if(_timers == null){
            return false;
        }
        return _timers.containsKey(timerName);
    }

    /**
     * Remove the pending event from the internal ActionBeacon state pending events.
     *
     * <p>Ignored when the action collection behavior is WAIT.
     * @param beacon
     *     The network request beacon
     */
    @Keep
    @PublicApi
    public void removePendingEvent(MPBeacon beacon){
        // Mirrors addPendingEvent: in WAIT mode no counting is done.
        if(_settings.getActionCollectionBehavior() == MPulseSettings.ActionCollectionBehavior.WAIT){
            return;
        }
        _pendingEvents --;
        checkPendingEvents(beacon);
    }

    /**
     * Serialize the Action beacons to the builder object
     *
     * @param builder
     *    The ClientBeaconRecord builder object
     */
    @Override
    @Keep
    @PublicApi
    public void serialize(ClientBeaconRecord.Builder builder){

        // The base fields are written first; the action data is then attached under
        // app_action_data.
        super.serialize(builder);

        if(builder == null){
            return;
        }

        ClientBeaconRecord.AppActionData.Builder actionBuilder = new ClientBeaconRecord.AppActionData.Builder();

        // Duration is left out when the end time is not known yet.
        if(_endTime != null && getTimestamp() != null){
            actionBuilder.duration = (int) this.getDuration();
        }

        if(_networkBeacons != null && _networkBeacons.size() > 0){
            actionBuilder.api_network_requests = _networkBeacons;
        }

        if(_unfinishedRequests != null && _unfinishedRequests.size() > 0){
            actionBuilder.api_unfinished_requests = _unfinishedRequests;
        }

        if(_metrics != null && _metrics.size() > 0){
            actionBuilder.api_custom_metric_data = new ArrayList<>();
            for(String metricName: _metrics.keySet()){
                MPApiCustomMetricBeacon beacon = _metrics.get(metricName);
                // Metrics without a valid index are logged and left out instead of being
                // serialized with index -1.
                if(beacon == null || !beacon.validate()) {
                    Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Metric '" + metricName + "' not known");
                }
                else{
                    actionBuilder.api_custom_metric_data.add(beacon.getApiCustomMetricData());
                }
            }
        }

        if(_timers != null && _timers.size() > 0){
            actionBuilder.api_custom_timer_data = new ArrayList<>();
            for(String timerName: _timers.keySet()){
                MPApiCustomTimerBeacon beacon = _timers.get(timerName);
                if(beacon == null || !beacon.validate()) {
                    Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Timer '" + timerName + "' not known");
                }
                else{
                    actionBuilder.api_custom_timer_data.add(beacon.getApiCustomTimerData());
                }
            }
        }

        // An empty name is left out, so the field stays unset.
        if(_actionName != null && !_actionName.equals("")){
            actionBuilder.action_name = _actionName;
        }

        actionBuilder.aborted = _wasAborted;
        builder.app_action_data = actionBuilder.build();
    }

    /**
     * Set the name of the action
     *
     * @param name
     *     The Action name
     */
    @Keep
    @PublicApi
    public void setActionName(String name){
        if(name == null || name.equals("")){

            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Action name was attempted to be set to null or empty. Setting to default (\"\")");
            _actionName = "";
            return;
        }
        // The pattern already limits names to 50 characters, so a longer name fails here and the
        // truncation branch below is never reached.
        if(!ACTION_NAME_VALID_REGEX.matcher(name).matches()){
            String message = String.format("Action name must match format: %s, but was: %s", ACTION_NAME_VALID_REGEX.toString(), name);
            IllegalArgumentException exception = new IllegalArgumentException(message);
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Setting the Action Name failed.",exception);
            _actionName = "";
            return;
        }
        else if(name.length() > ACTION_NAME_MAX_LENGTH){
            String message = "Action name too long. Must not exceed " + String.valueOf(ACTION_NAME_MAX_LENGTH) + " characters.";
            IllegalArgumentException exception = new IllegalArgumentException(message);
            // Keeps the first 50 characters instead of rejecting the name.
            _actionName = name.substring(0, ACTION_NAME_MAX_LENGTH);
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + String.format("Action Name too long. Setting actionName to substring of 50 characters: %s", _actionName ),exception);
            return;
        }
        else{
            _actionName = name;
        }
    }

    /**
     * Add a new Metric to the Action
     *
     * @param beacon
     *     The new MPApiCustomMetricBeacon object being added to the Action
     */
    @Keep
    @PublicApi
    public void setCustomMetricBeacon(MPApiCustomMetricBeacon beacon){
        // Keyed by metric name, so a second metric with the same name replaces the first.
        _metrics.put(beacon.getMetricName(), beacon);
    }

    /**
     * Add a new Timer to the Action
     *
     * @param beacon
     *     The new MPApiCustomTimerBeacon object being added to the Action
     */
    @Keep
    @PublicApi
    public void setCustomTimerBeacon(MPApiCustomTimerBeacon beacon){
        // Keyed by timer name, so a second timer with the same name replaces the first.
        _timers.put(beacon.getTimerName(), beacon);
    }

    /**
     * Set the pending event count
     *
     * @param count
     *     The value to set pending event count
     */
    @Keep
    @PublicApi
    public void setPendingEvents(int count){
        // Sets the count directly without checkPendingEvents, so setting 0 does not start the
        // action timeout.
        _sawNetworkEvents = count > 0;
        _pendingEvents = count;
    }

    /**
     * Set the previous Network Request filter option for the action
     * @param option
     *      NetworkRequestFilterOptions
     */
    @Keep
    @PublicApi
    public void setPreviousNetworkRequestFilterOption(NetworkRequestFilterOptions option){
        _oldFilterOption = option;
    }

    /**
     * Set the settings of the action
     * @param settings
     *      the settings of the action
     */
    @Keep
    @PublicApi
    public void setSettings(MPulseSettings settings){
        _settings = settings;

        // Unset timeout is taken from the global instance; if that is also unset, 0 means no
        // timeout.
        if(_settings.getActionTimeout() == null && MPulseBase.sharedInstance() != null) {
            _settings.setActionTimeout(MPulseBase.sharedInstance().getActionTimeout());
        }
        if(_settings.getActionTimeout() == null){
            _settings.setActionTimeout(0L);
        }

        if(_settings.getActionCollectionBehavior() == null && MPulseBase.sharedInstance() != null) {
            // Like the timeout lookup above, the shared instance is only used when it exists.
            _settings.setActionCollectionBehavior(MPulseBase.sharedInstance().getActionCollectionBehavior());
        }
        // With no behavior anywhere, a positive timeout gives timeout-on-stop, otherwise
        // wait-for-stop.
        if(_settings.getActionCollectionBehavior() == null){
            //If an action timeout was set. Use timeout for action
            if(_settings.getActionTimeout() > 0){
                _settings.setTimeoutForStop();
            }
            //If an action timeout was not set. Default to wait for stop
            else{
                _settings.setWaitForStop();
            }
        }

        if(_settings.getActionName() == null || _settings.getActionName().equals("")){
            _actionName = "";
        }
        else{
            // Goes through setActionName so the name is validated and truncated the same way.
            setActionName(_settings.getActionName());
        }

        if(_settings.getABTest() != null && !_settings.getABTest().equals("")){
            setAbTest(_settings.getABTest());
        }

        if(_settings.getViewGroup() != null && !_settings.getViewGroup().equals("")){
            setViewGroup(_settings.getViewGroup());
        }

        // Runs last so the dimensions are applied after the settings object is stored.
        updateCustomDimensionsFromSettings(settings);

    }

    /**
     * Wether the Action is being stopped
     */
    public boolean stopped() {
        return _stopped;
    }

    /**
     * Return the String value of MPApiActionBeacon
     *
     * @return
     *    MPApiActionBeacon in string value
     */
    @Override
    public String toString(){

        StringBuilder out = new StringBuilder();

        out.append("[MPApiActionBeacon: ");
        // Reports Stopped=y only when both the stopped flag and the end time are set; Start is the
        // time in ms since the action began.
        out.append("Started=" + (this.getTimestamp() != null ? "y" : "n") + ", Stopped=" + (_endTime == null || !_stopped ? "n" : "y") + ", Start=" + (new Date().getTime() - this.getTimestamp().getTime()) + ",");

        if(_endTime != null && this.getTimestamp() != null && _stopped == true){

            out.append(" DurationWithTO=" + (_endTime.getTime() - this.getTimestamp().getTime()) + ",");
        }

        out.append(" Requests=" + (_networkBeacons == null ? "" : _networkBeacons.size()) + ", Unfinished=" + (_unfinishedRequests == null ? "" : _unfinishedRequests.size()) + ", ViewGroup=" + this.getViewGroup() + ", ActionName=" + _actionName + ", ABTest=" + (this.getAbTest() !=  null ? this.getAbTest() : "") + " Settings=" + this.getSettings() + "]");

        return out.toString();
    }

    /**
     * Update the page dimensions and re-apply the custom dimensions from the settings
     */
    @Override
    @Keep
    @PublicApi
    public void updatePageDimensions() {
        super.updatePageDimensions();
        // Reapplied after the base update so that dimensions from settings take priority over page
        // defaults.
        updateCustomDimensionsFromSettings(this.getSettings());
    }

    /**
     * Validate the MPApiActionBeacon
     *
     * @return
     *    whether the MPApiActionBeacon is valid or not
     */
    @Override
    @Keep
    @PublicApi
    public boolean validate(){
        if(super.validate() == false){
            return false;
        }

        // An action is not valid until it has an end time, either from stop or from its pending
        // events finishing.
        if(_endTime == null){
            return false;
        }
        return true;
    }



}
