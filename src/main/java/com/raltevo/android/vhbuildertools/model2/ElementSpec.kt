package com.raltevo.android.vhbuildertools.model2

/**
 * General properties, layout and optional text style of an element.
 */
class ElementSpec(val properties: GeneralPropertiesModel?, val layout: ContainerPropertiesModel?, val style: TextStylingPropertiesModel? = null)
