package com.raltevo.android.vhbuildertools.parentpage;

// Implemented by the component that injects ParentPageFragment.
public interface ParentPageComponent {
}
