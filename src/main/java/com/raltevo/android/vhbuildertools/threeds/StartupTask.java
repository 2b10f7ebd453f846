/*
 * Runnable that passes ten fields of the held SessionFields to Cleaner.clear in a fixed order from
 * first to tenth. Before and after that, it advances the shared counters by 35 and 0x57, modulo
 * 128.
 */
package com.raltevo.android.vhbuildertools.threeds;

public final class StartupTask implements Runnable {
    // Control-flow counters updated on every run.
    public static int flowState;
    public static int flowCheck = 1;
    public final SessionFields owner;

    public StartupTask(SessionFields fields) {
        this.owner = fields;
    }

    @Override
    public final void run() {
        flowCheck = (flowState + 35) % 128;
        // The fields are read through static accessors at run time, so they reflect the
        // SessionFields state when the task executes.
        SessionFields fields = owner;
        Cleaner.clear(SessionFields.firstField(fields));
        Cleaner.clear(SessionFields.secondField(fields));
        Cleaner.clear(SessionFields.thirdField(fields));
        Cleaner.clear(SessionFields.fourthField(fields));
        Cleaner.clear(SessionFields.fifthField(fields));
        Cleaner.clear(SessionFields.sixthField(fields));
        Cleaner.clear(SessionFields.seventhField(fields));
        Cleaner.clear(SessionFields.eighthField(fields));
        Cleaner.clear(SessionFields.ninthField(fields));
        Cleaner.clear(SessionFields.tenthField(fields));
        int check = flowCheck;
        // Equivalent to check+0x57.
        flowState = ((check ^ 0x57) + ((check & 0x57) << 1)) % 128;
    }
}
