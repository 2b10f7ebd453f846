/*
 * Empty marker interface with no members, implemented by SessionDependencies.
 */
package com.raltevo.android.vhbuildertools.session2;

public interface DependencyHolder {
}
