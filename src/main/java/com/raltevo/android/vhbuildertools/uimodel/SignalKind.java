/*
 * Two signal kinds; SignalMappings maps SignalResponse to 1 and SignalGatedResponse to 2.
 */
package com.raltevo.android.vhbuildertools.uimodel;

public enum SignalKind {
   SignalResponse,
   SignalGatedResponse
}
