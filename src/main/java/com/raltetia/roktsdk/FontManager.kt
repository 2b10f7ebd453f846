package com.raltetia.roktsdk

import com.raltevo.android.vhbuildertools.model.PageLink

/**
 * Prefers the PostScript name and falls back to the font name only when it is null.
 */
internal fun PageLink.fontPostScriptNameOrFontName() = postScriptName ?: fontName
