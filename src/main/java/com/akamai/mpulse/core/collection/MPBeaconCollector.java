package com.akamai.mpulse.core.collection;

import com.akamai.android.sdk.Logger;
import com.akamai.mpulse.core.MPNotificationCenter;
import com.akamai.mpulse.core.MPulseMetricTimerOptions;
import com.akamai.mpulse.core.beacons.MPApiActionBeacon;
import com.akamai.mpulse.core.beacons.MPApiCustomMetricBeacon;
import com.akamai.mpulse.core.beacons.MPApiCustomTimerBeacon;
import com.akamai.mpulse.core.beacons.MPBeacon;
import com.akamai.mpulse.core.beacons.collector.BeaconType;
import com.akamai.mpulse.core.collection.events.MPBeaconCollectorDropEventObject;
import com.akamai.mpulse.core.collection.events.MPBeaconCollectorEventListener;
import com.akamai.mpulse.core.collection.events.MPBeaconCollectorEventObject;
import com.akamai.mpulse.core.config.MPConfig;
import com.akamai.mpulse.core.config.MPConfigPageParams;
import com.akamai.mpulse.core.config.MPulseSettings;
import com.akamai.mpulse.core.filter.MPFilterManager;
import com.akamai.mpulse.core.obfuscate.MPBeaconObfuscator;
import com.akamai.mpulse.core.session.MPSession;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide singleton obtained through sharedInstance; the constructor registers it as a
 * notification observer so deferred beacons can be replayed once configuration is refreshed.
 */
public class MPBeaconCollector implements MPNotificationCenter.MPNotificationCenterObserver {

	private static final String LOGTAG = "MPBeaconCollector";
	/**
	 * Upper bound for the deferred list. The check compares size <= 100 before adding, so the list
	 * can reach 101 entries before the next beacon is dropped.
	 */
	private static final int MAX_DEFERRED_BEACONS = 100;
	/**
	 * Written only inside the synchronized block in sharedInstance and dispose; volatile makes the
	 * reference visible to readers on other threads.
	 */
	private static volatile MPBeaconCollector beaconCollectorInstance;

	private static final Object sharedLockObject = new Object();
	/**
	 * Separate lock for the deferred list, so that deferring and replaying beacons do not wait on
	 * action processing.
	 */
	private static final Object _sharedDeferredBeaconsLock = new Object();

	/**
	 * Guarded by synchronizing on the set itself. The fire methods hold it while calling
	 * listeners, so add and remove calls from other threads wait until dispatch ends.
	 */
	private final Set<MPBeaconCollectorEventListener> _eventListeners = new HashSet<MPBeaconCollectorEventListener>();
	/**
	 * Each startActionTimeout cancels the previous Timer and creates a new Timer and task pair.
	 */
	private ActionTimeoutTask _actionTimeoutTask;
	private Timer _actionTimeoutTimer;

	/**
	 * Maps an old unfinished-beacon key to the key it was moved to by
	 * switchKeyForUnfinishedBeacon.
	 */
	private Map<Object, Object> _switchedUnfinishedKeys = new ConcurrentHashMap<Object, Object>();

	/**
	 * Pending batch. Beacons are appended by addBeaconInternal, and sendBatch swaps the list out;
	 * both run as tasks on _executor.
	 */
	private ArrayList<MPBeacon> _beacons;
	private ArrayList<MPBeacon> _deferredBeacons;

	/**
	 * In-flight beacons keyed by a caller-supplied tag. While an action is active, adds and
	 * removes here are mirrored into the action's pending-event count.
	 */
	private Map<Object, MPBeacon> _unfinishedBeacon;
	private Map<String, MPBeaconObfuscator> _beaconObfuscators;

	/**
	 * Currently open action; null when no action is running.
	 */
	private MPApiActionBeacon _actionBeacon;

	/**
	 * When sendBatch sees this set, it returns before scheduling its next run, so the periodic
	 * send chain stops at that point.
	 */
	private boolean _disableBatchSending;
	/**
	 * Single worker thread, so add tasks and send tasks never overlap and run in scheduled order.
	 */
	private ScheduledExecutorService _executor;

	/**
	 * Creates the collector lazily under the static lock. Creation also schedules the first send
	 * and registers the observer.
	 */
	public static MPBeaconCollector sharedInstance() {
		synchronized (MPBeaconCollector.sharedLockObject) {
			if (beaconCollectorInstance == null) {
				beaconCollectorInstance = new MPBeaconCollector();
			}

			return beaconCollectorInstance;
		}
	}

	/**
	 * Only clears the static reference. The old instance's executor and observer registration are
	 * left as they are, and the next sharedInstance call builds a new collector with its own
	 * executor.
	 */
	public static void dispose() {
		synchronized (sharedLockObject) {
			beaconCollectorInstance = null;
		}
	}

	/**
	 * The observer map is assigned here as well as in its field initializer, so this assignment
	 * replaces the first map.
	 */
	private MPBeaconCollector() {
		_beaconObfuscators = new ConcurrentHashMap<String, MPBeaconObfuscator>();
		_beacons = new ArrayList<MPBeacon>();
		_deferredBeacons = new ArrayList<MPBeacon>();
		_unfinishedBeacon = new ConcurrentHashMap<Object, MPBeacon>();
		_switchedUnfinishedKeys = new ConcurrentHashMap<Object, Object>();
		_disableBatchSending = false;
		_executor = Executors.newSingleThreadScheduledExecutor();
		// enqueue initial send with interval of 5 seconds. subsequent send will
		// use config.getBeaconInterval()
		enqueueSendBatchTask(5);

		// Subscribes to config refreshes so that onNotification can replay deferred beacons.
		MPNotificationCenter.defaultCenter().addObserver(this, "BoomerangConfigRefreshed");
	}

	/**
	 * Returns the action timeout in milliseconds, as used by Timer.schedule. It falls back to a
	 * default MPulseSettings when no action or settings exist. A null or zero setting yields 0,
	 * and a value of 3000 yields a 3000 ms delay. intValue truncates values beyond the int range,
	 * and any exception leaves the result at 0.
	 */
	private int getActionTimeout() {
		int outTimeout = 0;
		synchronized (MPBeaconCollector.sharedLockObject) {
			try {
				MPulseSettings settings = new MPulseSettings();
				if (this.getActionBeacon() != null && this.getActionBeacon().getSettings() != null) {
					settings = this.getActionBeacon().getSettings();
				}

				// Mixing Long and int promotes the conditional to long before boxing, so the
				// result is never null here.
				Long actionTimeout = (settings.getActionTimeout() != null && settings.getActionTimeout() != 0) ? settings
						.getActionTimeout() : 0;
				if (actionTimeout != null) {
					outTimeout = actionTimeout.intValue();
				}
			} catch (Exception ex) {
				Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " An error occurred when getting action timeout.", ex);
			}
		}

		return outTimeout;
	}

	private boolean hasObfuscators() {
		synchronized (MPBeaconCollector.sharedLockObject) {
			if (_beaconObfuscators.size() > 0) {
				return true;
			}

			return false;
		}
	}

	/**
	 * Delay is in seconds. schedule throws RejectedExecutionException once the executor has been
	 * shut down, which is why sendBatch wraps its call.
	 */
	private void enqueueSendBatchTask(int delay) {
		_executor.schedule(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				sendBatch();
				return null;
			}
		}, delay, TimeUnit.SECONDS);
	}

	/**
	 * Every listener is called even if an earlier one throws; each exception is logged and
	 * swallowed.
	 */
	private void fireBeaconAddedEvent(MPBeacon beacon) {
		MPBeaconCollectorEventObject event;
		event = new MPBeaconCollectorEventObject(this, beacon);

		synchronized (_eventListeners) {
			Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " Beacon has been added, distributing to "
					+ _eventListeners.size() + " listener(s)... " + beacon);

			for (MPBeaconCollectorEventListener listener : _eventListeners) {
				try {
					listener.beaconAdded(event);
				} catch (Exception ex) {
					Logger.e("AkaSdkLogger-mpulse", LOGTAG + " Beacon listener caused an exception", ex);
				}
			}
		}
	}

	/**
	 * Dispatches a drop to all listeners with a short reason code such as "NotDeferrable",
	 * "DeferredQueue" or a filter result, using the same per-listener isolation as the added
	 * event.
	 */
	private void fireBeaconDroppedEvent(String reason, MPBeacon beacon) {
		MPBeaconCollectorDropEventObject event;
		event = new MPBeaconCollectorDropEventObject(reason, beacon);

		synchronized (_eventListeners) {
			Logger.dd("MPBeaconCollector", "Beacon has been dropped, distributing to " + _eventListeners.size()
					+ " listener(s)... " + beacon);

			for (MPBeaconCollectorEventListener listener : _eventListeners) {
				try {
					listener.beaconDropped(event);
				} catch (Exception ex) {
					Logger.e("MPBeaconCollector", "Beacon listener caused an exception", ex);
				}
			}
		}
	}

	/**
	 * Checks, in order, that the config exists, that page params are loaded, that beacons are
	 * enabled, that a filter manager exists, and that beacon.validate() passes. Any failed check
	 * or exception returns false, and addBeaconInternal then drops or defers the beacon.
	 */
	private boolean shouldSendBeacon(MPBeacon beacon) {
		try {

			MPConfig config = MPConfig.sharedInstance();

			Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " Checking if beacon needs to be deferred. (" + beacon + ")");

			if (config != null) {
				if (config.getConfig() != null) {
					if (config.beaconsEnabled()) {
						if (config.getFilterManager() != null) {
							if (beacon.validate()) {

								Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " Beacon validated successfully.");
								return true;
							}

							Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " Beacon failed to validate.");
						} else {
							Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " MPulse FilterManager was not initialized.");
						}
					} else {
						Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " Beacon are not enabled in the configuration.");
					}
				} else {
					Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " mPulse config has no page params.");
				}
			} else {
				Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " mPulse configuration was not available.");
			}
		} catch (Exception e) {
			Logger.e("AkaSdkLogger-mpulse", LOGTAG + " Failed to verify if the beacon should be sent.");
		}

		Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " Beacon can not be sent to the server at this time.");
		return false;
	}

	/**
	 * Applies the page-level network filter mode to a network beacon. It returns false after
	 * firing a drop event when the beacon is filtered out. Modes other than MATCH, ALL and NONE,
	 * including null, let the beacon through. Exceptions from a missing config propagate to
	 * addBeaconInternal.
	 */
	private boolean shouldTrackNetworkBeacon(MPBeacon beacon) throws Exception {
		MPConfig config = MPConfig.sharedInstance();
		MPConfigPageParams.NetworkRequestFilterOptions networkRequestFilterOption = config.getConfig()
				.getNetworkRequestFilterOptions();
		MPFilterManager filterMgr = config.getFilterManager();
		Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " Checking beacon against filters in: " + config.getFilterManager());

		// check for network filters
		boolean matchesWhiteList;
		boolean matchesUserWhiteList;
		// MATCH keeps a beacon only if some configured whitelist matches it. With whitelist
		// filters present and no user whitelist, a beacon matching the whitelist gives
		// matchesWhiteList=true and is kept. With no whitelists at all, every beacon passes.
		if (networkRequestFilterOption == MPConfigPageParams.NetworkRequestFilterOptions.MATCH) {
			if (filterMgr.hasWhiteListFilters() || filterMgr.hasUserWhiteListFilters()) {
				matchesWhiteList = filterMgr.hasWhiteListFilters() && filterMgr.matchWhiteListFilter(beacon);
				matchesUserWhiteList = filterMgr.hasUserWhiteListFilters() && filterMgr.matchUserWhiteListFilter(beacon);

				if (!matchesWhiteList && !matchesUserWhiteList) {
					this.fireBeaconDroppedEvent("MATCH:NoMatch", beacon);
					return false;
				}
			}
		} else if (networkRequestFilterOption == MPConfigPageParams.NetworkRequestFilterOptions.ALL) {
			// ALL keeps everything except beacons hit by the blacklist or user blacklist. The
			// view-group match is evaluated, but it does not affect the outcome.
			if (filterMgr.hasBlackListFilters() || filterMgr.hasUserBlackListFilters()
					|| filterMgr.hasViewGroupNameFilters()) {

				// the result is ignored here
				filterMgr.matchViewGroupNameFilter(beacon);

				if (filterMgr.matchBlackListFilter(beacon)
						|| (filterMgr.hasUserBlackListFilters() && filterMgr.matchUserBlackListFilter(beacon))) {
					this.fireBeaconDroppedEvent("ALL:Blacklisted", beacon);
					return false;
				}
			}
		} else if (networkRequestFilterOption == MPConfigPageParams.NetworkRequestFilterOptions.NONE) {
			// NONE uses the same blacklist test as ALL, but without the view-group evaluation.
			if (filterMgr.hasBlackListFilters() || filterMgr.hasUserBlackListFilters()) {
				if (filterMgr.matchBlackListFilter(beacon)
						|| (filterMgr.hasUserBlackListFilters() && filterMgr.matchUserBlackListFilter(beacon))) {
					this.fireBeaconDroppedEvent("NONE:Blacklisted", beacon);
					return false;
				}
			}
		}

		return true;
	}

	private void obfuscateBeacon(MPBeacon beacon) {
		synchronized (MPBeaconCollector.sharedLockObject) {
			Iterator<Map.Entry<String, MPBeaconObfuscator>> it;

			if (this.hasObfuscators()) {
				it = _beaconObfuscators.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry<String, MPBeaconObfuscator> pairs = it.next();

					MPBeaconObfuscator obfuscator = pairs.getValue();
					if (obfuscator.obfuscatesBeaconType(beacon.getBeaconType())) {
						Logger.dd(LOGTAG, "Running beacon obfuscator: " + MPBeaconObfuscator.name()
								+ " on beacon: " + beacon.toString());
						obfuscator.obfuscate(beacon);
					}
				}
			}
		}
	}

	/**
	 * Restores the monitoring mode recorded by startAction. That mode is recorded only when the
	 * action's mode differed from the config, so a null value leaves the current mode unchanged.
	 * It must run before the action beacon is cleared, because it reads the mode from that beacon.
	 */
	private void resetNetworkFilters() {
		synchronized (MPBeaconCollector.sharedLockObject) {
			try {
				if (this.getActionBeacon() != null) {
					MPConfigPageParams.NetworkRequestFilterOptions previousOption = this.getActionBeacon()
							.getPreviousNetworkRequestFilterOption();
					if (previousOption != null) {
						if (previousOption == MPConfigPageParams.NetworkRequestFilterOptions.ALL) {
							// revert to all
							MPConfig.sharedInstance().enableNetworkMonitoring();
						} else if (previousOption == MPConfigPageParams.NetworkRequestFilterOptions.MATCH) {
							// revert to match
							MPConfig.sharedInstance().enableFilteredNetworkMonitoring();
						} else if (previousOption == MPConfigPageParams.NetworkRequestFilterOptions.NONE) {
							// revert to none
							MPConfig.sharedInstance().disableNetworkMonitoring();
						}
					}
				}
			} catch (Exception ex) {
				Logger.e("AkaSdkLogger-mpulse", LOGTAG + " An error occurred when restting network filters.", ex);
			}
		}
	}

	/**
	 * Returns true when the caller should still process the beacon as a direct beacon, and false
	 * when the action consumed or discarded it. Defaults are written into the caller's options
	 * object when it is non-null. Beacon types other than network, custom metric and custom timer
	 * fall through to true.
	 */
	private boolean addBeaconToAction(MPBeacon beacon, MPulseMetricTimerOptions options) {
		if (options == null) {
			options = new MPulseMetricTimerOptions();
		}

		if (options.duringAction == null) {
			options.duringAction = MPulseMetricTimerOptions.DuringAction.INCLUDE_ON_ACTION_BEACON;
		}

		if (options.onActionDuplicate == null) {
			options.onActionDuplicate = MPulseMetricTimerOptions.OnActionDuplicate.SEND_DIRECT_BEACON;
		}
		synchronized (sharedLockObject) {
			MPApiActionBeacon actionBeacon = this.getActionBeacon();
			if (actionBeacon == null) {
				// no action
				return true;
			}

			// A serialized copy of the network beacon is recorded on the action, and the method
			// still reaches the final return true, so the beacon also goes through network
			// filtering and the batch.
			if (beacon.getBeaconType() == BeaconType.API_NETWORK_REQUEST) {
				Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " Adding beacon to Action Collection: " + beacon.toString());
				ClientBeaconBatch.ClientBeaconRecord.Builder networkBeacon = new ClientBeaconBatch.ClientBeaconRecord.Builder();
				beacon.serialize(networkBeacon);
				actionBeacon.addNetworkBeacon(networkBeacon);
			} else if (beacon.getBeaconType() == BeaconType.API_CUSTOM_METRIC) {
				// SEND_DIRECT_BEACON bypasses the action entirely for this metric.
				if (options.duringAction == MPulseMetricTimerOptions.DuringAction.SEND_DIRECT_BEACON) {
					// return true to indicate the beacon was not added to the
					// action
					return true;
				}

				MPApiCustomMetricBeacon metricBeacon = (MPApiCustomMetricBeacon) beacon;
				MPApiCustomMetricBeacon existingMetricBeacon = actionBeacon.getCustomMetricBeacon(metricBeacon.getMetricName());
				if (existingMetricBeacon != null) {
					Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " Duplicate Custom Metric '" + metricBeacon.getMetricName()
							+ "' for this Action:" + options.onActionDuplicate);
					// Duplicates are matched by metric name. SEND_DIRECT_BEACON sends the newcomer
					// on its own, IGNORE discards it, and SUM folds its value into the existing
					// entry through addMetricValue.
					switch (options.onActionDuplicate) {
						case SEND_DIRECT_BEACON:
							// return true to indicate the beacon was not added
							// to the action
							return true;
						case IGNORE:
							// return false to indicate the beacon is not to be
							// sent to the server
							return false;
						case SUM:
							existingMetricBeacon.addMetricValue(metricBeacon.getMetricValue());
							// we consumed the value, return false to indicate
							// the beacon is not to be sent to the server
							return false;
						// Any other duplicate policy falls through, and setCustomMetricBeacon
						// below stores the newcomer under that metric name.
						default:
							break;
					}
				}
				actionBeacon.setCustomMetricBeacon(metricBeacon);

				// do not send the beacon directly, return false to indicate the
				// beacon was added to the action
				return false;
			} else if (beacon.getBeaconType() == BeaconType.API_CUSTOM_TIMER) {
				// Timers follow the same rules as metrics, matched by timer name and summed
				// through addTimerValue.
				if (options.duringAction == MPulseMetricTimerOptions.DuringAction.SEND_DIRECT_BEACON) {
					// return true to indicate the beacon was not added to the
					// action
					return true;
				}

				MPApiCustomTimerBeacon timerBeacon = (MPApiCustomTimerBeacon) beacon;
				MPApiCustomTimerBeacon existingTimerBeacon = actionBeacon.getCustomTimerBeacon(timerBeacon.getTimerName());
				if (existingTimerBeacon != null) {
					Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " Duplicate Custom Timer '" + timerBeacon.getTimerName()
							+ "' for this Action:" + options.onActionDuplicate);
					switch (options.onActionDuplicate) {
						case SEND_DIRECT_BEACON:
							// return true to indicate the beacon was not added
							// to the action
							return true;
						case IGNORE:
							// return false to indicate the beacon is not to be
							// sent to the server
							return false;
						case SUM:
							existingTimerBeacon.addTimerValue(timerBeacon.getTimerValue());
							// we consumed the value, return false to indicate
							// the beacon is not to be sent to the server
							return false;
						default:
							break;
					}
				}
				actionBeacon.setCustomTimerBeacon(timerBeacon);

				// do not send the beacon directly, return false to indicate the
				// beacon was added to the action
				return false;
			}
		}

		return true;
	}

	public void addBeaconObfuscator(MPBeaconObfuscator obfuscator) {
		synchronized (MPBeaconCollector.sharedLockObject) {
			_beaconObfuscators.put(MPBeaconObfuscator.name(), obfuscator);
		}
	}

	public void addBeacon(final MPBeacon beacon) {
		addBeacon(beacon,null);
	}
	
	/**
	 * Returns immediately; the work runs later on the executor. After shutdown the beacon is
	 * ignored with no drop event.
	 */
	public void addBeacon(final MPBeacon beacon,final MPulseMetricTimerOptions options) {

		if (_executor.isShutdown() || _executor.isTerminated()) {
			return;
		}

		_executor.schedule(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				addBeaconInternal(beacon,options);
				return null;
			}

		}, 0, TimeUnit.SECONDS);
	}

	private void addBeaconInternal(MPBeacon beacon,MPulseMetricTimerOptions options) {
		try {
			MPConfig.sharedInstance();
			// Guards against processing the same beacon object twice.
			if (beacon.addedToCollector()) {
				// already in the collector
				return;
			}

			if (shouldSendBeacon(beacon)) {
				// The flag is set before the action and filter decisions, so a beacon consumed by
				// an action or removed by a filter is also ignored if it is added again later.
				beacon.setAddedToCollector(true);
				// beacon added to collector
				boolean addToCollection = true;

				if (getActionBeacon() != null) {
					addToCollection = addBeaconToAction(beacon,options);
				}

				boolean track = true;

				// A network beacon runs the filters only when the action did not consume it. Other
				// types are kept exactly when addBeaconToAction returned true, which is also the
				// result when no action is open.
				if (beacon.getBeaconType() == BeaconType.API_NETWORK_REQUEST) {

					if (addToCollection) {
						track = shouldTrackNetworkBeacon(beacon);
					} else {
						track = false;
					}
				} else {
					// other beacons are tracked unless the action consumed them
					track = addToCollection;
				}

				if (!track) {
					return;
				}

				obfuscateBeacon(beacon);
				MPSession.sharedInstance().addBeacon(beacon);
				_beacons.add(beacon);
				fireBeaconAddedEvent(beacon);
			}

			else if (!beacon.isDeferable()) {
				// Beacons that may not wait for configuration are dropped, and listeners learn
				// why.
				fireBeaconDroppedEvent("NotDeferrable", beacon);
				Logger.dd("AkaSdkLogger-mpulse",
						LOGTAG + " Dropping beacon " + beacon.getClass().getName());
			} else {
				// Locked because onNotification swaps this list from the notification thread.
				synchronized (_sharedDeferredBeaconsLock) {
					// keep a bounded number of deferred beacons
					if (_deferredBeacons.size() <= MAX_DEFERRED_BEACONS) {
						_deferredBeacons.add(beacon);
						Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " Deferring beacon " + beacon.getClass().getName());
					} else {
						// Once the deferred list is over the bound, further deferrable beacons are
						// dropped with reason "DeferredQueue".
						fireBeaconDroppedEvent("DeferredQueue", beacon);
						Logger.dd("AkaSdkLogger-mpulse",
								LOGTAG + " Deferred queue full, dropping beacon " + beacon.getClass().getName());
					}
				}
			}
		} catch (Exception ex) {
			Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " Failed to process incoming beacon.", ex);
		}
	}

	public void addEventListener(MPBeaconCollectorEventListener listener) {
		synchronized (_eventListeners) {
			_eventListeners.add(listener);
		}
	}

	public void removeEventListener(MPBeaconCollectorEventListener listener) {
		synchronized (_eventListeners) {
			_eventListeners.remove(listener);
		}
	}

	/**
	 * Adding the same tag twice replaces the stored beacon, but still increments the action's
	 * pending count a second time.
	 */
	public void addUnfinishedBeacon(Object tag, MPBeacon beacon) {
		synchronized (MPBeaconCollector.sharedLockObject) {
			if (_unfinishedBeacon != null) {
				_unfinishedBeacon.put(tag, beacon);

				if (this.getActionBeacon() != null) {
					this.getActionBeacon().addPendingEvent();
				}
			}
		}
	}

	/**
	 * Linear search using equals. Only the first matching entry is removed, and the method returns
	 * at once, so removing during iteration of the concurrent map is not a problem.
	 */
	public void removeUnfinishedBeacon(MPBeacon beacon) {
		synchronized (MPBeaconCollector.sharedLockObject) {
			if (_unfinishedBeacon != null) {
				Iterator<Map.Entry<Object, MPBeacon>> iterator = _unfinishedBeacon.entrySet().iterator();

				Map.Entry<Object, MPBeacon> item;
				Object tag;
				while (iterator.hasNext()) {
					item = iterator.next();
					if (item.getValue().equals(beacon)) {
						tag = item.getKey();
						this._unfinishedBeacon.remove(tag);

						if (this.getActionBeacon() != null) {
							this.getActionBeacon().removePendingEvent(beacon);
						}

						return;
					}
				}
			}
		}
	}

	/**
	 * Does nothing when the tag is absent, so the pending count is not decremented for unknown
	 * tags.
	 */
	public void removeUnfinishedBeaconForKey(Object tag) {
		synchronized (MPBeaconCollector.sharedLockObject) {
			if (this._unfinishedBeacon != null) {
				if (this._unfinishedBeacon.containsKey(tag)) {
					MPBeacon beacon = _unfinishedBeacon.get(tag);
					this._unfinishedBeacon.remove(tag);

					if (this.getActionBeacon() != null) {
						this.getActionBeacon().removePendingEvent(beacon);
					}
				}
			}
		}
	}

	/**
	 * A null key must not reach ConcurrentHashMap.get, which throws on null.
	 */
	public MPBeacon getUnfinishedBeaconForKey(Object unfinishedBeaconKey) {
		if (unfinishedBeaconKey == null) {
			return null;
		}

		synchronized (MPBeaconCollector.sharedLockObject) {
			return _unfinishedBeacon.get(unfinishedBeaconKey);
		}
	}

	/**
	 * Returns the live map, not a copy. Changes made through it bypass the action's pending-count
	 * updates.
	 */
	public Map<Object, MPBeacon> getUnfinishedBeacon() {
		synchronized (MPBeaconCollector.sharedLockObject) {
			return _unfinishedBeacon;
		}
	}

	/**
	 * Returns the current list object. sendBatch replaces the field, so a reference kept by a
	 * caller can end up pointing at a list that was already sent.
	 */
	public ArrayList<MPBeacon> getBeacons() {
		return _beacons;
	}

	/**
	 * When an action is active, the map must be non-null because its size becomes the action's
	 * pending count; a map of 3 entries sets the count to 3.
	 */
	public void setUnfinishedBeacon(Map<Object, MPBeacon> beacons) {
		synchronized (MPBeaconCollector.sharedLockObject) {
			_unfinishedBeacon = beacons;

			if (this.getActionBeacon() != null) {
				this.getActionBeacon().setPendingEvents(beacons.values().size());
			}
		}
	}

	/**
	 * Leaves the action's pending count untouched.
	 */
	public void clearUnfinishedBeacon() {
		synchronized (MPBeaconCollector.sharedLockObject) {
			_unfinishedBeacon.clear();
		}
	}

	public MPApiActionBeacon getActionBeacon() {
		return _actionBeacon;
	}

	private void setActionBeacon(MPApiActionBeacon beacon) {
		_actionBeacon = beacon;
	}

	public boolean hasObfuscator(MPBeaconObfuscator obfuscator) {
		synchronized (MPBeaconCollector.sharedLockObject) {
			return _beaconObfuscators.containsKey(MPBeaconObfuscator.name());
		}
	}

	/**
	 * An unstopped action is aborted and stopped without restarting its timeout. If that stop
	 * returns early, the new beacon still replaces it. The action's network mode is applied, and
	 * the previous mode is remembered only when it differs; for example, config MATCH with action
	 * ALL records MATCH for resetNetworkFilters.
	 */
	public void startAction(MPulseSettings settings) {
		synchronized (MPBeaconCollector.sharedLockObject) {
			try {
				if (this.getActionBeacon() != null && !this.getActionBeacon().stopped()) {
					Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " startAction while Action still in progress! "
							+ "Ending previous action. " + this.getActionBeacon().toString());
					this.getActionBeacon().abort();
					stopAction(false);
				}

				MPApiActionBeacon beacon = new MPApiActionBeacon(settings);

				MPConfigPageParams config = MPConfig.sharedInstance().getConfig();
				if (settings != null && config != null) {

					// take note of previous network filter option
					if (config.getNetworkRequestFilterOptions() != null) {
						if (settings.getNetworkRequestFilterOptions() != null) {
							if (!settings.getNetworkRequestFilterOptions().equals(
									config.getNetworkRequestFilterOptions())) {
								beacon.setPreviousNetworkRequestFilterOption(config.getNetworkRequestFilterOptions());
							}
						}

						// apply the action's network filter option
						MPConfigPageParams.NetworkRequestFilterOptions filterOption = settings.getNetworkRequestFilterOptions();
						if (filterOption == MPConfigPageParams.NetworkRequestFilterOptions.ALL) {
							MPConfig.sharedInstance().enableNetworkMonitoring();
						} else if (filterOption == MPConfigPageParams.NetworkRequestFilterOptions.MATCH) {
							MPConfig.sharedInstance().enableFilteredNetworkMonitoring();
						} else if (filterOption == MPConfigPageParams.NetworkRequestFilterOptions.NONE) {
							MPConfig.sharedInstance().disableNetworkMonitoring();
						}
					}
				}

				this.setActionBeacon(beacon);

				// check if all unfinished beacons have been cleared. if not we
				// need to update the count for the action
				if (this.getUnfinishedBeacon() != null) {
					if (this.getUnfinishedBeacon().isEmpty()) {
						startActionTimeout();
					} else if (this.getActionBeacon() != null) {
						// update pending count
						int count = this.getUnfinishedBeacon().values().size();
						this.getActionBeacon().setPendingEvents(count);
					}
				}

				Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " Starting new Action:" + beacon);
			} catch (Exception ex) {
				Logger.e("AkaSdkLogger-mpulse", LOGTAG + " Failed to start Action Beacon.", ex);
			}

		}
	}

	/**
	 * Restarts the countdown for the current action, using getActionTimeout milliseconds. It does
	 * nothing when no action is open.
	 */
	public void startActionTimeout() {
		synchronized (MPBeaconCollector.sharedLockObject) {

			try {
				if (this.getActionBeacon() != null) {
					if (_actionTimeoutTimer != null) {
						_actionTimeoutTimer.cancel();
						Logger.dd("AkaSdkLogger-mpulse",
								LOGTAG + " Re-starting Action Timeout of: " + this.getActionTimeout()
										+ " for action beacon: " + this.getActionBeacon().toString());
					} else {
						Logger.dd("AkaSdkLogger-mpulse",
								LOGTAG + " Starting Action Timeout of: " + this.getActionTimeout()
										+ " for action beacon: " + this.getActionBeacon().toString());
					}

					// A cancelled Timer cannot schedule again, so a fresh Timer is created each
					// time.
					_actionTimeoutTimer = new Timer();
					_actionTimeoutTask = new ActionTimeoutTask();
					_actionTimeoutTimer.schedule(_actionTimeoutTask, this.getActionTimeout());
				}
			} catch (Exception ex) {
				Logger.e("AkaSdkLogger-mpulse", LOGTAG + " An exception occurred resetting action timeout timer", ex);
			}
		}
	}

	/**
	 * The end timestamp is taken before waiting on the lock, so time spent blocked is not added to
	 * the action.
	 */
	public void stopAction(boolean restartActionTimeout) {
		Date endTs = new Date();
		synchronized (MPBeaconCollector.sharedLockObject) {
			try {
				if (this.getActionBeacon() != null) {

					Logger.dd("AkaSdkLogger-mpulse",
							LOGTAG + " Stop called on active action: " + this.getActionBeacon().toString());

					MPulseSettings settings = this.getActionBeacon().getSettings();
					boolean waitForStop = settings.shouldWaitForStop();

					// Wait-for-stop actions close now, and their in-flight network requests are
					// serialized into the action as unfinished requests.
					if (waitForStop) {
						Map<Object, MPBeacon> unfinishedBeacons = getUnfinishedBeacon();
						if (unfinishedBeacons != null) {
							Iterator<Map.Entry<Object, MPBeacon>> it = unfinishedBeacons.entrySet().iterator();

							Map.Entry<Object, MPBeacon> item;
							MPBeacon beacon;
							while (it.hasNext()) {
								item = it.next();
								beacon = item.getValue();
								if (beacon.getBeaconType() == BeaconType.API_NETWORK_REQUEST) {
									ClientBeaconBatch.ClientBeaconRecord.Builder networkBeacon = new ClientBeaconBatch.ClientBeaconRecord.Builder();
									beacon.serialize(networkBeacon);
									this.getActionBeacon().addUnfinishedRequests(networkBeacon);
								}
							}
						}
						// else if we are NOT waiting for stop, keep the action
						// open while unfinished beacons remain
					} else if (!getUnfinishedBeacon().isEmpty() && !waitForStop) {
						// Timeout-style actions with in-flight beacons stay open. The timeout task
						// retries only when it fires with zero pending events.
						Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " StopAction() called for TIMEOUT based action");
						Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " There are still: "
								+ this.getUnfinishedBeacon().size()
								+ " unfinished beacon! Waiting for them to finish.");
						Logger.dd("AkaSdkLogger-mpulse",
								LOGTAG + " Unfinished beacons are: " + this.getUnfinishedBeacon());

						return;
					}

					// The action beacon is queued through addBeacon, so it is processed on the
					// executor. The field is cleared within this locked block, so
					// addBeaconToAction will not see this action as the active one.
					this.getActionBeacon().stop(restartActionTimeout, endTs);
					this.addBeacon(this.getActionBeacon());

					// Must precede setActionBeacon(null), because resetNetworkFilters reads the
					// recorded mode from the action beacon.
					this.resetNetworkFilters();
					this.setActionBeacon(null);
				}
			} catch (Exception ex) {
				Logger.e("AkaSdkLogger-mpulse", LOGTAG + " An error occurred stopping action.", ex);
			}
		}
	}

	/**
	 * Discards the action without sending it, without restoring network monitoring and without
	 * cancelling the timer. A later timeout run finds no action and does nothing.
	 */
	public void cancelAction() {
		synchronized (MPBeaconCollector.sharedLockObject) {
			this._actionBeacon = null;
		}
	}

	public Object getSwitchedUnfinishedKey(Object oldKey) {
		synchronized (MPBeaconCollector.sharedLockObject) {
			return this._switchedUnfinishedKeys.get(oldKey);
		}
	}

	public boolean hasSwitchedUnfinishedKey(Object oldKey) {
		synchronized (MPBeaconCollector.sharedLockObject) {
			return this._switchedUnfinishedKeys.get(oldKey) != null;
		}
	}

	/**
	 * The tag must be non-null, because ConcurrentHashMap.containsKey throws on null.
	 */
	public boolean hasUnfinishedBeacon(Object tag) {
		synchronized (MPBeaconCollector.sharedLockObject) {
			return this._unfinishedBeacon.containsKey(tag);
		}
	}

	/**
	 * Moves an in-flight beacon to a new key and records old to new, so later lookups by the old
	 * key can be redirected. If both keys are present, the old entry is simply dropped and no
	 * mapping is recorded. In every other case nothing changes, and the pending count is never
	 * adjusted.
	 */
	public void switchKeyForUnfinishedBeacon(Object oldKey, Object newKey) {
		synchronized (MPBeaconCollector.sharedLockObject) {
			if (this._unfinishedBeacon.containsKey(oldKey)
					&& !this._unfinishedBeacon.containsKey(newKey)) {
				Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " SwitchKey[" + oldKey.getClass() + "->"
						+ newKey.getClass() + "] on unfinished Beacon");
				this._unfinishedBeacon.put(newKey, this._unfinishedBeacon.remove(oldKey));
				this._switchedUnfinishedKeys.put(oldKey, newKey);
			} else if (this._unfinishedBeacon.containsKey(newKey)
					&& this._unfinishedBeacon.containsKey(oldKey)) {
				Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " SwitchKey: New key: " + newKey
						+ ", already has an unfinished beacon in the map. Removing old key: " + oldKey);
				this._unfinishedBeacon.remove(oldKey);
			}
		}
	}

	/**
	 * Only actions that use the TIMEOUT collection behaviour count pending events here.
	 */
	public void addPendingEvent() {
		synchronized (MPBeaconCollector.sharedLockObject) {
			try {
				if (this.getActionBeacon() != null) {
					if (this.getActionBeacon().getSettings().getActionCollectionBehavior() == MPulseSettings.ActionCollectionBehavior.TIMEOUT) {
						this.getActionBeacon().addPendingEvent();
					}
				}
			} catch (Exception ex) {
				Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " An error occurred when adding a pending event.", ex);
			}
		}
	}

	public void removePendingEvent() {
		synchronized (MPBeaconCollector.sharedLockObject) {
			try {
				if (this.getActionBeacon() != null) {
					if (this.getActionBeacon().getSettings().getActionCollectionBehavior() == MPulseSettings.ActionCollectionBehavior.TIMEOUT) {
						// Passing null decrements the count without naming a specific beacon.
						this.getActionBeacon().removePendingEvent(null);
					}
				}
			} catch (Exception ex) {
				Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " An error occurred when removing a pending event.", ex);
			}
		}
	}

	public void clearSwitchedUnfinishedBeacon() {
		synchronized (MPBeaconCollector.sharedLockObject) {
			this._switchedUnfinishedKeys.clear();
		}
	}

	/**
	 * Discards pending and deferred beacons without firing drop events.
	 */
	public void clearBatch() {
		_beacons = new ArrayList<MPBeacon>();
		synchronized (_sharedDeferredBeaconsLock) {
			_deferredBeacons = new ArrayList<MPBeacon>();
		}
	}

	public boolean isDisableBatchSending() {
		return _disableBatchSending;
	}

	public void setDisableBatchSending(boolean disableBatchSending) {
		_disableBatchSending = disableBatchSending;
	}

	/**
	 * Swaps the pending list out before transport, so beacons arriving during the send start a
	 * fresh list. On failure, the unsent list is put first and later arrivals are appended,
	 * keeping oldest-first order. It always ends by scheduling itself again unless batch sending
	 * is disabled.
	 */
	public void sendBatch() {
		if (_disableBatchSending) {
			return;
		}

		try {
			if (_beacons.size() == 0) {
				Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " No beacons to send.");
			} else {
				ArrayList<MPBeacon> tempList = _beacons;
				_beacons = new ArrayList<MPBeacon>(); // allow for more beacons
				// incoming

				MPBatchTransport transport = new MPBatchTransport();
				try {
					transport.sendBatch(tempList);
				} catch (Exception ex) {
					// keep the unsent beacons for the next send
					tempList.addAll(_beacons);
					_beacons = tempList;
					throw ex;
				}
			}
		} catch (Exception ex) {
			Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " Failed to send batch.", ex);
		}

		// schedule the next send
		int interval = 5;
		try {
			interval = (int) MPConfig.sharedInstance().getBeaconInterval();
		} catch (Exception ex) {
			Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " Failed to read beacon interval.", ex);
		}
		// Scheduling fails after shutdown, which ends the send chain quietly.
		try {
			enqueueSendBatchTask(interval);
		} catch (Exception ex) {
			Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " Failed to schedule batch send.", ex);
		}
	}

	/**
	 * A timeout of zero or less stops the executor at once. Otherwise it waits up to that many
	 * seconds for queued work and then forces termination. Afterwards addBeacon ignores new
	 * beacons.
	 */
	public void shutdown(int timeout) {
		if (timeout <= 0) {
			_executor.shutdownNow();
		} else {
			_executor.shutdown();

			try {
				_executor.awaitTermination(timeout, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Logger.e("AkaSdkLogger-mpulse", LOGTAG + " Waiting for executor termination interrupted.", e);
			}

			if (!_executor.isTerminated()) {
				_executor.shutdownNow();
			}
		}
	}

	/**
	 * Replays deferred beacons after a config refresh. Each beacon is marked non-deferable first,
	 * so one that still fails validation is dropped with "NotDeferrable" instead of being deferred
	 * again.
	 */
	@Override
	public void onNotification(MPNotificationCenter.MPNotification notification) {
		if (notification == null) {
			return;
		}

		ArrayList<MPBeacon> beaconList;
		synchronized (_sharedDeferredBeaconsLock) {
			if (!notification.getName().equals("BoomerangConfigRefreshed") || _deferredBeacons.isEmpty()) {
				return;
			}
			// The list is swapped under the lock, so beacons deferred while the replay runs go
			// into a fresh list.
			beaconList = _deferredBeacons;
			_deferredBeacons = new ArrayList<MPBeacon>();
		}

		Iterator<MPBeacon> it = beaconList.iterator();

		MPBeacon beacon;
		while (it.hasNext()) {
			beacon = it.next();
			beacon.setDeferable(false);
			Logger.dd("AkaSdkLogger-mpulse", LOGTAG + " Re-adding beacon " + beacon.getClass().getName());
			// Re-adding is asynchronous; each beacon is validated again later on the executor.
			this.addBeacon(beacon);
			it.remove();
		}
	}

	/**
	 * Fires once per startActionTimeout. It acts on the current singleton, not on the enclosing
	 * instance, and it does not reschedule itself when it decides not to stop the action.
	 */
	public class ActionTimeoutTask extends TimerTask {
		private static final String LOGTAG = "ActionTimeoutTask";

		private ActionTimeoutTask() {
		}

		@Override
		public void run() {
			MPBeaconCollector collector = MPBeaconCollector.sharedInstance();
			MPApiActionBeacon actionBeacon = collector.getActionBeacon();

			if (actionBeacon != null) {
				if (actionBeacon.getSettings().getActionCollectionBehavior() == MPulseSettings.ActionCollectionBehavior.TIMEOUT) {
					// The action is stopped only when nothing is pending; otherwise this run ends
					// without effect.
					if (actionBeacon.getPendingEvents() == 0) {
						Logger.dd("AkaSdkLogger-mpulse",
								LOGTAG + " Action timeout reached! Notifying MPBeaconCollector to stop the action.");
						// Passes true as restartActionTimeout, and the action beacon's stop method
						// receives that value.
						MPBeaconCollector.sharedInstance().stopAction(true);
					}
				}
			}
		}
	}
}
