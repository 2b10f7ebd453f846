/*
 * Logs that the last upload request was processed and then asks the helper's host to finish the
 * job with the same JobParameters it started with. The host is cast to JobServiceHost, so it must
 * implement that type.
 */
package com.raltevo.android.vhbuildertools.measurement3;

import android.app.job.JobParameters;

public final class UploadJobFinishTask implements Runnable {
    public final JobServiceHelper service;
    public final AppLogger logger;
    public final JobParameters jobParams;

    public UploadJobFinishTask(JobServiceHelper helper, AppLogger appLogger, JobParameters jobParameters) {
        this.service = helper;
        this.logger = appLogger;
        this.jobParams = jobParameters;
    }

    @Override
    public final void run() {
        JobServiceHelper helper = this.service;
        helper.getClass();
        this.logger.info.log("AppMeasurementJobService processed last upload request.");
        ((JobServiceHost) helper.host).finishJob(this.jobParams);
    }
}
