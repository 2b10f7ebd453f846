package com.akamai.mpulse.core.beacons;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.MPulseMetricTimerOptions;
import com.akamai.mpulse.core.beacons.collector.BeaconType;
import com.akamai.mpulse.core.collection.ClientBeaconBatch.ClientBeaconRecord;
import com.akamai.mpulse.core.collection.MPBeaconCollector;
import com.akamai.mpulse.core.config.MPConfig;
import com.akamai.mpulse.core.config.MPConfigMetric;
import com.akamai.mpulse.core.config.MPConfigPageParams;

/**
 * Custom Beacon that can be used to track and observe custom
 * application metrics.
 *
 * <p>Metrics have an integer value and are identified
 * with a name or index value assigned to them. If a name of a metric
 * does not match any of the entries in config, the metric index
 * stays -1.
 *
 */
public class MPApiCustomMetricBeacon extends MPBeacon {

    private final static String LOG_TAG = "MPApiCustomMetricBeacon";
    private String _metricName;
    /**
     * -1 marks a metric whose index is unknown; validate tries again to resolve it from config.
     */
    private int _metricIndex = -1;
    private int _metricValue;

    /**
     * Create instance with metric name and value
     *
     * <p>Upon initializing the beacon, a name will be mapped to an index
     * number from config. In case the name can not be mapped, the
     * metric index stays -1, the internal representation of an
     * undefined or unset index.
     *
     * @param metricName
     *      Name of the metric, which should have a definition in config.
     *
     * @param metricValue
     *      Value to set for the metric
     */
    public MPApiCustomMetricBeacon(String metricName, Number metricValue){

        this(metricName, metricValue, null);
    }

    /**
     * Create instance with metric name and value
     *
     * Upon initializing the beacon, a name will be mapped to an index
     * number from config. In case the name can not be mapped, the
     * metric index stays -1, the internal representation of an
     * undefined or unset index.
     *
     * @param metricName
     *      Name of the metric, which should have a definition in config.
     *
     * @param metricValue
     *      Value to set for the metric
     *
     * @param options
     *      Object containing startTime and/or duration of the metric if necessary.
     *      Object can be null, or not populated if not used.
     * */
    public MPApiCustomMetricBeacon(String metricName, Number metricValue, MPulseMetricTimerOptions options){
        super();
        _metricName = metricName;

        //Initialize index based off name if found in config. Otherwise keep the default index.
        MPConfigMetric metric = getMetricFromConfig(metricName);
        if(metric != null){
            _metricIndex = metric.getIndex();
        }

        // Passes the possibly unresolved index of -1; the collector is still notified.
        initWithMetricIndex(_metricIndex, metricValue, options);
    }

    /**
     * Create instance with metric index
     *
     * @param metricIndex
     *      Index of the metric, corresponding to an index defined in config.
     *
     *
     * @param metricValue
     *      Value to set for the metric
     */
    public MPApiCustomMetricBeacon(int metricIndex, Number metricValue){
        super();

        initWithMetricIndex(metricIndex, metricValue, null);
    }

    /**
     * Create instance with metric index
     *
     * @param metricIndex
     *      Index of the metric, corresponding to an index defined in config.
     *
     *
     * @param metricValue
     *      Value to set for the metric
     *
     * @param options
     *      Object containing startTime and/or duration of the metric if necessary.
     *      Object can be null, or not populated if not used.
     */
    public MPApiCustomMetricBeacon(int metricIndex, Number metricValue, MPulseMetricTimerOptions options){
        super();

        initWithMetricIndex(metricIndex, metricValue, options);
    }

    /**
     * Fails with a NullPointerException on a null name; an empty name returns null without looking
     * at config.
     */
    public static MPConfigMetric getMetricFromConfig(String name){

        MPConfigMetric metric = null;

        if(name.length() > 0){
            try {
                MPConfigPageParams conf = MPConfig.sharedInstance().getConfig();
                if( conf != null){
                    metric = conf.getMetric(name);
                }
            }
            catch (Exception ex){
               Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Getting metric from config failed.",ex);
            }
        }

        return metric;
    }

    private void initWithMetricIndex(int metricIndex, Number metricValue, MPulseMetricTimerOptions options){
        // A null value returns early: the index, the value and the collector registration are all
        // skipped.
        if(metricValue == null){
            return;
        }

        _metricIndex = metricIndex;
        // The value is truncated to int, e.g. 3.9 is stored as 3.
        _metricValue = metricValue.intValue();

        Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Initialized metric beacon: index=" + metricIndex + ", value=" + metricValue);

        // Each constructed metric registers itself with the collector, so building one has that
        // side effect.
        MPBeaconCollector.sharedInstance().addBeacon(MPApiCustomMetricBeacon.this, options);
    }

    /**
     * Add a value to the metric value
     *
     * @param value
     *      Value to add to the metric
     */
    public void addMetricValue(int value){
        // There is no overflow check; the sum wraps like any Java int.
        _metricValue += value;
    }

    /**
     * Get session data associated with the metric beacon
     */
    public ClientBeaconRecord.ApiCustomMetricData getApiCustomMetricData(){
        ClientBeaconRecord.ApiCustomMetricData.Builder builder = new ClientBeaconRecord.ApiCustomMetricData.Builder();
        builder.metric_index = _metricIndex;
        builder.metric_value = _metricValue;
        return builder.build();
    }

    /**
     * Retrieve BeaconType (API_CUSTOM_METRIC)
     */
    @Override
    public BeaconType getBeaconType(){ return BeaconType.API_CUSTOM_METRIC; }

    /**
     * Get metric index
     */
    public int getMetricIndex(){ return _metricIndex; }

    /**
     * Get metric name
     */
    public String getMetricName(){ return _metricName; }

    /**
     * Get metric value
     */
    public int getMetricValue(){
        return _metricValue; }

    /**
     * Serialize beacon session data
     *
     * @param builder
     *      Builder object to serialize the data into
     */
    @Override
    public void serialize(ClientBeaconRecord.Builder builder){
        super.serialize(builder);

        if(builder == null){
            return;
        }

        builder.api_custom_metric_data = getApiCustomMetricData();
    }

    /**
     * Set metric index
     */
    public void setMetricIndex(int index){
        _metricIndex = index;
    }

    /**
     * Set metric name
     */
    public void setMetricName(String metricName){
        _metricName = metricName;
    }

    /**
     * Set metric value
     */
    public void setMetricValue(int val){ _metricValue = val; }

    /**
     * Check whether the meric is valid or not
     */
    @Override
    public boolean validate(){

        if(super.validate() == false){
            return false;
        }

        // Resolves again at validation time, so a metric created before config loaded can still
        // become valid.
        if(_metricIndex == -1){
            MPConfigMetric metric = getMetricFromConfig(_metricName);
            if(metric != null){
                _metricIndex = metric.getIndex();
            }
        }

        // Any negative index is invalid, and the action serializer then leaves the metric out.
        return _metricIndex >= 0 ? true : false;
    }
}
