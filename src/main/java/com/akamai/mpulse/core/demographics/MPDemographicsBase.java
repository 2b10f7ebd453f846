/*
 * Defines the device, network and app details that a subclass must report, and gives global access
 * to one instance through a static field.
 */
package com.akamai.mpulse.core.demographics;

public abstract class MPDemographicsBase {

	/**
	 * The s_demographicsSingletonInstance member holds the singleton instance
	 * of the MPDemographicsBase class
	 */
	protected static MPDemographicsBase s_demographicsSingletonInstance = null;


	/**
	 * Returns whatever a subclass stored in s_demographicsSingletonInstance; it stays null until
	 * one assigns it.
	 */
	public static MPDemographicsBase sharedInstance () {
		return s_demographicsSingletonInstance;
	}

        abstract public String getDeviceType ();
        abstract public String getConnectionType ();
        abstract public String getCarrierName ();
        abstract public String getDeviceManufacturer ();
        abstract public String getDeviceModel ();
        abstract public String getOSVersion ();
        abstract public String getApplicationVersion ();

}
