package com.raltevo.android.vhbuildertools.uimodel;

import java.util.List;

/**
 * The count is reported separately from the lists, so nothing shown ties it to their sizes.
 */
public interface TemplateLayout {
   int getCount();

   List getFooterItems();

   ModifierPropertiesUiModel getStyle();

   List getHeaders();

   List getSections();
}
