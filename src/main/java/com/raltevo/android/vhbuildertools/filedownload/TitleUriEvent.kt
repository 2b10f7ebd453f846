package com.raltevo.android.vhbuildertools.filedownload

import android.net.Uri

/**
 * A downloaded credit document: its title for the snackbar and the uri that opens it.
 */
data class TitleUriEvent(val title: String, val uri: Uri)
