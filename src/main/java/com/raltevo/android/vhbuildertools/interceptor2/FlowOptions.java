package com.raltevo.android.vhbuildertools.interceptor2;

/**
 * Passed alongside the request to {@link FlowFactory}.
 */
public interface FlowOptions {
}
