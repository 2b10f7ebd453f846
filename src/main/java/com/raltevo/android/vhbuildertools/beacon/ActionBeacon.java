/*
 * Records one app action: its start time comes from Beacon, stop sets its end time, and it holds
 * finished and unfinished network requests plus custom metric and timer beacons stored by key. The
 * constructor fills in a missing timeout and stop behavior from the session state. While the
 * action runs, callers add requests, and each add is refused once both request lists together
 * reach the session's sampleRate. stop then fixes endTime, which isValid needs before the beacon
 * counts as ready. populate copies everything into the builder's details and skips empty
 * collections and invalid metric or timer entries.
 */
package com.raltevo.android.vhbuildertools.beacon;

import com.raltevo.android.vhbuildertools.base.RumEvent;
import com.raltevo.android.vhbuildertools.event.AnalyticsEvent;
import com.raltevo.android.vhbuildertools.mpconfig.PulseSettings;
import com.raltevo.android.vhbuildertools.mpulse.MPulseLog;
import com.raltevo.android.vhbuildertools.mpulse.MPulseState;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Pattern;

public class ActionBeacon extends Beacon {
	private static final Pattern actionNameRegex = Pattern.compile("^[a-zA-Z0-9-%:$#@!()&\\[\\]><* ]{0,50}$");

	public final ArrayList requests = new ArrayList();
	public final ArrayList unfinishedRequests = new ArrayList();
	/**
	 * populate reads each key as a String and casts each value to CustomMetricBeacon, so any other
	 * types here throw ClassCastException.
	 */
	public final HashMap metrics = new HashMap();
	/**
	 * Holds CustomTimerBeacon values by String key, as populate casts them.
	 */
	public final HashMap timers = new HashMap();
	public boolean flagged = false;
	/**
	 * Stays null until stop runs; getDuration, isValid and populate all branch on it.
	 */
	public Date endTime = null;
	public boolean stopped = false;

	public String actionName = "";
	public PulseSettings settings = null;

	public ActionBeacon() {
		this(new PulseSettings());
	}

	public ActionBeacon(PulseSettings settings) {
		// A null argument gets fresh defaults; otherwise the caller's own settings object is the
		// one the defaults below are written into.
		this.settings = settings != null? settings: new PulseSettings();

		// Apply defaults
		if (this.settings.timeout == null) {
			// A missing timeout is taken from the session's refreshInterval, so
			// MPulseState.session must be set here. A zero interval also forces WAIT, and that
			// choice holds because the behavior step below runs only while behavior is null.
			long timeout = MPulseState.session.refreshInterval;
			if (timeout == 0) {
				this.settings.behavior = PulseSettings.StopBehavior.WAIT;
			}
			this.settings.timeout = timeout;
		}
		if (this.settings.timeout == null) {
			this.settings.behavior = PulseSettings.StopBehavior.WAIT;
			this.settings.timeout = 0L;
		}
		if (this.settings.behavior == null) {
			// A missing behavior falls back to the session's timeoutPolicy, or to WAIT when that
			// policy is null.
			PulseSettings.StopBehavior timeoutPolicy = MPulseState.session.timeoutPolicy;
			if (timeoutPolicy == null) {
				this.settings.behavior = PulseSettings.StopBehavior.WAIT;
			} else {
				this.settings.behavior = timeoutPolicy;
			}
		}
		if (this.settings.behavior == null) {
			if (this.settings.timeout > 0) {
				this.settings.behavior = PulseSettings.StopBehavior.TIMEOUT;
			} else {
				this.settings.behavior = PulseSettings.StopBehavior.WAIT;
			}
		}

		if (this.actionName == null) {
			this.actionName = "";
		}
	}

	@Override
	public final AnalyticsEvent getBeaconType() {
		return AnalyticsEvent.APP_ACTION;
	}

	@Override
	public final double getDuration() {
		if (this.endTime == null) {
			if (this.stopped) {
				return 1L;
			} else {
				return -1L;
			}
		}
		return (int) this.endTime.getTime() - (int) this.startTime.getTime();
	}

	@Override
	public final void populate(RumEvent.ActionEvent.Builder builder) {
		super.populate(builder);

		RumEvent.ActionEvent.Details.DetailsBuilder detailsBuilder = new RumEvent.ActionEvent.Details.DetailsBuilder();

		// Calculate duration if it wasn't passed in
		if (this.endTime != null && this.startTime != null) {
			detailsBuilder.duration = (int) this.getDuration();
		}

		// Add resources, unfinished resources
		if (this.requests != null && this.requests.size() > 0) {
			detailsBuilder.requests = (this.requests);
		}
		if (this.unfinishedRequests != null && this.unfinishedRequests.size() > 0) {
			detailsBuilder.unfinishedRequests = (this.unfinishedRequests);
		}
		// Each valid metric becomes a Counters entry holding its index and value. Calling isValid
		// can also resolve a missing index from page config. Null or invalid entries are logged
		// and left out.
		if (this.metrics != null && this.metrics.size() > 0) {
			detailsBuilder.metrics = new ArrayList<>();
			Iterator metricKeys = this.metrics.keySet().iterator();
			while (metricKeys.hasNext()) {
				String key = (String) metricKeys.next();
				CustomMetricBeacon metricBcn = (CustomMetricBeacon) this.metrics.get(key);

				if (metricBcn != null && metricBcn.isValid()) {
					RumEvent.ActionEvent.Counters.CountersBuilder  countersBuilder = new RumEvent.ActionEvent.Counters.CountersBuilder();
					countersBuilder.index = metricBcn.index;
					countersBuilder.value = metricBcn.value;
					detailsBuilder.metrics.add(new RumEvent.ActionEvent.Counters(countersBuilder, null));
				} else {
					MPulseLog.logWarning("MPApiActionBeacon", "Metric '"+key+"' not known");
				}
			}
		}
		// Timers follow the same rule as metrics but become Metrics entries holding index and
		// duration.
		if (this.timers != null && this.timers.size() > 0) {
			detailsBuilder.timers = new ArrayList<>();
			Iterator timerKeys = this.timers.keySet().iterator();
			while (timerKeys.hasNext()) {
				String key = (String) timerKeys.next();
				CustomTimerBeacon timerBcn = (CustomTimerBeacon) this.timers.get(key);

				if (timerBcn != null && timerBcn.isValid()) {
					RumEvent.ActionEvent.Metrics.MetricsBuilder metricsBuilder = new RumEvent.ActionEvent.Metrics.MetricsBuilder();
					metricsBuilder.index = timerBcn.index;
					metricsBuilder.duration = timerBcn.duration;
					detailsBuilder.timers.add(new RumEvent.ActionEvent.Metrics(metricsBuilder, null));
				} else {
					MPulseLog.logWarning("MPApiActionBeacon", "Timer '"+key+"' not known");
				}
			}
		}

		if (this.actionName != null && !this.actionName.equals("")) {
			detailsBuilder.actionName = (this.actionName);
		}
		detailsBuilder.flagged = (this.flagged);

		builder.details = new RumEvent.ActionEvent.Details(detailsBuilder, null);
	}

	@Override
    public final boolean isValid() {
		// The base check runs first, so deferred dimensions get applied even while the action is
		// still running; the beacon is valid only after stop has set endTime.
		if (!super.isValid())
			return false;

		// Valid if we've stopped
		if (this.endTime == null)
			return false;

		return true;
	}

	/**
	 * The builder is wrapped in a new ActionEvent. Once the shared limit is reached, the request
	 * is dropped and only a debug log records it.
	 */
	public final void addRequest(RumEvent.ActionEvent.Builder builder) {
		if (hasReachedResourceLimit()) {
			MPulseLog.logDebug("MPApiActionBeacon", "Recorded maximum of: "+ MPulseState.session.sampleRate +" resources. Not adding a new network request beacon to action: "+this);
		} else {
			this.requests.add(new RumEvent.ActionEvent(builder, null));
		}
	}

	public final void addUnfinishedRequest(RumEvent.ActionEvent.Builder builder) {
		if (hasReachedResourceLimit()) {
			MPulseLog.logDebug("MPApiActionBeacon", "Recorded maximum of: "+ MPulseState.session.sampleRate +" resources. Not adding a new unfinished request beacon to action: "+this);
		} else {
			this.unfinishedRequests.add(new RumEvent.ActionEvent(builder, null));
		}
	}

	/**
	 * The limit is the session's sampleRate applied to both lists together. With sampleRate 50, 30
	 * finished and 20 unfinished give 50, which returns true, so the next add is refused. A count
	 * above the limit is logged as an error but still just returns true.
	 */
	public final boolean hasReachedResourceLimit() {
		int currentStored=0;
		if (requests != null) {currentStored += requests.size(); }
		if (unfinishedRequests != null) {currentStored += unfinishedRequests.size(); }
		if (currentStored > MPulseState.session.sampleRate) {
			MPulseLog.logError("MPApiActionBeacon", "Unexpected amount of resources currently in colllection, max is: "+ MPulseState.session.sampleRate +" while current is: "+currentStored);
		}
		return currentStored >= MPulseState.session.sampleRate;
	}

	/**
	 * stopped is always set, but only the first stop that finds endTime null records an end. A
	 * normal stop takes the given date, and a null date leaves getDuration at 1. An immediate stop
	 * sets the end one millisecond after the start, giving a duration of 1.
	 */
	public final void stop(boolean immediateStop, Date endTime) {
		this.stopped = true;
		if (!immediateStop && this.endTime == null) {
			this.endTime = endTime;
		} else if (immediateStop && this.endTime == null) {
			this.endTime = new Date(this.startTime.getTime() + 1);
		}
	}

	@Override
	public final String toString() {
		// Start= is the time in milliseconds since the start. DurationWithTO appears only once
		// stopped with an end time.
		return (new StringBuilder()).append("[MPApiActionBeacon: ")
				.append("Started=").append(this.startTime != null?"y":"n").append(", ")
				.append("Stopped=").append(this.endTime != null && this.stopped ?"y":"n").append(", ")
				.append("Start=").append(new Date().getTime() - this.startTime.getTime()).append(",")
				.append(this.endTime != null && this.stopped ?(" DurationWithTO="+(this.endTime.getTime()-this.startTime.getTime()))+",":"")
				.append(" Requests=").append(this.requests == null? "" : this.requests.size()).append(", ")
				.append("Unfinished=").append(this.unfinishedRequests == null? "" : this.unfinishedRequests.size()).append(", ")
				.append("ViewGroup=").append(this.viewGroup).append(", ")
				.append("ActionName=").append(this.actionName).append(", ")
				.append("ABTest=").append(this.abTest != null?this.abTest:"")
				.append(" Settings=").append(this.settings)
				.append("]").toString();
	}
}
