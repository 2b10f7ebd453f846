/*
 * Keeps the message-center badge count, persists it, and shows it on the app icon either at once
 * or after a server sync. setBadgeCount stores the count, then either calls showBadgeOnAppIcon or
 * sends the count through PIOBadgeRequestManager. This object is that manager's completion
 * listener, so onSuccess and onFailure use the count, force flag and sync listener saved by the
 * most recent call. When badging is disabled, nothing is stored, sent or shown.
 */
package com.evdenor.manager;

import android.content.Context;
import android.util.Log;

import com.raltevo.android.vhbuildertools.badge.BadgeUpdater;
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers;
import com.raltevo.android.vhbuildertools.util.ValueUtils;
import com.evdenor.manager.shortcutbadger.ShortcutBadgeException;

class PIOBadgeManager implements PIOCompletionListener {
    /**
     * Created lazily without synchronization, and the context of the first caller is kept; later
     * contexts are ignored.
     */
    private static PIOBadgeManager INSTANCE;
    private Context mContext;
    private EvdeNorPersistenceManager mPersistenceManager;
    private PIOBadgeRequestManager mBadgeRequestManager;
    private PIOBadgeSyncListener mBadgeSyncListener;
    /**
     * Holds the count from the latest call for the completion callbacks to use. A second call made
     * before the first response arrives changes what that response shows.
     */
    private int mBadgeCount;
    private boolean mIsForceSetBadge;

    private PIOBadgeManager(Context context) {
        mContext = context;
        mPersistenceManager = new EvdeNorPersistenceManager(context);
        mBadgeRequestManager = new PIOBadgeRequestManager();
        mBadgeRequestManager.init(mContext);
        mBadgeRequestManager.registerCompletionListener(this);
    }

    public static PIOBadgeManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new PIOBadgeManager(context);
        }

        return INSTANCE;
    }

    /**
     * A negative count is rejected before the listener and force flag are saved; for example, -1
     * only logs and leaves the earlier settings in place.
     */
    public void setBadgeCount(int currentCount, boolean isForceSetBadge, boolean isSync, PIOBadgeSyncListener badgeSyncListener) {
        if (!isCountValid(currentCount)) {
            PIOLogger.v("PIOBM Badge Count value should be greater than or equal to 0");
            return;
        }
        mBadgeSyncListener = badgeSyncListener;
        mIsForceSetBadge = isForceSetBadge;
        setBadgeCount(currentCount, isSync);
    }

    private boolean isCountValid(int currentCount) {
        return currentCount >= 0;
    }

    public int getBadgeCount() {
        return mPersistenceManager.getInt("msg_center_badge_count");
    }

    /**
     * This overload neither validates the count nor replaces the listener or force flag, so
     * calling it directly reuses earlier ones. mBadgeCount is updated even when badging is
     * disabled.
     */
    public void setBadgeCount(int currentCount, boolean isSync) {
        boolean isBadgingEnabled = isBadgingEnabled();
        PIOMessageCenterManager.getInstance(mContext).isMessageCenterEnabled();
        mBadgeCount = currentCount;
        if (!isBadgingEnabled) {
            PIOLogger.v("Please enable message center badging by using setIsMessageCenterBadgingEnabled() API");
        } else {
            PIOLogger.v("PIOBM sBC" + isBadgingEnabled + isSync);
            // Store count in persistence
            mPersistenceManager.putInt("msg_center_badge_count", currentCount);
            if (isSync) {
                mBadgeRequestManager.sendRequest(currentCount);
            } else {
                showBadgeOnAppIcon(currentCount);
            }
        }
    }

    public boolean isBadgingEnabled() {
        // Defaults to enabled when the flag has never been written.
        return mPersistenceManager.getBoolean("messageCenterBadgingEnabled", true);
    }

    @Override
    public void onSuccess(String response) {
        showBadgeOnAppIcon(mBadgeCount);
        if (mBadgeSyncListener != null) {
            mBadgeSyncListener.onBadgeSyncedSuccess(response);
        }
    }

    @Override
    public void onFailure(String message) {
        // For example, with force set and a count of 5, a failed sync still shows 5 on the icon
        // and reports the failure. Without force, the icon stays unchanged.
        if (mIsForceSetBadge) {
            showBadgeOnAppIcon(mBadgeCount);
        }
        if (mBadgeSyncListener != null) {
            mBadgeSyncListener.onBadgeSyncedFailure(message);
        }
    }

    public void setBadgingEnabled(boolean isBadgingEnabled) {
        mPersistenceManager.putBoolean("messageCenterBadgingEnabled",
                isBadgingEnabled);
    }

    /**
     * Badge errors never propagate. A ShortcutBadgeException goes to the Android log only when
     * debug logging is enabled for that tag, and any other exception goes to PIOLogger.
     */
    public void showBadgeOnAppIcon(int badgeCount) {
        PIOLogger.v(ExpressionHelpers.appendInt(badgeCount, "PIOBM SBOAI"));
        try {
            try {
                BadgeUpdater.applyCount(mContext, badgeCount);
            } catch (ShortcutBadgeException e) {
                // Badge failures are only logged when debug logging is on
                if (Log.isLoggable("ShortcutBadger", Log.DEBUG)) {
                    Log.d("ShortcutBadger", "Unable to execute badge", e);
                }
            }
        } catch (Exception e) {
            PIOLogger.v(ValueUtils.appendExceptionMessage(e, new StringBuilder("PIOBM sBOAI error :")));
        }
    }
}
