/*
 * Turns parallel scope, index and name arrays into a path list, reading only the first stackSize
 * entries. Each entry adds an Int index, a String name or nothing, depending on its scope code.
 */
package com.raltevo.android.vhbuildertools.jsonutils

public object PathListBuilder {

    @JvmStatic
    public fun buildPathList(
        stackSize: Int,
        stack: IntArray,
        pathIndices: IntArray,
        pathNames: Array<out String?>
    ): ArrayList<Any> {
        val result = arrayListOf<Any>()
        for (i in 0 until stackSize) {
            // Scopes 1 and 2 add their index, scopes 3 to 5 their name if one is set
            when (stack[i]) {
                1,
                2 -> result.add(pathIndices[i])

                3,
                4,
                5 -> {
                    // Null names are skipped, so the list can be shorter than stackSize.
                    pathNames[i]?.let { name ->
                        result.add(name)
                    }
                }
            }
        }
        return result
    }
}
