/*
 * Decodes HtmlEncoded-qualified JSON strings into plain text and escapes them again when writing.
 */
package uk.co.ralvavio.nbrownapp.core.network.adapters

import android.text.Html
import androidx.core.text.HtmlCompat
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * HTML encoded string adapter.
 *
 * Bundles support for encoding / decoding.
 */
class HtmlEncodedMoshiAdapter {
    /**
     * Parses in legacy mode with no image getter or tag handler, and toString drops the markup,
     * leaving only the text.
     */
    @FromJson
    @HtmlEncoded
    fun decode(encoded: String): String =
        HtmlCompat.fromHtml(encoded, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null).toString()

    @ToJson
    fun encode(@HtmlEncoded decoded: String): String = Html.escapeHtml(decoded)
}
