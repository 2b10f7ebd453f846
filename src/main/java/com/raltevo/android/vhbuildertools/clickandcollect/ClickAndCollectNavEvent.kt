package com.raltevo.android.vhbuildertools.clickandcollect

/**
 * Navigation events of the click and collect step (ClickAndCollectViewModel.navigationEvents).
 */
interface ClickAndCollectNavEvent
