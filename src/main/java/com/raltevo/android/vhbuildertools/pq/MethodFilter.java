package com.raltevo.android.vhbuildertools.pq;

import java.lang.reflect.Method;

/**
 * A filter for determining what methods should be accepted.
 */
public interface MethodFilter {

    /**
     * <p>
     * Returns <code>true</code> if the filter accepts the specified method,
     * <code>false</code> otherwise.
     * </p>
     *
     * @param method the candidate method
     * @return <code>true</code> if the method is accepted,
     *         <code>false</code> otherwise.
     */
    public abstract boolean accepts(Method method);
}
