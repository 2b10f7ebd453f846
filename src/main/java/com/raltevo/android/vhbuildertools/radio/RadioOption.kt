/*
 * Holds one radio choice; value is what the group compares for selection and reports when an
 * option is tapped.
 */
package com.raltevo.android.vhbuildertools.radio

data class RadioOption(val title: String, val description: String, val value: Any?)
