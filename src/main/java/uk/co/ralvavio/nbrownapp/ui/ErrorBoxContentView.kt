/*
 * A LinearLayoutCompat that, from each constructor, inflates the error box binding and adds its
 * root as a child; its text and click handling go through the binding's errorButton.
 */
package uk.co.ralvavio.nbrownapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.raltevo.android.vhbuildertools.binding.ErrorBoxContentBinding

open class ErrorBoxContentView : LinearLayoutCompat {

    lateinit var binding: ErrorBoxContentBinding

    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateBinding()
    }

    /**
     * Inflates without a parent, so the root's XML layout params are not applied and addView gives
     * it default ones. Calling this again adds a second copy and replaces binding, so the first
     * copy can no longer be reached.
     */
    fun inflateBinding() {
        binding = ErrorBoxContentBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    fun getText(): String {
        return binding.errorButton.text.toString()
    }

    /**
     * The same button carries both the message and the action, so getText returns whatever message
     * was set here last.
     */
    fun setMessageWithAction(msg: String, onClickListener: View.OnClickListener) {
        binding.errorButton.text = msg
        binding.errorButton.setOnClickListener(onClickListener)
    }
}
