/*
 * Resets the delivery-instructions sheet to its list page: the back button is hidden (8 is
 * View.GONE), the header is set to title, the list is shown (0 is View.VISIBLE) and both detail
 * panels are hidden.
 */
package com.raltevo.android.vhbuildertools.bagoptions;

import com.raltevo.android.vhbuildertools.binding.DeliveryInstructionsDrawerBottomSheetBinding;

public final class NavigationHelper {
    public static void updateViewState(DeliveryInstructionsDrawerBottomSheetBinding bottomSheet, String title) {
        bottomSheet.topBinding.buttonBack.setVisibility(8);
        bottomSheet.topBinding.textViewHeader.setText(title);
        bottomSheet.instructionsList.setVisibility(0);
        bottomSheet.otherInstructionsBinding.getRoot().setVisibility(8);
        bottomSheet.leaveWithNeighbourBinding.getRoot().setVisibility(8);
    }
}
