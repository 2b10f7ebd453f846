/*
 * Finds the properties file for mPulse data in the application directory that the MPDemographics
 * singleton reports. On first use it seeds the file with the install-beacon-sent flag set to
 * "false". Any failure is logged and turned into a null return, so callers must handle null. A
 * separate helper walks a Throwable's cause chain down to its deepest cause.
 */
package com.akamai.mpulse.android;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.android.demographics.MPDemographics;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Properties;

public class MPUtilities {

    private static final String LOG_TAG = "MPUtilities";

    public static final String MPULSE_DATA_PROPERTIES = "MPulseData.properties";
    public static final String MPULSE_INSTALL_BEACON_SENT = "mpulse-install-beacon-sent";

    public static File getMPulseDataFile()
    {
    	try
    	{
	        MPDemographics sharedDemographicsInstance = (MPDemographics) MPDemographics.sharedInstance();
	
	        // With no demographics instance there is no directory to place the file in.
	        if(sharedDemographicsInstance == null)
	            return null;
	
	        File dataDirectory = sharedDemographicsInstance.getApplicationDirectory();
	        File propertiesFile = new File(dataDirectory, MPULSE_DATA_PROPERTIES);

            Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " MPulse Data Plist file path: " + propertiesFile);
            
	        // The file is seeded only when it is absent, so values already stored in an existing
	        // file are never overwritten here.
	        if(!propertiesFile.exists())
	        {
	        	try
	        	{
		            Properties mpData = new Properties();
		            mpData.put(MPULSE_INSTALL_BEACON_SENT, "false");
		            mpData.store(new FileOutputStream(propertiesFile), null);

                    Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " MPulseData.properties file write succeeded.");
	        	}
	        	catch (Exception e)
	        	{
                    Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " MPulseData.properties file write failed.", e);
	        		// Returns null, not the path, so a caller never gets a file that could not be
	        		// created.
	        		return null;
	        	}
	        }
	
	        return propertiesFile;
    	}
    	catch (Exception e)
    	{
            Logger.e("AkaSdkLogger-mpulse", LOG_TAG + " Reading MPulseData.properties exception.", e);
    		return null;
    	}
        
    }
    
    /**
     * Recurses through getCause until it is null; for A caused by B caused by C it returns C. A
     * throwable with no cause returns itself, and a null argument throws NullPointerException.
     */
    public static Throwable getRootCauseInChain(Throwable throwable)
    {
    	if(throwable.getCause() != null)
    		return getRootCauseInChain(throwable.getCause());
    	else
    		return throwable;
    }
}
