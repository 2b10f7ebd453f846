/*
 * Zero-argument callback whose caseIndex picks a preview or UI singleton to reference; it returns
 * Unit in every case. Reading a static INSTANCE field makes the JVM initialize that class on first
 * access, so the first call for a given case may run that class's static setup and later calls do
 * nothing more. Cases come in threes for each address form preview and each notification switch
 * singleton, followed by single cases for the address list previews and the size guide button.
 */
package com.raltevo.android.vhbuildertools.credit;

import com.raltevo.android.vhbuildertools.address.AddressListSevenPreview;
import com.raltevo.android.vhbuildertools.address.AddressListSixPreview;
import com.raltevo.android.vhbuildertools.address.AddressListTwoPreview;
import com.raltevo.android.vhbuildertools.address.EmptyAddressListPreview;
import com.raltevo.android.vhbuildertools.address.EmptyAddressManualEntryPreview;
import com.raltevo.android.vhbuildertools.address.EmptyAddressTryAgainPreview;
import com.raltevo.android.vhbuildertools.notification.NotificationSwitchOff;
import com.raltevo.android.vhbuildertools.notification.NotificationSwitchOn;
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideButtonLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// No-op callback; each case only touches a singleton
public final class UnitLambda implements Function0 {
    /**
     * Any int is accepted: 21, values of 29 and above, and negative values reference no singleton.
     */
    public final int caseIndex;

    /**
     * The index is fixed at construction, so one instance behaves the same on every call.
     */
    public UnitLambda(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        // For example, caseIndex 13 falls in the 12 to 14 group and reads
        // AddressFormPreviewFive.INSTANCE, while 17 reads NotificationSwitchOff.INSTANCE.
        switch (this.caseIndex) {
            case 0:
                AddressFormPreviewOne addressFormPreviewOne = AddressFormPreviewOne.INSTANCE;
                break;
            case 1:
                AddressFormPreviewOne addressFormPreviewOne2 = AddressFormPreviewOne.INSTANCE;
                break;
            case 2:
                AddressFormPreviewOne addressFormPreviewOne3 = AddressFormPreviewOne.INSTANCE;
                break;
            case 3:
                AddressFormPreviewTwo addressFormPreviewTwo = AddressFormPreviewTwo.INSTANCE;
                break;
            case 4:
                AddressFormPreviewTwo addressFormPreviewTwo2 = AddressFormPreviewTwo.INSTANCE;
                break;
            case 5:
                AddressFormPreviewTwo addressFormPreviewTwo3 = AddressFormPreviewTwo.INSTANCE;
                break;
            case 6:
                AddressFormPreviewThree addressFormPreviewThree = AddressFormPreviewThree.INSTANCE;
                break;
            case 7:
                AddressFormPreviewThree addressFormPreviewThree2 = AddressFormPreviewThree.INSTANCE;
                break;
            case 8:
                AddressFormPreviewThree addressFormPreviewThree3 = AddressFormPreviewThree.INSTANCE;
                break;
            case 9:
                AddressFormPreviewFour addressFormPreviewFour = AddressFormPreviewFour.INSTANCE;
                break;
            case 10:
                AddressFormPreviewFour addressFormPreviewFour2 = AddressFormPreviewFour.INSTANCE;
                break;
            case 11:
                AddressFormPreviewFour addressFormPreviewFour3 = AddressFormPreviewFour.INSTANCE;
                break;
            case 12:
                AddressFormPreviewFive addressFormPreviewFive = AddressFormPreviewFive.INSTANCE;
                break;
            case 13:
                AddressFormPreviewFive addressFormPreviewFive2 = AddressFormPreviewFive.INSTANCE;
                break;
            case 14:
                AddressFormPreviewFive addressFormPreviewFive3 = AddressFormPreviewFive.INSTANCE;
                break;
            case 15:
                NotificationSwitchOff notificationSwitchOff = NotificationSwitchOff.INSTANCE;
                break;
            case 16:
                NotificationSwitchOff notificationSwitchOff2 = NotificationSwitchOff.INSTANCE;
                break;
            case 17:
                NotificationSwitchOff notificationSwitchOff3 = NotificationSwitchOff.INSTANCE;
                break;
            case 18:
                NotificationSwitchOn notificationSwitchOn = NotificationSwitchOn.INSTANCE;
                break;
            case 19:
                NotificationSwitchOn notificationSwitchOn2 = NotificationSwitchOn.INSTANCE;
                break;
            case 20:
                NotificationSwitchOn notificationSwitchOn3 = NotificationSwitchOn.INSTANCE;
                break;
            case 21:
                // Case 21 references no singleton, the same outcome as the default branch.
                break;
            case 22:
                AddressListTwoPreview addressListTwoPreview = AddressListTwoPreview.INSTANCE;
                break;
            case 23:
                AddressListSevenPreview addressListSevenPreview = AddressListSevenPreview.INSTANCE;
                break;
            case 24:
                AddressListSixPreview addressListSixPreview = AddressListSixPreview.INSTANCE;
                break;
            case 25:
                EmptyAddressListPreview emptyAddressListPreview = EmptyAddressListPreview.INSTANCE;
                break;
            case 26:
                EmptyAddressTryAgainPreview emptyAddressTryAgainPreview = EmptyAddressTryAgainPreview.INSTANCE;
                break;
            case 27:
                EmptyAddressManualEntryPreview emptyAddressManualEntryPreview = EmptyAddressManualEntryPreview.INSTANCE;
                break;
            case 28:
                // 28 is the highest listed case; it reads the size guide button singleton.
                SizeGuideButtonLambda sizeGuideButtonLambda = SizeGuideButtonLambda.INSTANCE;
                break;
            default:
                break;
        }
        // Unit is returned whichever branch ran, as Kotlin expects from a Function0 that produces
        // nothing.
        return Unit.INSTANCE;
    }
}
