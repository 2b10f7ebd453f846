package com.raltetia.roktsdk

/**
 * Represents configuration settings for the Rokt SDK.
 * This class provides options to configure the SDK's behavior, such as the color mode.
 */
public class RoktConfig private constructor(
    public val colorMode: ColorMode?,
) {
    /**
     * Builder class for creating instances of [RoktConfig].
     *
     * ### Example Usage:
     * ```
     * val config = RoktConfig.Builder()
     *     .colorMode(RoktConfig.ColorMode.DARK)
     *     .build()
     * ```
     */
    public data class Builder(
        private var colorMode: ColorMode? = null,
    ) {
        /**
         * Sets the color mode for the SDK.
         *
         * @param mode The color mode to apply ([ColorMode.LIGHT], [ColorMode.DARK], or [ColorMode.SYSTEM]).
         */
        public fun colorMode(mode: ColorMode): Builder = apply { this.colorMode = mode }

        /**
         * Builds and returns a [RoktConfig] instance with the configured settings.
         */
        public fun build(): RoktConfig =
            RoktConfig(
                colorMode = colorMode,
            )
    }

    /**
     * Defines the color mode options for the SDK.
     *
     * ### Options:
     * - [LIGHT]: Forces light mode.
     * - [DARK]: Forces dark mode.
     * - [SYSTEM]: Uses the system's current theme setting.
     */
    public enum class ColorMode {
        /**
         * Forces the SDK to the light theme.
         */
        LIGHT,
        /**
         * Forces the SDK to the dark theme.
         */
        DARK,

        /**
         * Uses the system's current theme setting.
         */
        SYSTEM,
    }
}
