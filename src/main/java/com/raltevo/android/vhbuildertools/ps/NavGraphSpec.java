/*
 * Joins the screen graph spec and destination route contracts in one type, adding no members.
 */
package com.raltevo.android.vhbuildertools.ps;

public interface NavGraphSpec extends ScreenNavGraphSpec, DestinationRoute {
}
