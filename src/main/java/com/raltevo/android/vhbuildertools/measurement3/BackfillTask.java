/*
 * Runnable that, depending on two settings flags, either resets stored analytics data for one app
 * id or gives an extras bundle to the measurement service and may then start a backfill. An empty
 * bundle with both flags on only resets. In every other case the bundle goes to onBundleReceived.
 * With the query flag on, two raw_events queries then decide whether processBackfill also runs.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;

public final class BackfillTask implements Runnable {
    public final ServiceContainer host;
    public final Bundle extras;
    public final String appId;

    public BackfillTask(ServiceContainer serviceContainer, Bundle bundle, String appId) {
        host = serviceContainer;
        extras = bundle;
        this.appId = appId;
    }

    @Override
    public final void run() {
        AppMeasurementImpl appMeasurement = host.appMeasurement;
        boolean booleanFlag = appMeasurement.getSettings().getBooleanFlag(null, Config.BACKFILL_ENABLED);
        boolean booleanFlag2 = appMeasurement.getSettings().getBooleanFlag(null, Config.BACKFILL_QUERY_ENABLED);
        Bundle bundle = this.extras;
        // An empty bundle counts as a reset only when both flags are true. With either flag off,
        // even an empty bundle is passed to onBundleReceived.
        if (bundle.isEmpty() && booleanFlag && booleanFlag2) {
            AppMeasurementService appService = appMeasurement.appService;
            AppMeasurementImpl.checkNotNull(appService);
            appService.resetAnalyticsData(this.appId);
            return;
        }
        AppMeasurementService appService2 = appMeasurement.appService;
        AppMeasurementImpl.checkNotNull(appService2);
        appService2.onBundleReceived(bundle, this.appId);
        // Without the query flag, the database check and the backfill are both skipped.
        if (!booleanFlag2) {
            return;
        }
        AppMeasurementService appService3 = appMeasurement.appService;
        AppMeasurementImpl.checkNotNull(appService3);
        String id = this.appId;
        boolean isRecent = false;
        boolean hasEvents = false;
        Cursor cursor = null;
        try {
            cursor = appService3.getWritableDatabase().rawQuery("select timestamp from raw_events where app_id=? and name = '_f' limit 1;", new String[]{id});
            // With no '_f' row there is no time to compare against. Returning here still runs the
            // finally block, so the cursor is closed.
            if (!cursor.moveToFirst()) {
                return;
            }
            long firstEventTime = cursor.getLong(0);
            appService3.coordinator.clock.getClass();
            // Example: '_f' stored at 1,000,000 ms and now at 1,010,000 ms gives 1,010,000 <
            // 1,015,000, so it is recent. At 1,020,000 ms it is not.
            isRecent = System.currentTimeMillis() < firstEventTime + 15000L;
            // The escape clause makes '_' literal, so this counts events whose name does not start
            // with an underscore. count(*) yields a single row, so limit 1 does not cap the count.
            hasEvents = appService3.longForQuery("select count(*) from raw_events where app_id=? and name not like '!_%' escape '!' limit 1;", new String[]{id}, 0L) > 0L;
        } catch (SQLiteException e) {
            appService3.getLogger().error.log(e, "Error checking backfill conditions");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Backfill only while the '_f' event is under 15 seconds old and no event without a leading underscore exists
        if (isRecent && !hasEvents) {
            AppMeasurementService appService4 = appMeasurement.appService;
            AppMeasurementImpl.checkNotNull(appService4);
            appService4.processBackfill(bundle, this.appId);
        }
    }
}
