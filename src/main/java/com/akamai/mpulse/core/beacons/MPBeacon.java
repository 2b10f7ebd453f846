/*
 * Base class for collected beacons. At construction it copies the view group, A/B test, custom
 * dimensions and deferred dimensions from the MPulseBase shared instance. validate() turns
 * deferred dimensions, which are keyed by name, into positions in the custom dimension array by
 * looking them up in the MPConfig shared config. serialize() then writes the timestamp, type, A/B
 * test, page group and dimensions into a record builder, so deferred values reach the output only
 * if validate() succeeded first. Subclasses override getBeaconType, serialize and validate, and
 * their overrides call the super versions.
 */
package com.akamai.mpulse.core.beacons;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.MPulseBase;
import com.akamai.mpulse.core.beacons.collector.BeaconType;
import com.akamai.mpulse.core.collection.ClientBeaconBatch;
import com.akamai.mpulse.core.config.MPConfig;
import com.akamai.mpulse.core.config.MPConfigDimension;
import com.akamai.mpulse.core.config.MPConfigPageParams;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * Class defining a beacon which can be collected by a BeaconCollector.
 */
@Keep
@PublicApi
public abstract class MPBeacon
{
	
	private static final String LOG_TAG = "MPBeacon";
	
    /**
     * Set by the collector through setAddedToCollector; the constructor starts it at false.
     */
    private boolean _addedToCollector = false;

    private String _viewGroup = "";

    private String _abTest = "";

    protected String[] _customDimensions = null;

    /**
     * Maps a dimension name to its value until validate() finds the dimension's index in the
     * config; each entry is removed once it has been processed.
     */
    private Map<String, String> _deferredCustomDimensions = null;
    
    private boolean _deferrable = true;
    
    /**
     * Defaults to the time the beacon was built; resetTimestamp() moves it to the current time.
     */
    private Date _timestamp = new Date();

    /**
     * Base MPBeacon constructor.
     */
    public MPBeacon()
    {
        super();

        _addedToCollector = false;

        // Runs in the base constructor, before any subclass field initializers, so every beacon
        // records the page state current at its creation.
        updatePageDimensions();
    }

    public boolean addedToCollector()
    {
        return _addedToCollector;
    }

    /**
     * Reset all page dimensions this beacon contains.
     *
     */
    @Keep
    @PublicApi
    public void clearPageDimensions()
    {
        Logger.dd("AkaSdkLogger-mpulse", "MPBeacon Clearing dimensions on beacon: " + this.toString());

        _viewGroup = "";
        _abTest = "";
        _customDimensions = null;
        _deferredCustomDimensions = null;
    }

    public String getAbTest()
    {
        return _abTest;
    }

    /**
     * Getter determining this kind of beacon's type.
     *
     * @return Concrete type identifier of this beacon.
     */
    @Keep
    @PublicApi
    public BeaconType getBeaconType()
    {
        return BeaconType.BATCH;
    }

    public String[] getCustomDimensions()
    {
        return _customDimensions;
    }
    
    /**
     * Retrieves the duration of this beacon in milliseconds. -1 Indicates the root duration should not be displayed.
     * @return the duration in milliseconds, or -1 if the root duration should not be displayed.
     */
    @Keep
    @PublicApi
    public double getDuration()
    {
    	// -1 is a sentinel meaning no root duration; subclasses override this to report a real
    	// value.
    	return -1;
    }

    public Date getTimestamp()
    {
        return _timestamp;
    }

    public String getViewGroup()
    {
        return _viewGroup;
    }
    
    public boolean isDeferable() 
    {
    	return _deferrable;
    }

    public void resetTimestamp()
    {
        _timestamp = new Date();
    }

    /**
     * Serialize the beacon's members into a clientbeacon.
     * 
     * @param clientBeaconBuilder Appropriate builder object.
     */
    @Keep
    @PublicApi
    public void serialize(ClientBeaconBatch.ClientBeaconRecord.Builder clientBeaconBuilder)
    {
        if (clientBeaconBuilder == null) {
            return;
        }
        if (_timestamp != null) {
            clientBeaconBuilder.timestamp = _timestamp.getTime();
        }
        // The enum's declared index is used as a position in the record's BeaconType values, so
        // API_CUSTOM_TIMER (9) needs at least 10 values there; if the index is out of range,
        // beacon_type is left unset.
        if (getBeaconType().getIndex() < ClientBeaconBatch.BeaconType.values().length) {
            clientBeaconBuilder.beacon_type = ClientBeaconBatch.BeaconType.values()[getBeaconType().getIndex()];
        }
        if (_abTest != null && _abTest.length() > 0) {
            clientBeaconBuilder.ab_test = _abTest;
        }
        if (_viewGroup != null && _viewGroup.length() > 0) {
            clientBeaconBuilder.page_group = _viewGroup;
        }
        if (_customDimensions != null) {
            // Null or empty entries become "" so that each list position still matches its
            // dimension index; for example {"a", null} serializes as ["a", ""].
            clientBeaconBuilder.custom_dimensions = new ArrayList<String>();
            for (String dim: _customDimensions) {
                clientBeaconBuilder.custom_dimensions.add(dim != null && dim.length() > 0 ? dim : "");
            }
        }
    }

    public void setAbTest(String abTest)
    {
        _abTest = abTest;
    }

    /**
     * Setter indicating this component has already been poked by the BeaconCollector.
     *
     * @param addedToCollector A flag indicating the beacon has been added to the Collector.
     */
    public void setAddedToCollector(boolean addedToCollector)
    {
        _addedToCollector = addedToCollector;
    }

    public void setCustomDimensions(String[] customDimensions)
    {
        _customDimensions = customDimensions;
    }
    
    public void setDeferable(boolean deferrable) 
    {
    	_deferrable = deferrable;
    }
    
    public void setTimestamp(Date timestamp)
    {
        _timestamp = timestamp;
    }

    public void setViewGroup(String viewGroup)
    {
        _viewGroup = viewGroup;
    }

    /**
     * Updates the beacon's page information from MPulseBase.
     *
     */
    @Keep
    @PublicApi
    public void updatePageDimensions()
    {
        // With no shared instance the fields keep their defaults: empty strings for view group and
        // A/B test, and null for both dimension holders.
        if (MPulseBase.sharedInstance() != null)
        {
            Logger.dd("AkaSdkLogger-mpulse", "MPBeacon Updating dimensions on beacon: " + this.toString());

            _viewGroup = MPulseBase.sharedInstance().getViewGroup();
            _abTest = MPulseBase.sharedInstance().getABTest();
            
            _customDimensions = MPulseBase.sharedInstance().getDimensions();
            _deferredCustomDimensions = MPulseBase.sharedInstance().getDeferredDimensions();
        }
    }
    
    @Keep
    @PublicApi
    public boolean validate() 
    {
    	// A beacon with no pending deferred dimensions is valid right away.
    	if(_deferredCustomDimensions==null || _deferredCustomDimensions.isEmpty()) 
    	{
    		return true;
    	} 
    	else 
    	{
    		try 
    		{
    			// If the config is null, no entries are removed, so validate() returns false and a
    			// later call can try again.
    			MPConfigPageParams cfg = MPConfig.sharedInstance().getConfig();
    			
    			if(cfg!=null)
    			{    			
		    		Iterator<Map.Entry<String,String>> it = _deferredCustomDimensions.entrySet().iterator();
		    		while(it.hasNext()) 
		    		{
		    			Map.Entry<String,String> entry = it.next();
		    			String key = entry.getKey();
		    			MPConfigDimension dimension = cfg.getDimension(key);
		    			if(dimension!=null) 
		    			{
		    				// The value is written at the config's index, which needs
		    				// _customDimensions to be non-null and long enough; any exception
		    				// jumps to the catch and leaves the unprocessed entries in the map.
		    				_customDimensions[dimension.getIndex()] = entry.getValue();
		    			} 
		    			else 
		    			{
		    				Logger.e("AkaSdkLogger-mpulse", "MPBeacon Dimension '" + key + "' not found in config, removing.");
		    			}
		    	
		    			// The entry is removed whether or not it was found, so a name missing from
		    			// the config is dropped instead of retried.
		    			it.remove();
		    		}
    			}
    		} 
    		catch (Exception e) 
    		{
    			Logger.e("AkaSdkLogger-mpulse", "MPBeacon Error applying deferred custom dimensions", e);
    		}
    		
    		// The beacon is valid only when every deferred entry was handled; a failure partway
    		// leaves entries behind and the result is false.
    		return _deferredCustomDimensions.isEmpty();
    	}
    }
}
