package com.raltevo.android.vhbuildertools.credit;

import com.raltevo.android.vhbuildertools.addresssearch.CreditResult;

/**
 * Step-one action: a previous-address search result was tapped (CallbackAdapter kind 3; handled
 * by EventDispatcher kind 0).
 */
public final class SearchResultClicked extends UtilityBase {
    public final CreditResult result;

    public SearchResultClicked(CreditResult result) {
        super();
        this.result = result;
    }
}
