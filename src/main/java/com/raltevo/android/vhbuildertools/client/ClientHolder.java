/*
 * Empty abstract base class that declares no members.
 */
package com.raltevo.android.vhbuildertools.client;

public abstract class ClientHolder {
}
