/*
 * Turns user actions on the address list into calls on the hosting AddressChangeFragment. A
 * selection passes the chosen item's id to the repository of the fragment's view model. An edit
 * asks the host activity's navigator to pop and navigate to the new-or-edit address route, with
 * the item's address packed into the route arguments.
 */
package com.raltevo.android.vhbuildertools.address6;

import com.raltevo.android.vhbuildertools.addresscallbacks.AddressInteractor;
import com.raltevo.android.vhbuildertools.addresscallbacks.AddressEvent;
import com.raltevo.android.vhbuildertools.addresslist.AddressItem;
import com.raltevo.android.vhbuildertools.address5.GetCustomerAddressesResponse2;
import com.raltevo.android.vhbuildertools.callbacks.NavRoutesKt;
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute;
import uk.co.ralvavio.nbrownapp.screens.address.AddressNewOrEditNavArgs;

public final class AddressModelHolder implements AddressInteractor {
    /**
     * The fragment this holder reads its view model and host activity from on every call.
     */
    public final AddressChangeFragment provider;

    public AddressModelHolder(AddressChangeFragment provider) {
        this.provider = provider;
    }

    /** A row chosen: it becomes the address book's selected address. */
    @Override
    public void addressSelected(AddressEvent event) {
        provider.getViewModel().getRepository().selectAddress(event.getItem().getId());
    }

    /** A row's edit button: opens the address form on that address. */
    @Override
    public void editAddress(AddressItem item) {
        // Only a GetCustomerAddressesResponse2 is carried into the nav args; any other address
        // type becomes null.
        GetCustomerAddressesResponse2 address = item.getAddress() instanceof GetCustomerAddressesResponse2 ? (GetCustomerAddressesResponse2) item.getAddress() : null;
        provider.getAddressActivity().nbNavigator.popAndNavigate(
                NavRoutesKt.routeWithArgument(NavigationRoute.CHECKOUT_ADDRESS_NEW_OR_EDIT, new AddressNewOrEditNavArgs(address)), false);
    }
}
