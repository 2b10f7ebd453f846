package com.raltevo.android.vhbuildertools.uimodel;

import java.util.List;

/**
 * As with TemplateLayout, nothing shown ties the item count to the size of any list.
 */
public interface ConfigTemplate {
   int getItemCount();

   List getTags();

   List getSections();

   List getChildren();

   ModifierPropertiesUiModel getTemplateStyle();

   List getLabels();

   List getTitles();
}
