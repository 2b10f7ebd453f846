/*
 * Shows an in-app review prompt whose text names the app, and slides itself up out of view through
 * ReviewPromptAnimatorListener. Each of its three buttons gets a ReviewPromptClickListener holding
 * the prompt and a distinct index: 0, 1 or 2. Its flags live in a private SharedPreferences file.
 * markPrompt needs only a Context and sets the queued flag; the instance getters read the queued
 * and hard-close flags from that same file. Event logging goes through a ScreenTracker made on
 * first use.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.raltevo.android.vhbuildertools.analytics2.ScreenTracker
import com.raltevo.android.vhbuildertools.binding.ReviewPromptBinding2
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.reviews.ReviewPromptAnimatorListener
import com.raltevo.android.vhbuildertools.reviews.ReviewPromptClickListener

class ReviewPrompt : RelativeLayout {

    /**
     * Starts at INITIAL, and nothing in this class changes it, so any other stage must be set from
     * outside.
     */
    var stage = Stage.INITIAL
    /**
     * Property initializers run after the super call but before each constructor body, so binding
     * and prefs already exist when setupViews runs.
     */
    val binding = ReviewPromptBinding2.inflate(LayoutInflater.from(context), this)
    val prefs = context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
    private var tracker: ScreenTracker? = null

    constructor(context: Context) : super(context) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupViews()
    }

    fun setupViews() {
        val appNameResource = context.getString(StringResources.review_prompt_step1_label)
        // Uses the plain label when no label resource is set (labelRes is 0); otherwise it
        // resolves the resource, so the name is localized.
        val applicationLabel = context.applicationInfo.run { if (labelRes == 0) nonLocalizedLabel.toString() else context.getString(labelRes) }
        // The step-one string is the format pattern, and the app label fills its placeholder.
        binding.promptText.text = String.format(appNameResource, applicationLabel)


        binding.positiveButton.setOnClickListener(ReviewPromptClickListener(this, 0))

        binding.negativeButton.setOnClickListener(ReviewPromptClickListener(this, 1))

        binding.closeButton.setOnClickListener(ReviewPromptClickListener(this, 2))
    }

    fun slideOut(hardClose: Boolean) {
        // Moves up by its own measured height over 200 ms, so it ends just above its laid-out
        // position; before layout the height is 0 and it does not move.
        animate()
                .translationY(-height.toFloat())
                .setDuration(200)
                .setListener(ReviewPromptAnimatorListener(hardClose, this))
                .start()
    }

    // Set by ReviewPromptAnimatorListener when the prompt is closed for good.
    fun getHardClosed(): Boolean = prefs.getBoolean(PREFS_HARD_CLOSE, false)

    // Cleared by ReviewPromptAnimatorListener on every close.
    fun getPromptQueued(): Boolean = prefs.getBoolean(PREFS_QUEUE, false)

    fun trackEvent(category: String, action: String) {
        // Created once, on the first call, with the HOME screen name and reused after that.
        if (tracker == null) {
            tracker = ScreenTracker("HOME")
        }

        tracker?.logEvent(category, action)
    }

    enum class Stage {
        INITIAL,
        SECOND_POSITIVE,
        SECOND_NEGATIVE
    }

    companion object {
        private const val PREFS_KEY = "uk.co.ralvavio.nbrownapp.views.review_prompt.PREFS_KEY"
        private const val PREFS_HARD_CLOSE = "uk.co.ralvavio.nbrownapp.views.review_prompt.PREFS_HARD_CLOSE"
        private const val PREFS_QUEUE = "uk.co.ralvavio.nbrownapp.views.review_prompt.PREFS_QUEUE"

        /** Queues the review prompt after an order (as PurchaseTracker does for web checkouts). */
        fun markPrompt(context: Context) {
            // commit writes synchronously, so a later getPromptQueued reading this file sees true
            // as soon as this returns.
            context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).edit().putBoolean(PREFS_QUEUE, true).commit()
        }
    }
}
