/*
 * Hosts the checkout address flow. After an optional early redirect, it binds the layout to
 * AddressViewModel, builds a two-screen navigation graph in code and observes two one-shot events.
 * A selected-address event opens CheckoutActivity with the address in a nested bundle and then
 * closes this screen. A close event, posted from the toolbar close item, just closes it. Back
 * presses pop the fragment stack first and finish the activity only when nothing is left to pop.
 */
package uk.co.ralvavio.nbrownapp.screens.address

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.raltevo.android.vhbuildertools.address2.AddressViewModel
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.binding.BindingBase
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.NavHostFragment
import com.raltevo.android.vhbuildertools.address6.AddressChangeFragment
import com.raltevo.android.vhbuildertools.address6.AddressNewOrEditFragment
import androidx.navigation.NavType
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.callbacks.routePattern
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.MenuIds
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import uk.co.ralvavio.nbrownapp.helpers.AppConstants
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity

@AndroidEntryPoint
class AddressActivity : BaseActivity() {

    val viewModel: AddressViewModel by viewModels()
    private lateinit var binding: BindingBase
    /**
     * Steps back inside the address graph first; at the start destination it falls back to the
     * support up action and, if that also fails, finishes the activity.
     */
    override fun onBackPressed() {
        if (!navController.navigateUp()) {
            if (!super.onSupportNavigateUp()) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here skips the layout, graph and observers entirely when the activity is
        // redirected.
        if (redirectToStartupIfNeeded()) {
            return
        }

        this.binding = DataBindingUtil.setContentView<BindingBase>(this, LayoutIds.activity_address).apply {
            this.setLifecycleOwner(this@AddressActivity)
            this.bindData(viewModel)
        }
        // The graph is built by addressGraph once the nav host in this container is available.
        initNavHost(ResourceIds.address_fragment_container) { addressGraph(it) }
        setSupportActionBar(binding.toolbar)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // An address counts as chosen once the cart carries it: (selected, its postcode).
        viewModel.selectedAddress.observe(
            this@AddressActivity,
            { event ->
                val (isAddressSelected, viewModelAddress) =
                    (event as? Event<*>)?.getContentIfNotHandled() as? Pair<*, *> ?: return@observe
                // The payload is consumed once; a null or non-Pair payload is dropped. For
                // example, Pair(true, address) opens checkout, while Pair(false, address) or
                // Pair(true, null) leaves the screen as it is.
                if (isAddressSelected == true) {
                    viewModelAddress?.let {
                        val intent =
                            Intent(this@AddressActivity, CheckoutActivity::class.java)

                        val intentDataBundle = Bundle().apply {
                            // The address is nested: the receiver must first read the bundle under
                            // BK_INTENT_DATA, then the address under BK_SHIPPING_ADDRESS_ID inside
                            // it.
                            putSerializable(AppConstants.Intent.BK_SHIPPING_ADDRESS_ID, viewModelAddress as Serializable)
                        }
                        intent.putExtra(AppConstants.Intent.BK_INTENT_DATA, intentDataBundle)
                        startActivity(
                            intent
                        )

                        // Finishing after the start removes this screen from the back stack, so
                        // back from checkout does not return here.
                        finish()
                    }
                }
            }
        )

        // Only the Boolean first element of the Pair is read; the string part is ignored.
        viewModel.closeEvent.observe(
            this@AddressActivity,
            { event ->
                event.getContentIfNotHandled()?.let { (shouldClose) ->
                    if (shouldClose) {
                        finish()
                    }
                }
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuIds.checkout_toolbar_menu, menu)

        menu?.findItem(ResourceIds.btn_close_icon)?.apply {
            setOnMenuItemClickListener {
                // Posting to the view model sends the close through the observer above instead of
                // finishing directly; returning true consumes the click.
                viewModel.closeEvent.setValue(
                    Event(true to "")
                )

                true
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ResourceIds.btn_close_icon) {
            // Posts the same close event for clicks that reach the standard options callback.
            viewModel.closeEvent.setValue(
                Event(true to "")
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** The address screens: the list (start) and the new-or-edit form. */
    private fun addressGraph(navHost: NavHostFragment) {
        val navController = navHost.navController
        // The change route is the start destination, so it is shown first and is where navigateUp
        // stops.
        val graph = NavGraphBuilder(navController.navigatorProvider, routePattern(NavigationRoute.CHECKOUT_ADDRESS_CHANGE), null)
        graph.destination(FragmentNavigatorDestinationBuilder(navController.navigatorProvider.getNavigator(FragmentNavigator::class.java), routePattern(NavigationRoute.CHECKOUT_ADDRESS_CHANGE), AddressChangeFragment::class))
        val form = FragmentNavigatorDestinationBuilder(navController.navigatorProvider.getNavigator(FragmentNavigator::class.java), routePattern(NavigationRoute.CHECKOUT_ADDRESS_NEW_OR_EDIT), AddressNewOrEditFragment::class)
        // The argument is an optional string; because it is nullable, navigating to the form
        // without it is allowed.
        form.argument(NavigationRoute.CHECKOUT_ADDRESS_NEW_OR_EDIT.argumentName) { type = NavType.StringType; nullable = true }
        graph.destination(form)
        navController.setGraph(graph.build(), null)
    }

    companion object {
    }
}
