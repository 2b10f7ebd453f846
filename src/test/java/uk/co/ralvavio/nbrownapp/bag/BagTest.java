package uk.co.ralvavio.nbrownapp.bag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static uk.co.ralvavio.nbrownapp.start.AppRunner.settle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltevo.android.vhbuildertools.bag.BagFragment;
import com.raltevo.android.vhbuildertools.cart.CartService;
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback;
import com.raltevo.android.vhbuildertools.login.SessionManager;
import com.raltevo.android.vhbuildertools.model3.BagObject;
import com.raltevo.android.vhbuildertools.session.TaskDispatcher;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ResponseTypeValues;
import net.openid.appauth.TokenResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.CartEndpoints;
import stubs.server.StubServer;
import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.start.AppRunner;
import uk.co.ralvavio.nbrownapp.start.HostApplication;

/**
 * Bag tab against the stand-in cart service: two products added through the add-to-bag entry
 * point the product page uses show with the cart's total; a quantity change and a removal move
 * the total; a valid promo code takes its discount off until it is removed and an empty one gets
 * the app's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class BagTest {
    @Test
    public void bagListsItemsAndTotalsFollowQuantityRemovalAndPromoCode() throws Exception {
        Activity screen = new AppRunner().launch(new Intent().putExtra("bypass_onboarding", true), 60);
        CartService cart = CartService.getInstance();
        List<Object> added = new ArrayList<>();
        ResultCallback done = new ResultCallback() {
            @Override public void onError(int code, String message) { added.add("error " + code + " " + message); }
            @Override public void onSuccess(Object result) { added.add(result); }
        };
        // Linen Shirt Dress, White, 45.00 and Chino Trousers, Stone, 32.00 (the catalogue's first sizes).
        cart.addToBag(new BagObject("AB10201", 1, "AB1020101", 45f, null, null, null), done, (FragmentActivity) screen);
        settle(() -> added.size() == 1);
        cart.addToBag(new BagObject("CD30201", 1, "CD3020101", 32f, null, null, null), done, (FragmentActivity) screen);
        settle(() -> added.size() == 2);
        assertEquals("[AB10201, CD30201]", added.toString());

        ((BottomNavigationView) screen.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_bag);
        settle(() -> AppRunner.screenText(screen).contains("£80.99"));
        String text = AppRunner.screenText(screen);
        // The order total: goods 45.00 + 32.00 plus 3.99 delivery (free from 100.00).
        assertTrue(text, text.contains("Linen Shirt Dress") && text.contains("Chino Trousers") && text.contains("£45.00") && text.contains("£80.99"));

        BagFragment bag = find(((FragmentActivity) screen).getSupportFragmentManager());
        // The edit sheet's quantity choice: two of the dress, 122.00 with free delivery.
        bag.getViewModel().changeQuantity(2, cart.getBagObjectsLiveData().getValue().get(0).getBagPageObj());
        settle(() -> AppRunner.screenText(screen).contains("£122.00"));
        assertTrue(AppRunner.screenText(screen), AppRunner.screenText(screen).contains("£122.00"));

        // The edit sheet's remove: the trousers go, 90.00 plus delivery.
        bag.getViewModel().checkStock(cart.getBagObjectsLiveData().getValue().get(1).getBagPageObj(), null);
        settle(() -> AppRunner.screenText(screen).contains("£93.99"));
        text = AppRunner.screenText(screen);
        assertTrue(text, !text.contains("Chino Trousers") && text.contains("£93.99"));

        // A promo code needs a signed-in customer.
        signIn(screen);
        applyPromo(screen, "");
        String refused = screen.getString(R.string.cart_service_error_promo_invalid);
        settle(() -> AppRunner.screenText(screen).contains(refused));
        assertTrue(AppRunner.screenText(screen), AppRunner.screenText(screen).contains(refused));
        applyPromo(screen, "save10");
        // The total comes with the cart's answer, the code's description with a second call after it.
        settle(() -> AppRunner.screenText(screen).contains("10% off your order") && AppRunner.screenText(screen).contains("£84.99"));
        text = AppRunner.screenText(screen);
        // 10% off 90.00, delivery still 3.99.
        assertTrue(text, text.contains("10% off your order") && text.contains("£84.99"));

        // Removing the code restores the total. The remove button deletes the code of the cart the
        // app holds, so it is tapped once that cart holds the code here and at the stand-in; each
        // step is a round trip to the cart service, so the waits are long.
        settle(() -> "SAVE10".equals(cart.getCartLiveData().getValue().getClaimCodeName()) && "SAVE10".equals(CartEndpoints.claimCode(cart.getCartId())));
        screen.findViewById(R.id.btn_remove_promo_code).performClick();
        BooleanSupplier removed = () -> CartEndpoints.claimCode(cart.getCartId()) == null
                && AppRunner.screenText(screen).contains("£93.99") && !AppRunner.screenText(screen).contains("10% off");
        for (int i = 0; i < 3 && !removed.getAsBoolean(); i++) settle(removed);
        assertTrue(AppRunner.screenText(screen), AppRunner.screenText(screen).contains("£93.99") && !AppRunner.screenText(screen).contains("10% off"));
        assertNull(CartEndpoints.claimCode(cart.getCartId()));
    }

    private static void applyPromo(Activity screen, String code) throws Exception {
        ((EditText) screen.findViewById(R.id.et_promo_code)).setText(code);
        screen.findViewById(R.id.btn_add_promo_code).performClick();
    }

    /** What a sign-in leaves (no sign-in stand-in yet): a stand-in token in the session and AuthState store. */
    private static void signIn(Activity screen) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(StubServer.baseUrl() + "/auth/production/token").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write("grant_type=client_credentials&scope=anonymous&client_id=android-anonymous&client_secret=stand-in-anonymous-secret".getBytes(StandardCharsets.UTF_8));
        String issued = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String accessToken = issued.replaceAll(".*\"access_token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        AuthorizationServiceConfiguration config = new AuthorizationServiceConfiguration(Uri.parse("http://localhost/auth"), Uri.parse("http://localhost/token"));
        AuthorizationRequest request = new AuthorizationRequest.Builder(config, "app", ResponseTypeValues.CODE, Uri.parse("app:/callback")).build();
        AuthorizationResponse response = new AuthorizationResponse.Builder(request).setAuthorizationCode("code").build();
        TokenResponse token = new TokenResponse.Builder(response.createTokenExchangeRequest())
                .setTokenType("Bearer").setAccessToken(accessToken).setAccessTokenExpirationTime(Long.MAX_VALUE / 2).build();
        AuthState state = new AuthState(response, token, null);
        SessionManager.getInstance().setAuthState(state);
        TaskDispatcher.getInstance(screen).updateState(state);
    }

    static BagFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof BagFragment) return (BagFragment) f;
            BagFragment inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }
}
