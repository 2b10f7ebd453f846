/*
 * Hands pending work from the work database to a set of Scheduler backends. Inside one database
 * transaction it reads a capped list and a full list of eligible work specs, then stamps the
 * capped ones as scheduled at the current time. After commit, enabled schedulers receive the
 * capped list and schedulers that are not enabled receive the full list. Database marking always
 * completes before any scheduler is called.
 */
package com.raltevo.android.vhbuildertools.scheduling;

import androidx.work.Configuration;
import androidx.work.impl.WorkDatabase;

import com.raltevo.android.vhbuildertools.logging.TagFormatter;
import com.raltevo.android.vhbuildertools.work.WorkSpec;
import com.raltevo.android.vhbuildertools.work.WorkSpecDao;
import com.raltevo.android.vhbuildertools.work.WorkSpecDaoImpl;

import java.util.List;

public class Schedulers {

    public static final String TAG = TagFormatter.formatTag("Schedulers");

    private Schedulers() {
    }

    public static void schedule(
            Configuration configuration,
            WorkDatabase workDatabase,
            List<Scheduler> schedulers) {

        // A null or empty scheduler list returns before the database is touched, so nothing is
        // read or marked scheduled.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }

        WorkSpecDao workSpecDao = workDatabase.workSpecDao();

        List<WorkSpec> eligibleWorkSpecs;
        List<WorkSpec> allEligibleWorkSpecs;

        // Both reads and the marking share one transaction, so the stamps commit together. If any
        // step throws, endTransaction runs without success having been set.
        workDatabase.beginTransaction();
        try {
            WorkSpecDaoImpl workSpecDaoImpl = (WorkSpecDaoImpl) workSpecDao;
            // Capped by the configured maximum scheduler limit. For example, with a limit of 20
            // and 30 eligible specs, only 20 are returned here.
            eligibleWorkSpecs = workSpecDaoImpl.getEligibleWorkForScheduling(configuration.getMaxSchedulerLimit());
            // Read before the marking loop, so this list reflects the database state ahead of the
            // new stamps.
            allEligibleWorkSpecs = workSpecDaoImpl.getAllEligibleWorkSpecsForScheduling();

            if (eligibleWorkSpecs.size() > 0) {

                // One timestamp is shared by every spec marked in this pass.
                long now = System.currentTimeMillis();

                // Mark all the WorkSpecs as scheduled.
                for (WorkSpec workSpec : eligibleWorkSpecs) {
                    // Casting to WorkSpecDaoImpl means the DAO returned by the database must be
                    // that concrete class.
                    workSpecDaoImpl.markWorkSpecScheduled(now, workSpec.id);
                }
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }

        // Scheduler calls happen after endTransaction, so they run after the marks have been
        // committed.
        if (eligibleWorkSpecs.size() > 0) {
            WorkSpec[] eligibleWorkSpecsArray = new WorkSpec[eligibleWorkSpecs.size()];

            // Delegate to the underlying schedulers.
            eligibleWorkSpecs.toArray(eligibleWorkSpecsArray);
            for (Scheduler scheduler : schedulers) {
                // Enabled schedulers all receive the same array instance of the capped list.
                if (scheduler.isEnabled()) {
                    scheduler.schedule(eligibleWorkSpecsArray);
                }
            }
        }

        if (allEligibleWorkSpecs.size() > 0) {
            WorkSpec[] enqueuedWorkSpecsArray = new WorkSpec[allEligibleWorkSpecs.size()];

            allEligibleWorkSpecs.toArray(enqueuedWorkSpecsArray);
            for (Scheduler scheduler : schedulers) {
                // Schedulers that are not enabled are handed the full eligible list instead, with
                // no cap applied.
                if (!scheduler.isEnabled()) {
                    scheduler.schedule(enqueuedWorkSpecsArray);
                }
            }
        }
    }
}
