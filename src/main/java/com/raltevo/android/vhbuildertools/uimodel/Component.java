/*
 * Empty root interface that Collectable and ItemListContainer extend.
 */
package com.raltevo.android.vhbuildertools.uimodel;

public interface Component {
}
