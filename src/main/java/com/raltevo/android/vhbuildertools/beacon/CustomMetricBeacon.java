/*
 * Carries a custom metric value identified by a config index, given directly or looked up by name
 * in the page config. Each constructor that gets a non-null value schedules the beacon with
 * BeaconCollector at once, passing the optional listener. An unknown name leaves the index at -1,
 * and isValid retries the lookup, so the beacon becomes valid only once config knows the name.
 * populate adds the index and value as a counters entry.
 */
package com.raltevo.android.vhbuildertools.beacon;

import com.raltevo.android.vhbuildertools.base.BeaconCollector;
import com.raltevo.android.vhbuildertools.base.RumEvent;
import com.raltevo.android.vhbuildertools.event.AnalyticsEvent;
import com.raltevo.android.vhbuildertools.mpconfig.ConfigManager;
import com.raltevo.android.vhbuildertools.mpconfig.MetricConfig;
import com.raltevo.android.vhbuildertools.mpconfig.PageConfig;
import com.raltevo.android.vhbuildertools.mpulse.DimensionConfig;
import com.raltevo.android.vhbuildertools.mpulse.MPulseLog;

public class CustomMetricBeacon extends Beacon {

	public int index = -1;
	public String name;
	public int value;

	public CustomMetricBeacon(int idx, Number value) {
		this(idx, value, null);
	}

	public CustomMetricBeacon(int idx, Number value, DimensionConfig listener) {
		setMetric(idx, value, listener);
	}

	public CustomMetricBeacon(String name, Number value) {
		this(name, value, null);
	}

	public CustomMetricBeacon(String name, Number value, DimensionConfig listener) {
		// The name is kept so isValid can retry the lookup later.
		this.name = name;

		MetricConfig metric = getMetricConfig(name);
		int idx = -1;
		if (metric != null) {
			idx = metric.index;
		}

		setMetric(idx, value, listener);
	}

	public static MetricConfig getMetricConfig(String name) {
		MetricConfig metric = null;
		// An empty name skips the lookup and returns null; config errors are logged and also
		// return null.
		if (name.length() > 0) {
			try {
				PageConfig pageConfig = ConfigManager.getInstance().pageConfig;
				if (pageConfig != null) {
					metric = pageConfig.getMetric(name);
				}
			} catch (Exception e) {
				MPulseLog.logWarningWithException("MPApiCustomMetricBeacon", "Getting metric from config failed.", e);
			}
		}
		return metric;
	}

	@Override
	public final void populate(RumEvent.ActionEvent.Builder builder) {
		super.populate(builder);

		RumEvent.ActionEvent.Counters.CountersBuilder countersBuilder = new RumEvent.ActionEvent.Counters.CountersBuilder();
		countersBuilder.index = this.index;
		countersBuilder.value = this.value;
		builder.metric = new RumEvent.ActionEvent.Counters(countersBuilder, null);
	}

	@Override
    public final boolean isValid() {
		if (!super.isValid())
			return false;

		// The index is resolved at most once; after that it is reused.
		if (this.index == -1) {
			// try to update the index
			MetricConfig metric = getMetricConfig(this.name);
			if (metric != null) {
				this.index = metric.index;
			}
		}

		// If we have an index, we're good to go
		return this.index >= 0;
	}

	public final void setMetric(int idx, Number value, DimensionConfig listener) {
		// A null value returns without setting fields or scheduling, which leaves index -1 and
		// value 0.
		if (value == null)
			return;

		this.index = idx;
		// Fractions are truncated, so 2.9 is stored as 2.
		this.value = value.intValue();

		MPulseLog.logDebug("MPApiCustomMetricBeacon", "Initialized metric beacon: index="+idx+", value="+value);

		// Schedule it for beaconing
		BeaconCollector.getInstance().scheduleBeacon(this, listener);
	}

	@Override
	public final AnalyticsEvent getBeaconType() {
		return AnalyticsEvent.API_CUSTOM_METRIC;
	}
}
