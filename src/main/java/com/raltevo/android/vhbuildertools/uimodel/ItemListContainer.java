/*
 * Collectable that also exposes separate raw lists of items and footers.
 */
package com.raltevo.android.vhbuildertools.uimodel;

import java.util.List;

public interface ItemListContainer extends Collectable {
   List getFooters();

   List getItems();
}
