package com.raltevo.android.vhbuildertools.bindingadapters;

/**
 * Declares an empty interface with no methods, so implementing it adds no behaviour.
 */
public interface BindingOwner {
}
