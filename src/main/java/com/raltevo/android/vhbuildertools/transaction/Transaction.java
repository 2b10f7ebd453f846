/*
 * Base for transactions bound to the thread that created them. It keeps hook lists for before and
 * after commit, sets of changed keys and pending entries, and finished and successful flags.
 * Commit checks the thread, then calls execute with whether commit is permitted.
 */
package com.raltevo.android.vhbuildertools.transaction;

import com.raltevo.android.vhbuildertools.common.Value;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class Transaction {

    public final long threadId;
    public final ArrayList beforeCommitHooks = new ArrayList<>();
    public final ArrayList afterCommitHooks = new ArrayList<>();
    public final LinkedHashSet changedKeys = new LinkedHashSet<>();
    public final LinkedHashSet pendingEntries = new LinkedHashSet<>();
    public boolean finished;
    public boolean successful = true;

    public Transaction() {
        threadId = Thread.currentThread().getId();
    }

    public final void commit() {
        long id = Thread.currentThread().getId();
        // Compares against the id captured in the constructor, so calling commit from any other
        // thread throws.
        if (threadId != id)
            throw new IllegalStateException("Transaction objects (`TransactionWithReturn` "
                    + "and `TransactionWithoutReturn`) must be used\n"
                    + "only within the transaction lambda scope.");
        // Commit is permitted only when finished is true and successful is still true. A fresh
        // object, with finished false, calls execute(false).
        execute(finished && successful);
    }

    public abstract Transaction beginNested();

    public abstract Value execute(boolean isCommitPermitted);
}
