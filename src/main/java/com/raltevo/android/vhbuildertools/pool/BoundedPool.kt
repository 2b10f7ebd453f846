/*
 * Fixed-capacity LIFO pool: release pushes an instance unless the array is full, and acquire pops
 * the most recently released one. Slots at index count and above stay null. Nothing here takes a
 * lock.
 */
package com.raltevo.android.vhbuildertools.pool

open class BoundedPool(maxSize:Int):Pool{
    val elements:Array<Any?>
    var count = 0


    init{
        if(maxSize <= 0){
            throw IllegalArgumentException("The max pool size must be > 0")
        }else{
            elements = arrayOfNulls(maxSize)
        }
    }

    override fun release(instance:Any):Boolean{
        var found = false

        // Same instance only, not an equal one
        for(i in 0 until count){
            // The scan costs O(count), and a repeat throws rather than storing the object twice.
            if(elements[i] === instance){
                found = true
                break
            }
        }

        if(found){
            throw IllegalStateException("Already in the pool!")
        }

        // When full, the instance is dropped and false returned; e.g. maxSize 1 already holding
        // one item.
        if(count < elements.size){
            elements[count++] = instance
            return true
        }else{
            return false
        }
    }

    override fun acquire():Any?{
        if(count > 0){
            val index = count - 1
            val item = elements[index]!!
            elements[index] = null
            count--
            return item
        }else{
            return null
        }
    }

}
