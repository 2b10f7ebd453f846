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

/** Product page: adding to bag shows the recommendations of the product's category (a JVM of its own: after one product page, a later one in the same JVM may draw nothing). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ProductRecommendationsTest {
    @Test
    public void addingToBagShowsRecommendationsFromTheProductsCategory() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        ((BaseActivity) screen).nbNavigator.openPdp("AB102", false, Collections.emptyList());
        settle(() -> text(screen).contains("Linen Shirt Dress"));
        assertTrue(click(screen, "Select a size"));
        settle(() -> text(screen).contains("14\n"));
        assertTrue(click(screen, "14"));
        settle(() -> text(screen).contains("Select a size\n14"));
        assertTrue(click(screen, "Add to bag"));
        // Same subcategory (dresses) first, then the rest of the category (women).
        settle(() -> text(screen).contains("Stretch Skinny Jeans"));
        String sheet = text(screen);
        assertTrue(sheet, sheet.indexOf("Floral Wrap Dress") >= 0 && sheet.indexOf("Floral Wrap Dress") < sheet.indexOf("Stretch Skinny Jeans"));
        assertTrue(sheet, !sheet.contains("Cotton Crew Jumper"));
    }
}
