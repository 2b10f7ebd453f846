/*
 * Builds an app-launch beacon that records whether this is the app's first launch, using a
 * properties file in the manager's data directory as a stored flag. The constructor clears the
 * inherited dimensions and creates the file with the flag set to false if it is missing. It then
 * reads the file, and when the flag is not true it sets firstLaunch and writes the flag back as
 * true. populate fills the base fields and then adds that boolean to the builder as a flag item.
 */
package com.raltevo.android.vhbuildertools.beacons;

import com.raltevo.android.vhbuildertools.base.RumEvent.ActionEvent;
import com.raltevo.android.vhbuildertools.core.MPulseManager;
import com.raltevo.android.vhbuildertools.beacon.Beacon;
import com.raltevo.android.vhbuildertools.mpulse.MPulseLog;
import com.raltevo.android.vhbuildertools.types.BeaconType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class AppLaunchBeacon extends Beacon {
    /**
     * Set only in the constructor; stays false when the file cannot be created or read, or when
     * the flag is already true.
     */
    public boolean firstLaunch;

    /**
     * IOExceptions from loading or rewriting the file propagate to the caller, while failures
     * while locating or creating it are only logged.
     */
    public AppLaunchBeacon() throws IOException {
        MPulseLog.logDebug("MPBeacon", "Clearing dimensions on beacon: " + toString());
        this.firstDimension = "";
        this.secondDimension = "";
        this.customDimensions = null;
        this.deferredCustomDimensions = null;
        File file = null;
        try {
            // A null manager leaves file null, so nothing is read and firstLaunch stays false.
            MPulseManager manager = (MPulseManager) MPulseManager.getInstance();
            if (manager != null) {
                File dataFile = new File(manager.dataDirectory, "MPulseData.properties");
                MPulseLog.logDebug("MPUtilities", "MPulse Data Plist file path: " + dataFile);
                if (!dataFile.exists()) {
                    try {
                        Properties properties = new Properties();
                        properties.put("mpulse-install-beacon-sent", "false");
                        properties.store(new FileOutputStream(dataFile), null);
                        MPulseLog.logDebug("MPUtilities", "MPulseData.properties file write succeeded.");
                    } catch (Exception e) {
                        MPulseLog.logWarningWithException("MPUtilities", "MPulseData.properties file write failed.", e);
                        // Clearing the file after a failed write skips the read below rather than
                        // opening a file that may not exist.
                        dataFile = null;
                    }
                }
                file = dataFile;
            }
        } catch (Exception ex) {
            MPulseLog.logWarningWithException("MPUtilities", "Reading MPulseData.properties exception.", ex);
            file = null;
        }
        if (file != null) {
            Properties storedProperties = new Properties();
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                storedProperties.load(fileInputStream);
            } finally {
                fileInputStream.close();
            }
            // parseBoolean gives false for a missing or non-"true" value, so any such value counts
            // as a first launch; e.g. a fresh file holding "false" sets firstLaunch true and is
            // rewritten with "true", so the next construction leaves firstLaunch false.
            if (!Boolean.parseBoolean(storedProperties.getProperty("mpulse-install-beacon-sent"))) {
                MPulseLog.logDebug("MPAppLaunchBeacon", "Detected first launch of this app.");
                this.firstLaunch = true;
                storedProperties.put("mpulse-install-beacon-sent", "true");
                storedProperties.store(new FileOutputStream(file), null);
            }
        }
    }

    @Override
    public final BeaconType getBeaconType() {
        return BeaconType.APP_LAUNCH;
    }

    @Override
    public final void populate(ActionEvent.Builder builder) {
        super.populate(builder);
        ActionEvent.Flag.Builder flagBuilder = new ActionEvent.Flag.Builder();
        flagBuilder.value = this.firstLaunch;
        builder.items = new ActionEvent.Flag(flagBuilder, null);
    }
}
