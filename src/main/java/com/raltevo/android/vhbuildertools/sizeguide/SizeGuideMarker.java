package com.raltevo.android.vhbuildertools.sizeguide;

// Generated component type used to inject SizeGuideActivity.
public interface SizeGuideMarker {
}
