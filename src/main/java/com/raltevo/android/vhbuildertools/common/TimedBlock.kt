/*
 * Holds a block that takes a ResourceHandle, built together with a delay value.
 */
package com.raltevo.android.vhbuildertools.common

class TimedBlock(delay: Long, val block: (ResourceHandle) -> Unit)
