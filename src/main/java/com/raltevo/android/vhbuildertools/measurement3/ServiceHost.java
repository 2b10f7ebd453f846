package com.raltevo.android.vhbuildertools.measurement3;

import android.app.job.JobParameters;
import android.content.Intent;

/**
 * Operations a hosting service exposes: handling a bind intent, stopping itself by start id and
 * starting a job.
 */
public interface ServiceHost {
    void onBind(Intent intent);

    boolean stopSelfResult(int i);

    void onStartJob(JobParameters params);
}
