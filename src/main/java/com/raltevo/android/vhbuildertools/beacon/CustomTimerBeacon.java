/*
 * Represents a custom timer identified by a config index or by a name resolved through the page
 * config. Constructors given a duration schedule the beacon with BeaconCollector at once.
 * Constructors without one only record startTime2 with a zero duration and schedule nothing. As
 * with metrics, an unresolved name leaves the index at -1 and isValid retries the lookup. populate
 * adds the index and duration as a metrics entry.
 */
package com.raltevo.android.vhbuildertools.beacon;

import com.raltevo.android.vhbuildertools.base.BeaconCollector;
import com.raltevo.android.vhbuildertools.base.RumEvent;
import com.raltevo.android.vhbuildertools.event.AnalyticsEvent;
import com.raltevo.android.vhbuildertools.mpconfig.ConfigManager;
import com.raltevo.android.vhbuildertools.mpconfig.PageConfig;
import com.raltevo.android.vhbuildertools.mpconfig.TimerConfig;
import com.raltevo.android.vhbuildertools.mpulse.DimensionConfig;
import com.raltevo.android.vhbuildertools.mpulse.MPulseLog;

import java.util.Date;

public class CustomTimerBeacon extends Beacon {
	public int index = -1;
	public String name;
        public int duration;
	/**
	 * Set only by the constructors without a duration; it is separate from the inherited
	 * startTime, which every beacon gets.
	 */
	public Date startTime2;
        /**
         * Every constructor sets this to true.
         */
        public final boolean ready;
	/**
	 * Unlike the metric beacon, this keeps the listener passed to the constructor.
	 */
	public DimensionConfig listener = null;

	public CustomTimerBeacon(int idx, int duration) {
            this(idx, duration, null);
	}

	public CustomTimerBeacon(int idx, int duration, DimensionConfig listener) {
            this.index = idx;
            this.duration = duration;
            this.listener = listener;
            this.ready = true;
            // Schedule it for beaconing
            BeaconCollector.getInstance().scheduleBeacon(this, listener);
	}

	/**
	 * Records the moment but does not schedule anything; duration stays 0.
	 */
	public CustomTimerBeacon(int idx) {
            this.index = idx;
            this.startTime2 = new Date();
            this.duration = 0;
            this.ready = true;
	}

	public CustomTimerBeacon(String name, int duration) {
            this(name, duration, null);
	}

	public CustomTimerBeacon(String name, int duration, DimensionConfig listener) {
            this.name = name;

            // A name not found in config leaves the index at -1 until isValid finds it.
            TimerConfig timer = getTimerConfig(name);
            int idx = -1;
            if (timer != null) {
                idx = timer.index;
            }

            this.index = idx;

            this.duration = duration;
            this.listener = listener;
            this.ready = true;

            // Schedule it for beaconing
            BeaconCollector.getInstance().scheduleBeacon(this, listener);
	}

	public CustomTimerBeacon(String name) {
            this(name, null);
	}

	/**
	 * Like the index-only form, this schedules nothing, but it keeps the name so the index can be
	 * resolved later.
	 */
	public CustomTimerBeacon(String name, DimensionConfig listener) {
            this.name = name;
            this.listener = listener;

            TimerConfig timer = getTimerConfig(name);

            int idx = -1;
            if (timer != null) {
                idx = timer.index;
            }

            this.index = idx;

            this.startTime2 = new Date();
            this.duration = 0;
            this.ready = true;
	}

	public static TimerConfig getTimerConfig(String name) {
            TimerConfig timer = null;
            // An empty name skips the lookup; a failed config read is logged and returns null.
            if (name.length() > 0) {
                try {
                    PageConfig pageConfig = ConfigManager.getInstance().pageConfig;
                    if (pageConfig != null) {
                        timer = pageConfig.getTimer(name);
                    }
                } catch (Exception e) {
                    MPulseLog.logWarningWithException("MPApiCustomTimerBeacon", "Getting timer from config failed.", e);
                }
            }
            return timer;
	}

	@Override
	public final void populate(RumEvent.ActionEvent.Builder builder) {
            super.populate(builder);

            RumEvent.ActionEvent.Metrics.MetricsBuilder  timerBuilder = new RumEvent.ActionEvent.Metrics.MetricsBuilder();
            timerBuilder.index = this.index;
            timerBuilder.duration = this.duration;
            builder.timer = new RumEvent.ActionEvent.Metrics(timerBuilder, null);
	}

	@Override
	public final AnalyticsEvent getBeaconType() {
            return AnalyticsEvent.API_CUSTOM_TIMER;
	}

	@Override
	public final boolean isValid() {
            if (!super.isValid())
                return false;

            // Only an unresolved index triggers a lookup; once a non-negative index is found, it
            // stays fixed.
            if (this.index == -1) {
                // try to update the index
                TimerConfig timer = getTimerConfig(this.name);
                if (timer != null) {
                    this.index = timer.index;
                }
            }

            // If we have an index, we're good to go
            return this.index >= 0;
	}
}
