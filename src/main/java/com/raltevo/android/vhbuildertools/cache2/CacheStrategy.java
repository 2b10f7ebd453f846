/*
 * Cache strategy type that adds no members to FlowFactory.
 */
package com.raltevo.android.vhbuildertools.cache2;

import com.raltevo.android.vhbuildertools.interceptor2.FlowFactory;

public interface CacheStrategy extends FlowFactory {
}
