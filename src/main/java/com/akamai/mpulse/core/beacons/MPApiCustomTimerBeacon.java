package com.akamai.mpulse.core.beacons;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.MPulseMetricTimerOptions;
import com.akamai.mpulse.core.beacons.collector.BeaconType;
import com.akamai.mpulse.core.collection.ClientBeaconBatch;
import com.akamai.mpulse.core.collection.MPBeaconCollector;
import com.akamai.mpulse.core.config.MPConfig;
import com.akamai.mpulse.core.config.MPConfigPageParams;
import com.akamai.mpulse.core.config.MPConfigTimer;

import java.util.Date;

/**
 * Timer beacon.
 */
@Keep
@PublicApi
public class MPApiCustomTimerBeacon extends MPBeacon
{
	/**
	 * Time-based constructors leave the value at 0 until endTimer(); value constructors mark the
	 * timer started and ended at once and hand the beacon to the collector right away.
	 */
	private static final String LOG_TAG = "MPApiCustomTimerBeacon";

    /**
     * -1 means no config timer has been matched yet; validate() retries the name lookup while it
     * stays -1 and rejects the beacon if it is still negative.
     */
    private int _timerIndex = -1;

    private String _timerName;

    private int _timerValue;

    private Date _startTime;

    private boolean _hasTimerStarted;

    private boolean _hasTimerEnded;

    private MPulseMetricTimerOptions _options;

    /**
     * Convenience constructor using an existing timer specified in the configuration, to be started at the invocation of the constructor.
     *
     * @param timerName String representation of the timer name.
     */
    public MPApiCustomTimerBeacon(String timerName)
    {
        // Both name-based timing constructors look up the index first and then start the clock;
        // nothing reaches the collector until endTimer().
        this(timerName, null);
    }

    /**
     * Convenience constructor using an existing timer specified in the configuration, to be started at the invocation of the constructor
     * and setting options related to the beacon.
     *
     * @param timerName String representation of the timer name.
     * @param options Options.
     */
    public MPApiCustomTimerBeacon(String timerName, MPulseMetricTimerOptions options)
    {
        _timerIndex = -1;
        _timerName = timerName;
        _options = options;

        // A name not in the config, or config not yet loaded, leaves the index at -1 so validate()
        // can retry the lookup later.
        MPConfigTimer timer = getTimerFromConfig(timerName);
        if (timer != null) {
            _timerIndex = timer.getIndex();
        }

        startTimer();
    }

    /**
     * Convenience constructor using an existing timer specified by its unique integer identifier, to be started at the invocation of the constructor.
     *
     * @param timerIndex Int representation of the timer ID.
     */
    public MPApiCustomTimerBeacon(int timerIndex)
    {
        // The index is used as given, without checking it against the config; validate() only
        // rejects negative values.
        _timerIndex = timerIndex;

        startTimer();
    }

    /**
     * Constructor accepting a unique integer identifier and some timer value.
     *
     * @param timerIndex Int representation of the timer ID.
     * @param originalTimerValue The timer invervall to be attached to this beacon.
     */
    public MPApiCustomTimerBeacon(int timerIndex, int originalTimerValue)
    {
        // The index is set here and again in initWithTimerIndex, so a -1 passed in stays -1 and
        // fails validate().
        _timerIndex = -1;
        initWithTimerIndex(timerIndex, originalTimerValue, null);
    }

    /**
     * Constructor accepting a unique integer identifier, a timer value and options related to this beacon.
     *
     * @param timerIndex Int representation of the timer ID.
     * @param originalTimerValue The timer intervall to be attached to this beacon.
     * @param options Options.
     */
    public MPApiCustomTimerBeacon(int timerIndex, int originalTimerValue, MPulseMetricTimerOptions options)
    {
        _timerIndex = -1;
        initWithTimerIndex(timerIndex, originalTimerValue, options);
    }

    /**
     * Constructor accepting a timer name and some timer value.
     *
     * @param timerName String representation of the timer name.
     * @param originalTimerValue The timer intervall to be attached to this beacon.
     */
    public MPApiCustomTimerBeacon(String timerName, int originalTimerValue)
    {
        this(timerName, originalTimerValue, null);
    }

    /**
     * Constructor accepting a timer name, a timer value and options related to this beacon.
     *
     * @param timerName String representation of the timer name.
     * @param originalTimerValue The timer intervall to be attached to this beacon.
     * @param options Options.
     */
    public MPApiCustomTimerBeacon(String timerName, int originalTimerValue, MPulseMetricTimerOptions options)
    {
        _timerIndex = -1;
        _timerName = timerName;

        // Same lookup as the timing constructor, but the beacon is added to the collector
        // immediately, even if the index is still -1.
        MPConfigTimer timer = getTimerFromConfig(timerName);
        if (timer != null) {
            _timerIndex = timer.getIndex();
        }

        initWithTimerIndex(_timerIndex, originalTimerValue, options);
    }

    /**
     * Returns null for an empty name, when no config is loaded, or when the lookup throws; a null
     * name throws here instead of returning null.
     */
    private static MPConfigTimer getTimerFromConfig(String timerName) {
        MPConfigTimer timer = null;
        if (timerName.length() > 0) {
            try {
                // Any exception from the config is logged and swallowed, so a failed lookup looks
                // the same as an unknown name.
                MPConfigPageParams cfg = MPConfig.sharedInstance().getConfig();
                if (cfg != null) {
                    timer = cfg.getTimer(timerName);
                }
            } catch (Exception e) {
                Logger.e("AkaSdkLogger-mpulse", "MPApiCustomTimerBeacon Getting timer from config failed.", e);
            }
        }

        return timer;
    }

    private void initWithTimerIndex(int timerIndex, int originalTimerValue, MPulseMetricTimerOptions options)
    {
        _timerIndex = timerIndex;
        _timerValue = originalTimerValue;
        _options = options;

        // A value supplied up front counts as a finished measurement, so both flags are set before
        // the beacon is added.
        _hasTimerStarted = true;
        _hasTimerEnded = true;
        MPBeaconCollector.sharedInstance().addBeacon(this, options);
    }

    /**
     * Add some intervall to the timer.
     *
     * @param inc The number by which the timer should be incremented.
     */
    public void addTimerValue(int inc)
    {
        // Only makes sense before endTimer(), which overwrites the value with the measured elapsed
        // time.
        _timerValue += inc;
    }

    /**
     * Ends the timer started in the constructor.
     */
    @Keep
    @PublicApi
    public void endTimer()
    {
        // Needs a start time, which only startTimer() sets, so value-only beacons always log here
        // and are not re-added.
        if (_startTime != null && _hasTimerStarted) {
            // Elapsed milliseconds cast to int, e.g. start at 1000 and end at 3500 gives 2500;
            // intervals past Integer.MAX_VALUE ms (about 24.8 days) wrap to wrong values.
            _timerValue = (int)(System.currentTimeMillis() - _startTime.getTime());
            _hasTimerEnded = true;
            // Calling endTimer() again re-measures from the same start and adds the beacon to the
            // collector a second time.
            MPBeaconCollector.sharedInstance().addBeacon(this, _options);
        } else {
            Logger.e("AkaSdkLogger-mpulse", "MPApiCustomTimerBeacon Calling endTimer() on a timer that never started");
        }
    }

    /**
     * Retrieves data related this beacon for serialization.
     *
     * @return Data object containing all fields for serialization.
     */
    @Keep
    @PublicApi
    public ClientBeaconBatch.ClientBeaconRecord.ApiCustomTimerData getApiCustomTimerData()
    {
        ClientBeaconBatch.ClientBeaconRecord.ApiCustomTimerData.Builder builder = new ClientBeaconBatch.ClientBeaconRecord.ApiCustomTimerData.Builder();

        builder.timer_index = _timerIndex;
        builder.timer_value = _timerValue;

        return builder.build();
    }

    /**
     * Getter determining this kind of beacon's type.
     *
     * @return Concrete type identifier of this beacon.
     */
    @Override
    @Keep
    @PublicApi
    public BeaconType getBeaconType()
    {
        return BeaconType.API_CUSTOM_TIMER;
    }

    /**
     * Getter retrieving the timer index.
     *
     * @return Unique integer representation of the timer.
     */
    public int getTimerIndex()
    {
        return _timerIndex;
    }

    /**
     * Getter retrieving the timer name.
     *
     * @return Timer name.
     */
    public String getTimerName()
    {
        return _timerName;
    }

    /**
     * Getter retrieving the timer value.
     *
     * @return Timer intervall attached to the beacon as integer.
     */
    public int getTimerValue()
    {
        return _timerValue;
    }

    /**
     * Checks if the timer was ended, i.e. the intervall has been measured.
     *
     * @return True if the timer was ended.
     */
    public boolean hasTimerEnded()
    {
        return _hasTimerEnded;
    }

    /**
     * Checks if the timer was started.
     *
     * @return True if the timer has been started.
     */
    public boolean hasTimerStarted()
    {
        return _hasTimerStarted;
    }

    /**
     * Serialize the beacon's members into a clientbeacon.
     *
     * @param clientBeaconBuilder The clientbeacon's builder.
     */
    @Override
    @Keep
    @PublicApi
    public void serialize(ClientBeaconBatch.ClientBeaconRecord.Builder clientBeaconBuilder)
    {
        // The base fields are written first; the base method already returns on a null builder,
        // and this method also stops before the timer data.
        super.serialize(clientBeaconBuilder);

        if (clientBeaconBuilder == null) {
            return;
        }

        clientBeaconBuilder.api_custom_timer_data = getApiCustomTimerData();
    }

    /**
     * Setter identifying the timer.
     *
     * @param timerIndex An integer to identify which of the timers listed in the config this beacon represents.
     */
    public void setTimerIndex(int timerIndex)
    {
        _timerIndex = timerIndex;
    }

    /**
     * Setter generating a human-readable name to be associated with this beacon.
     *
     * @param timerName The name for the timer.
     */
    public void setTimerName(String timerName)
    {
        _timerName = timerName;
    }

    /**
     * Setter assigning an intervall to this timer.
     *
     * @param timerValue The timer intervall.
     */
    public void setTimerValue(int timerValue)
    {
        _timerValue = timerValue;
    }

    /**
     * Initializes everything, starting a custom timer.
     */
    @Keep
    @PublicApi
    public void startTimer()
    {
        _startTime = new Date();
        // Restarting resets the value, which throws away anything added with addTimerValue()
        // before the restart.
        _timerValue = 0;

        _hasTimerStarted = true;
        _hasTimerEnded = false;
    }

    /**
     * Validates MPApiCustomTimerBeacon beacon type.
     */
    @Override
    @Keep
    @PublicApi
    public boolean validate()
    {
        if (!super.validate()) {
            return false;
        }

        // A late lookup picks up timers from config that loaded after the beacon was built; a null
        // name makes the lookup throw here.
        if (_timerIndex == -1) {
            MPConfigTimer timer = getTimerFromConfig(_timerName);
            if (timer != null) {
                _timerIndex = timer.getIndex();
            }
        }

        // Any negative index, not only -1, makes the beacon invalid.
        return (_timerIndex >= 0);
    }
}
