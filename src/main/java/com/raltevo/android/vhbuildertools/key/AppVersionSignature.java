/*
 * Builds a signature from the app's version key and the night-mode bits of the current UI
 * configuration. create reads the version key for the package from SignatureCache.cache, and
 * builds and stores an ObjectKey only when none is cached yet. It then pairs that key with the
 * masked uiMode. equals and a both use the two parts, so a change in either one gives an unequal
 * signature and different digest input.
 */
package com.raltevo.android.vhbuildertools.key;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.raltevo.android.vhbuildertools.bc.p;
import com.raltevo.android.vhbuildertools.yc.n;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AppVersionSignature implements p {
    public final p signature;
    public final int uiMode;

    private AppVersionSignature(int uiMode, p signature) {
        this.uiMode = uiMode;
        this.signature = signature;
    }

    public static AppVersionSignature create(Context context) {
        PackageInfo packageInfo;
        String packageName = context.getPackageName();
        // The map is static, so a version key found or stored here is reused by every later call
        // in the process for the same package name.
        ConcurrentHashMap concurrentHashMap = SignatureCache.cache;
        p versionKey = (p)concurrentHashMap.get(packageName);
        if (versionKey == null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            }
            catch (PackageManager.NameNotFoundException nameNotFoundException) {
                String message = "Cannot resolve info for" + context.getPackageName();
                Log.e("AppVersionSignature", message, nameNotFoundException);
                packageInfo = null;
            }
            String version;
            if (packageInfo != null) {
                version = String.valueOf(packageInfo.versionCode);
            } else {
                // With no package info the version is a random UUID; once cached it stays for the
                // process, but a new process draws a different one.
                version = UUID.randomUUID().toString();
            }
            ObjectKey objectKey = new ObjectKey(version);
            // another thread may have stored a key for this package first
            versionKey = (p)concurrentHashMap.putIfAbsent(packageName, objectKey);
            if (versionKey == null) {
                versionKey = objectKey;
            }
        }
        // 0x30 is Configuration.UI_MODE_NIGHT_MASK; for example, uiMode 0x21 becomes 0x20, so only
        // the night bits affect the signature.
        int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
        AppVersionSignature appVersionSignature = new AppVersionSignature(nightMode, versionKey);
        return appVersionSignature;
    }

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object instanceof AppVersionSignature) {
            AppVersionSignature other = (AppVersionSignature)object;
            if (this.uiMode == other.uiMode && this.signature.equals(other.signature)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        p key = this.signature;
        int mode = this.uiMode;
        return n.h(mode, key);
    }

    @Override
    public void a(MessageDigest messageDigest) {
        p key = this.signature;
        key.a(messageDigest);
        // The version key's bytes go first, then uiMode as four big-endian bytes (0x20 gives 00 00
        // 00 20); reordering these changes the digest for the same inputs.
        byte[] modeBytes = ByteBuffer.allocate(4).putInt(this.uiMode).array();
        messageDigest.update(modeBytes);
    }
}
