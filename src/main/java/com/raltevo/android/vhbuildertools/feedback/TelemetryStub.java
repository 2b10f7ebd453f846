/*
 * Empty class with no fields or methods.
 */
package com.raltevo.android.vhbuildertools.feedback;

public class TelemetryStub {
}
