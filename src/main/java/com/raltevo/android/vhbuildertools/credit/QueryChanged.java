package com.raltevo.android.vhbuildertools.credit;

/**
 * Step-one action: the previous-address search text changed (CallbackAdapter kind 2; handled by
 * EventDispatcher kind 0).
 */
public final class QueryChanged extends UtilityBase {
    public final String query;

    public QueryChanged(String query) {
        super();
        this.query = query;
    }
}
