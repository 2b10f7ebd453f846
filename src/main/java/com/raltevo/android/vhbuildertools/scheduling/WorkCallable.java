/*
 * Callable whose three Object fields mean different things depending on the mode. In mode 0 it
 * loads one work spec by id through the processor's database and, as a side effect, appends that
 * spec's tags to a caller-supplied ArrayList. In any other mode it wraps a callable and a
 * completer in a BackgroundTask and submits it to an executor's delegate. It returns the spec or
 * the submit result.
 */
package com.raltevo.android.vhbuildertools.scheduling;

import androidx.work.impl.WorkDatabase;

import com.raltevo.android.vhbuildertools.concurrent.DelegatingExecutor;
import com.raltevo.android.vhbuildertools.concurrent.DelegatingFuture;
import com.raltevo.android.vhbuildertools.af.BackgroundTask;
import com.raltevo.android.vhbuildertools.work.WorkSpecDaoImpl;
import com.raltevo.android.vhbuildertools.work.WorkTagDaoImpl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WorkCallable implements Callable {
    public final int mode;
    public final Object owner;
    public final Object list;
    public final Object value;

    public WorkCallable(Object owner, Object list, Object value, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.list = list;
        this.value = value;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                WorkProcessor processor = (WorkProcessor) owner;
                WorkDatabase workDatabase = processor.workDatabase;
                WorkTagDaoImpl tagDao = (WorkTagDaoImpl) workDatabase.workTagDao();
                ((ArrayList) list).addAll(tagDao.getTagsForWorkSpecId((String) value));
                // The spec is read after the tags, each through its own DAO, and this method opens
                // no transaction around the two reads.
                return ((WorkSpecDaoImpl) workDatabase.workSpecDao()).getWorkSpec((String) value);
            }
            default: {
                DelegatingExecutor executor = (DelegatingExecutor) owner;
                DelegatingFuture.Completer callback = (DelegatingFuture.Completer) value;
                Callable call = (Callable) list;
                // Returns whatever delegate.submit returns. The completer travels inside the
                // BackgroundTask, so it is not invoked here.
                return executor.delegate.submit(new BackgroundTask(24, call, callback));
            }
        }
    }
}
