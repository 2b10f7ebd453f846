package uk.co.ralvavio.nbrownapp;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import androidx.test.core.app.ApplicationProvider;
import com.raltevo.android.vhbuildertools.resources3.AttrIds;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.StringIds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The numeric ids that the code holds name the same resources in the table the build links. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {
    private static String name(Resources resources, int id) {
        return resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id);
    }

    @Test
    public void codeIdsResolveToTheirNamedResources() {
        Resources resources = ApplicationProvider.getApplicationContext().getResources();
        assertEquals("layout/activity_main", name(resources, LayoutIds.activity_main));
        assertEquals("plurals/see_products", name(resources, StringIds.see_products));
        assertEquals("attr/carouselTitle", name(resources, AttrIds.carouselTitle));
    }
}
