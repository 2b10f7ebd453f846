package com.raltevo.android.vhbuildertools.content

/**
 * The content service, on the Retrofit of DI id 89 (base URL from remote config).
 */
interface ContentApi
