package com.raltevo.android.vhbuildertools.config6

/**
 * What ConfigRepository is handed out as; callers use no member of it.
 */
interface ConfigProvider
