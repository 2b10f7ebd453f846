/*
 * Ties a layout variant id and module name to its ComponentModel schema.
 */
package com.raltetia.core.model.placement

import com.raltevo.android.vhbuildertools.model2.ComponentModel

public data class LayoutVariantModel(
        val layoutVariantId: String,
        val moduleName: String,
        val layoutVariantSchema: ComponentModel
)
