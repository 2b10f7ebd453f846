/*
 * Gathers device, telephony, storage, locale, settings and process attributes through static
 * methods. Each method returns a string, number, map or list for a caller to record. Most methods
 * take a ProfileContext and read its context field. Every fixed key, path and message comes from a
 * StringDecoder call keyed by the XorKeySource classes, so the source holds no literals. Platform
 * failures are mostly logged and turned into null, an empty value or a default, while a few
 * methods rethrow any throwable through sneakyThrow. getCarrierInfo fills one map that
 * addCellLocationParams and then addNeighboringCells add to, in that order.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.raltevo.android.vhbuildertools.r1.o;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceProfile {
    private static final String UNUSED_KEY_A        = StringDecoder.decodeWithKeys("", (char) (XorKeySourceC.getKey() ^ 0x4acfdbd4), (char) (XorKeySourceD.getKey() ^ 0xa286f721), (char) (XorKeySourceD.getKey() ^ 0xa286f7d6));
    public static final String SEPARATOR            = StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd9e), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7d));
    private static final String DEVICE_NAME_KEY     = StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x5416685d), (char) (XorKeySourceD.getKey() ^ 0xa286f75c), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7e));
    private static final String LOCALE_KEY          = StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdbb1), (char) (XorKeySourceA.getKey() ^ 0x541668b0));
    /**
     * Shared tag for every log call in this class; getLogTag returns it, and the nested formatter
     * logs with it.
     */
    private static final String LOG_TAG            = Log2.tagFor(DeviceProfile.class);
    /**
     * Resolved once at class load from a class named in ReflectionUtils.ClassNames and a method
     * taking one String. getSystemProperty invokes it statically, so every property lookup shares
     * this handle.
     */
    private static final Method        systemPropertyGetter = ReflectionUtils.findMethod(
            ReflectionUtils.forName(ReflectionUtils.ClassNames.SYSTEM_PROPERTIES),
            StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f735), (char) (XorKeySourceA.getKey() ^ 0x541668a8), (char) (XorKeySourceA.getKey() ^ 0x541668b3)),
            String.class);

    /**
     * Holder of constants whose private constructor stops instantiation; no shown method reads
     * these fields.
     */
    public static class ProfileConstants {
        public static final String CONST_A = "";
        public static final String CONST_B = "";
        public static final String CONST_C = "";
        public static final String CONST_D = "";
        public static final String CONST_E = "";
        public static final String CONST_F = "";
        public static final int    CONST_G = 3;
        public static final String CONST_H = "";
        public static final String CONST_I = "";
        public static final String CONST_J = "";
        public static final int    CONST_K = 99;
        public static final String CONST_L = "";
        public static final String CONST_M = "";
        public static final String CONST_N = "";
        public static final String CONST_O = "";
        public static final String CONST_P = "";

        private ProfileConstants() {}
    }

    /**
     * Mutable pair that fillTimeZoneInfo fills from the default time zone, both values in whole
     * minutes; both stay 0 until it is filled.
     */
    public static class TimeZoneInfo {
        public int rawOffsetMinutes = 0;
        public int dstSavingsMinutes = 0;
    }

    /**
     * Each constant carries a label and an integer priority, with UNKOWN spelled as declared; the
     * shown methods read neither field.
     */
    public enum CellNetworkType {
        CDMA("", 3),
        GSM("", 1),
        LTE("LTE", 0),
        UNKOWN("", 99),
        WCDMA("", 2);

        private final String label;
        private final int priority;

        CellNetworkType(String label, int priority) {
            this.label = label;
            this.priority = priority;
        }

        public String getLabel() {
            return label;
        }

        public int getPriority() {
            return priority;
        }
    }

    /**
     * Turns clone-check text into a CloneCheck.CloneStatus and turns a status into JSON text;
     * getCarrierInfoSession builds every result it returns through this class.
     */
    public static class ProfileResultFormatter {
        private ProfileResultFormatter() {}

        /**
         * Blank input, or text whose upper-cased form names no constant, yields COULD_NOT_CHECK
         * rather than an exception; e.g. "not_cloned" becomes NOT_CLONED. toUpperCase uses the
         * default locale, so matching depends on it.
         */
        public static CloneCheck.CloneStatus parseCheckStatus(String cloneCheckResultString) {
            if (StringUtils.isBlank(cloneCheckResultString)) {
                return CloneCheck.CloneStatus.COULD_NOT_CHECK;
            } else {
                try {
                    return CloneCheck.CloneStatus.valueOf(cloneCheckResultString.toUpperCase());
                } catch (IllegalArgumentException e) {
                    return CloneCheck.CloneStatus.COULD_NOT_CHECK;
                }
            }
        }

        /**
         * Chains parseCheckStatus into toJsonString, so unparseable text still yields the JSON for
         * COULD_NOT_CHECK.
         */
        public static String parseCheckResult(String cloneCheckResultString) {
            return toJsonString(parseCheckStatus(cloneCheckResultString));
        }

        /**
         * A null status maps to CloneCheck.NULL_RESULT and a JSONException to
         * CloneCheck.ERROR_RESULT, so callers always get a string. Otherwise the object holds the
         * status code, plus one more fixed entry when hasDetail is set.
         */
        public static String toJsonString(CloneCheck.CloneStatus status) {
            if (status == null) {
                return CloneCheck.NULL_RESULT;
            } else {
                try {
                    JSONObject object = new JSONObject();
                    object.put("", status.code);
                    if (status.hasDetail) {
                        object.put("", "");
                    }

                    return object.toString();
                } catch (JSONException e) {
                    Log2.LogWriter.error(getLogTag(), "" + e.toString());
                    return CloneCheck.ERROR_RESULT;
                }
            }
        }
    }

    /**
     * The result is whatever PlatformApi.parseTimestamp returns for the text, whatever the method
     * name says. Null input is logged and returns 0, which getDataDirTimestamp and
     * getAppFileTimestamp treat as missing and replace with getFirstInstallTime.
     */
    public static long computeStringHash(String value) {
        if (value == null) {
            Log2.LogWriter.info(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb5f), (char) (XorKeySourceD.getKey() ^ 0xa286f7f8), (char) (XorKeySourceA.getKey() ^ 0x541668b5)));
            return 0L;
        } else {
            long ret = PlatformApi.instance().parseTimestamp(value);
            Log2.LogWriter.info(LOG_TAG, StringDecoder.decode("", (char) (XorKeySourceA.getKey() ^ 0x541668d3), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7d)) + value + StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd63), (char) (XorKeySourceA.getKey() ^ 0x541668b6)) + ret);
            return ret;
        }
    }

    /**
     * Tries three sources in order and returns the first non-null one: a Settings.System entry, a
     * Settings.Secure entry, then the default Bluetooth adapter's name. A RuntimeException from
     * either settings read is logged and the next source is tried. With no adapter, or when every
     * source fails, the result is null.
     */
    public static String getDeviceName(ProfileContext ctx) {
        try {
            String name = Settings.System.getString(ctx.context.getContentResolver(), StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f78b), (char) (XorKeySourceB.getKey() ^ 0x3bbfdea), (char) (XorKeySourceB.getKey() ^ 0x3bbfd94)));
            if (name != null) {
                return name;
            }
        } catch (RuntimeException e) {
            Log2.LogWriter.errorDetail(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb14), (char) (XorKeySourceC.getKey() ^ 0x4acfdb5f), (char) (XorKeySourceA.getKey() ^ 0x541668b4)), e.toString());
        }
        try {
            String name = Settings.Secure.getString(ctx.context.getContentResolver(), StringDecoder.decodeWithKeys("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb5a), (char) (XorKeySourceC.getKey() ^ 0x4acfdb05), (char) (XorKeySourceA.getKey() ^ 0x541668b7)));
            if (name != null) {
                return name;
            }
        } catch (RuntimeException e) {
            Log2.LogWriter.errorDetail(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorKeySourceC.getKey() ^ 0x4acfdbb8), (char) (XorKeySourceD.getKey() ^ 0xa286f718), (char) (XorKeySourceB.getKey() ^ 0x3bbfd90)), e.toString());
        }
        try {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (defaultAdapter != null) {
                // Returned as is even when the adapter reports a null name, since no source
                // follows this one.
                return defaultAdapter.getName();
            }
        } catch (Exception e) {
            Log2.LogWriter.errorDetail(LOG_TAG, StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd01), (char) (XorKeySourceA.getKey() ^ 0x541668b0)), e.toString());
        }
        return null;
    }

    /**
     * Decides a clone status for the running process and returns it as JSON through
     * ProfileResultFormatter. A value that PlatformApi.findBuildProp finds for the process name
     * wins outright. Otherwise a name part that carries a fixed marker but differs from the
     * package name gives INCONSISTENT_PATH. Failing that, more than one package sharing the
     * process uid gives MULTIPLE_PID, else NOT_CLONED. Any throwable, checked or not, escapes
     * through sneakyThrow.
     */
    public static String getCarrierInfoSession(ProfileContext ctx) {
        try {
            Clock.ProcessInfo processInfo = new Clock.ProcessInfo(ctx);
            String processName = processInfo.getProcessName();
            String buildValue = PlatformApi.instance().findBuildProp(processName);
            if (buildValue != null) {
                return DeviceProfile.ProfileResultFormatter.parseCheckResult(buildValue);
            }
            // Splits the process name on a fixed separator so each part can be compared with the
            // package name, ignoring case.
            String[] pids = processName.split(StringDecoder.decodeWithKeys("", (char) (XorKeySourceB.getKey() ^ 0x3bbfdf0), (char) (XorKeySourceA.getKey() ^ 0x54166871), (char) (XorKeySourceD.getKey() ^ 0xa286f7d4)));

            for (String pid : pids) {
                if (pid.contains(StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd48), (char) (XorKeySourceD.getKey() ^ 0xa286f7d8))) && !pid.equalsIgnoreCase(ctx.context.getPackageName())) {
                    return DeviceProfile.ProfileResultFormatter.toJsonString(CloneCheck.CloneStatus.INCONSISTENT_PATH);
                }
            }

            // Finds a no-argument method by name through reflection and calls it on the context.
            // Its result must be a PackageManager, or the cast below throws and the outer catch
            // rethrows.
            Method cMethod = Class.forName(StringDecoder.decode("", (char) (XorKeySourceA.getKey() ^ 0x5416688c), (char) (XorKeySourceC.getKey() ^ 0x4acfdb75)))
                    .getMethod(StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd5c), (char) (XorKeySourceB.getKey() ^ 0x3bbfd91)), (Class<?>[]) null);
            Object pm;
            try {
                pm = cMethod.invoke(ctx.context, (Object[]) null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            String[] packages = ((PackageManager) pm).getPackagesForUid(processInfo.getUid());
            // getPackagesForUid can return null; null or a single package both count as
            // NOT_CLONED, while e.g. two packages for the uid give MULTIPLE_PID.
            return DeviceProfile.ProfileResultFormatter.toJsonString(packages != null && packages.length > 1 ? CloneCheck.CloneStatus.MULTIPLE_PID : CloneCheck.CloneStatus.NOT_CLONED);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Collects operator code, operator name and country ISO, then cell and neighbor details, into
     * one map. Its toString form is returned only when the map holds at least three entries.
     * Without telephony support, with no TelephonyManager, or on a failure getting one, the result
     * is null. A SecurityException is also passed to ErrorReporter.
     */
    public static String getCarrierInfo(ProfileContext ctx) {
        if (!Clock.Permissions.hasTelephony()) {
            return null;
        } else {
            TelephonyManager tm;
            try {
                Object service = ctx.context.getApplicationContext().getSystemService(StringDecoder.decode("", (char) (XorKeySourceD.getKey() ^ 0xa286f779), (char) (XorKeySourceB.getKey() ^ 0x3bbfd90)));
                if (!(service instanceof TelephonyManager)) {
                    return null;
                }

                tm = (TelephonyManager) service;
            } catch (SecurityException e) {
                Log2.LogWriter.info(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f7a1), (char) (XorKeySourceC.getKey() ^ 0x4acfdb30), (char) (0x4acfdb7a ^ XorKeySourceC.getKey())) + e.toString());
                ErrorReporter.report(e);
                return null;
            } catch (Exception e) {
                Log2.LogWriter.error(LOG_TAG, e.toString());
                return null;
            }

            Map<String, String> fields = new HashMap<>();

            try {
                String networkOperator = tm.getNetworkOperator();
                String countryIso = tm.getNetworkCountryIso();
                String operatorName = tm.getNetworkOperatorName();
                // Null or whitespace-only values are left out, so they do not count toward the
                // three-entry minimum.
                if (networkOperator != null && !"".equals(networkOperator.trim())) {
                    fields.put(StringDecoder.decode("", (char) (XorKeySourceD.getKey() ^ 0xa286f7d4), (char) (XorKeySourceD.getKey() ^ 0xa286f7d2)), networkOperator);
                }

                if (operatorName != null && !"".equals(operatorName.trim())) {
                    fields.put(StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdbf6), (char) (XorKeySourceC.getKey() ^ 0x4acfdb74)), operatorName);
                }

                if (countryIso != null && !"".equals(countryIso.trim())) {
                    fields.put(StringDecoder.decodeWithKeys("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb72), (char) (XorKeySourceD.getKey() ^ 0xa286f773), (char) (XorKeySourceC.getKey() ^ 0x4acfdb78)), countryIso);
                }
            } catch (SecurityException e) {
                Log2.LogWriter.info(LOG_TAG, StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd36), (char) (XorKeySourceA.getKey() ^ 0x541668b5)) + e.toString());
                ErrorReporter.report(e);
            } catch (Exception e) {
                Log2.LogWriter.error(LOG_TAG, e.toString());
            }

            Clock.PermissionChecker checker = new Clock.PermissionChecker(ctx.context);
            // Two permission checks, named by fixed strings, decide which further details are
            // gathered; with neither, only the operator fields can make up the result.
            boolean hasTelephony = checker.hasPermission(StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f777), (char) (XorKeySourceA.getKey() ^ 0x5416689c), (char) (XorKeySourceB.getKey() ^ 0x3bbfd97)), ctx.context.getPackageName());
            boolean hasLocation = checker.hasPermission(StringDecoder.decode("", (char) (XorKeySourceA.getKey() ^ 0x541668f8), (char) (0x4acfdb7a ^ XorKeySourceC.getKey())), ctx.context.getPackageName());
            if (!hasTelephony && !hasLocation) {
                return mapToStringIfComplete(fields);
            } else {
                // Cell location params must go in before addNeighboringCells runs, because that
                // method matches neighbors against cell ids stored here.
                if (hasTelephony) {
                    addCellLocationParams(ctx.context, tm, fields);
                }

                // Runs when either permission is held; the method applies its own SDK and
                // permission gate.
                addNeighboringCells(tm, fields);

                return mapToStringIfComplete(fields);
            }
        }
    }

    /**
     * Returns the map's toString text, e.g. {k1=v1, k2=v2, k3=v3} in HashMap order, or null when
     * fewer than three entries were gathered, so two operator fields alone give null.
     */
    private static String mapToStringIfComplete(Map<String, String> m) {
        return m.size() >= 3 ? m.toString() : null;
    }

    /**
     * Returns SerialUtils' cell location string when it is not blank. Otherwise, with coarse or
     * fine location permission, builds one from TelephonyManager's current cell location. For GSM
     * that is a prefix, cid, separator and lac; for CDMA, a prefix, base station id, system id and
     * network id with separators. Any part equal to -1 becomes empty, and all parts -1 gives null.
     */
    public static String getCellIdentity(ProfileContext ctx) {
        if (!Clock.Permissions.hasTelephony()) {
            return null;
        }
        if (!new Clock.PermissionChecker(ctx.context).hasPermission(StringDecoder.decode("", (char) (XorKeySourceA.getKey() ^ 0x54166850), (char) (XorKeySourceB.getKey() ^ 0x3bbfd91)), ctx.context.getPackageName())) {
            return null;
        }
        // Preferred source; a blank result triggers the TelephonyManager fallback only when a
        // location permission is held, otherwise it is returned unchanged.
        String cellIdentity = SerialUtils.getCellLocationString(ctx.context);
        if (StringUtils.isBlank(cellIdentity) && (Clock.Permissions.hasCoarseLocation() || Clock.Permissions.hasFineLocation())) {
            try {
                Object service = ctx.context.getApplicationContext().getSystemService(StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x54166861), (char) (XorKeySourceB.getKey() ^ 0x3bbfdb4), (char) (XorKeySourceD.getKey() ^ 0xa286f7d1)));
                if (!(service instanceof TelephonyManager)) {
                    return null;
                }
                TelephonyManager tm = (TelephonyManager) service;
                CellLocation location = tm.getCellLocation();
                StringBuilder buf = new StringBuilder();
                if (location instanceof GsmCellLocation) {
                    // getCellLocation is called again for the cast; the instanceof test was made
                    // on the first call's result.
                    GsmCellLocation gsmLoc = (GsmCellLocation) tm.getCellLocation();
                    int cid = gsmLoc.getCid();
                    int lac = gsmLoc.getLac();
                    // Only both ids unknown gives null; e.g. cid 1234 with lac -1 still yields the
                    // prefix, 1234 and the separator with nothing after it.
                    if (cid == -1 && lac == -1) {
                        return null;
                    }
                    return buf.append(StringDecoder.decode("", (char) (XorKeySourceD.getKey() ^ 0xa286f7ef), (char) (XorKeySourceA.getKey() ^ 0x541668b1)))
                            .append(cid == -1 ? "" : (Object) Integer.valueOf(cid))
                            .append(StringDecoder.decodeWithKeys("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd65), (char) (XorKeySourceA.getKey() ^ 0x541668f5), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7c)))
                            .append(lac != -1 ? (Object) Integer.valueOf(lac) : "").toString();
                }
                // A location of any other type falls through and the blank cellIdentity is
                // returned.
                if (location instanceof CdmaCellLocation) {
                    CdmaCellLocation cdmaLocation = (CdmaCellLocation) tm.getCellLocation();
                    int baseId = cdmaLocation.getBaseStationId();
                    int sid = cdmaLocation.getSystemId();
                    int nid = cdmaLocation.getNetworkId();
                    if (baseId == -1 && sid == -1 && nid == -1) {
                        return null;
                    }
                    return buf.append(StringDecoder.decode("", (char) (XorKeySourceD.getKey() ^ 0xa286f705), (char) (XorKeySourceD.getKey() ^ 0xa286f7d2)))
                            .append(baseId == -1 ? "" : (Object) Integer.valueOf(baseId))
                            .append(StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb03), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7d)))
                            .append(sid == -1 ? "" : (Object) Integer.valueOf(sid))
                            .append(StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb6d), (char) (XorKeySourceC.getKey() ^ 0x4acfdb78)))
                            .append(nid != -1 ? (Object) Integer.valueOf(nid) : "").toString();
                }
            } catch (SecurityException e) {
                // Failures are logged, a SecurityException is also reported, and the method
                // returns the blank SerialUtils value.
                Log2.LogWriter.info(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x5416686d), (char) (XorKeySourceD.getKey() ^ 0xa286f70c), (char) (0xa286f7d2 ^ XorKeySourceD.getKey())) + e.getMessage());
                ErrorReporter.report(e);
            } catch (Exception e) {
                Log2.LogWriter.info(LOG_TAG, e.toString());
            }
        }
        return cellIdentity;
    }

    /**
     * Adds SerialUtils' cell params first. Then, with a location permission, it adds values from
     * TelephonyManager.getCellLocation, which overwrite any same-named keys. GSM adds lac, cid and
     * psc when each is not -1. CDMA adds system id and base station id when not -1, and base
     * latitude and longitude when not Integer.MAX_VALUE. Exceptions are logged and leave earlier
     * entries in place.
     */
    private static void addCellLocationParams(Context context, TelephonyManager tm, Map<String, String> fields) {
        Map<String, String> cellInfoStateMap;
        if ((cellInfoStateMap = SerialUtils.getCellParams(context)) != null) {
            fields.putAll(cellInfoStateMap);
        }

        if (!Clock.Permissions.hasCoarseLocation() && !Clock.Permissions.hasFineLocation()) {
            return;
        }

        try {
            CellLocation location = tm.getCellLocation();
            if (location == null) {
                return;
            }

            String gsmLocation;
            if (location instanceof GsmCellLocation) {
                GsmCellLocation gsmLoc = (GsmCellLocation) tm.getCellLocation();
                if (gsmLoc == null) {
                    return;
                }

                int lac = gsmLoc.getLac();
                if (lac != -1) {
                    fields.put(StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f7d7), (char) (XorKeySourceD.getKey() ^ 0xa286f7ca), (char) (XorKeySourceD.getKey() ^ 0xa286f7d0)), String.valueOf(lac));
                }

                int cid = gsmLoc.getCid();
                if (cid != -1) {
                    fields.put(StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd7c), (char) (XorKeySourceB.getKey() ^ 0x3bbfd9d)), String.valueOf(cid));
                }

                // psc is read last because its -1 check returns early, and lac and cid are already
                // stored by then.
                int psc = gsmLoc.getPsc();
                if (psc == -1) {
                    return;
                }

                gsmLocation = StringDecoder.decode("", (char) (XorKeySourceD.getKey() ^ 0xa286f712), (char) (XorKeySourceA.getKey() ^ 0x541668b0));
                String value = String.valueOf(psc);
                fields.put(gsmLocation, value);
            } else if (location instanceof CdmaCellLocation) {
                CdmaCellLocation cdmaLocation = (CdmaCellLocation) tm.getCellLocation();
                if (cdmaLocation == null) {
                    return;
                }

                int sid = cdmaLocation.getSystemId();
                if (sid != -1) {
                    fields.put(StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f7e0), (char) (XorKeySourceA.getKey() ^ 0x541668f2), (char) (XorKeySourceA.getKey() ^ 0x541668b4)), String.valueOf(sid));
                }

                int baseId = cdmaLocation.getBaseStationId();
                if (baseId != -1) {
                    fields.put(StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f707), (char) (XorKeySourceC.getKey() ^ 0x4acfdbb9), (char) (XorKeySourceC.getKey() ^ 0x4acfdb78)), String.valueOf(baseId));
                }

                // 2147483647 is Integer.MAX_VALUE; coordinates equal to it are skipped.
                int baseLatitude = cdmaLocation.getBaseStationLatitude();
                if (baseLatitude != 2147483647) {
                    fields.put(StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfde4), (char) (XorKeySourceC.getKey() ^ 0x4acfdb74)), String.valueOf(baseLatitude));
                }

                int baseLongitude = cdmaLocation.getBaseStationLongitude();
                // Longitude returns early like psc, so it must stay the last step of the CDMA
                // branch.
                if (baseLongitude == 2147483647) {
                    return;
                }

                gsmLocation = StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb25), (char) (XorKeySourceB.getKey() ^ 0x3bbfd96));
                String value = String.valueOf(baseLongitude);
                fields.put(gsmLocation, value);
            }
        } catch (SecurityException e) {
            Log2.LogWriter.info(LOG_TAG, StringDecoder.decode("", (char) (XorKeySourceD.getKey() ^ 0xa286f7b5), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7e)) + e.toString());
            ErrorReporter.report(e);
        } catch (Exception e) {
            Log2.LogWriter.error(LOG_TAG, e.toString());
        }

    }

    /**
     * Runs only below MIN_SDK_A and when Clock.Permissions.canReadNeighboringCells allows it. It
     * looks up a TelephonyManager method by name through reflection and treats a List result as
     * neighbor cells. A neighbor qualifies when its cid is not -1, its rssi is not 99, and its cid
     * text equals the value under either of two field keys. Each qualifying neighbor puts its rssi
     * under one key, and a later match overwrites an earlier one.
     */
    private static void addNeighboringCells(TelephonyManager tm, Map<String, String> fields) {
        if (Clock.Keys.SdkKeys.CURRENT_SDK < Clock.Keys.SdkThresholds.MIN_SDK_A && Clock.Permissions.canReadNeighboringCells()) {
            try {
                Method getNeighboringCellsMethod = ReflectionUtils.findMethod(TelephonyManager.class, StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfda5), (char) (XorKeySourceD.getKey() ^ 0xa286f7d6)));
                Object neighboringCellObj;
                List<NeighboringCellInfo> cellInfo = null;
                // A missing method or a non-List result leaves cellInfo null, and nothing is
                // added.
                if (getNeighboringCellsMethod != null && (neighboringCellObj = ReflectionUtils.invoke(tm, getNeighboringCellsMethod)) instanceof List) {
                    // The cast is unchecked; the element type is only enforced when the loop reads
                    // each element.
                    cellInfo = (List<NeighboringCellInfo>) neighboringCellObj;
                }

                if (cellInfo != null && cellInfo.size() > 0) {
                    for (NeighboringCellInfo neighboringInfo : cellInfo) {
                        // The cid comparisons depend on keys that addCellLocationParams put
                        // earlier. When neither key is present, fields.get returns null and
                        // equalsIgnoreCase(null) is false, so nothing matches.
                        if (neighboringInfo.getCid() != -1 && neighboringInfo.getRssi() != 99 && (String.valueOf(neighboringInfo.getCid()).equalsIgnoreCase(fields.get(StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x5416681f), (char) (XorKeySourceA.getKey() ^ 0x5416682a), (char) (XorKeySourceB.getKey() ^ 0x3bbfd96)))) || String.valueOf(neighboringInfo.getCid()).equalsIgnoreCase(fields.get(StringDecoder.decodeWithKeys("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb29), (char) (XorKeySourceA.getKey() ^ 0x54166858), (char) (XorKeySourceB.getKey() ^ 0x3bbfd94)))))) {
                            fields.put(StringDecoder.decode("", (char) (XorKeySourceA.getKey() ^ 0x54166871), (char) (XorKeySourceA.getKey() ^ 0x541668b1)), String.valueOf(neighboringInfo.getRssi()));
                        }
                    }
                }
            } catch (SecurityException e) {
                Log2.LogWriter.info(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x541668e3), (char) (XorKeySourceC.getKey() ^ 0x4acfdb50), (char) (0x541668b1 ^ XorKeySourceA.getKey())) + e.getMessage());
                ErrorReporter.report(e);
            } catch (Exception e) {
                Log2.LogWriter.error(LOG_TAG, e.toString());
            }

        }
    }

    /**
     * Keeps the entries of files that pass a check chosen by their prefix and returns them sorted,
     * together with PlatformApi's normalized paths under a fixed prefix. Recognized prefixes test
     * a file URI, containment in Clock.Keys.KEY_A, Clock.PermissionChecker.canAccess, or a type
     * and key pair compared with Clock key values. Pairs of other types are deferred and resolved
     * after the loop against property files or system properties. Null or empty input returns an
     * empty list, and any throwable, including InterruptedException on interrupt, is rethrown
     * through sneakyThrow.
     */
    public static List<String> filterExistingPaths(ProfileContext ctx, List<String> files) {
        try {
            List<String> result = new ArrayList<>();
            if (files != null && !files.isEmpty()) {
                // Computed from the whole input before the loop; its entries are appended near the
                // end no matter which inputs passed.
                String[] normalizedPaths = PlatformApi.instance().normalizePaths(files.toArray(new String[0]));
                String keyA = Clock.Keys.KEY_A;
                Clock.PermissionChecker checker = new Clock.PermissionChecker(ctx.context);
                // Maps each deferred type to its keys, each key mapping to the input path that
                // named it; a repeated type and key keeps the last path.
                Map<String, Map<String, String>> rareAppArchives = new HashMap<>();
                // Counts inputs that failed their check, for the debug log only; entries skipped
                // by continue, for bad URIs or short pairs, are not counted.
                int filteredCount = 0;

                for (int index = 0; index < files.size(); ++index) {
                    String path = files.get(index);
                    boolean existsOnDisk = false;
                    // Checked once per entry so a long list can be cancelled; isInterrupted leaves
                    // the flag set.
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException();
                    }

                    if (path.startsWith(StringDecoder.decodeWithKeys("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb3e), (char) (XorKeySourceD.getKey() ^ 0xa286f73f), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7f)))) {
                        try {
                            // A URI with no scheme is logged and the entry counts as missing.
                            URI uri = new URI(path);
                            if (uri.getScheme() != null) {
                                File fileObj = new File(uri);
                                existsOnDisk = fileObj.exists();
                            } else {
                                Log2.LogWriter.info(LOG_TAG, StringDecoder.decode("", (char) (XorKeySourceD.getKey() ^ 0xa286f7ee), (char) (XorKeySourceC.getKey() ^ 0x4acfdb75)) + uri);
                            }
                        } catch (URISyntaxException e) {
                            Log2.LogWriter.warnThrowable(LOG_TAG, StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd5c), (char) (XorKeySourceA.getKey() ^ 0x541668b6)), e);
                            continue;
                        }
                    } else if (path.startsWith(StringDecoder.decodeWithKeys("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd68), (char) (XorKeySourceD.getKey() ^ 0xa286f779), (char) (XorKeySourceA.getKey() ^ 0x541668b7)))) {
                        // Drops the first seven characters. A blank remainder or a null KEY_A
                        // leaves the entry missing; otherwise it passes when KEY_A contains the
                        // remainder as a substring.
                        String entryName = path.substring(7);
                        if (keyA != null && StringUtils.isNotBlank(entryName)) {
                            existsOnDisk = keyA.contains(entryName);
                        }
                    } else if (path.startsWith(StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb23), (char) (XorKeySourceB.getKey() ^ 0x3bbfd93)))) {
                        // Drops the first six characters and asks the permission checker whether
                        // that path exists.
                        existsOnDisk = checker.canAccess(path.substring(6), Clock.PathMode.EXISTS);
                    } else if (path.startsWith(StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f799), (char) (XorKeySourceB.getKey() ^ 0x3bbfdd7), (char) (0x541668b6 ^ XorKeySourceA.getKey())))) {
                        // Splits the remainder into at most two parts, so the key may itself
                        // contain the separator; an entry with no separator is skipped without
                        // being counted.
                        String[] zipPair = path.substring(7).split(StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfde9), (char) (XorKeySourceA.getKey() ^ 0x541668b7)), 2);
                        if (zipPair.length < 2) {
                            continue;
                        }

                        String fileType = zipPair[0];
                        String searchKey = zipPair[1];
                        // Each known type passes only when its key equals one Clock key value,
                        // ignoring case; KEY_B is compared through String.valueOf.
                        if (fileType.equals(StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x541668b5), (char) (XorKeySourceC.getKey() ^ 0x4acfdb46), (char) (XorKeySourceD.getKey() ^ 0xa286f7d7)))) {
                            if (searchKey.equalsIgnoreCase(Clock.Keys.SdkKeys.KEY_K)) {
                                existsOnDisk = true;
                            }
                        } else if (fileType.equals(StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd12), (char) (XorKeySourceC.getKey() ^ 0x4acfdb78)))) {
                            if (searchKey.equalsIgnoreCase(String.valueOf(Clock.Keys.KEY_B))) {
                                existsOnDisk = true;
                            }
                        } else if (fileType.equals(StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb70), (char) (XorKeySourceB.getKey() ^ 0x3bbfd94)))) {
                            if (searchKey.equalsIgnoreCase(Clock.Keys.KEY_C)) {
                                existsOnDisk = true;
                            }
                        } else if (fileType.equals(StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x541668f3), (char) (XorKeySourceA.getKey() ^ 0x54166898), (char) (XorKeySourceA.getKey() ^ 0x541668b3)))) {
                            if (searchKey.equalsIgnoreCase(Clock.Keys.KEY_A)) {
                                existsOnDisk = true;
                            }
                        } else if (fileType.equals(StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdbb5), (char) (XorKeySourceA.getKey() ^ 0x541668b5)))) {
                            if (searchKey.equalsIgnoreCase(Clock.Keys.KEY_D)) {
                                existsOnDisk = true;
                            }
                        } else if (fileType.equals(StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd6a), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7b)))) {
                            if (searchKey.equalsIgnoreCase(Clock.Keys.KEY_E)) {
                                existsOnDisk = true;
                            }
                        } else {
                            if (!fileType.equals(StringDecoder.decode("", (char) (XorKeySourceA.getKey() ^ 0x54166863), (char) (XorKeySourceD.getKey() ^ 0xa286f7d7)))) {
                                // Resolved later against build properties; not counted as filtered here.
                                Map<String, String> searchMap = rareAppArchives.get(fileType);
                                if (searchMap == null) {
                                    searchMap = new HashMap<>();
                                    rareAppArchives.put(fileType, searchMap);
                                }

                                searchMap.put(searchKey, path);
                                continue;
                            }

                            // The last known type is checked against KEY_J in the same way as the
                            // others.
                            if (searchKey.equalsIgnoreCase(Clock.Keys.KEY_J)) {
                                existsOnDisk = true;
                            }
                        }
                    }

                    if (existsOnDisk) {
                        result.add(path);
                    } else {
                        ++filteredCount;
                    }
                }

                // Deferred types are resolved only after every input has been seen, so each
                // property file is read a single time for all of them.
                if (!rareAppArchives.isEmpty()) {
                    Map<String, String> buildProps = new HashMap<>();
                    // The two key-value files are read only below MIN_SDK_B, and the second read
                    // overwrites the first for shared keys. At or above that level every lookup
                    // goes to getSystemProperty.
                    if (Clock.Keys.SdkKeys.CURRENT_SDK < Clock.Keys.SdkThresholds.MIN_SDK_B) {
                        buildProps.putAll(readKeyValueFile(StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x541668c5), (char) (XorKeySourceD.getKey() ^ 0xa286f757), (char) (XorKeySourceB.getKey() ^ 0x3bbfd90)), rareAppArchives.keySet(), StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdbb7), (char) (XorKeySourceC.getKey() ^ 0x4acfdb74))));
                        buildProps.putAll(readKeyValueFile(StringDecoder.decode("", (char) (XorKeySourceD.getKey() ^ 0xa286f766), (char) (XorKeySourceA.getKey() ^ 0x541668b4)), rareAppArchives.keySet(), StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdba1), (char) (XorKeySourceA.getKey() ^ 0x541668bb))));
                    }

                    for (Map.Entry<String, Map<String, String>> entry : rareAppArchives.entrySet()) {
                        // A type missing from the files, or any type when the files were not read,
                        // falls back to getSystemProperty, which maps blank to null.
                        String value = buildProps.get(entry.getKey());
                        int found = 0;
                        if (value == null) {
                            value = getSystemProperty(entry.getKey());
                        }

                        if (value != null) {
                            // Exact, case-sensitive lookup, unlike the equalsIgnoreCase checks in
                            // the loop. The path whose key equals the property value passes, and
                            // so does any path stored under one fixed key, whenever the property
                            // has a value.
                            String archivePath = entry.getValue().get(value);
                            if (archivePath != null) {
                                ++found;
                                result.add(archivePath);
                            }

                            String baseArchivePath = entry.getValue().get(StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd8f), (char) (XorKeySourceB.getKey() ^ 0x3bbfd9d)));
                            if (baseArchivePath != null) {
                                ++found;
                                result.add(baseArchivePath);
                            }
                        }

                        // Every deferred entry that did not pass counts as filtered; e.g. three
                        // entries with two passing add 1. With no property value, all of the
                        // type's entries count.
                        filteredCount += entry.getValue().size() - found;
                    }
                }

                Log2.debug(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x54166825), (char) (XorKeySourceA.getKey() ^ 0x541668cd), (char) (XorKeySourceD.getKey() ^ 0xa286f7d4)) + filteredCount + StringDecoder.decode("", (char) (XorKeySourceA.getKey() ^ 0x5416688b), (char) (XorKeySourceA.getKey() ^ 0x541668b0)) + files.size());
                if (normalizedPaths != null && normalizedPaths.length > 0) {
                    for (String normalizedPath : normalizedPaths) {
                        // Normalized paths are added under a fixed prefix and are not counted in
                        // filteredCount.
                        result.add(StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb6b), (char) (XorKeySourceB.getKey() ^ 0x3bbfd9d)) + normalizedPath);
                    }
                }

                // Sorting makes the output order independent of input order and of HashMap
                // iteration.
                Collections.sort(result);
                if (!result.isEmpty() && Log2.isDebugEnabled()) {
                    Log2.LogWriter.info(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x54166844), (char) (XorKeySourceD.getKey() ^ 0xa286f7ba), (char) (XorKeySourceC.getKey() ^ 0x4acfdb78)) + StringUtils.join(result, StringDecoder.decodeWithKeys("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd41), (char) (XorKeySourceB.getKey() ^ 0x3bbfde0), (char) (XorKeySourceA.getKey() ^ 0x541668b0))));
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Whole seconds between now and Clock.AppClock's start time, truncated toward zero; e.g.
     * 125,900 ms gives 125, and a start in the future gives a negative age.
     */
    public static long getSecondsSinceStart() {
        long now = System.currentTimeMillis();
        long start = Clock.AppClock.getStartTimeMillis();
        long age = (now - start) / 1000L;
        Log2.debug(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb88), (char) (XorKeySourceA.getKey() ^ 0x541668ad), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7e)));
        Log2.LogWriter.info(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f763), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7a), (char) (XorKeySourceB.getKey() ^ 0x3bbfd94)) + age);
        return age;
    }

    /**
     * Joins the two numbers in decimal around a fixed separator and returns StringUtils.digest of
     * that text, so swapping the arguments changes the input string.
     */
    public static String digestPair(long first, long second) {
        String digest = StringUtils.digest(first + StringDecoder.decodeWithKeys("", (char) (XorKeySourceC.getKey() ^ 0x4acfdbd8), (char) (XorKeySourceC.getKey() ^ 0x4acfdb69), (char) (XorKeySourceA.getKey() ^ 0x541668b1)) + second);
        Log2.debug(LOG_TAG, StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdbc5), (char) (XorKeySourceB.getKey() ^ 0x3bbfd94)));
        Log2.LogWriter.info(LOG_TAG, StringDecoder.decode("", (char) (XorKeySourceA.getKey() ^ 0x54166863), (char) (XorKeySourceB.getKey() ^ 0x3bbfd93)) + digest);
        return digest;
    }

    /**
     * For each index from 0 to maxFiles - 1, reads the first line of the file whose path is a
     * fixed prefix, the index and a fixed suffix. The lines found are joined with a fixed
     * separator. Missing files are skipped, and maxFiles of 0 or less returns an empty string.
     */
    public static String readIndexedFiles(int maxFiles) {
        StringBuilder buf = new StringBuilder();

        for (int i = 0; i < maxFiles; ++i) {
            File file = new File(StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdbce), (char) (XorKeySourceA.getKey() ^ 0x541668b5)) + i + StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x541668db), (char) (XorKeySourceA.getKey() ^ 0x541668b0), (char) (XorKeySourceA.getKey() ^ 0x541668b7)));
            boolean exists = file.exists();
            // Only a single-file request gets a second, fixed path to try when the indexed one is
            // missing.
            if (maxFiles == 1 && !exists) {
                file = new File(StringDecoder.decodeWithKeys("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb1b), (char) (XorKeySourceA.getKey() ^ 0x541668c5), (char) (XorKeySourceA.getKey() ^ 0x541668b0)));
                exists = file.exists();
            }

            if (exists) {
                String line;

                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                    line = reader.readLine();
                } catch (IOException e) {
                    // An unreadable file contributes a fixed placeholder instead of a line, so its
                    // slot still shows in the result.
                    line = StringDecoder.decode("", (char) (XorKeySourceA.getKey() ^ 0x54166879), (char) (XorKeySourceD.getKey() ^ 0xa286f7d9));
                    Log2.LogWriter.warnThrowable(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb4c), (char) (XorKeySourceC.getKey() ^ 0x4acfdb35), (char) (XorKeySourceA.getKey() ^ 0x541668b2)) + i, e);
                }

                // The separator is added whenever the buffer already holds text, even if this
                // file's line is null; e.g. lines a, null, b give a, separator, separator, b.
                if (buf.length() > 0) {
                    buf.append(StringDecoder.decode(" ", (char) (XorKeySourceD.getKey() ^ 0xa286f7d5), (char) (XorKeySourceB.getKey() ^ 0x3bbfd94)));
                }

                if (line != null) {
                    buf.append(line);
                }
            }
        }

        return buf.toString();
    }

    /**
     * Fixed marker string, built anew by StringDecoder on every call.
     */
    public static String getUnknownValue() {
        return StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfde9), (char) (XorKeySourceB.getKey() ^ 0x3bbfd93));
    }

    /**
     * Another fixed marker, likewise built on every call.
     */
    public static String getNullMarker() {
        return StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f771), (char) (XorKeySourceA.getKey() ^ 0x54166827), (char) (XorKeySourceD.getKey() ^ 0xa286f7d2));
    }

    public static String getDeviceIdentifier(ProfileContext ctx) {
        return DeviceIdUtils.getAndroidId(ctx.context);
    }

    /**
     * Reads filename line by line and keeps only lines whose trimmed first field, as split by
     * StringUtils.splitLine with separator, is in keys. The trimmed second field, or "" when
     * absent, becomes the value. Null filename or keys, or a missing file, gives an empty map. An
     * IOException is logged and the entries read so far are returned, and a key repeated in the
     * file keeps its last value.
     */
    public static Map<String, String> readKeyValueFile(String filename, Set<String> keys, String separator) {
        Map<String, String> result = new HashMap<>();
        if (filename != null && keys != null) {
            File file = new File(filename);
            if (file.exists()) {
                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                    String line;

                    while ((line = reader.readLine()) != null) {
                        List<String> splitLine = StringUtils.splitLine(line, separator);
                        if (!splitLine.isEmpty()) {
                            String key = splitLine.get(0).trim();
                            if (key.length() != 0 && keys.contains(key)) {
                                String value = "";
                                // Fields after the second are ignored; e.g. a split of [k, v1, v2]
                                // stores v1 under k.
                                if (splitLine.size() > 1) {
                                    value = splitLine.get(1).trim();
                                }

                                result.put(key, value);
                            }
                        }
                    }
                } catch (IOException e) {
                    Log2.LogWriter.warnDetail(LOG_TAG, StringDecoder.decode("", (char) (XorKeySourceA.getKey() ^ 0x5416689a), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7a)), e.toString());
                }
            }
        }

        return result;
    }

    /**
     * Returns Clock.ApplicationFlags.getInstalledFlags for the context as is, whatever the method
     * name says.
     */
    public static int getAppUid(ProfileContext ctx) {
        return Clock.ApplicationFlags.getInstalledFlags(ctx.context);
    }

    /**
     * Lists a fixed folder and returns the names ending in a fixed suffix, each with its last four
     * characters cut off; e.g. a 10-character match yields its first 6. A missing or unreadable
     * folder, for which File.list returns null, gives an empty list.
     */
    public static List<String> listMatchingFiles() {
        List<String> result = new ArrayList<>();
        File folder = new File(StringDecoder.decodeWithKeys("", (char) (XorKeySourceC.getKey() ^ 0x4acfdbb7), (char) (XorKeySourceA.getKey() ^ 0x5416680d), (char) (XorKeySourceC.getKey() ^ 0x4acfdb79)));
        String suffix = StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x54166863), (char) (XorKeySourceA.getKey() ^ 0x54166859), (char) (XorKeySourceD.getKey() ^ 0xa286f7d2));
        String[] fileNames = folder.list();
        if (fileNames == null) {
            return result;
        } else {
            for (String file : fileNames) {
                if (file != null && file.endsWith(suffix)) {
                    StringBuilder buf = new StringBuilder(file);
                    result.add(buf.substring(0, buf.length() - 4));
                }
            }

            return result;
        }
    }

    public static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Builds language, a fixed separator, then country from the default Locale. Locale.getLanguage
     * and getCountry return empty strings rather than null, so the separator is always appended;
     * e.g. language en with no country gives en followed by the separator.
     */
    public static String getLocaleTag() {
        Locale l = Locale.getDefault();
        StringBuilder buf = new StringBuilder();
        String lang = l.getLanguage();
        if (lang != null) {
            buf.append(lang);
            String country = l.getCountry();
            if (country != null) {
                buf.append(StringDecoder.decode("", (char) (XorKeySourceA.getKey() ^ 0x5416680b), (char) (XorKeySourceA.getKey() ^ 0x541668b1)));
                buf.append(country);
            }
        }

        return buf.toString();
    }

    /**
     * Same shape as getLocaleTag but with a different fixed separator between language and
     * country.
     */
    public static String getLocaleTagFull() {
        Locale l = Locale.getDefault();
        StringBuilder buf = new StringBuilder();
        String lang = l.getLanguage();
        if (lang != null) {
            buf.append(lang);
            String country = l.getCountry();
            if (country != null) {
                buf.append(StringDecoder.decode("", (char) (XorKeySourceA.getKey() ^ 0x54166896), (char) (XorKeySourceD.getKey() ^ 0xa286f7d9)));
                buf.append(country);
            }
        }

        return buf.toString();
    }

    /**
     * Calls systemPropertyGetter statically through ReflectionUtils.invoke; a blank or null result
     * becomes null, so callers need only test for null.
     */
    public static String getSystemProperty(String key) {
        String value = (String) ReflectionUtils.invoke((Object) null, systemPropertyGetter, key);
        return StringUtils.isNotBlank(value) ? value : null;
    }

    /**
     * Reads one key from a fixed file through readKeyValueFile and logs the map, which is empty
     * when the file or the key is missing.
     */
    public static Map<String, String> getBuildPropsMap() {
        Set<String> buildKeys = new HashSet<>();
        Collections.addAll(buildKeys, StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x5416682f), (char) (XorKeySourceB.getKey() ^ 0x3bbfd57), (char) (XorKeySourceB.getKey() ^ 0x3bbfd92)));
        Map<String, String> buildProps = readKeyValueFile(StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x54166823), (char) (XorKeySourceD.getKey() ^ 0xa286f73c), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7f)), buildKeys, StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f7e6), (char) (XorKeySourceD.getKey() ^ 0xa286f7ab), (char) (XorKeySourceA.getKey() ^ 0x541668b2)));
        Log2.debug(LOG_TAG, StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd42), (char) (XorKeySourceB.getKey() ^ 0x3bbfd92)));
        Log2.LogWriter.info(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x54166803), (char) (XorKeySourceB.getKey() ^ 0x3bbfd4b), (char) (XorKeySourceD.getKey() ^ 0xa286f7d2)) + buildProps);
        return buildProps;
    }

    /**
     * Same as getBuildPropsMap with three keys and another file; the list becomes a set because
     * readKeyValueFile only tests membership.
     */
    public static Map<String, String> getSystemInfoMap() {
        List<String> systemKeys = new ArrayList<>();
        Collections.addAll(systemKeys, StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd3a), (char) (XorKeySourceD.getKey() ^ 0xa286f7d8)), StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd22), (char) (XorKeySourceD.getKey() ^ 0xa286f7d1)), StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb15), (char) (XorKeySourceA.getKey() ^ 0x541668b0)));
        Set<String> systemKeySet = new HashSet<>(systemKeys);
        Map<String, String> systemInfoMap = readKeyValueFile(StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb3c), (char) (XorKeySourceC.getKey() ^ 0x4acfdb75)), systemKeySet, StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f726), (char) (XorKeySourceD.getKey() ^ 0xa286f7dd), (char) (XorKeySourceB.getKey() ^ 0x3bbfd92)));
        Log2.debug(LOG_TAG, StringDecoder.decode("", (char) (XorKeySourceD.getKey() ^ 0xa286f79c), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7a)));
        Log2.LogWriter.info(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f787), (char) (XorKeySourceB.getKey() ^ 0x3bbfd16), (char) (XorKeySourceD.getKey() ^ 0xa286f7d4)) + systemInfoMap);
        return systemInfoMap;
    }

    /**
     * PlatformApi's override wins when non-null; otherwise DeviceInfoDefaults.defaultInfo is
     * returned.
     */
    public static DeviceInfo getNetworkInfo() {
        DeviceInfo override = PlatformApi.instance().getDeviceInfoOverride();
        return override != null ? override : DeviceInfoDefaults.defaultInfo();
    }

    public static LocationTypes.LocationInfo getConnectionInfo() {
        return LocationSource.getLocationInfo();
    }

    public static ConnectionState getConnectionState(ProfileContext ctx) {
        return ConnectionInfo.getInfo(ctx.context);
    }

    /**
     * Returns proxy address text or null, whatever the method name says. At or above MIN_SDK_A,
     * NetworkUtils.getProxyAddress is tried first. Otherwise, or when it gives null, two JVM
     * system properties supply a host and port. Both must be non-blank, the port must differ from
     * one fixed value and the lower-cased host from another, and the host must not be wildcard or
     * loopback. Only then are host, separator and port returned.
     */
    public static String getBuildFingerprint(ProfileContext ctx) {
        if (Clock.Keys.SdkKeys.CURRENT_SDK >= Clock.Keys.SdkThresholds.MIN_SDK_A) {
            String proxyAddr = NetworkUtils.getProxyAddress(ctx);
            if (proxyAddr != null) {
                return proxyAddr;
            }
        }

        try {
            String httpHost = System.getProperty(StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x5416686f), (char) (XorKeySourceB.getKey() ^ 0x3bbfd1c), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7e)), (String) null);
            String httpPort = System.getProperty(StringDecoder.decodeWithKeys("", (char) (XorKeySourceC.getKey() ^ 0x4acfdbcd), (char) (XorKeySourceD.getKey() ^ 0xa286f700), (char) (XorKeySourceD.getKey() ^ 0xa286f7d0)), (String) null);
            if (StringUtils.isNotBlank(httpHost) && StringUtils.isNotBlank(httpPort)) {
                Log2.LogWriter.info(LOG_TAG, StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdbeb), (char) (XorKeySourceA.getKey() ^ 0x541668b3)) + httpHost + StringDecoder.decode("", (char) (0x4acfdbcd ^ XorKeySourceC.getKey()), (char) (XorKeySourceB.getKey() ^ 0x3bbfd95)) + httpPort);
                // isAnyLocalHost may do a DNS lookup; it runs last, so the cheaper string checks
                // can short-circuit it.
                if (!StringDecoder.decodeWithKeys("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb23), (char) (XorKeySourceC.getKey() ^ 0x4acfdbf1), (char) (XorKeySourceA.getKey() ^ 0x541668b3)).equals(httpPort) && !StringDecoder.decode("", (char) (XorKeySourceD.getKey() ^ 0xa286f726), (char) (XorKeySourceA.getKey() ^ 0x541668b6)).equals(httpHost.toLowerCase()) && !isAnyLocalHost(httpHost)) {
                    return httpHost + StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb29), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7d)) + httpPort;
                } else {
                    Log2.LogWriter.info(LOG_TAG, StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdbe0), (char) (XorKeySourceA.getKey() ^ 0x541668b7)));
                    return null;
                }
            } else {
                return null;
            }
        } catch (SecurityException e) {
            // System.getProperty can throw SecurityException under a security manager, and that
            // case yields null.
            Log2.LogWriter.error(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f752), (char) (XorKeySourceC.getKey() ^ 0x4acfdbee), (char) (0x541668b7 ^ XorKeySourceA.getKey())));
            return null;
        }
    }

    /**
     * Tests the bit with value 2 in the process flags and returns "true" or "false" as text.
     */
    public static String getLimitedAdTracking(ProfileContext ctx) {
        return String.valueOf((new Clock.ProcessInfo(ctx).getFlags() & 2) != 0);
    }

    /**
     * Registers a null receiver for a fixed action, which returns the last sticky intent without
     * subscribing. The result holds a state string chosen from one integer extra. It also holds
     * either the float ratio of two more extras or, when the divisor is 0 or less, a fixed marker.
     * A null intent gives an empty map.
     */
    public static Map<String, Object> getBatteryInfo(ProfileContext ctx) {
        Map<String, Object> attributes = new HashMap<>(2);
        IntentFilter intentFilter = new IntentFilter(StringDecoder.decode("", (char) (XorKeySourceD.getKey() ^ 0xa286f7b8), (char) (XorKeySourceA.getKey() ^ 0x541668bb)));
        Intent batteryStatus = ctx.context.registerReceiver(null, intentFilter);
        if (batteryStatus == null) {
            return attributes;
        } else {
            int status = batteryStatus.getIntExtra(StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f7d5), (char) (XorKeySourceD.getKey() ^ 0xa286f73e), (char) (XorKeySourceB.getKey() ^ 0x3bbfd94)), -1);
            String batteryState;
            // Codes 3 and 4 share one state string; any other code, including the -1 default for a
            // missing extra, gets a fallback string.
            switch (status) {
                case 2:
                    batteryState = StringDecoder.decode("", (char) (XorKeySourceD.getKey() ^ 0xa286f7e0), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7e));
                    break;
                case 3:
                case 4:
                    batteryState = StringDecoder.decodeWithKeys("", (char) (XorKeySourceB.getKey() ^ 0x3bbfdf3), (char) (XorKeySourceA.getKey() ^ 0x54166861), (char) (XorKeySourceD.getKey() ^ 0xa286f7d4));
                    break;
                case 5:
                    batteryState = StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f79e), (char) (XorKeySourceD.getKey() ^ 0xa286f7ca), (char) (XorKeySourceA.getKey() ^ 0x541668b6));
                    break;
                default:
                    batteryState = StringDecoder.decodeWithKeys("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd11), (char) (XorKeySourceB.getKey() ^ 0x3bbfd34), (char) (XorKeySourceB.getKey() ^ 0x3bbfd93));
            }

            int scale = batteryStatus.getIntExtra(StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfddf), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7f)), -1);
            int maxLevel = batteryStatus.getIntExtra(StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f7bc), (char) (XorKeySourceC.getKey() ^ 0x4acfdb5d), (char) (0xa286f7d5 ^ XorKeySourceD.getKey())), 100);
            if (maxLevel <= 0) {
                attributes.put(StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x541668ff), (char) (XorKeySourceC.getKey() ^ 0x4acfdb45), (char) (XorKeySourceA.getKey() ^ 0x541668b1)), StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f780), (char) (XorKeySourceA.getKey() ^ 0x541668d1), (char) (XorKeySourceB.getKey() ^ 0x3bbfd91)));
            } else {
                // Float division, e.g. 45 over 100 gives 0.45; a missing first extra gives -1 over
                // the divisor, e.g. -0.01 with the default 100.
                float batteryLevel = (float) scale / (float) maxLevel;
                attributes.put(StringDecoder.decodeWithKeys("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd35), (char) (XorKeySourceD.getKey() ^ 0xa286f718), (char) (XorKeySourceD.getKey() ^ 0xa286f7d1)), batteryLevel);
            }

            attributes.put(StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x5416680f), (char) (XorKeySourceD.getKey() ^ 0xa286f7eb), (char) (XorKeySourceA.getKey() ^ 0x541668b7)), batteryState);
            return attributes;
        }
    }

    /**
     * Chooses by SDK level: at or above MIN_SDK_C, ScreenState.isScreenOnCompat answers. Below it,
     * the answer defaults to true without screen-state support, without a PowerManager, or on any
     * exception. So only an actual off reading returns false.
     */
    public static boolean isScreenOn2(ProfileContext ctx) {
        Context context = ctx.context;
        if (Clock.Keys.SdkKeys.CURRENT_SDK >= Clock.Keys.SdkThresholds.MIN_SDK_C) {
            return ScreenState.isScreenOnCompat(context);
        } else if (!Clock.Capabilities.supportsScreenState()) {
            return true;
        } else {
            try {
                Object service = context.getSystemService(StringDecoder.decode("", (char) (XorKeySourceD.getKey() ^ 0xa286f7f6), (char) (XorKeySourceB.getKey() ^ 0x3bbfd95)));
                if (!(service instanceof PowerManager)) {
                    return true;
                } else {
                    PowerManager pm = (PowerManager) service;
                    return pm.isScreenOn();
                }
            } catch (SecurityException e) {
                Log2.LogWriter.info(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f7db), (char) (XorKeySourceA.getKey() ^ 0x541668e5), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7b)) + e.toString());
                ErrorReporter.report(e);
            } catch (Exception e) {
                Log2.LogWriter.error(LOG_TAG, e.toString());
            }

            return true;
        }
    }

    /**
     * Uses computeStringHash of the app's data directory path, and falls back to the stored
     * first-run time when that value is 0.
     */
    public static long getDataDirTimestamp(ProfileContext ctx) {
        long timestamp = computeStringHash(ctx.context.getApplicationInfo().dataDir);
        return timestamp != 0L ? timestamp : getFirstInstallTime(ctx);
    }

    /**
     * Same as getDataDirTimestamp but derived from the app's source directory path.
     */
    public static long getAppFileTimestamp(ProfileContext ctx) {
        long timestamp = computeStringHash(ctx.context.getApplicationInfo().sourceDir);
        return timestamp != 0L ? timestamp : getFirstInstallTime(ctx);
    }

    /**
     * Returns a timestamp in seconds kept in SharedPreferences. When no value is stored, or the
     * stored value has another type, it stores the current time in seconds through
     * Clock.PrefsHelper and returns that. Any throwable escapes through sneakyThrow.
     */
    public static long getFirstInstallTime(ProfileContext ctx) {
        try {
            SharedPreferences sharedPreferences = ctx.context.getSharedPreferences(StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb44), (char) (XorKeySourceD.getKey() ^ 0xa286f7d4)), 0);
            long installTimestamp = 0L;

            try {
                installTimestamp = Clock.PrefsHelper.getLong(sharedPreferences, StringDecoder.decode("", (char) (XorKeySourceD.getKey() ^ 0xa286f7a3), (char) (XorKeySourceD.getKey() ^ 0xa286f7d1)), 0L);
                // Thread.interrupted clears the interrupt flag before the exception is thrown,
                // unlike the isInterrupted checks elsewhere.
                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }
            } catch (ClassCastException e) {
                // A stored value of the wrong type is logged and treated as absent, which leads to
                // a fresh value below.
                Log2.LogWriter.info(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd8b), (char) (XorKeySourceD.getKey() ^ 0xa286f757), (char) (XorKeySourceB.getKey() ^ 0x3bbfd97)));
            }

            if (installTimestamp == 0L) {
                Log2.LogWriter.info(LOG_TAG, StringDecoder.decode("", (char) (XorKeySourceD.getKey() ^ 0xa286f73a), (char) (XorKeySourceC.getKey() ^ 0x4acfdb78)));
                // Seconds, not milliseconds; e.g. 1,700,000,123,456 ms becomes 1,700,000,123.
                installTimestamp = System.currentTimeMillis() / 1000L;
                SharedPreferences.Editor editor = Clock.PrefsHelper.openEditor(sharedPreferences);
                if (editor != null) {
                    Clock.PrefsHelper.putLong(StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f736), (char) (XorKeySourceC.getKey() ^ 0x4acfdbb8), (char) (XorKeySourceB.getKey() ^ 0x3bbfd91)), installTimestamp, editor);
                    // apply writes asynchronously, so the value is returned before the write
                    // reaches disk.
                    editor.apply();
                }
            }

            Log2.LogWriter.info(LOG_TAG, StringDecoder.decode("", (char) (XorKeySourceA.getKey() ^ 0x5416680b), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7d)) + installTimestamp);
            return installTimestamp;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String getSettingsGlobalValue(ProfileContext ctx) {
        // Reads one fixed setting through Clock.SettingsReader.readString.
        return Clock.SettingsReader.readString(ctx.context.getContentResolver(), StringDecoder.decode("", (char) (XorKeySourceD.getKey() ^ 0xa286f7ed), (char) (XorKeySourceB.getKey() ^ 0x3bbfd9d)));
    }

    public static String getSettingsSecureValue(ProfileContext ctx) {
        // Reads a second fixed setting the same way.
        return Clock.SettingsReader.readString(ctx.context.getContentResolver(), StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfdba), (char) (XorKeySourceA.getKey() ^ 0x541668b7)));
    }

    /**
     * Returns null for an empty map. With both fixed keys present, builds a combined string
     * through o.v from the second key's value, a fixed separator and the first key's value. With
     * one present it returns that one, and with neither it returns null.
     */
    public static String getSettingsGlobalValueHelper(Map<String, String> buildProps) {
        if (buildProps.isEmpty()) {
            return null;
        } else {
            String displayName = buildProps.get(StringDecoder.decodeWithKeys("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd2b), (char) (XorKeySourceA.getKey() ^ 0x541668f2), (char) (XorKeySourceA.getKey() ^ 0x541668b7)));
            String buid = buildProps.get(StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x54166821), (char) (XorKeySourceD.getKey() ^ 0xa286f788), (char) (XorKeySourceB.getKey() ^ 0x3bbfd93)));
            String value;
            if (displayName != null && buid != null) {
                value = o.v(buid).append(StringDecoder.decode("GUI", (char) (XorKeySourceC.getKey() ^ 0x4acfdbaf), (char) (XorKeySourceA.getKey() ^ 0x541668b4))).append(displayName).toString();
            } else {
                value = displayName == null ? buid : displayName;
            }

            return value;
        }
    }

    public static String getSerialFingerprint(ProfileContext ctx) {
        return new Clock.ProcessInfo(ctx).getSerialNumFix();
    }

    /**
     * Returns one value and appends another to buf, so callers use both. With a root file system,
     * PlatformApi.readPairs on a fixed name must give exactly two items: the first is returned and
     * the second appended. Any other size returns null and leaves buf unchanged. Otherwise the
     * count of listMatchingFiles names is appended, and the digest of those names joined in
     * listing order is returned.
     */
    public static String appendSerialFingerprint(StringBuilder buf) {
        String value;
        if (PlatformApi.instance().hasRootFileSystem()) {
            List<String> bootParams = PlatformApi.instance().readPairs(StringDecoder.decode("", (char) (XorKeySourceD.getKey() ^ 0xa286f7e8), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7a)));
            if (bootParams != null && bootParams.size() == 2) {
                value = bootParams.get(0);
                buf.append(bootParams.get(1));
            } else {
                value = null;
            }
        } else {
            List<String> fileNames = listMatchingFiles();
            StringBuilder nameBuffer = new StringBuilder();

            for (String name : fileNames) {
                nameBuffer.append(name);
            }

            buf.append(fileNames.size());
            value = StringUtils.digest(nameBuffer.toString());
        }

        return value;
    }

    /**
     * Takes the outermost frame of the main thread's stack and returns its class name after the
     * last fixed separator. Returns null when the stack is empty or the name equals either of two
     * fixed names, and returns a name with no separator whole.
     */
    public static String getCallerClassName() {
        StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
        if (stackTrace.length > 0) {
            String callerClassName = stackTrace[stackTrace.length - 1].getClassName();
            if (!callerClassName.equals(StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd88), (char) (XorKeySourceA.getKey() ^ 0x541668b5))) && !callerClassName.equals(StringDecoder.decode("", (char) (XorKeySourceA.getKey() ^ 0x54166885), (char) (XorKeySourceA.getKey() ^ 0x541668bb)))) {
                int lastDotIndex = callerClassName.lastIndexOf(StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfdc0), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7c)));
                if (lastDotIndex != -1) {
                    callerClassName = callerClassName.substring(lastDotIndex + 1);
                }

                return callerClassName;
            }
        }

        return null;
    }

    /**
     * True only when the setting read through Clock.SettingsReader exactly equals a fixed value; a
     * missing setting gives false.
     */
    public static boolean isAdbEnabled(ProfileContext ctx) {
        String adbEnabled = Clock.SettingsReader.readSetting(ctx.context.getContentResolver(), StringDecoder.decodeWithKeys("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb5b), (char) (XorKeySourceA.getKey() ^ 0x5416680f), (char) (XorKeySourceD.getKey() ^ 0xa286f7d4)));
        return adbEnabled != null && adbEnabled.equals(StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd6f), (char) (XorKeySourceC.getKey() ^ 0x4acfdb78)));
    }

    /**
     * Total bytes of the data partition, rounded down to a whole mebibyte and then to a multiple
     * of 10. E.g. 4096-byte blocks times 1,000,000 blocks is 4,096,000,000; >> 20 gives 3906, <<
     * 20 gives 4,095,737,856, and /10*10 gives 4,095,737,850. A zero block size or count returns
     * 0.
     */
    public static long getStorageCapacity() {
        StorageStats stats = new StorageStats(Environment.getDataDirectory().getPath());
        long blockSize = stats.getBlockSize();
        long numBlocks = stats.getBlockCount();
        long capacity = 0L;
        if (blockSize != 0L && numBlocks != 0L) {
            capacity = (blockSize * numBlocks >> 20 << 20) / 10L * 10L;
        }

        Log2.debug(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x5416681a), (char) (XorKeySourceB.getKey() ^ 0x3bbfdcd), (char) (XorKeySourceC.getKey() ^ 0x4acfdb78)));
        Log2.LogWriter.info(LOG_TAG, StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfdfd), (char) (XorKeySourceD.getKey() ^ 0xa286f7d6)) + capacity);
        return capacity;
    }

    /**
     * Uses getBlockSizeBytes where getStorageCapacity uses getBlockSize, and applies no rounding;
     * buildDeviceSummary converts the result to gibibytes.
     */
    public static long getTotalStorageBytes() {
        StorageStats stats = new StorageStats(Environment.getDataDirectory().getPath());
        long blockSize = stats.getBlockSizeBytes();
        long numBlocks = stats.getBlockCount();
        return numBlocks * blockSize;
    }

    public static boolean isDebuggable() {
        return ProcessUtils.isDebuggable();
    }

    public static boolean isLocationEnabled(ProfileContext ctx) {
        return DeviceIdUtils.isLocationEnabled(ctx.context);
    }

    public static boolean isSupported() {
        return true;
    }

    public static String getSessionId() {
        // Returns the current process name from ProcessUtils, not a generated id.
        return ProcessUtils.getCurrentProcessName();
    }

    /**
     * Null in gives null out. Accuracy is passed only when the fix has one, else null, so zero
     * accuracy stays distinct from none; the mock and GPS flags come from LocationUtils.
     */
    public static LocationTypes.GenericLocation toGenericLocation(Location location, boolean isLowGrade) {
        if (location == null) {
            return null;
        } else {
            boolean mock = LocationUtils.isMock(location);
            LocationTypes.GenericLocation loc = new LocationTypes.GenericLocation(location.getLatitude(), location.getLongitude(), location.getAltitude(), location.hasAccuracy() ? Float.valueOf(location.getAccuracy()) : null, LocationUtils.isFromGps(location), mock, isLowGrade);
            return loc;
        }
    }

    /**
     * Returns NetworkUtils.isVpnConnected at or above MIN_SDK_A and false below it, whatever the
     * method name says.
     */
    public static boolean hasAdvertisingPermission(Context context) {
        if (Clock.Keys.SdkKeys.CURRENT_SDK >= Clock.Keys.SdkThresholds.MIN_SDK_A) {
            return NetworkUtils.isVpnConnected(context);
        } else {
            return false;
        }
    }

    /**
     * A positive override from PlatformApi replaces the runtime count; 0 or a negative value means
     * no override, e.g. override 0 with availableProcessors 8 returns 8.
     */
    public static int getProcessorCount() {
        int simulatedCpuCount = PlatformApi.instance().getCpuCountOverride();
        return simulatedCpuCount <= 0 ? Runtime.getRuntime().availableProcessors() : simulatedCpuCount;
    }

    /**
     * Calls a static no-argument method found by reflection and returns its Boolean result as
     * "true" or "false". Lookup failures propagate, and the invoked method's own exception is
     * unwrapped from InvocationTargetException.
     */
    public static String isSecureBoot() throws Throwable {
        Method getSecureBootEnabled = Class.forName(StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x5416684f), (char) (XorKeySourceB.getKey() ^ 0x3bbfd3c), (char) (XorKeySourceA.getKey() ^ 0x541668b7)))
                .getMethod(StringDecoder.decode("", (char) (XorKeySourceD.getKey() ^ 0xa286f78f), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7a)), (Class<?>[]) null);
        Object result;
        try {
            result = getSecureBootEnabled.invoke(null, (Object[]) null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return String.valueOf(((Boolean) result).booleanValue());
    }

    /**
     * True for wildcard or loopback addresses; InetAddress.getByName may do a DNS lookup when
     * given a host name.
     */
    public static boolean isAnyLocalHost(String address) {
        boolean anyLocal = true;
        try {
            InetAddress addr = InetAddress.getByName(address);
            if (!addr.isAnyLocalAddress() && !addr.isLoopbackAddress()) {
                anyLocal = false;
            }
        } catch (UnknownHostException e) {
            // An unresolvable host is treated as local.
        }

        return anyLocal;
    }

    /**
     * Fills tz in whole minutes from the default TimeZone and returns true, and null tz throws
     * IllegalArgumentException. Integer division truncates; e.g. a raw offset of 19,800,000 ms
     * gives 330 and a DST amount of 3,600,000 ms gives 60.
     */
    public static boolean fillTimeZoneInfo(TimeZoneInfo tz) {
        if (tz == null) {
            throw new IllegalArgumentException(StringDecoder.decode("", (char) (XorKeySourceD.getKey() ^ 0xa286f7d2), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7f)));
        } else {
            TimeZone tz2 = TimeZone.getDefault();
            if (tz2 != null) {
                tz.rawOffsetMinutes = tz2.getRawOffset() / 60000;
                tz.dstSavingsMinutes = tz2.getDSTSavings() / 60000;
                Log2.debug(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd77), (char) (XorKeySourceA.getKey() ^ 0x54166837), (char) (XorKeySourceB.getKey() ^ 0x3bbfd96)));
                Log2.LogWriter.info(LOG_TAG, StringDecoder.decode("", (char) (XorKeySourceD.getKey() ^ 0xa286f7d9), (char) (XorKeySourceD.getKey() ^ 0xa286f7d0)) + tz.dstSavingsMinutes + StringDecoder.decode("", (char) (XorKeySourceA.getKey() ^ 0x5416683f), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7a)) + tz.rawOffsetMinutes);
                return true;
            } else {
                Log2.LogWriter.warnMissing(LOG_TAG, StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb48), (char) (XorKeySourceA.getKey() ^ 0x541668b0)));
                return false;
            }
        }
    }

    /**
     * Builds text from telephony values, storage size, screen size, cellular interface values, one
     * IP entry and several Clock keys, in that order. It returns the StringUtils.digest of that
     * text. Interruption, a missing TelephonyManager, or a failure reading it returns an empty
     * string instead of a digest. Any change to what is appended, or in what order, changes every
     * digest.
     */
    public static String buildDeviceSummary(ProfileContext ctx, Map<String, String> cellularInterfaces, Map<String, String> ipList) {
        Log2.LogWriter.info(LOG_TAG, StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd44), (char) (XorKeySourceA.getKey() ^ 0x541668bb)));
        StringBuilder buf = new StringBuilder();
        if (Thread.currentThread().isInterrupted()) {
            return "";
        }

        try {
            Object service = ctx.context.getApplicationContext().getSystemService(StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfde7), (char) (XorKeySourceB.getKey() ^ 0x3bbfd95)));
            if (!(service instanceof TelephonyManager)) {
                return "";
            }

            TelephonyManager tm = (TelephonyManager) service;
            String notAvailable = StringDecoder.decode("", (char) (XorKeySourceA.getKey() ^ 0x54166832), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7e));
            // Appends the operator name only when getPhoneType returns 1, else a fixed marker.
            buf.append(tm.getPhoneType() == 1 ? tm.getNetworkOperatorName() : notAvailable);
            buf.append(tm.getSimCountryIso());
        } catch (SecurityException e) {
            Log2.LogWriter.info(LOG_TAG, StringDecoder.decode("", (char) (XorKeySourceA.getKey() ^ 0x54166803), (char) (XorKeySourceA.getKey() ^ 0x541668b4)) + e);
            ErrorReporter.report(e);
            return "";
        } catch (Exception e) {
            Log2.LogWriter.error(LOG_TAG, e.toString());
            return "";
        }

        // Total bytes divided by 1024 three times as a float; e.g. 68,719,476,736 bytes appends
        // 64.0.
        buf.append(getTotalStorageBytes() / 1024.0F / 1024.0F / 1024.0F);
        DisplayInfo displayInfo = new DisplayInfo(ctx);
        int width = displayInfo.getWidth();
        int height = displayInfo.getHeight();
        // The larger dimension goes first, so portrait and landscape give the same text.
        if (width >= height) {
            buf.append(width);
            buf.append(StringDecoder.decode("", (char) (XorKeySourceA.getKey() ^ 0x54166811), (char) (XorKeySourceA.getKey() ^ 0x541668b5)));
            buf.append(height);
        } else {
            buf.append(height);
            buf.append(StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfdf5), (char) (XorKeySourceB.getKey() ^ 0x3bbfd92)));
            buf.append(width);
        }

        if (!cellularInterfaces.isEmpty()) {
            for (String iface : cellularInterfaces.values()) {
                // Each value gets a fixed suffix; afterwards one character is deleted at the last
                // place a fixed string occurs in the buffer.
                buf.append(o.v(iface).append(StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f7ea), (char) (XorKeySourceC.getKey() ^ 0x4acfdbda), (char) (XorKeySourceB.getKey() ^ 0x3bbfd92))).toString());
            }

            buf.deleteCharAt(buf.lastIndexOf(StringDecoder.decodeWithKeys("", (char) (XorKeySourceC.getKey() ^ 0x4acfdbef), (char) (XorKeySourceB.getKey() ^ 0x3bbfd68), (char) (XorKeySourceA.getKey() ^ 0x541668b7))));
        }

        Log2.LogWriter.info(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd1e), (char) (XorKeySourceC.getKey() ^ 0x4acfdbf0), (char) (XorKeySourceA.getKey() ^ 0x541668b6)));
        if (!ipList.isEmpty()) {
            // Appends the value under one fixed key only when another fixed key is present, else
            // nothing.
            buf.append(ipList.containsKey(StringDecoder.decode("", (char) (XorKeySourceA.getKey() ^ 0x541668cc), (char) (XorKeySourceA.getKey() ^ 0x541668b6))) ? ipList.get(StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x54166885), (char) (XorKeySourceB.getKey() ^ 0x3bbfdd0), (char) (XorKeySourceA.getKey() ^ 0x541668b3))) : "");
        }

        buf.append(Clock.Keys.KEY_F);
        buf.append(StringDecoder.decodeWithKeys("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd70), (char) (XorKeySourceB.getKey() ^ 0x3bbfde4), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7b)));
        buf.append(Clock.Keys.KEY_G);
        buf.append(StringDecoder.decodeWithKeys("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb60), (char) (XorKeySourceB.getKey() ^ 0x3bbfd00), (char) (XorKeySourceA.getKey() ^ 0x541668b5)));
        buf.append(Clock.Keys.KEY_H);
        buf.append(StringDecoder.decodeWithKeys("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd81), (char) (XorKeySourceD.getKey() ^ 0xa286f713), (char) (XorKeySourceC.getKey() ^ 0x4acfdb79)));
        buf.append(Clock.Keys.KEY_I);
        buf.append(StringDecoder.decodeWithKeys("", (char) (XorKeySourceD.getKey() ^ 0xa286f7c8), (char) (XorKeySourceC.getKey() ^ 0x4acfdb6c), (char) (XorKeySourceD.getKey() ^ 0xa286f7d7)));
        buf.append(Clock.Keys.SdkKeys.KEY_M);
        Log2.LogWriter.info(LOG_TAG, StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb95), (char) (XorKeySourceA.getKey() ^ 0x541668b1)) + buf.toString() + StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb33), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7a)));
        return StringUtils.digest(buf.toString());
    }

    /**
     * Returns text built from the app's data path from Clock.ProcessInfo, its version name and
     * code from Clock.FileInfoReader, and PlatformApi's SIM operator, each after a fixed label. A
     * null version name, a version code of -1 and a null operator each become a fixed placeholder.
     */
    public static String buildProfileSummary(ProfileContext ctx) {
        StringDecoder.decodeWithKeys("", (char) (XorKeySourceC.getKey() ^ 0x4acfdbac), (char) (XorKeySourceC.getKey() ^ 0x4acfdb5c), (char) (XorKeySourceD.getKey() ^ 0xa286f7d7));
        String dataPath = new Clock.ProcessInfo(ctx).getDataPath();
        Clock.FileInfoReader info = new Clock.FileInfoReader(ctx.context, dataPath, Clock.PathMode.READABLE);
        int versionCode = info.getVersionCode();
        String versionName = info.getVersionName();
        StringBuilder buf = o.v(dataPath);
        buf.append(StringDecoder.decodeWithKeys("", (char) (XorKeySourceA.getKey() ^ 0x541668ab), (char) (XorKeySourceB.getKey() ^ 0x3bbfd6e), (char) (XorKeySourceC.getKey() ^ 0x4acfdb79)));
        buf.append(versionName == null ? StringDecoder.decode("", (char) (XorKeySourceC.getKey() ^ 0x4acfdb96), (char) (XorKeySourceA.getKey() ^ 0x541668b1)) : versionName);
        buf.append(StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd2a), (char) (XorKeySourceA.getKey() ^ 0x541668b7)));
        buf.append(versionCode == -1 ? (Object) StringDecoder.decode("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd61), (char) (XorKeySourceA.getKey() ^ 0x541668b0)) : (Object) Integer.valueOf(versionCode));
        String simOperator = PlatformApi.instance().getSimOperator();
        buf.append(StringDecoder.decode("", (char) (XorKeySourceA.getKey() ^ 0x54166819), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7d)));
        buf.append(simOperator == null ? StringDecoder.decodeWithKeys("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd5e), (char) (XorKeySourceC.getKey() ^ 0x4acfdb95), (char) (XorKeySourceB.getKey() ^ 0x3bbfd95)) : simOperator);
        Log2.debug(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorKeySourceB.getKey() ^ 0x3bbfd04), (char) (XorKeySourceB.getKey() ^ 0x3bbfdac), (char) (XorKeySourceC.getKey() ^ 0x4acfdb7a)));
        Log2.LogWriter.info(LOG_TAG, StringDecoder.decodeWithKeys("", (char) (XorKeySourceC.getKey() ^ 0x4acfdba4), (char) (XorKeySourceB.getKey() ^ 0x3bbfdf4), (char) (XorKeySourceB.getKey() ^ 0x3bbfd93)) + buf.toString());
        return buf.toString();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so no throws clause is needed. The
        // cast is unchecked and erased, so the original throwable is thrown unchanged. Callers
        // write throw sneakyThrow(x) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
