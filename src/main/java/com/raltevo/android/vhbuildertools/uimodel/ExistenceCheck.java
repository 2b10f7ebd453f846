/*
 * Presence test choices; SwitchMappingsA maps Exists to 1 and NotExists to 2.
 */
package com.raltevo.android.vhbuildertools.uimodel;

public enum ExistenceCheck {
   Exists,
   NotExists
}
