package uk.co.ralvavio.nbrownapp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.settle;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltevo.android.vhbuildertools.cart.CartService;
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback;
import com.raltevo.android.vhbuildertools.model3.BagObject;
import com.raltevo.android.vhbuildertools.storage2.NativeCheckoutCache;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.CartEndpoints;
import stubs.server.TokenEndpoints;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/**
 * A signed-out add to bag: the cart call (AllowAnonymousUser) first gets an anonymous token from the
 * stand-in's client-credentials endpoint, then sends it, so the stand-in keeps the cart under it;
 * later anonymous calls reuse it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class AnonymousTokenTest {
    @Test
    public void anonymousCartCallFetchesATokenAndSendsIt() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        List<Object> added = new ArrayList<>();
        ResultCallback done = new ResultCallback() {
            @Override public void onError(int code, String message) { added.add("error " + code + " " + message); }
            @Override public void onSuccess(Object result) { added.add(result); }
        };
        CartService.getInstance().addToBag(new BagObject("AB10201", 1, "AB1020101", 45f, null, null, null), done, (FragmentActivity) screen);
        settle(() -> added.size() == 1);
        assertEquals("[AB10201]", added.toString());

        String token = NativeCheckoutCache.Companion.getAccessToken().getAccessToken();
        TokenEndpoints.Issued issued = TokenEndpoints.find(token);
        assertNotNull("token not issued by the stand-in: " + token, issued);
        assertEquals("android-anonymous anonymous", issued.clientId + " " + issued.scope);
        assertEquals(List.of("AB102"), CartEndpoints.productNos(CartEndpoints.cartIdOf(token)));

        // The bag tab's cart call sends the same token while it lives.
        ((BottomNavigationView) screen.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_bag);
        settle(() -> AppRunner.screenText(screen).contains("Linen Shirt Dress"));
        assertEquals(token, NativeCheckoutCache.Companion.getAccessToken().getAccessToken());
    }
}
