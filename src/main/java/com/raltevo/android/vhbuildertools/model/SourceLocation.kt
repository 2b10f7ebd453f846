package com.raltevo.android.vhbuildertools.model

/**
 * Describes a location in a source file.
 */
data class SourceLocation(
    val lineNumber: Int,
    val offset: Int,
    val length: Int,
    val sourceFile: String?,
    val packageHash: Int
)
