package uk.co.ralvavio.nbrownapp.pdp;

import static org.junit.Assert.assertEquals;
import static uk.co.ralvavio.nbrownapp.pdp.ProductPageTest.*;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.click;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.raltevo.android.vhbuildertools.basket.ApiCartEntry;
import com.raltevo.android.vhbuildertools.callbacks.NavRoutesKt;
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute;
import com.raltevo.android.vhbuildertools.cart.CartService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity;
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery.ImageGalleryActivity;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/** Product page: the image opens the full-screen gallery (a JVM of its own: after one product page, a later one in the same JVM may draw nothing). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ProductGalleryTest {
    @Test
    public void theProductImageOpensTheGalleryWhichMovesThroughTheImages() throws Exception {
        AppRunner app = new AppRunner();
        Activity screen = app.launch(new Intent().putExtra("bypass_onboarding", true), 60);
        ((BaseActivity) screen).nbNavigator.openPdp("AB101", false, Collections.emptyList());
        settle(() -> text(screen).contains("Floral Wrap Dress"));
        assertTrue(click(screen, "Floral Wrap Dress"));
        Activity gallery = app.follow(10);
        assertTrue(gallery.toString(), gallery instanceof ImageGalleryActivity);
        ViewPager pager = gallery.findViewById(R.id.pager_image_gallery);
        settle(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(gallery.findViewById(R.id.ib_next_button).performClick());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, shadowOf(gallery).getResultIntent().getIntExtra(ImageGalleryActivity.EXTRA_INDEX, -1));
    }
}
