/*
 * Inflates the edit-bag drawer bottom-sheet layout and looks up its child views by id. If any
 * lookup fails, it throws a NullPointerException naming the first missing view. The eleven lookups
 * run in a fixed nested order, and only when all succeed does the private constructor build the
 * binding; getRoot then hands back the root ConstraintLayout. Several views that must be found,
 * such as the loading view and the title text, are not kept as fields.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.ui.LoadingView;

import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

/**
 * Built only through inflate, since the constructor is private.
 */
public final class EditBagDrawerBottomSheetBinding implements com.raltevo.android.vhbuildertools.rootview.RootViewProvider {

    public final AppCompatTextView optionTitleText;
    public final ConstraintLayout rootLayout;
    public final View scrollHandle;
    public final AppCompatImageView selectedBackImage;
    public final AppCompatImageView itemImage;
    public final RecyclerView itemsRecyclerView;
    public final RecyclerView optionsRecyclerView;
    public final ConstraintLayout selectedOptionPage;

    /**
     * Takes every looked-up view but stores eight of them. The root arrives twice, once as
     * rootView and once as containerLayout, and only rootView is kept, as rootLayout.
     */
    private EditBagDrawerBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull View scrollHandle, @NonNull AppCompatImageView selectedBackImage, @NonNull ConstraintLayout deliveryTopLayout, @NonNull ConstraintLayout seeAllTopLayout, @NonNull ConstraintLayout containerLayout, @NonNull AppCompatImageView itemImage, @NonNull LoadingView progressBar, @NonNull RecyclerView itemsRecyclerView, @NonNull RecyclerView optionsRecyclerView, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView optionTitleText, @NonNull ConstraintLayout selectedOptionPage) {
        rootLayout = rootView;
        this.scrollHandle = scrollHandle;
        this.selectedBackImage = selectedBackImage;
        this.itemImage = itemImage;
        this.itemsRecyclerView = itemsRecyclerView;
        this.optionsRecyclerView = optionsRecyclerView;
        this.optionTitleText = optionTitleText;
        this.selectedOptionPage = selectedOptionPage;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the view is detached and gets no
     * layout params from a container; the caller must attach it.
     */
    public static EditBagDrawerBottomSheetBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutIds.edit_bag_drawer_bottom_sheet, null, false);
        // id always holds the id of the lookup under way, so the code after the nested blocks
        // reports exactly the one that failed. For example, if the item image is missing, id is
        // still imgv_edit_bag_item_image when the throw runs.
        int id = ResourceIds.bottomsheet_scroll_handle;
        View scrollHandle = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (scrollHandle != null) {
            id = ResourceIds.btn_edit_bag_selected_back;
            AppCompatImageView selectedBackImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (selectedBackImage != null) {
                id = ResourceIds.cl_delivery_top;
                ConstraintLayout deliveryTopLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (deliveryTopLayout != null) {
                    id = ResourceIds.cl_see_all_top;
                    ConstraintLayout bottomSheetTopLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                    if (bottomSheetTopLayout != null) {
                        // The root is cast only here, after the fourth lookup. A root that is not
                        // a ConstraintLayout throws ClassCastException, but only once the first
                        // four children have been found.
                        ConstraintLayout rootView = (ConstraintLayout) root;
                        id = ResourceIds.imgv_edit_bag_item_image;
                        AppCompatImageView itemImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                        if (itemImage != null) {
                            id = ResourceIds.lv_bottom_sheet_loading;
                            LoadingView progressBar = (LoadingView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                            if (progressBar != null) {
                                id = ResourceIds.rv_edit_item_drawer_bottom_sheet;
                                RecyclerView itemsRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                if (itemsRecyclerView != null) {
                                    id = ResourceIds.rv_view_item_edit_options;
                                    RecyclerView optionsRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                    if (optionsRecyclerView != null) {
                                        id = ResourceIds.tv_edit_bag_title;
                                        AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                        if (titleText != null) {
                                            id = ResourceIds.tv_option_title;
                                            AppCompatTextView optionTitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                            if (optionTitleText != null) {
                                                id = ResourceIds.view_selected_edit_option_page;
                                                ConstraintLayout selectedOptionPage = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                                                if (selectedOptionPage != null) {
                                                    // Reached only when every lookup above succeeded.
                                                    // rootView fills both the first and the sixth
                                                    // argument.
                                                    return new EditBagDrawerBottomSheetBinding(rootView, scrollHandle, selectedBackImage, deliveryTopLayout, bottomSheetTopLayout, rootView, itemImage, progressBar, itemsRecyclerView, optionsRecyclerView, titleText, optionTitleText, selectedOptionPage);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the stored id into its full
        // resource name for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // Returns the inflated root, the same object that was passed as containerLayout.
        return rootLayout;
    }
}
