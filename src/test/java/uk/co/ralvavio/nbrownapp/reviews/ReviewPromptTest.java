package uk.co.ralvavio.nbrownapp.reviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zalbetia.digital.mobilesdk.o;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.RemoteConfigEndpoints;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.productReviews.ReviewPrompt;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** The app-rating prompt that the home screen shows after an order, and its three ways on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ReviewPromptTest {

    private static void answer(ReviewPrompt prompt, boolean first, boolean second) {
        (first ? prompt.getBinding().positiveButton : prompt.getBinding().negativeButton).performClick();
        (second ? prompt.getBinding().positiveButton : prompt.getBinding().negativeButton).performClick();
    }

    @Test
    public void promptOpensTheStorePageTheFeedbackEmailOrTheFeedbackForm() throws Exception {
        RemoteConfigEndpoints.set("firebase", "feature_review_prompt", "true");
        ReviewPrompt.Companion.markPrompt(ApplicationProvider.getApplicationContext());
        Activity main = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        ReviewPrompt prompt = main.findViewById(R.id.home_fragment_review_prompt);
        assertTrue(prompt.isShown());
        // Good experience, then "leave a review": the store's page for the app.
        answer(prompt, true, true);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), store.getDataString());
        // Bad experience, then "tell us": with no survey for the brand, an email to support.
        answer(new ReviewPrompt(main), false, true);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("Customer Feedback"));
        // With a survey published for the brand, the feedback form instead.
        RemoteConfigEndpoints.set("firebase", "zalbetiaSurveyIds", "{\"android\": {\"jacamo\": {\"myAccountId\": 4321}}}");
        FirebaseRemoteConfig.getInstance().fetch(0);
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        FirebaseRemoteConfig.getInstance().activate();
        shadowOf(Looper.getMainLooper()).idle();
        answer(new ReviewPrompt(main), false, true);
        assertEquals("4321", o.shownFormId);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
