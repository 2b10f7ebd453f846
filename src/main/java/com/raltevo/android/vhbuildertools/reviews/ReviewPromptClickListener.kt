/*
 * Handles taps on the review prompt as a two-step flow, with one listener per button chosen by
 * action. The first tap from INITIAL moves the prompt's shared stage to SECOND_POSITIVE (action 0)
 * or SECOND_NEGATIVE (action 1) and rewrites its text. The second tap opens the store listing,
 * starts feedback or declines, and then closes the prompt with slideOut. Any other action value
 * dismisses the prompt at once. Because stage lives on the ReviewPrompt, every listener attached
 * to it reads and changes the same state, and each branch reports a trackEvent with a category and
 * a label.
 */
package com.raltevo.android.vhbuildertools.reviews

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.binding.ReviewPromptBinding2
import com.raltevo.android.vhbuildertools.model3.ZalbetiaSurveyResolver
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.sdk.SdkCallbackAdapter
import com.zalbetia.digital.mobilesdk.o

import uk.co.ralvavio.nbrownapp.screens.productReviews.ReviewPrompt

class ReviewPromptClickListener(
    private val reviewPrompt: ReviewPrompt,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Action 0 moves toward rating or giving feedback, action 1 declines at each stage, and
        // any other value is a plain dismissal.
        when (action) {
            0 -> {
                when (reviewPrompt.stage) {
                    ReviewPrompt.Stage.INITIAL -> {
                        // Changing the stage here is what makes the next tap on either button
                        // reach the second-step branches below.
                        reviewPrompt.stage = ReviewPrompt.Stage.SECOND_POSITIVE
                        reviewPrompt.binding.promptText.text =
                            reviewPrompt.context.getString(StringResources.review_prompt_great)
                        // Only the negative label changes on this path, so the positive button
                        // keeps its text into the second step.
                        reviewPrompt.binding.negativeButton.text =
                            reviewPrompt.context.getString(StringResources.not_now)
                        reviewPrompt.trackEvent("REVIEWS-PROMPT", "Positive Experience")
                    }

                    ReviewPrompt.Stage.SECOND_POSITIVE -> {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data =
                            Uri.parse("https://play.google.com/store/apps/details?id=${reviewPrompt.context.packageName.replace(".debug","")}")
                        // Limits the view intent to the store app's package rather than letting
                        // any handler of the link open it.
                        intent.setPackage("com.android.vending")
                        // The prompt starts closing before the store activity is launched.
                        reviewPrompt.slideOut(true)
                        ContextCompat.startActivity(reviewPrompt.context, intent, null)
                        reviewPrompt.trackEvent("POSITIVE-REVIEWS-PROMPT", "Left A Review")
                    }

                    ReviewPrompt.Stage.SECOND_NEGATIVE -> {
                        val remoteConfig = RemoteConfigManager.getInstance()
                        val accountId = ZalbetiaSurveyResolver(remoteConfig).accountId
                        // Any account id other than "0" is passed to o.b together with an
                        // SdkCallbackAdapter; "0" falls back to an email addressed to the support
                        // address.
                        if (accountId != "0") {
                            o.b(accountId, SdkCallbackAdapter())
                        } else {
                            val emailIntent = Intent(
                                Intent.ACTION_SENDTO,
                                Uri.fromParts(
                                    "mailto",
                                    reviewPrompt.context.getString(StringResources.support_email_address),
                                    null
                                )
                            )
                            val applicationInfo = reviewPrompt.context.applicationInfo
                            val stringId = applicationInfo.labelRes
                            // A labelRes of 0 means the app label is not a string resource, so the
                            // non-localized label is used instead.
                            val appName = if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else reviewPrompt.context.getString(stringId)
                            // The subject reads the app name, then ", version: ", the installed
                            // versionName and " Customer Feedback", for example "Shop, version:
                            // 1.2 Customer Feedback".
                            emailIntent.putExtra(
                                Intent.EXTRA_SUBJECT,
                                appName + ", version: " +
                                    reviewPrompt.context.packageManager.getPackageInfo(reviewPrompt.context.packageName, 0).versionName +
                                    " Customer Feedback"
                            )
                            // The chooser lets the user pick a mail app for the mailto intent.
                            ContextCompat.startActivity(reviewPrompt.context, Intent.createChooser(emailIntent, "Send feedback:"), null)
                        }
                        // Runs after either feedback route, so the prompt closes whichever one was
                        // taken.
                        reviewPrompt.slideOut(true)
                        reviewPrompt.trackEvent("NEGATIVE-REVIEWS-PROMPT", "Left Feedback")
                    }
                }
            }

            1 -> {
                when (reviewPrompt.stage) {
                    ReviewPrompt.Stage.INITIAL -> {
                        // From this point the positive button takes the feedback branch of action
                        // 0.
                        reviewPrompt.stage = ReviewPrompt.Stage.SECOND_NEGATIVE
                        reviewPrompt.binding.promptText.text =
                            reviewPrompt.context.getString(StringResources.review_prompt_tell_us)
                        reviewPrompt.trackEvent("REVIEWS-PROMPT", "Negative Experience")
                    }

                    ReviewPrompt.Stage.SECOND_POSITIVE -> {
                        // This is the only branch that passes false to slideOut.
                        reviewPrompt.slideOut(false)
                        reviewPrompt.trackEvent("POSITIVE-REVIEWS-PROMPT", "Didn't Leave A Review")
                    }

                    ReviewPrompt.Stage.SECOND_NEGATIVE -> {
                        reviewPrompt.slideOut(true)
                        reviewPrompt.trackEvent("NEGATIVE-REVIEWS-PROMPT", "Didn't Leave Feedback")
                    }
                }
            }

            else -> {
                // Closes the prompt from any stage without changing it.
                reviewPrompt.slideOut(true)
                reviewPrompt.trackEvent("REVIEWS-PROMPT", "Dismissed")
            }
        }
    }

}
