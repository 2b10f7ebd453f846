/*
 * Bundles a component's optional dimension, spacing, child and background property blocks, with a
 * helper that yields the same properties minus the background.
 */
package com.raltevo.android.vhbuildertools.model2

data class GeneralPropertiesModel(
    val dimension: DimensionPropertiesModel? = null,
    val spacing: SpacingPropertiesModel? = null,
    val childPropertiesModel: ContainerChildPropertiesModel? = null,
    val background: BackgroundPropertiesModel? = null
) {
    companion object {
        /**
         * Builds a new instance that copies dimension, spacing and child properties, while
         * background falls back to its null default.
         */
        @JvmStatic
        fun stripBackground(model: GeneralPropertiesModel): GeneralPropertiesModel =
            GeneralPropertiesModel(
                dimension = model.dimension,
                spacing = model.spacing,
                childPropertiesModel = model.childPropertiesModel
            )
    }
}
