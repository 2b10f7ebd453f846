package com.akamai.mpulse.core.beacons.collector;

/**
 * An Enumeration type defining the different kinds of beacons.
 */
public enum BeaconType
{
	PAGE_VIEW(0, "page view"),
	MANUAL(1, "manual"),
	SPA(2, "spa"),
	SPA_HARD(3, "spa_hard"), 
	XHR(4, "xhr"), 
	CLICK(5, "click"),
	API(6, "api"), 
	API_NETWORK_REQUEST(7, "api_network_request"),
	API_CUSTOM_METRIC(8, "api_custom_metric"),
	API_CUSTOM_TIMER(9, "api_custom_timer"),
	APP_LAUNCH(10, "app_launch"),
	APP_INACTIVE(11, "app_inactive"),
	APP_ERROR(12, "app_error"),
	/**
	 * Index 14 is not used, so the indexes stop matching array positions after BATCH.
	 */
	BATCH(13, "client_batch"),
	/**
	 * getTypeForNumber(15) returns this constant and 14 returns null, because lookup goes by the
	 * declared index and not by array position.
	 */
	APP_ACTION(15, "app_action");

    private static final BeaconType[] s_values = values();

    private final int _index;

    private final String _type;
	
	BeaconType(int index, String type)
	{
	    _index = index;
	    _type = type;
	}

	public static BeaconType getTypeForNumber(int number)
	{
	    for (BeaconType value : s_values) {
	        if (value._index == number) {
	            return value;
	        }
	    }

	    return null;
	}
	
	public int getIndex()
	{
	    return _index;
	}

	public String getType()
	{
		return _type;
	}

}
