package com.raltevo.android.vhbuildertools.closeaccount;

// Implemented by the component that injects CloseAccountFragment.
public interface FragmentGeneratedComponent {
}
