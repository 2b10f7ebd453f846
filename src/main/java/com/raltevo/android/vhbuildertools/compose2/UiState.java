/*
 * Empty interface; BaseHiltFragment casts its generated component to this type.
 */
package com.raltevo.android.vhbuildertools.compose2;

public interface UiState {
}
