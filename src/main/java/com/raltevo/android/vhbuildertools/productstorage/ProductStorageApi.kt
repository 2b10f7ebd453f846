package com.raltevo.android.vhbuildertools.productstorage

/**
 * The product storage service, on the authenticated Retrofit (DI id 54).
 */
interface ProductStorageApi
