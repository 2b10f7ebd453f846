package com.raltevo.android.vhbuildertools.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.raltevo.android.vhbuildertools.allreviews.ReviewsState;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;

import uk.co.ralvavio.nbrownapp.R;

/**
 * Data binding for the all-reviews screen (fragment_read_all_reviews). Its one variable is the
 * screen's ReviewsState; the views themselves are driven by the fragment, so a binding pass only
 * clears the flags.
 */
public class FragmentReadAllReviewsBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView recyclerData;
    @NonNull
    public final ReviewHeaderWithControllerBinding reviewHeaderWithController;
    @NonNull
    public final ReadAllReviewsToolbarBinding toolbar;
    @NonNull
    public final ListBindingBase layoutReviewImageRecycler;
    @NonNull
    public final RecyclerView rvReviewDetails;
    @NonNull
    public final ReadAllReviewsFooterBinding footer;
    @NonNull
    public final ExtendedFloatingActionButton fab;
    @NonNull
    public final ProgressBar progressBar;

    @Nullable
    protected ReviewsState mViewModel;

    private long dirtyFlags = -1L;

    private FragmentReadAllReviewsBinding(@NonNull View root, Object[] views) {
        super(null, root, 0);
        this.recyclerData = (NestedScrollView) views[0];
        this.reviewHeaderWithController = ReviewHeaderWithControllerBinding.bind((View) views[1]);
        this.toolbar = ReadAllReviewsToolbarBinding.bind((View) views[2]);
        // The included image list is a generated data binding of its own (its root carries the
        // layout tag), so it is built the same way the data binding mapper builds it.
        this.layoutReviewImageRecycler = new CustomerImagesBinding(null, (View) views[3]);
        this.rvReviewDetails = (RecyclerView) views[4];
        this.footer = ReadAllReviewsFooterBinding.bind((View) views[5]);
        this.fab = (ExtendedFloatingActionButton) views[6];
        this.progressBar = (ProgressBar) views[7];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentReadAllReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_read_all_reviews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReadAllReviewsBinding bind(@NonNull View view) {
        int[] ids = {R.id.recycler_data, R.id.review_header_with_controller, ResourceIds.toolbar,
                ResourceIds.layout_review_image_recycler, ResourceIds.rv_review_details, R.id.footer, R.id.fab,
                R.id.progress_bar};
        Object[] views = new Object[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentReadAllReviewsBinding(view, views);
    }

    @Nullable
    public ReviewsState getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable ReviewsState viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 55 is the view model's property id, as in the other reviews bindings.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (55 == variableId) {
            setViewModel((ReviewsState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
