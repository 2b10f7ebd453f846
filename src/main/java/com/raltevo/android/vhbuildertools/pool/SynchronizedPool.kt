/*
 * Guards BoundedPool's release and acquire with one shared lock, so the duplicate scan and stack
 * updates happen atomically.
 */
package com.raltevo.android.vhbuildertools.pool

open class SynchronizedPool(maxSize:Int):BoundedPool(maxSize){
    val lock = Any()

    final override fun release(instance:Any):Boolean{
        synchronized(lock){
            return super.release(instance)
        }
    }

    final override fun acquire():Any?{
        synchronized(lock){
            return super.acquire()
        }
    }
}
