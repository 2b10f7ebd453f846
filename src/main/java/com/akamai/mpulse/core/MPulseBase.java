/*
 * Declares the public mPulse contract as abstract methods and holds the static slot through which
 * callers reach the single implementation. sharedInstance returns whatever mPulseInstance
 * currently holds, which is null until a subclass assigns it, so callers must handle null before
 * setup has run. The lock object and the instance field are protected and static, so every
 * subclass shares one lock and one instance across the process.
 */
package com.akamai.mpulse.core;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.mpulse.core.config.MPulseSettings;

import java.net.URL;
import java.util.Map;

@PublicApi
@Keep
public abstract class MPulseBase
{
    /**
     * A single monitor shared by every subclass because it is static. Nothing in this class
     * synchronizes on it itself.
     */
    protected static final Object       sharedLockObject    = new Object();
    /**
     * Typed as MPulseInternal but handed out as MPulseBase. Because it is static, assigning it
     * through any subclass replaces it for all callers.
     */
    protected static       MPulseInternal mPulseInstance      = null;

    /**
     * Default endpoint for fetching the mPulse configuration JSON over HTTPS.
     */
    protected final static String DEFAULT_MPULSE_SERVER_URL = "https://c.go-mpulse.net/api/config.json";

    @PublicApi
    @Keep
    public static MPulseBase sharedInstance() { return mPulseInstance; }

    public abstract void            enable();
    public abstract void            disable();
    public abstract String          getAPIKey();
    public abstract void            setAPIKey(String strAPIKey);
    public abstract URL             getServerURL();
    public abstract String          getABTest();
    public abstract void            setABTest(String strABTest);
    public abstract void            resetABTest();
    public abstract String          getViewGroup();
    public abstract void            setViewGroup(String strViewGroup);
    public abstract void            resetViewGroup();
    public abstract int             getActionMaxResources();
    public abstract void            setActionMaxResources(int nActionMaxResources);
    public abstract String[]        getDimensions();
    public abstract Map<String,String> getDeferredDimensions();
    public abstract void            setDimension(String strName, String strValue);
    public abstract void            resetDimension(String strName);
    public abstract void            resetAllDimensions();
    public abstract void            sendMetric(String strName, Number nValue);
    /**
     * Each timer and metric call has an overload that takes MPulseMetricTimerOptions, which
     * carries extra dimensions for that one call.
     */
    public abstract void            sendMetric(String strName, Number nValue, MPulseMetricTimerOptions addDimensions);    public abstract String          startTimer(String strName);
    public abstract String          startTimer(String strName, MPulseMetricTimerOptions addDimensions);
    public abstract void            sendTimer(String strName, long lDurationMs);
    public abstract void            sendTimer(String strName, long lDurationMs, MPulseMetricTimerOptions addDimensions);
    public abstract void            stopTimer(String strName);
    public abstract void            stopTimer(String strName, boolean bEndFuture);
    public abstract void            cancelTimer(String strName);
    public abstract void            startAction();
    public abstract void            startAction(String strActionName);
    public abstract void            startAction(MPulseSettings settings);
    public abstract void            stopAction();
    public abstract void            cancelAction();
    public abstract long            getActionTimeout();
    public abstract void            setActionTimeout(long lMsTimeout);
    public abstract MPulseSettings.ActionCollectionBehavior getActionCollectionBehavior();
    public abstract void            setActionCollectionBehavior(MPulseSettings.ActionCollectionBehavior actionCollectionBehavior);
    public abstract void            updateSettings(MPulseSettings settings);

}
