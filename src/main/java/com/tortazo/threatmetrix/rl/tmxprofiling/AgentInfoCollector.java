package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.system.Os;

import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;

import java.util.Map;

/**
 * Gathers agent and device identity values for a profile. collect captures the app summary, the
 * process id and, on SDK levels that allow it, the parent process id. populate writes those values
 * into the extras map under ProfileKey names, together with build, locale and OS fields. collect
 * must run before populate; otherwise populate puts a null app info value and "0" for the process
 * id.
 */
public class AgentInfoCollector extends CollectorBase {
    private final static String LOG_TAG =
            Log2.makeTag(DeviceProfiler.class);
    private String agentAppInfo;
    private int pid;
    private int parentPid;

    public AgentInfoCollector(long timestamp) {
        super(timestamp);
    }

    @Override
    public CollectorBase.CollectorType getCollectorType() {
        return CollectorBase.CollectorType.COLLECTOR_TYPE_DEVICE;
    }

    @Override
    public void collect(ProfileContext2 context, Map<String,String> extras) {

        if (context.getProfileContext() == null) {
            return;
        }

        // agentAppInfo doubles as the done-once flag, so later calls keep the first summary and
        // pids. If buildProfileSummary returns null, the next call collects again.
        if (agentAppInfo != null) {
            return;
        }

        agentAppInfo = SystemInfo.buildProfileSummary(context.getProfileContext());
        Log2.Debug.logMessage(LOG_TAG, "got agent_app_info: " + agentAppInfo);
        pid = android.os.Process.myPid();
        // Os.getppid() is only called on SDK levels that provide it
        if (BuildInfo.Device.OsVersion.sdkInt >= BuildInfo.Device.OsVersionCodes.parentPidMinSdk) {
            parentPid = Os.getppid();
        }
    }

    @Override
    public void populate(Map<String, String> extras) {
        if (extras == null) {
            return;
        }
        String android_version = BuildInfo.Device.OsVersion.release;
        extras.put(ProfileKey.AGENT_OS_VERSION.getKey(), TextUtil.sanitize(android_version));
        extras.put(ProfileKey.AGENT_SECURITY_PATCH_LEVEL.getKey(),
                TextUtil.sanitize(BuildInfo.Device.OsVersion.securityPatch));
        extras.put(ProfileKey.AGENT_LANGUAGE.getKey(), TextUtil.sanitize(LocaleInfo.language));
        String brand = BuildInfo.Device.brand;
        extras.put(ProfileKey.AGENT_BRAND.getKey(),
                TextUtil.sanitize(brand + ", " + BuildInfo.Device.manufacturer));
        String agentDevice = BuildInfo.Device.device;
        extras.put(ProfileKey.AGENT_DEVICE.getKey(), TextUtil.sanitize(agentDevice));
        extras.put(ProfileKey.AGENT_MODEL.getKey(), TextUtil.sanitize(BuildInfo.Device.model));
        extras.put(ProfileKey.AGENT_OS.getKey(), TextUtil.sanitize(SystemInfo.getOs()));
        extras.put(ProfileKey.AGENT_CONF_OS.getKey(), SystemInfo.getConfOs());
        extras.put(ProfileKey.AGENT_TYPE.getKey(), "agent_mobile");
        extras.put(ProfileKey.AGENT_VERSION.getKey(), "7.1-38 : rl");
        // Unlike most fields, app info and the conf OS value are put without sanitize.
        extras.put(ProfileKey.AGENT_APP_INFO.getKey(), agentAppInfo);
        extras.put(ProfileKey.DEVICE_VERSION_BRAND.getKey(),
                ExpressionHelpers.buildFromFive("android-", android_version, " ", brand, ":")
                        .append(agentDevice)
                        .toString());
        extras.put(ProfileKey.AGENT_PROCESS_ID.getKey(), Integer.toString(pid));
        // This uses the same SDK check as collect, so the parent pid key is written only when
        // collect could have set it. Below that level the key is absent rather than "0".
        if (BuildInfo.Device.OsVersion.sdkInt >=
                BuildInfo.Device.OsVersionCodes.parentPidMinSdk) {
            extras.put(ProfileKey.AGENT_PARENT_PID.getKey(), Integer.toString(parentPid));
        }
    }
}
