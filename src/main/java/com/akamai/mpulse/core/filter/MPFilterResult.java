/*
 * Holds one filter's verdict for a beacon: whether it matched, and an optional view group that
 * matchFilter copies onto the beacon when it is non-empty.
 */
package com.akamai.mpulse.core.filter;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;

@Keep
@PublicApi
public class MPFilterResult {
    /**
     * These defaults mean a fresh result reports no match and carries no view group.
     */
    private String _viewGroup = "";
    private boolean _matched = false;
    
    @Keep
    @PublicApi
    public MPFilterResult( ) {
    }
    
    @Keep
    @PublicApi
    public String getViewGroup( ) {
        return _viewGroup;
    }
    
    @Keep
    @PublicApi
    public boolean matched( ) {
        return _matched;
    }
    
    @Keep
    @PublicApi
    public void setMatched(boolean match) {
        _matched = match;
    }
    
    @Keep
    @PublicApi
    public void setViewGroup( String viewGroup ) {
        _viewGroup = viewGroup;
    }
}
