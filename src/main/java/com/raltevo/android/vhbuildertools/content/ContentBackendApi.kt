package com.raltevo.android.vhbuildertools.content

/**
 * The content backend service, on the authenticated Retrofit (DI id 54).
 */
interface ContentBackendApi
