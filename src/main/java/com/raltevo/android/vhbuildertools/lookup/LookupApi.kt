package com.raltevo.android.vhbuildertools.lookup

/**
 * The address lookup service, on the lookup Retrofit (DI id 82).
 */
interface LookupApi
