package com.landalio.rl;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.landalio.rl.android.DrawView;
import com.landalio.rl.android.LogBridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BehavioTracker
{
	private static final String INTERNAL_TEXT = StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4d1a), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b2));
	public static final String PUBLIC_TEXT = StringDecoder.decodeShort("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c75a), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8bb));
	public static final String PUBLIC_TEXT_EXTENDED = StringDecoder.decodeLong("", (char)(DecodeSeedB9c5.value() ^ 0xb9c5974e), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c761), (char)(DecodeSeedB9c5.value() ^ 0xb9c59724));
	public static final String PUBLIC_TEXT_SHORT = StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4dfe), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b0));

	private static final long ACCELEROMETER_FLAG = 68719476736L;
	private static final long GYROSCOPE_FLAG = 1099511627776L;
	private static final long MAGNETOMETER_FLAG = 2199023255552L;
	private static final long SENSOR_TIMEOUT_MS = 60000L;

	private static JSONArray extraData = null;

	public static final WeakHashMap<Context, FieldGroup> editTextMap = new WeakHashMap<>();
	public static final ArrayList<CustomEntry> behavioCustomJSONArrayList = new ArrayList<CustomEntry>();

	// Statistics of the last key flight for the X, Y, Z axes of acceleration and rotation rate
	public static RunningStats2 lastKeyFlightAccelerometerX = new RunningStats2();
	public static RunningStats2 lastKeyFlightAccelerometerY = new RunningStats2();
	public static RunningStats2 lastKeyFlightAccelerometerZ = new RunningStats2();
	public static RunningStats2 lastKeyFlightGyroX = new RunningStats2();
	public static RunningStats2 lastKeyFlightGyroY = new RunningStats2();
	public static RunningStats2 lastKeyFlightGyroZ = new RunningStats2();

	public static final SensorCollector sensorCollector = new SensorCollector();

	private static JSONObject settingsJson = buildSettingsJson();

	public static HashSet<String> ignoreFeaturesSet = new HashSet<String>();

	private static WeakHashMap<Context,String> contextNames = new WeakHashMap<>();

	private static long lastDownTime = -1;
	private static double lastPressure = -1.0;

	private static View overlayView = null;

	private static Context activityContext = null;

	private static final Object viewLock = new Object();
	private static boolean viewListenerAttached = false;
	private static View focusedView = null;
	private static boolean viewListenerSuppressed = false;

	// Flag for not having an accelerometer sensor
	public static boolean noAccSensor = false;
	// Flag for not having a gyroscope sensor
	public static boolean noGyroSensor = false;
	// Compact sensor format output
	public static boolean useCompactSensorFormat = false;

	private static LocationCollector locationCollector = null;

	private static boolean pendingSubmit;

	private static Boolean resultFlag;

	private static boolean callbackResult = false;

	public static void setLocationCollector(LocationCollector collector) {
	}

	/**
	 * Callback interface for last down events, notified when the activity context implements it.
	 */
	public interface LastDownListener {
		void onLastDown(long timestamp);
	}

	public static void setPendingSubmit(boolean value) {
		pendingSubmit = false;
	}

	public static final void hasRequiredClassesReset(){
		synchronized (editTextMap) {

			Iterator<FieldGroup> entryIterator = editTextMap.values().iterator();

			while(entryIterator.hasNext()){
				FieldGroup currentEntry = entryIterator.next();

				for(TrackedField entry : currentEntry.editTextList) {
					entry.clearText();
				}
			}

			if (activityContext != null) {
				// Only keep data for the current active context
				Iterator<Context> contextIterator = editTextMap.keySet().iterator();
				while (contextIterator.hasNext()) {
					Context context = contextIterator.next();
					if (context != activityContext) {
						contextIterator.remove();
					}
				}
			} else {
				// If no active context, clear all data
				editTextMap.clear();
			}
		}

		extraData = null;
	}

	public static void disableMonitoring() {
		monitoringEnabled = false;
	}

	// Remove a specific EditText reference from the fields of all contexts
	public static void removeEditTextFromAll(EditText editText) {
		synchronized (editTextMap) {
			for (Context context : editTextMap.keySet()) {
				LogBridge.d(StringDecoder.decodeLong("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c79c), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c77d), (char)(DecodeSeedB9c5.value() ^ 0xb9c59721)), StringDecoder.decodeLong("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b1), (char)(DecodeSeedB9c5.value() ^ 0xb9c597ca), (char)(DecodeSeedC63c.value() ^ 0xc63c4dd9)) + context);
				FieldGroup entry = editTextMap.get(context);
				for (TrackedField entry2 : entry.editTextList) {
					if (entry2.getEditText() == editText) {
						entry2.removeEditTextRef();
						LogBridge.d(StringDecoder.decodeShort("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7e0), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b6)), StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4d94), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8b0)) + context + StringDecoder.decodeShort("", (char)(DecodeSeedB9c5.value() ^ 0xb9c597f3), (char)(DecodeSeedC63c.value() ^ 0xc63c4dd8)) + editText);
					}
				}
			}
		}
	}

	public static Boolean setResultFlag(Boolean result) {
		resultFlag = result;
		return result;
	}

	public static final boolean isUseDefaultInputConnection(){
		return false;
	}

	private static FieldGroup getOrCreateEntry(Context context) {
		synchronized (editTextMap) {
			FieldGroup entry = editTextMap.get(context);
			if (entry == null) {
				entry = new FieldGroup();
				editTextMap.put(context, entry);
			}
			return entry;
		}
	}

	public static void setContextName(String contextName, Context context){
		contextNames.put(context, contextName);
	}

	public static final void addCustomJsonEntry(String key, String value, JSONArray meta) {
		CustomEntry entry = new CustomEntry(value, key, meta);
		behavioCustomJSONArrayList.add(entry);
	}

	public static void clearIgnoredFeatures() {
		ignoreFeaturesSet.clear();
	}

	public static void addIgnoredFeatures(String... features) {
		for (String feature : features) {
			ignoreFeaturesSet.add(feature);
		}
	}

	private static final JSONObject buildSettingsJson() {
		StringDecoder.decodeShort("", (char)(DecodeSeedB9c5.value() ^ 0xb9c59780), (char)(DecodeSeedB9c5.value() ^ 0xb9c59722));
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put(StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac85f), (char)(DecodeSeedB9c5.value() ^ 0xb9c59727)), StringDecoder.decodeShort("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b9), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7bc)));
		} catch (JSONException e) {
			LogBridge.e(StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8fa), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b7)), StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4da3), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8ba)), e);
		}
		return jsonObject;
	}

	private static final JSONArray buildDefaultSensorArray() {
		StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4d58), (char)(DecodeSeedC63c.value() ^ 0xc63c4ddc));
		JSONArray defaultJsonArray = new JSONArray();
		defaultJsonArray.put(StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac829), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8bd)));
		defaultJsonArray.put(StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac82e), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b4)));
		defaultJsonArray.put(settingsJson);
		return defaultJsonArray;
	}

	public static void putSettingsValue(String key, String value) {
		String errorMsg = StringDecoder.decodeLong("", (char)(DecodeSeedB9c5.value() ^ 0xb9c59716), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c75b), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b0)) + key + StringDecoder.decodeLong("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7a0), (char)(DecodeSeedC63c.value() ^ 0xc63c4db3), (char)(DecodeSeedC63c.value() ^ 0xc63c4ddb)) + value + StringDecoder.decodeLong("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac83a), (char)(DecodeSeedC63c.value() ^ 0xc63c4d94), (char)(DecodeSeedC63c.value() ^ 0xc63c4dd8));
		if (key.equals(StringDecoder.decodeLong("", (char)(DecodeSeedC63c.value() ^ 0xc63c4d95), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c708), (char)(DecodeSeedB9c5.value() ^ 0xb9c59724))) ||
			key.equals(StringDecoder.decodeShort("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7af), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8b0))) ||
			key.equals(StringDecoder.decodeLong("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c72d), (char)(DecodeSeedB9c5.value() ^ 0xb9c597a4), (char)(DecodeSeedB9c5.value() ^ 0xb9c59727))) ||
			key.equals(StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac853), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8bf))) ||
			key.equals(StringDecoder.decodeLong("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c741), (char)(DecodeSeedB9c5.value() ^ 0xb9c5977a), (char)(DecodeSeedB9c5.value() ^ 0xb9c59722)))
			){
			LogBridge.w(StringDecoder.decodeLong("", (char)(DecodeSeedB9c5.value() ^ 0xb9c59721), (char)(DecodeSeedC63c.value() ^ 0xc63c4d86), (char)(DecodeSeedB9c5.value() ^ 0xb9c59725)), StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac83f), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b4)));
			return;
		}

		try {
			settingsJson.put(key, value);
		} catch (JSONException e) {
			LogBridge.e(StringDecoder.decodeShort("", (char)(DecodeSeedB9c5.value() ^ 0xb9c59706), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8bf)), errorMsg, e);
		}
	}

	public static void refreshSettingsJson() {
		settingsJson = buildSettingsJson();
	}

	public static void putSettingsDouble(String key, double value) {
		String errorMsg = StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4d3c), (char)(DecodeSeedB9c5.value() ^ 0xb9c59720)) + key + StringDecoder.decodeShort("", (char)(DecodeSeedB9c5.value() ^ 0xb9c59708), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8bd)) + value + StringDecoder.decodeLong("", (char)(DecodeSeedB9c5.value() ^ 0xb9c597e1), (char)(DecodeSeedC63c.value() ^ 0xc63c4d31), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b3));
		if (key.equals(StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8d5), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8b8))) ||
			key.equals(StringDecoder.decodeShort("", (char)(DecodeSeedB9c5.value() ^ 0xb9c59799), (char)(DecodeSeedC63c.value() ^ 0xc63c4dd1))) ||
			key.equals(StringDecoder.decodeLong("", (char)(DecodeSeedC63c.value() ^ 0xc63c4dcc), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac817), (char)(DecodeSeedB9c5.value() ^ 0xb9c59725))) ||
			key.equals(StringDecoder.decodeLong("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7a7), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8ff), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b4))) ||
			key.equals(StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac850), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8bf)))
			){
			LogBridge.w(StringDecoder.decodeLong("", (char)(DecodeSeedC63c.value() ^ 0xc63c4dfe), (char)(DecodeSeedB9c5.value() ^ 0xb9c59761), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b3)), StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac841), (char)(DecodeSeedC63c.value() ^ 0xc63c4dd9)));
			return;
		}

		try {
			settingsJson.put(key, value);
		} catch (JSONException e) {
			LogBridge.e(StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4d52), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b4)), errorMsg, e);
		}
	}

	private static final JSONArray buildSensorArray(String setValue, String fieldName, FieldTimings scd, SlotCollector dataMap) {
		String errorMsg = StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8bb), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7bc)) + setValue + StringDecoder.decodeLong("", (char)(DecodeSeedB9c5.value() ^ 0xb9c59712), (char)(DecodeSeedB9c5.value() ^ 0xb9c5973f), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8bd)) + fieldName + StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4d81), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8bf));
		try {
			JSONArray scArray = dataMap.collectSlotsJson(scd.getJSONArrayEditTextTimings().length(), useCompactSensorFormat);
			if (scArray.getJSONArray(0).length() > 0 || scArray.getJSONArray(1).length() > 0) {
				JSONArray result = new JSONArray();
				result.put(setValue);
				result.put(fieldName);
				result.put(scArray);
				return result;
			}

		} catch (JSONException e) {
			LogBridge.e(StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac87b), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7bc)), errorMsg, e);
		}

		return null;
	}

	public static void setUseCompactSensorFormat(boolean compact) {
		useCompactSensorFormat = compact;
	}

	public static void disableTiming(boolean clear) {
		BehavioTracker.timingEnabled = false;
	}

	private static synchronized void startTracking(final Context context) {
		class ResultCallback implements CallbackHolder.ResultListener {
			@Override
			public void onResult(boolean result) {
				setCallbackResult(result);
			}
		}

		class UserAgentTask implements Runnable {
			@Override
			public void run() {
				setUserAgent(WebSettings.getDefaultUserAgent(activityContext));
			}
		}

		class SettingsTask implements Runnable {
			@Override
			public void run() {
				Boolean res = ContextHelper2.SettingsValidator.validate(settingsJson);
				setResultFlag(res);
			}
		}

		removeOverlay();
		if (monitoringEnabled){
			BehavioTracker.activityContext = context;

			SensorCollector.registerSensorsFor(sensorCollector, context);
			final FieldGroup entry = editTextMap.get(context);
			if (entry != null && entry.editTextList.size() == 1) {
				sensorCollector.startGatherSensorData();
			}
		}
	}

	// Suppresses the view listener and removes the current one
	public static void resumeViewListenerFlag() {
		viewListenerSuppressed = true;
		removeViewListener();
	}

	private static synchronized void removeOverlay() {
		try {
			lastDownTime = -1;
			if (activityContext != null && overlayView != null) {
				WindowManager wm = (WindowManager)activityContext.getSystemService(StringDecoder.decodeLong("", (char)(DecodeSeedC63c.value() ^ 0xc63c4de7), (char)(DecodeSeedC63c.value() ^ 0xc63c4d97), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b6)));
				wm.removeViewImmediate(overlayView);
			}

			overlayView = null;
			viewListenerAttached = false;
			focusedView = null;
			activityContext = null;
		} catch (Exception e) {
			throw e;
		}
	}

	public static final void stopTracking(Context context) {
		StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8c2), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8b9));
		String logTag = StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4d78), (char)(DecodeSeedB9c5.value() ^ 0xb9c5972e));
		LogBridge.i(logTag, StringDecoder.decodeShort("", (char)(DecodeSeedB9c5.value() ^ 0xb9c597c7), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8b1)));
		if (!monitoringEnabled) {
			removeOverlay();
			return;
		}
		Context current = activityContext;
		if (current != null && context.equals(current)) {
			removeKeyDownListener(context);
			removeOverlay();
			clearCustomData();
			SensorCollector.unregisterSensorsSafely(sensorCollector, context);
		}
		clearFieldTimings(context, true);
	}

	public static String setUserAgent(String UA){
		userAgent = UA;
		return UA;
	}

	public static String getUserAgent() {
		return userAgent;
	}

	public static boolean setCallbackResult(boolean result) {
		callbackResult = result;
		return result;
	}

	public static void enableMonitoring() {
		monitoringEnabled = true;
	}

	public static void clearAll(Context context) {
		clearFieldTimings(context, false);
	}

	private static void clearFieldTimings(Context context, boolean removeName) {
		String message = StringDecoder.decodeLong("", (char)(DecodeSeedC63c.value() ^ 0xc63c4d42), (char)(DecodeSeedC63c.value() ^ 0xc63c4dc1), (char)(DecodeSeedC63c.value() ^ 0xc63c4ddf)) + removeName + StringDecoder.decodeShort("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c77a), (char)(DecodeSeedB9c5.value() ^ 0xb9c59720));
		LogBridge.i(StringDecoder.decodeLong("", (char)(DecodeSeedC63c.value() ^ 0xc63c4d3e), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8f7), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b0)), message);
		Context current = activityContext;
		if (current != null && current != context) {
			return;
		}
		FieldGroup entry = editTextMap.get(context);
		if (entry == null) {
			LogBridge.i(StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4d7b), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b4)), StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4d8f), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8ba)) + context.toString());
			return;
		}
		try {
			for (TrackedField field : entry.editTextList) {
				field.getFieldTimings().clear();
			}
		} finally {
			if (removeName) {
				contextNames.remove(context);
			}
		}
	}

	public static final void cleanAll(Context context) {
		FieldGroup entry = editTextMap.get(context);
		if (entry == null) {
			LogBridge.i(StringDecoder.decodeLong("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac849), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8a1), (char)(DecodeSeedC63c.value() ^ 0xc63c4dda)), StringDecoder.decodeShort("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7c0), (char)(DecodeSeedB9c5.value() ^ 0xb9c59724)) + context.toString());
			return;
		}
		try {
			for (TrackedField field : entry.editTextList) {
				field.getFieldTimings().clear();
			}
		} finally {
			editTextMap.remove(context);
			contextNames.remove(context);
		}
	}

	public static final void cleanTimings(Context context, boolean chunkOnly) {
		FieldGroup entry = editTextMap.get(context);
		if (entry == null) {
			LogBridge.i(StringDecoder.decodeLong("", (char)(DecodeSeedC63c.value() ^ 0xc63c4dc4), (char)(DecodeSeedB9c5.value() ^ 0xb9c597c9), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b4)), StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4d10), (char)(DecodeSeedC63c.value() ^ 0xc63c4dda)) + context.toString());
			return;
		}
		for (TrackedField field : entry.editTextList) {
			if (chunkOnly) {
				field.getFieldTimings().clearChunk();
				continue;
			}
			field.getFieldTimings().clear();
			field.getFieldTimings().resetChunkState();
		}
	}

	//---------------------------------------------------------------------------------------
	// GETTER/SETTER METHODS
	//---------------------------------------------------------------------------------------

	public static View getOverlayView() {
		return overlayView;
	}

	public static Context getActivityContext() {
		return activityContext;
	}

	public static final Context getActivity() {
		return getActivityContext();
	}

	public static void addDefaultViewListener() {
		viewListenerSuppressed = false;
		if (activityContext instanceof Activity) {
			addViewListener(0, 0, -1, -1, ((Activity)activityContext).getCurrentFocus());
		}
	}

	public static void removeContextName(Context context) {
		contextNames.remove(context);
	}

	private static String nullValue() {
		return null;
	}

	public static final Map<String, String> getTimingsAsMap(String foundInFeature, Context context, int activityId, boolean clearAfterUse) {
		String errorMsg = StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4d04), (char)(DecodeSeedB9c5.value() ^ 0xb9c59723)) + foundInFeature + StringDecoder.decodeLong("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac89f), (char)(DecodeSeedC63c.value() ^ 0xc63c4d9f), (char)(DecodeSeedC63c.value() ^ 0xc63c4dd8));

		Map<String, String> resultMap = new HashMap<String, String>();
		JSONArray firstJsonArray = null;
		if (clearAfterUse) {
			firstJsonArray = buildDefaultSensorArray();
		}
		JSONObject pzscJsonObject = new JSONObject();

		JSONArray sscJsonArray = new JSONArray();
		JSONArray sscFeaturesJsonArray = new JSONArray();

		if (noAccSensor) {
			if (useCompactSensorFormat) {
				sscFeaturesJsonArray.put(4);
			} else {
				sscFeaturesJsonArray.put(StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8ed), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b3)));
			}
		}
		if (noGyroSensor) {
			if (useCompactSensorFormat) {
				sscFeaturesJsonArray.put(8);
			} else {
				sscFeaturesJsonArray.put(StringDecoder.decodeLong("", (char)(DecodeSeedB9c5.value() ^ 0xb9c597be), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac84a), (char)(DecodeSeedC63c.value() ^ 0xc63c4dde)));
			}
		}
		if (sscFeaturesJsonArray.length() > 0) {
			try {
				pzscJsonObject.put(StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4d0a), (char)(DecodeSeedC63c.value() ^ 0xc63c4dd8)), sscFeaturesJsonArray);
			} catch (JSONException e) {
				LogBridge.e(StringDecoder.decodeShort("", (char)(DecodeSeedB9c5.value() ^ 0xb9c597a3), (char)(DecodeSeedB9c5.value() ^ 0xb9c59727)), errorMsg, e);
			}
		}
		JSONArray dataIntegrityJSON = null;
		JSONArray dataIntegrityJSONValues = new JSONArray();
		dataIntegrityJSONValues.put(StringDecoder.decodeShort("", (char)(DecodeSeedB9c5.value() ^ 0xb9c597fe), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b4)));

		JSONArray dataIntegrityTargetList = new JSONArray();
		dataIntegrityJSONValues.put(dataIntegrityTargetList);

		JSONArray daJSONArray = new JSONArray();
		JSONArray svJSONArray = new JSONArray();

		boolean showEditTextSettings = false;

		for (Context ctx : editTextMap.keySet()) {
			if (context != null && ctx != context) {
				continue;
			}
			FieldGroup entry = editTextMap.get(ctx);
			for (TrackedField entry2 : entry.editTextList) {
				JSONArray entryJSONArrayEditTextTimings = buildEditTextArray(entry2, true);
				if (entryJSONArrayEditTextTimings == null) continue;
				JSONArray touchOnlyArray = entryJSONArrayEditTextTimings.optJSONArray(1);
				if (touchOnlyArray != null && touchOnlyArray.length() > 0) {
					dataIntegrityJSON = entryJSONArrayEditTextTimings;
					daJSONArray.put(dataIntegrityJSON);
				}
				FieldTimings scd = entry2.getFieldTimings();
				if (scd == null) continue;
				JSONArray svJSONArr = buildSensorArray(entry2.getFieldKey(), entry2.getFieldName(), scd, scd.filteredValues);
				if (svJSONArr != null) {
					sscJsonArray.put(svJSONArr);
				}

				dataIntegrityTargetList.put(scd.getDataIntegrityTarget());

				JSONObject propsObj = new JSONObject();
				try {
					propsObj.put(entry2.getFieldName(), entry2.getEditTextProperties());
				} catch (JSONException e) {
					LogBridge.e(StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac824), (char)(DecodeSeedB9c5.value() ^ 0xb9c59724)), errorMsg, e);
				}
				svJSONArray.put(propsObj);

				showEditTextSettings |= entry2.shouldSendEditTextProperties();

			}
			if (sscJsonArray.length() > 0) {
				try {
					pzscJsonObject.put(StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4d2e), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8b1)), sscJsonArray);
				} catch (JSONException e) {
					LogBridge.e(StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4dc8), (char)(DecodeSeedC63c.value() ^ 0xc63c4dde)), errorMsg, e);
				}
			}
		}

		if (clearAfterUse) {
			firstJsonArray.put(pzscJsonObject);
			resultMap.put(StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4d2d), (char)(DecodeSeedC63c.value() ^ 0xc63c4dd0)), firstJsonArray.toString());
		}

		if (daJSONArray.length() > 0) {
			JSONArray jsonArray = new JSONArray().put(new JSONArray().put(activityId).put(daJSONArray));
			resultMap.put(StringDecoder.decodeLong("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c728), (char)(DecodeSeedB9c5.value() ^ 0xb9c597a4), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8bc)), jsonArray.toString());
			resultMap.put(StringDecoder.decodeShort("", (char)(DecodeSeedB9c5.value() ^ 0xb9c597be), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8b0)), String.valueOf(pressCounter.getAndIncrement()));
		}

		if (svJSONArray.length() > 0 && showEditTextSettings) {
			JSONArray jsonArray = new JSONArray().put(new JSONArray().put(activityId).put(svJSONArray));
			resultMap.put(StringDecoder.decodeShort("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c788), (char)(DecodeSeedB9c5.value() ^ 0xb9c59720)), jsonArray.toString());
			resultMap.put(StringDecoder.decodeLong("", (char)(DecodeSeedB9c5.value() ^ 0xb9c59719), (char)(DecodeSeedC63c.value() ^ 0xc63c4dca), (char)(DecodeSeedC63c.value() ^ 0xc63c4dd8)), String.valueOf(activityId));
		}

		dataIntegrityJSONValues.put(foundInFeature);
		JSONArray sttJSONArray = new JSONArray().put(new JSONArray().put(activityId).put(dataIntegrityJSONValues));
		resultMap.put(StringDecoder.decodeLong("", (char)(DecodeSeedB9c5.value() ^ 0xb9c597dd), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7bd), (char)(DecodeSeedB9c5.value() ^ 0xb9c59720)), sttJSONArray.toString());
		resultMap.put(StringDecoder.decodeShort("", (char)(DecodeSeedB9c5.value() ^ 0xb9c5977c), (char)(DecodeSeedB9c5.value() ^ 0xb9c59723)), String.valueOf(activityId));

		return resultMap;
	}

	/*****************************
	 * GET TIMINGS AS JSON STRING
	 * retrieves the timings stored for the current activity context as a JSON string
	 * @return the JSON string, or null when there is no activity context
	 */
	public static final String getTimingsAsJsonString() {
		if (activityContext == null) {
			LogBridge.i(StringDecoder.decodeLong("", (char)(DecodeSeedB9c5.value() ^ 0xb9c597d5), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac893), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b3)), StringDecoder.decodeLong("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7ca), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7ef), (char)(DecodeSeedC63c.value() ^ 0xc63c4dda)));
			return null;
		}

		String contextName = contextNames.get(activityContext);

		if (contextName == null) {
			contextName = activityContext.getClass().getSimpleName();
		}

		StringDecoder.decodeLong("", (char)(DecodeSeedB9c5.value() ^ 0xb9c597d8), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac81c), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b1));
		JSONArray timings = getTimingsAsJSON(contextName, null);
		String json = timings.toString();

		LogBridge.i(StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4d11), (char)(DecodeSeedB9c5.value() ^ 0xb9c59721)), StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac87a), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7bd)) + json);

		return json;
	}

	/*****************************
	 * GET TIMINGS FOR ACTIVITY
	 * retrieves the timings stored for the current activity context
	 * @return the timings, or null when there is no activity context
	 */
	public static final JSONArray getTimingsForActivity() {
		if (activityContext == null) {
			LogBridge.i(StringDecoder.decodeShort("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7f2), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8b9)), StringDecoder.decodeLong("", (char)(DecodeSeedB9c5.value() ^ 0xb9c5976b), (char)(DecodeSeedB9c5.value() ^ 0xb9c597ec), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8bc)));
			return null;
		}

		String contextName = contextNames.get(activityContext);

		if (contextName == null) {
			contextName = activityContext.getClass().getSimpleName();
		}

		return getTimingsAsJSON(contextName, null);
	}

	/*****************************
	 * GET TIMINGS AS JSON
	 * retrieves the timings stored with addField(...) for all contexts, or only for the given one
	 * @param context - the activity for which the information will be retrieved, or null for all
	 * @return
	 */
	public static final JSONArray getTimingsAsJSON(String foundInFeature, Context context) {
		String errorMsg = StringDecoder.decodeShort("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c756), (char)(DecodeSeedC63c.value() ^ 0xc63c4ddf)) + foundInFeature + StringDecoder.decodeShort("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7ab), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8b1));
		JSONArray firstJsonArray = new JSONArray();
		JSONArray defaultSensorArray = buildDefaultSensorArray();
		JSONObject pzscJsonObject = new JSONObject();

		JSONArray sscJsonArray = new JSONArray();
		JSONArray sscFeaturesJsonArray = new JSONArray();

		if (noAccSensor) {
			if (useCompactSensorFormat) {
				sscFeaturesJsonArray.put(4);
			} else {
				sscFeaturesJsonArray.put(StringDecoder.decodeLong("", (char)(DecodeSeedC63c.value() ^ 0xc63c4dfe), (char)(DecodeSeedB9c5.value() ^ 0xb9c5974a), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8b9)));
			}
		}
		if (noGyroSensor) {
			if (useCompactSensorFormat) {
				sscFeaturesJsonArray.put(8);
			} else {
				sscFeaturesJsonArray.put(StringDecoder.decodeLong("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac82a), (char)(DecodeSeedC63c.value() ^ 0xc63c4d0f), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8bd)));
			}
		}
		if (sscFeaturesJsonArray.length() > 0) {
			try {
				pzscJsonObject.put(StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac80b), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b3)), sscFeaturesJsonArray);
			} catch (JSONException e) {
				LogBridge.e(StringDecoder.decodeLong("", (char)(DecodeSeedB9c5.value() ^ 0xb9c5970a), (char)(DecodeSeedC63c.value() ^ 0xc63c4dca), (char)(DecodeSeedC63c.value() ^ 0xc63c4dd9)), errorMsg, e);
			}
		}

		defaultSensorArray.put(pzscJsonObject);
		firstJsonArray.put(defaultSensorArray);

		JSONArray dataIntegrityJSONArray = new JSONArray();
		dataIntegrityJSONArray.put(StringDecoder.decodeLong("", (char)(DecodeSeedC63c.value() ^ 0xc63c4d00), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c781), (char)(DecodeSeedC63c.value() ^ 0xc63c4ddd)));
		JSONArray dataIntegrityJSONValues = new JSONArray();
		dataIntegrityJSONArray.put(dataIntegrityJSONValues);

		JSONArray tempJSONArray = new JSONArray();
		tempJSONArray.put(StringDecoder.decodeLong("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac889), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c750), (char)(DecodeSeedB9c5.value() ^ 0xb9c59725)));
		JSONArray svJSONArray = new JSONArray();
		tempJSONArray.put(svJSONArray);
		firstJsonArray.put(tempJSONArray);

		JSONObject jsonObject = null;

		for (Context ctx : editTextMap.keySet()) {
			if (context != null && ctx != context) {
				continue;
			}

			FieldGroup entry = editTextMap.get(ctx);
			for (TrackedField entry2 : entry.editTextList) {
				JSONArray entryJSONArrayEditTextTimings = buildEditTextArray(entry2, false);
				if (entryJSONArrayEditTextTimings != null) {
					firstJsonArray.put(entryJSONArrayEditTextTimings);
					FieldTimings scd = entry2.getFieldTimings();
					if (scd == null) continue;
					JSONArray svJSONArr = buildSensorArray(entry2.getFieldKey(), entry2.getFieldName(), scd, scd.filteredValues);
					if (svJSONArr != null) {
						sscJsonArray.put(svJSONArr);
					}

					dataIntegrityJSONValues.put(scd.getDataIntegrityTarget());

					jsonObject = new JSONObject();
					try {
						jsonObject.put(entry2.getFieldName(), entry2.getEditTextProperties());
					} catch (JSONException e) {
						LogBridge.e(StringDecoder.decodeLong("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac810), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac86e), (char)(DecodeSeedB9c5.value() ^ 0xb9c59724)), errorMsg, e);
					}
					svJSONArray.put(jsonObject);
				}

			}

			// Custom entries are appended once for every matching context
			for (CustomEntry am : behavioCustomJSONArrayList) {
				JSONArray amJsonArray = new JSONArray();
				amJsonArray.put(am.getName());
				amJsonArray.put(am.getType());
				amJsonArray.put(am.getData());
				firstJsonArray.put(amJsonArray);
			}

			if (sscJsonArray.length() > 0) {
				try {
					pzscJsonObject.put(StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4dc3), (char)(DecodeSeedC63c.value() ^ 0xc63c4ddf)), sscJsonArray);
				} catch (JSONException e) {
					LogBridge.e(StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8d2), (char)(DecodeSeedC63c.value() ^ 0xc63c4dd1)), errorMsg, e);
				}
			}
		}

		dataIntegrityJSONArray.put(foundInFeature);
		firstJsonArray.put(dataIntegrityJSONArray);

		return firstJsonArray;
	}

	public static long getKeyFlightStart() {
		return keyFlightStartTime;
	}

	public static final long getLastDown() {
		LogBridge.d(StringDecoder.decodeLong("", (char)(DecodeSeedB9c5.value() ^ 0xb9c5971e), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c79c), (char)(DecodeSeedC63c.value() ^ 0xc63c4ddc)), StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac857), (char)(DecodeSeedB9c5.value() ^ 0xb9c59720)) + BehavioTracker.lastDownTime);
		return BehavioTracker.lastDownTime;
	}

	public static final double getLastPressure() {
		LogBridge.d(StringDecoder.decodeLong("", (char)(DecodeSeedC63c.value() ^ 0xc63c4db2), (char)(DecodeSeedB9c5.value() ^ 0xb9c597d3), (char)(DecodeSeedC63c.value() ^ 0xc63c4ddc)), StringDecoder.decodeShort("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c732), (char)(DecodeSeedB9c5.value() ^ 0xb9c59727)) + BehavioTracker.lastPressure);
		return BehavioTracker.lastPressure;
	}

	public static final View getParentView(View child) {
		StringDecoder.decodeLong("", (char)(DecodeSeedB9c5.value() ^ 0xb9c5972f), (char)(DecodeSeedB9c5.value() ^ 0xb9c59798), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8bf));
		LogBridge.d(StringDecoder.decodeLong("", (char)(DecodeSeedB9c5.value() ^ 0xb9c597a9), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c73f), (char)(DecodeSeedC63c.value() ^ 0xc63c4ddf)), StringDecoder.decodeLong("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c714), (char)(DecodeSeedC63c.value() ^ 0xc63c4d6f), (char)(DecodeSeedB9c5.value() ^ 0xb9c59724)) + child);
		View result = null;
		if (child != null) {
			ViewParent potentialParent = child.getParent();
			String finalErrorMsg = StringDecoder.decodeShort("", (char)(DecodeSeedB9c5.value() ^ 0xb9c597aa), (char)(DecodeSeedC63c.value() ^ 0xc63c4dd0));
			LogBridge.d(finalErrorMsg, new StringBuilder().append(StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8b7), (char)(DecodeSeedC63c.value() ^ 0xc63c4ddb))).append(potentialParent).toString());
			if (potentialParent != null) {
				if (potentialParent instanceof LinearLayout) {
					result = getParentView((LinearLayout)potentialParent);
				} else if (potentialParent instanceof RelativeLayout) {
					result = ((RelativeLayout)potentialParent);
				} else {
					// Fall back to a parameterless getter looked up by reflection
					try {

						Method method = ((Object)potentialParent).getClass().getMethod(StringDecoder.decodeShort("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c72a), (char)(DecodeSeedC63c.value() ^ 0xc63c4ddb)), (Class<?>[])null);
						LogBridge.d(StringDecoder.decodeLong("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8f0), (char)(DecodeSeedB9c5.value() ^ 0xb9c597fb), (char)(DecodeSeedC63c.value() ^ 0xc63c4ddf)), StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4d70), (char)(DecodeSeedC63c.value() ^ 0xc63c4ddd)) + method);
						if (method != null) {
							result = (View)(method.invoke(potentialParent, (Object[])null));
						}
					} catch (Exception e) {
						LogBridge.e(StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4d5e), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8be)), StringDecoder.decodeShort("", (char)(DecodeSeedB9c5.value() ^ 0xb9c597cf), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b3)), e);
					}
				}
			}
			if (result != null) {
				child = result;
			}
		}
		LogBridge.d(StringDecoder.decodeLong("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac88a), (char)(DecodeSeedC63c.value() ^ 0xc63c4d2e), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b0)), StringDecoder.decodeShort("", (char)(DecodeSeedC63c.value() ^ 0xc63c4df0), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b6)) + child);
		return child;
	}

	public static void setKeyFlightStart(long startTime, boolean isValidKeyCode) {
		BehavioTracker.keyFlightStartTime = startTime;
		if (!isValidKeyCode) {
			trackingPaused = true;
		} else {
			trackingPaused = false;
		}
	}

	public static void setExtraData(JSONArray data) {
		BehavioTracker.extraData = data;
	}

	public static final void setLastDown(Context context, long downTime, double pressure) {
		LogBridge.d(StringDecoder.decodeLong("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7da), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c73d), (char)(DecodeSeedC63c.value() ^ 0xc63c4dd9)), StringDecoder.decodeShort("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7ca), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8bf)) + downTime);
		if (activityContext == null || activityContext == context) {
			if (downTime == -1L || java.lang.Math.abs(downTime - BehavioTracker.lastDownTime) >= 5) {
				BehavioTracker.lastDownTime = downTime;
				BehavioTracker.lastPressure = pressure;
				lastKeyFlightAccelerometerX = sensorCollector.keyFlightAccelerometerX;
				lastKeyFlightAccelerometerY = sensorCollector.keyFlightAccelerometerY;
				lastKeyFlightAccelerometerZ = sensorCollector.keyFlightAccelerometerZ;
				lastKeyFlightGyroX = sensorCollector.keyFlightGyroscopeX;
				lastKeyFlightGyroY = sensorCollector.keyFlightGyroscopeY;
				lastKeyFlightGyroZ = sensorCollector.keyFlightGyroscopeZ;
				// Reset key flight statistics for a new flight
				sensorCollector.resetKeyFlightStatistics();

				if (activityContext instanceof LastDownListener) {
					((LastDownListener) activityContext).onLastDown(downTime);
				}
				return;
			}
		}
		LogBridge.d(StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac870), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8be)), StringDecoder.decodeShort("", (char)(DecodeSeedB9c5.value() ^ 0xb9c5973b), (char)(DecodeSeedB9c5.value() ^ 0xb9c59721)) + java.lang.Math.abs(downTime - BehavioTracker.lastDownTime));
	}

	public static void resetCounters() {
		pressCounter.set(0);
		flightCounter.set(0);
		sessionCounter.set(0);
	}

	public static void resetLastDown() {
		setLastDown(BehavioTracker.activityContext, -1L, -1.0);
	}

	private static String userAgent = null;

	public static final double round(double value, double places) {
		String logTag = StringDecoder.decodeShort("", (char)(DecodeSeedB9c5.value() ^ 0xb9c59772), (char)(DecodeSeedB9c5.value() ^ 0xb9c59720)) + value + StringDecoder.decodeShort("", (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7c1), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7b7)) + places + StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac823), (char)(DecodeSeedFdd1.value() ^ 0xfdd1c7bc));
		double result = Math.floor(value * places + 0.5) / places;
		LogBridge.d(StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac85d), (char)(DecodeSeedB9c5.value() ^ 0xb9c59723)), new StringBuilder().append(logTag).append(StringDecoder.decodeShort("", (char)(DecodeSeedB9c5.value() ^ 0xb9c5975b), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8bb))).append(result).toString());
		return result;
	}

	private static JSONArray buildEditTextArray(TrackedField entry2, boolean apiResult) {
		if (entry2.getTimingData() != null) {
			JSONArray arr;
			if (apiResult) {
				arr = new JSONArray();
				arr.put(entry2.getId());
			}
			else {
				arr = new JSONArray();
				arr.put(entry2.getFieldKey());
				arr.put(entry2.getFieldName());
			}
			arr.put(entry2.getTimingData());
			return arr;
		}
		return null;
	}

	public static synchronized void addField(TrackedField entry, Context activityContext) {
		getOrCreateEntry(activityContext).editTextList.add(entry);
	}

	public static final void clearCustomData() {
		StringDecoder.decodeLong("", (char)(DecodeSeedB9c5.value() ^ 0xb9c59753), (char)(DecodeSeedC63c.value() ^ 0xc63c4d97), (char)(DecodeSeedAf6a.value() ^ 0xaf6ac8bd));
		LogBridge.i(StringDecoder.decodeShort("", (char)(DecodeSeedAf6a.value() ^ 0xaf6ac84a), (char)(DecodeSeedB9c5.value() ^ 0xb9c59721)), StringDecoder.decodeShort("", (char)(DecodeSeedB9c5.value() ^ 0xb9c59719), (char)(DecodeSeedB9c5.value() ^ 0xb9c5972e)));
		behavioCustomJSONArrayList.clear();
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable bak) throws T
	{
		throw (T) bak;
	}

	private static boolean timingEnabled = false;

	private static final AtomicInteger pressCounter = new AtomicInteger(0);
	private static final AtomicInteger flightCounter = new AtomicInteger(0);
	private static final AtomicInteger sessionCounter = new AtomicInteger(0);
	private static long keyFlightStartTime = -1;
	private static boolean trackingPaused = true;
	public static boolean monitoringEnabled = true;

	private static boolean hasRequiredClasses()
	{
		if (com.raltevo.android.vhbuildertools.a5.a.a(activityContext, StringDecoder.decodeShort("",
				(char) (DecodeSeedFdd1.value() ^ 0xfdd1c733),
				(char) (DecodeSeedB9c5.value() ^ 0xb9c59723))) != 0
				&& com.raltevo.android.vhbuildertools.a5.a.a(activityContext, StringDecoder.decodeLong("",
				(char) (DecodeSeedFdd1.value() ^ 0xfdd1c725),
				(char) (DecodeSeedAf6a.value() ^ 0xaf6ac8e0),
				(char) (DecodeSeedAf6a.value() ^ 0xaf6ac8bd))) != 0)
		{
			return false;
		}
		try
		{
			Class.forName(StringDecoder.decodeLong("",
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c724),
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c7f7),
					(char) (DecodeSeedC63c.value() ^ 0xc63c4ddb)));
			return true;
		} catch (ClassNotFoundException e) {
			LogBridge.i(StringDecoder.decodeShort("",
					(char) (DecodeSeedC63c.value() ^ 0xc63c4d0d),
					(char) (DecodeSeedB9c5.value() ^ 0xb9c59723)),
					StringDecoder.decodeLong("",
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c79c),
					(char) (DecodeSeedC63c.value() ^ 0xc63c4d8a),
					(char) (DecodeSeedB9c5.value() ^ 0xb9c59725)));
			return false;
		}
	}

	public static final void addKeyDownListener(Context
 activityContext)
	{
		String logTag = StringDecoder.decodeShort("",
				(char) (DecodeSeedB9c5.value() ^ 0xb9c59710),
				(char) (DecodeSeedAf6a.value() ^ 0xaf6ac8bb));

		LogBridge.i(logTag,
				new StringBuilder().append(StringDecoder.decodeLong("",
						(char) (DecodeSeedAf6a.value() ^ 0xaf6ac8b3),
						(char) (DecodeSeedFdd1.value() ^ 0xfdd1c7af),
						(char) (DecodeSeedB9c5.value() ^ 0xb9c59726)))
				.append(activityContext)
				.toString());

		startTracking(activityContext);
	}

	public static final void removeKeyDownListener(Context context) {
		if (activityContext == null) {
			return;
		}
		synchronized (editTextMap) {
			if (context.equals(activityContext) || editTextMap.size() <= 1) {
				WindowManager wm = (WindowManager) activityContext.getSystemService(StringDecoder.decodeShort("",
						(char) (DecodeSeedAf6a.value() ^ 0xaf6ac87d),
						(char) (DecodeSeedAf6a.value() ^ 0xaf6ac8b1)));
				LogBridge.d(StringDecoder.decodeShort("",
						(char) (DecodeSeedB9c5.value() ^ 0xb9c59716),
						(char) (DecodeSeedAf6a.value() ^ 0xaf6ac8b0)),
						StringDecoder.decodeLong("",
						(char) (DecodeSeedB9c5.value() ^ 0xb9c597aa),
						(char) (DecodeSeedB9c5.value() ^ 0xb9c597e9),
						(char) (DecodeSeedFdd1.value() ^ 0xfdd1c7b5)) + overlayView
						+ StringDecoder.decodeLong("",
						(char) (DecodeSeedB9c5.value() ^ 0xb9c597d9),
						(char) (DecodeSeedFdd1.value() ^ 0xfdd1c70b),
						(char) (DecodeSeedC63c.value() ^ 0xc63c4dd9)) + wm);
				View view = overlayView;
				if (view != null && wm != null) {
					try {
						wm.removeView(view);
					} catch (Throwable e) {
						// Silently ignore overlay removal failures
					}
				}
				resetLastDown();
				SensorCollector.unregisterSensorsSafely(sensorCollector, context);
				overlayView = null;
			}
		}
	}

	public static final void addViewListener(int from, int to, int elemId, int nElems, View view) {
		if (!monitoringEnabled){
			return;
		}

		final String caller = StringDecoder.decodeLong("",
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c7d4),
					(char) (DecodeSeedB9c5.value() ^ 0xb9c597c6),
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c7b1)) +
					from +
					StringDecoder.decodeLong("",
					(char) (DecodeSeedC63c.value() ^ 0xc63c4d6c),
					(char) (DecodeSeedC63c.value() ^ 0xc63c4d4f),
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c7b5)) +
					to +
					StringDecoder.decodeLong("",
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c796),
					(char) (DecodeSeedB9c5.value() ^ 0xb9c597c7),
					(char) (DecodeSeedAf6a.value() ^ 0xaf6ac8bd)) +
					elemId +
					StringDecoder.decodeShort("",
					(char) (DecodeSeedAf6a.value() ^ 0xaf6ac81e),
					(char) (DecodeSeedC63c.value() ^ 0xc63c4dd9)) +
					nElems +
					StringDecoder.decodeLong("",
					(char) (DecodeSeedAf6a.value() ^ 0xaf6ac891),
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c76f),
					(char) (DecodeSeedAf6a.value() ^ 0xaf6ac8bd));

		synchronized (viewLock) {
			boolean isListenerAttached = hasViewListener();

			if (isListenerAttached && !isFocusedView(view)) {
				removeViewListener();
				isListenerAttached = false;
			}

			LogBridge.i(StringDecoder.decodeLong("",
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c7e6),
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c78d),
					(char) (DecodeSeedC63c.value() ^ 0xc63c4ddd)),
					caller +
					StringDecoder.decodeShort("",
					(char) (DecodeSeedB9c5.value() ^ 0xb9c5971f),
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c7b3)) +
					isListenerAttached +
					StringDecoder.decodeShort("",
					(char) (DecodeSeedAf6a.value() ^ 0xaf6ac86c),
					(char) (DecodeSeedC63c.value() ^ 0xc63c4dd0)) +
					activityContext);

			if(!viewListenerSuppressed && !isListenerAttached && activityContext instanceof Activity) {
				final WindowManager.LayoutParams params =
						new WindowManager.LayoutParams(
								1000,
								262200,
								PixelFormat.TRANSLUCENT);

				params.gravity = Gravity.CENTER;
				params.width = 1;
				params.height = 1;

				if (Build.VERSION.SDK_INT > 30) {
					params.alpha = 0f;
				}

				Activity activity = (Activity) activityContext;

				if (view == null && activityContext instanceof Activity) {
					view = activity.getCurrentFocus();
				}

				if(view != null){
					params.token = view.getWindowToken();
				}
				else{
					params.token = activity.getWindow().getDecorView().getWindowToken();
				}

				overlayView = new DrawView(activityContext, null);

				LogBridge.d(StringDecoder.decodeLong("",
						(char) (DecodeSeedAf6a.value() ^ 0xaf6ac88a),
						(char) (DecodeSeedB9c5.value() ^ 0xb9c5977b),
						(char) (DecodeSeedAf6a.value() ^ 0xaf6ac8ba)),
						caller +
						StringDecoder.decodeShort("",
						(char) (DecodeSeedAf6a.value() ^ 0xaf6ac84a),
						(char) (DecodeSeedFdd1.value() ^ 0xfdd1c7bc)) +
						params);
				LogBridge.d(StringDecoder.decodeShort("",
						(char) (DecodeSeedAf6a.value() ^ 0xaf6ac8a9),
						(char) (DecodeSeedAf6a.value() ^ 0xaf6ac8bd)),
						caller +
						StringDecoder.decodeLong("",
						(char) (DecodeSeedFdd1.value() ^ 0xfdd1c763),
						(char) (DecodeSeedC63c.value() ^ 0xc63c4d61),
						(char) (DecodeSeedC63c.value() ^ 0xc63c4dd9)) +
						overlayView);

				// Add the overlay view on the UI thread
				activity.getWindow().getDecorView().post(new Runnable() {
					@Override
					public void run() {
						try {
							WindowManager wm = (WindowManager) getActivityContext()
									.getSystemService(StringDecoder.decodeShort("",
											(char) (DecodeSeedB9c5.value() ^ 0xb9c597dd),
											(char) (DecodeSeedB9c5.value() ^ 0xb9c59726)));
							View overlayView = getOverlayView();

							wm.addView(overlayView, params);
							LogBridge.d(StringDecoder.decodeLong("",
											(char) (DecodeSeedC63c.value() ^ 0xc63c4d6e),
											(char) (DecodeSeedAf6a.value() ^ 0xaf6ac81b),
											(char) (DecodeSeedAf6a.value() ^ 0xaf6ac8be)),
									caller +
											StringDecoder.decodeShort("",
													(char) (DecodeSeedAf6a.value() ^ 0xaf6ac8d5),
													(char) (DecodeSeedFdd1.value() ^ 0xfdd1c7b1)) +
											getOverlayView());
						} catch (Exception e) {
							// Silently ignore overlay failures
						}
					}
				});

				LogBridge.d(StringDecoder.decodeShort("",
						(char) (DecodeSeedC63c.value() ^ 0xc63c4d19),
						(char) (DecodeSeedB9c5.value() ^ 0xb9c59727)),
						caller +
						StringDecoder.decodeLong("",
						(char) (DecodeSeedAf6a.value() ^ 0xaf6ac863),
						(char) (DecodeSeedC63c.value() ^ 0xc63c4df7),
						(char) (DecodeSeedFdd1.value() ^ 0xfdd1c7b5)) +
						view);

				// Mark listener as attached
				viewListenerAttached = true;
				focusedView = view;

			}
		}
	}

	/**
	 * Removes the overlay view when a view listener is attached.
	 */
	public static final void removeViewListener() {
		String caller = StringDecoder.decodeShort("",
					(char) (DecodeSeedAf6a.value() ^ 0xaf6ac8f0),
					(char) (DecodeSeedAf6a.value() ^ 0xaf6ac8bd)) +
					viewListenerAttached +
					StringDecoder.decodeShort("",
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c7bd),
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c7bc));

		synchronized (viewLock) {
			Context ctx = activityContext;
			WindowManager wm = null;

			if (ctx != null) {
				wm = (WindowManager)ctx.getSystemService(StringDecoder.decodeLong("",
					(char) (DecodeSeedAf6a.value() ^ 0xaf6ac8b4),
					(char) (DecodeSeedC63c.value() ^ 0xc63c4d55),
					(char) (DecodeSeedB9c5.value() ^ 0xb9c59727)));
			}
			LogBridge.d(StringDecoder.decodeShort("",
					(char) (DecodeSeedC63c.value() ^ 0xc63c4da8),
					(char) (DecodeSeedB9c5.value() ^ 0xb9c59721)),
					caller +
					StringDecoder.decodeLong("",
					(char) (DecodeSeedB9c5.value() ^ 0xb9c59746),
					(char) (DecodeSeedB9c5.value() ^ 0xb9c59727),
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c7b7)) +
					overlayView +
					StringDecoder.decodeLong("",
					(char) (DecodeSeedB9c5.value() ^ 0xb9c597c6),
					(char) (DecodeSeedB9c5.value() ^ 0xb9c597ce),
					(char) (DecodeSeedC63c.value() ^ 0xc63c4dde)) +
					wm);
			if (overlayView != null && hasViewListener()) {
				if (wm != null) {
					try{
						wm.removeView(overlayView);
					}
					catch (Throwable e) {
						// Silently ignore overlay removal failures
					}
				}

				viewListenerAttached = false;
				focusedView = null;

				resetLastDown();
			}

			// Always clear state
			overlayView = null;
		}
	}

	public static final boolean hasViewListener() {
		synchronized (viewLock) {
			return viewListenerAttached;
		}
	}

	private static final boolean isFocusedView(View view) {
		synchronized (viewLock) {
			return view == focusedView;
		}
	}

	public static final class SensorCollector
	{
		private static final float NANO_TO_SECONDS = 1e-09F;
		private static final float FILTER_HALF_WEIGHT = 0.5f;
		private long lastTimestamp;

		public RunningStats2 keyPressAccelerometerX 	= new RunningStats2();
		public RunningStats2 keyFlightAccelerometerX	= new RunningStats2();
		public RunningStats2 keyPressGyroscopeX			= new RunningStats2();
		public RunningStats2 keyFlightGyroscopeX		= new RunningStats2();

		public RunningStats2 keyPressAccelerometerY 	= new RunningStats2();
		public RunningStats2 keyFlightAccelerometerY	= new RunningStats2();
		public RunningStats2 keyPressGyroscopeY			= new RunningStats2();
		public RunningStats2 keyFlightGyroscopeY		= new RunningStats2();

		public RunningStats2 keyPressAccelerometerZ 	= new RunningStats2();
		public RunningStats2 keyFlightAccelerometerZ	= new RunningStats2();
		public RunningStats2 keyPressGyroscopeZ			= new RunningStats2();
		public RunningStats2 keyFlightGyroscopeZ		= new RunningStats2();

		private boolean accelerometerRegistered = false;
		private boolean accelerometerReady = false;

		private boolean gathering = false;

		private float[] magneticValues = new float[3];
		private float[] gravityValues = new float[3];
		private float[] lastAngles = {0.0f, 0.0f, 0.0f};
		private Queue<float[]> angleHistory = new LinkedList<float[]>();
		private Queue<float[]> rateHistory = new LinkedList<float[]>();

		private float[] rotationMatrixToQuaternion(float[] R) {
			float[] q = new float[4];
			q[3] = 0.5f * (float)Math.sqrt(R[0] + 1.0f + R[4] + R[8]);
			q[0] = (R[7] - R[5]) * (0.25f / q[3]);
			q[1] = (R[2] - R[6]) * (0.25f / q[3]);
			q[2] = (R[3] - R[1]) * (0.25f / q[3]);
			return q;
		}

		private float[] quaternionToRotationVector(float[] q, float dt) {
			float theta = (float)Math.acos(q[3]);
			if (theta == 0)
				return new float[] {0.0f, 0.0f, 0.0f};
			float norm = theta / dt * 2.0f;
			float divider = (float)Math.sin(theta);
			float x = q[0] / divider;
			float y = q[1] / divider;
			float z = q[2] / divider;

			x *= norm;
			y *= norm;
			z *= norm;
			return new float[] {x, y, z};
		}

		// Smooths the rotation vector over the last 20 samples and returns its smoothed rate of change
		private float[] integrateGyroscope(float dt) {
			float[] result = new float[] {0.0f, 0.0f, 0.0f};
			float[] R = new float[9];
			if (SensorManager.getRotationMatrix(R, null, gravityValues, magneticValues)) {
				float[] Q = rotationMatrixToQuaternion(R);
				float[] angles = quaternionToRotationVector(Q, dt);

				int dfLength = (int)(1.0f * 20);
				float[] sum = new float[] {angles[0]/dfLength, angles[1]/dfLength, angles[2]/dfLength};
				for (float[] entry : angleHistory) {
					sum[0] += entry[0]/dfLength;
					sum[1] += entry[1]/dfLength;
					sum[2] += entry[2]/dfLength;
				}
				angleHistory.add(angles);
				if (angleHistory.size() > dfLength - 1)
					angleHistory.remove();

				float[] rate = new float[] {sum[0] - lastAngles[0], sum[1] - lastAngles[1], sum[2] - lastAngles[2]};
				lastAngles = sum;
				result = new float[] {rate[0]/dfLength, rate[1]/dfLength, rate[2]/dfLength};
				for (float[] entry : rateHistory) {
					result[0] += entry[0]/dfLength;
					result[1] += entry[1]/dfLength;
					result[2] += entry[2]/dfLength;
				}

				rateHistory.add(rate);
				if (rateHistory.size() > dfLength - 1)
					rateHistory.remove();
			}
			return result;
		}

		public void resetKeyFlightStatistics() {
			keyFlightAccelerometerX = new RunningStats2();
			keyFlightAccelerometerY = new RunningStats2();
			keyFlightAccelerometerZ = new RunningStats2();
			keyFlightGyroscopeX = new RunningStats2();
			keyFlightGyroscopeY = new RunningStats2();
			keyFlightGyroscopeZ = new RunningStats2();
		}

		public void resetKeyPressStatistics() {
			keyPressAccelerometerX 	= new RunningStats2();
			keyPressAccelerometerY 	= new RunningStats2();
			keyPressAccelerometerZ 	= new RunningStats2();
			keyPressGyroscopeX		= new RunningStats2();
			keyPressGyroscopeY		= new RunningStats2();
			keyPressGyroscopeZ		= new RunningStats2();

		}

		public void resetSensorStatistics() {
			keyPressAccelerometerX 	= new RunningStats2();
			keyFlightAccelerometerX = new RunningStats2();
			keyPressAccelerometerY 	= new RunningStats2();
			keyFlightAccelerometerY = new RunningStats2();
			keyPressAccelerometerZ 	= new RunningStats2();
			keyFlightAccelerometerZ = new RunningStats2();
			keyPressGyroscopeX		= new RunningStats2();
			keyFlightGyroscopeX 	= new RunningStats2();
			keyPressGyroscopeY		= new RunningStats2();
			keyFlightGyroscopeY     = new RunningStats2();
			keyPressGyroscopeZ		= new RunningStats2();
			keyFlightGyroscopeZ     = new RunningStats2();
		}

		public void startGatherSensorData() {
			if (!gathering) {
				gathering = true;

				keyPressAccelerometerX	= new RunningStats2();
				keyFlightAccelerometerX	= new RunningStats2();
				keyPressAccelerometerY	= new RunningStats2();
				keyFlightAccelerometerY	= new RunningStats2();
				keyPressAccelerometerZ	= new RunningStats2();
				keyFlightAccelerometerZ	= new RunningStats2();
				keyPressGyroscopeX		= new RunningStats2();
				keyFlightGyroscopeX		= new RunningStats2();
				keyPressGyroscopeY		= new RunningStats2();
				keyFlightGyroscopeY		= new RunningStats2();
				keyPressGyroscopeZ		= new RunningStats2();
				keyFlightGyroscopeZ		= new RunningStats2();
			}
		}

		public void stopGatherSensorData() {
			gathering = false;
		}

		private float[] weightedSum(float[] v1, float[] v2, float weight1, float weight2) {
			return new float[] { v1[0]*weight1 + v2[0]*weight2,
								 v1[1]*weight1 + v2[1]*weight2,
								 weight1*v1[2] + weight2*v2[2] };
		}

		// The key flight start value carries sensor flags that decide which sensors get registered
		private void registerSensors(Context context) {
			StringDecoder.decodeShort("",
					(char) (DecodeSeedAf6a.value() ^ 0xaf6ac80b),
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c7b1));
			SensorManager sensorManager = (SensorManager)(context != null ? context.getSystemService(StringDecoder.decodeLong("",
					(char) (DecodeSeedC63c.value() ^ 0xc63c4d90),
					(char) (DecodeSeedAf6a.value() ^ 0xaf6ac8b3),
					(char) (DecodeSeedC63c.value() ^ 0xc63c4ddf))) : null);

			LogBridge.i(StringDecoder.decodeLong("",
					(char) (DecodeSeedC63c.value() ^ 0xc63c4d52),
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c769),
					(char) (DecodeSeedAf6a.value() ^ 0xaf6ac8be)),
					StringDecoder.decodeLong("",
					(char) (DecodeSeedC63c.value() ^ 0xc63c4dab),
					(char) (DecodeSeedB9c5.value() ^ 0xb9c597d9),
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c7b4)) + sensorManager);
			if(sensorManager == null){
				return;
			}

			boolean fallbackAccelerometer;
			if ((BehavioTracker.getKeyFlightStart() & ACCELEROMETER_FLAG) == ACCELEROMETER_FLAG
					&& !sensorManager.registerListener(sensorListener,
							sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION),
							SensorManager.SENSOR_DELAY_GAME)) {
				fallbackAccelerometer = sensorManager.registerListener(sensorListener,
						sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
						SensorManager.SENSOR_DELAY_GAME);
				if (fallbackAccelerometer) {
					accelerometerReady = true;
				} else {
					BehavioTracker.noAccSensor = true;
				}
			} else {
				fallbackAccelerometer = false;
			}

			if ((BehavioTracker.getKeyFlightStart() & GYROSCOPE_FLAG) == GYROSCOPE_FLAG
					? !sensorManager.registerListener(sensorListener,
							sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
							SensorManager.SENSOR_DELAY_GAME)
					: true) {
				boolean g = (BehavioTracker.getKeyFlightStart() & MAGNETOMETER_FLAG) == MAGNETOMETER_FLAG
						? sensorManager.registerListener(sensorListener,
								sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
								SensorManager.SENSOR_DELAY_GAME)
						: false;
				boolean m = !fallbackAccelerometer && (BehavioTracker.getKeyFlightStart() & ACCELEROMETER_FLAG) == ACCELEROMETER_FLAG
						? sensorManager.registerListener(sensorListener,
								sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
								SensorManager.SENSOR_DELAY_GAME)
						: fallbackAccelerometer;

				if (g && m) {
					accelerometerRegistered = true;
				} else {
					BehavioTracker.noGyroSensor = true;
					accelerometerRegistered = false;
				}
			}
		}

		private void unregisterSensors(Context context) {
			StringDecoder.decodeShort("",
					(char) (DecodeSeedC63c.value() ^ 0xc63c4d68),
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c7bc));
			stopGatherSensorData();

			SensorManager sensorManager = (SensorManager)(context != null ? context.getSystemService(StringDecoder.decodeShort("",
					(char) (DecodeSeedC63c.value() ^ 0xc63c4d05),
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c7b5))) : null);

			LogBridge.i(StringDecoder.decodeLong("",
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c7e3),
					(char) (DecodeSeedAf6a.value() ^ 0xaf6ac8b4),
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c7b6)),
					StringDecoder.decodeLong("",
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c749),
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c74e),
					(char) (DecodeSeedFdd1.value() ^ 0xfdd1c7b6)) + sensorManager);

			if(sensorManager != null){
				sensorManager.unregisterListener(sensorListener);
			}
		}


		private final SensorEventListener sensorListener = new SensorEventListener() {
			private float filteredAccel[] = new float[] {0.0f, 0.0f, 0.0f};
			private final float lowPassAlpha = 0.8f;

			@Override
			public void onSensorChanged(SensorEvent event) {
				if (!isGathering(SensorCollector.this)) return;

				if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
					recordAxisValue(event.values[0], keyPressGyroscopeX);
					recordAxisValue(event.values[0], keyFlightGyroscopeX);
					recordAxisValue(event.values[1], keyPressGyroscopeY);
					recordAxisValue(event.values[1], keyFlightGyroscopeY);
					recordAxisValue(event.values[2], keyPressGyroscopeZ);
					recordAxisValue(event.values[2], keyFlightGyroscopeZ);
				} else if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
					recordAxisValue(event.values[0], keyPressAccelerometerX);
					recordAxisValue(event.values[0], keyFlightAccelerometerX);
					recordAxisValue(event.values[1], keyPressAccelerometerY);
					recordAxisValue(event.values[1], keyFlightAccelerometerY);
					recordAxisValue(event.values[2], keyPressAccelerometerZ);
					recordAxisValue(event.values[2], keyFlightAccelerometerZ);
				} else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
					if (accelerometerReady)
						filterAccelerometer(event);
					if (!accelerometerRegistered) return;
					if (Float.isNaN(event.values[0]) || Float.isNaN(event.values[1]) || Float.isNaN(event.values[2])) return;

					gravityValues = weightedSum(event.values, gravityValues, FILTER_HALF_WEIGHT, FILTER_HALF_WEIGHT);

					float deltaT = (event.timestamp - lastTimestamp) * NANO_TO_SECONDS;
					lastTimestamp = event.timestamp;
					float[] attitude = integrateGyroscope(deltaT);
					recordAxisValue(attitude[0], keyPressGyroscopeX);
					recordAxisValue(attitude[0], keyFlightGyroscopeX);
					recordAxisValue(attitude[1], keyPressGyroscopeY);
					recordAxisValue(attitude[1], keyFlightGyroscopeY);
					recordAxisValue(attitude[2], keyPressGyroscopeZ);
					recordAxisValue(attitude[2], keyFlightGyroscopeZ);
				} else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
					if (accelerometerRegistered) {
						if (Float.isNaN(event.values[0]) || Float.isNaN(event.values[1]) || Float.isNaN(event.values[2])) return;
						magneticValues = weightedSum(event.values, magneticValues, FILTER_HALF_WEIGHT, FILTER_HALF_WEIGHT);
					}
				}
			}

			// High-pass filter removing the low-pass (gravity) part of the accelerometer values
			private void filterAccelerometer(SensorEvent event) {
				float[] filteredEvent = new float[] {
					event.values[0] - (filteredAccel[0] = lowPassAlpha * filteredAccel[0] + (1 - lowPassAlpha) * event.values[0]),
					event.values[1] - (filteredAccel[1] = lowPassAlpha * filteredAccel[1] + (1 - lowPassAlpha) * event.values[1]),
					event.values[2] - (filteredAccel[2] = lowPassAlpha * filteredAccel[2] + (1 - lowPassAlpha) * event.values[2])
				};
				recordAxisValue(filteredEvent[0], keyPressAccelerometerX);
				recordAxisValue(filteredEvent[0], keyFlightAccelerometerX);
				recordAxisValue(filteredEvent[1], keyPressAccelerometerY);
				recordAxisValue(filteredEvent[1], keyFlightAccelerometerY);
				recordAxisValue(filteredEvent[2], keyPressAccelerometerZ);
				recordAxisValue(filteredEvent[2], keyFlightAccelerometerZ);
			}

			private void recordAxisValue(float value, RunningStats2 map) {
				if (Float.isNaN(value)) return;
				if (Float.isInfinite(value)) return;
				map.update(Math.abs(value), SENSOR_TIMEOUT_MS);
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {}
		};

		public static float[] setMagneticValues(SensorCollector heading, float[] values) {
			heading.magneticValues = values;
			return values;
		}

		public static long getLastTimestamp(SensorCollector heading) {
			return heading.lastTimestamp;
		}

		public static float[] setGravityValues(SensorCollector heading, float[] values) {
			heading.gravityValues = values;
			return values;
		}

		public static boolean isAccelerometerReady(SensorCollector heading) {
			return heading.accelerometerReady;
		}

		public static float[] getMagneticValues(SensorCollector heading) {
			return heading.magneticValues;
		}

		public static boolean isAccelerometerRegistered(SensorCollector heading) {
			return heading.accelerometerRegistered;
		}

		public static float[] integrateRotationOf(SensorCollector heading, float dt) {
			return heading.integrateGyroscope(dt);
		}

		public static long setLastTimestamp(SensorCollector heading, long timestamp) {
			heading.lastTimestamp = timestamp;
			return timestamp;
		}

		public static float[] weightedSumSafely(SensorCollector heading, float[] v1, float[] v2, float weight1, float weight2) {
			return heading.weightedSum(v1, v2, weight1, weight2);
		}

		public static void unregisterSensorsSafely(SensorCollector heading, Context context) {
			heading.unregisterSensors(context);
		}

		public static void registerSensorsFor(SensorCollector heading, Context context) {
			heading.registerSensors(context);
		}

		public static boolean isGathering(SensorCollector heading) {
			return heading.gathering;
		}

		public static float[] getGravityValues(SensorCollector heading) {
			return heading.gravityValues;
		}

	}
}
