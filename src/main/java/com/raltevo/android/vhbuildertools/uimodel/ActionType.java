/*
 * Two action kinds; SignalMappings maps Url to case 1 and CaptureOnly to 2.
 */
package com.raltevo.android.vhbuildertools.uimodel;

public enum ActionType {
   Url,
   CaptureOnly
}
