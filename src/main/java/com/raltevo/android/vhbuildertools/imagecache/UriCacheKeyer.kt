package com.raltevo.android.vhbuildertools.imagecache

import android.net.Uri
import com.raltevo.android.vhbuildertools.imageoptions.ContextHolder

/**
 * Makes image cache keys so resource images drawn for light and dark mode do not share an entry.
 */
public class UriCacheKeyer : KeyGenerator {
    public override fun makeKey(obj: Any, holder: ContextHolder): String {
        // Throws ClassCastException when obj is not a Uri; other URIs are keyed by their string
        // form alone.
        val uri = obj as Uri
        return if (uri.scheme == "android.resource") {
            // Resource URIs are keyed together with the night mode bits of the configuration
            val uiMode = holder.context.resources.configuration.uiMode and 48

            "${uri}-$uiMode"
        } else {
            uri.toString()
        }
    }
}
