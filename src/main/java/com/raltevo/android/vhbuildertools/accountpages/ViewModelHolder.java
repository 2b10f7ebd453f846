package com.raltevo.android.vhbuildertools.accountpages;

import com.raltevo.android.vhbuildertools.lifecycle.k;
import com.raltevo.android.vhbuildertools.lifecycle.v;

/**
 * View model that holds a single k instance as its state.
 */
public final class ViewModelHolder extends v {
    public final k state = new k();
}
