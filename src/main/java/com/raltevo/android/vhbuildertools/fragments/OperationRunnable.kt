package com.raltevo.android.vhbuildertools.fragments

import androidx.fragment.app.s

class OperationRunnable(
    @JvmField val manager: s,
    @JvmField val operation: s.c,
    @JvmField val type: Int,
) : Runnable {

    override fun run() {
        val op = operation
        val controller = manager
        when (type) {

            // Apply the final state to the fragment's view while the operation is still pending
            0 -> {
                // Skips applying state if the operation is no longer in b_5.
                if (op in controller.b_5) {
                    op.a_8.a(op.c.s0_2, controller.a_8)
                }
            }

            else -> {
                // Any type other than 0 drops the operation from both collections. Removing an
                // absent entry has no effect.
                controller.b_5.remove(op)
                controller.c_5.remove(op)
            }
        }
    }
}
