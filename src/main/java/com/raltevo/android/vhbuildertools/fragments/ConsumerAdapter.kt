/*
 * Forwards values from an androidx Consumer callback to a FragmentManager or a BackEventListener,
 * choosing the handler by an integer kind fixed at construction. Kinds 0 to 3 cast target to
 * FragmentManager and call into it only when manager.N() returns true. Every other kind treats
 * target as a BackEventListener and value as an ActivityResult2. If target or value does not match
 * the kind, the cast throws ClassCastException.
 */
package com.raltevo.android.vhbuildertools.fragments

import android.content.res.Configuration
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.corecompat.MultiWindowModeChangedInfo
import com.raltevo.android.vhbuildertools.corecompat.PictureInPictureModeChangedInfo
import com.raltevo.android.vhbuildertools.navigation.BackEventListener
import com.raltevo.android.vhbuildertools.navigation4.ActivityResult2

class ConsumerAdapter(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            KIND_CONFIGURATION -> {
                val manager = target as FragmentManager
                // The Configuration cast runs only inside this check, so while N() is false even a
                // null value is ignored.
                if (manager.N()) {
                    manager.i(false, value as Configuration)
                }
            }

            KIND_TRIM_MEMORY -> {
                val manager = target as FragmentManager
                // The && means value is cast to Int only when N() is true. Only the exact level 80
                // reaches m(false), and a value of 60 does nothing.
                if (manager.N() && value as Int == 80) {
                    manager.m(
                        false
                    )
                }
            }

            KIND_MULTI_WINDOW -> {
                val manager = target as FragmentManager
                if (manager.N()) {
                    manager.n(
                        (value as MultiWindowModeChangedInfo).isInMultiWindowMode, false
                    )
                }
            }

            KIND_PIP -> {
                val manager = target as FragmentManager
                if (manager.N()) {
                    manager.s(
                        (value as PictureInPictureModeChangedInfo).isInPictureInPictureMode,
                        false
                    )
                }
            }

            else -> {
                // Any kind outside 0 to 3 ends up here, including negative values.
                val listener = target as BackEventListener
                listener.onInfoReceived(value as ActivityResult2)
            }
        }
    }

    private companion object {
        const val KIND_CONFIGURATION = 0
        const val KIND_TRIM_MEMORY = 1
        const val KIND_MULTI_WINDOW = 2
        const val KIND_PIP = 3
    }
}
