/*
 * Binds a product detail section to a ProductViewModel, a tag map of Integer entries and an
 * expanded flag, hiding or showing layouts and filling two text views. Setters and live-data
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, recomputes only the values whose input bits are set, records each derived
 * boolean as an extra bit, and then writes the views under the same masks. Four view-model live
 * data objects are observed through local field slots 0 to 3.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.raltevo.android.vhbuildertools.productdetail.ProductViewModel;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.review.ReviewSummary;
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailsBinding extends BaseBinding {

    /**
     * Gives the slots, 10 to 16, of the 17-slot array from mapBindings that these ids fill. Slots
     * 0 to 9 are not listed and are filled by mapBindings from the views themselves.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Input bits: 0x1 reviews, 0x2 promotional text, 0x4 delivery text, 0x8 size guide (the four
     * live-data slots), 0x20 tag map, 0x40 expanded, 0x80 view model, 0x100 full invalidation.
     * Higher bits are set only inside executeBindings, to record derived results within one pass.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.tv_review_counts, 10);
        sparseIntArray.put(ResourceIds.tv_product_details, 11);
        sparseIntArray.put(ResourceIds.imgv_details_chevron, 12);
        sparseIntArray.put(ResourceIds.imgv_size_guide_chevron, 13);
        sparseIntArray.put(ResourceIds.tv_delivery_info_title, 14);
        sparseIntArray.put(ResourceIds.imgv_delivery_info_icon, 15);
        sparseIntArray.put(ResourceIds.tv_review_counts_new, 16);
    }

    public ProductDetailsBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 17, null, sViewsWithIds));
    }

    /**
     * Each cast must match the view type at that slot, or construction throws ClassCastException.
     * The 4 passed to the base class is the number of live-data slots used by
     * updateLiveDataRegistration.
     */
    private ProductDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 4,
                (ConstraintLayout) views[6],
                (ConstraintLayout) views[3],
                (ConstraintLayout) views[1],
                (ConstraintLayout) views[8],
                (ConstraintLayout) views[5],
                (AppCompatImageView) views[15],
                (AppCompatImageView) views[12],
                (AppCompatImageView) views[2],
                (AppCompatImageView) views[9],
                (AppCompatImageView) views[13],
                (AppCompatTextView) views[14],
                (AppCompatTextView) views[11],
                (AppCompatTextView) views[4],
                (AppCompatTextView) views[7],
                (AppCompatTextView) views[10],
                (AppCompatTextView) views[16]
        );
        this.dirtyFlags = -1L;
        // Clearing the tags removes the binding markers from the views. Slot 0, the
        // LinearLayoutCompat root, is not kept in a field and is only cleared here.
        this.topLayout.setTag(null);
        this.middleLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        ((LinearLayoutCompat) views[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        // Replaces the all-ones value with 0x100, a bit contained in every input mask below, so
        // the first executeBindings computes and writes every view.
        invalidateAll();
    }

    // Each bit of dirtyFlags marks a changed variable, live data field or derived value
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits for the next rebind instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Map tagMap = this.tagMap;
        Boolean expanded = this.expanded;
        ProductViewModel viewModel = this.viewModel;

        boolean hasFullReviews;
        int descriptionVisibility;
        int deliveryAndReturnsVisibility;
        boolean hasSizeGuide;
        // Tag-map step: 0x1e9 joins the inputs of the three lookups. A key counts only when its
        // Integer equals 1. A missing key or a null map unboxes to 0 through safeUnbox and reads
        // as off. For example, {fullReviews=1} gives hasFullReviews true and sets bit 0x4000.
        if ((dirtyFlags & 0x1e9L) != 0L) {
            if ((dirtyFlags & 0x1e1L) != 0L) {
                hasFullReviews = ViewDataBinding.safeUnbox(
                        tagMap != null ? (Integer) tagMap.get("fullReviews") : null) == 1;
                // The false case, 0x2000, later makes the review-summary check run.
                dirtyFlags |= hasFullReviews ? 0x4000L : 0x2000L;
            } else {
                hasFullReviews = false;
            }
            if ((dirtyFlags & 0x120L) != 0L) {
                Integer description;
                Integer deliveryAndReturns;
                if (tagMap != null) {
                    description = (Integer) tagMap.get("description");
                    deliveryAndReturns = (Integer) tagMap.get("deliveryAndReturns");
                } else {
                    description = null;
                    deliveryAndReturns = null;
                }
                boolean hasDescription = ViewDataBinding.safeUnbox(description) == 1;
                boolean hasDeliveryAndReturns = ViewDataBinding.safeUnbox(deliveryAndReturns) == 1;
                dirtyFlags |= hasDescription ? 0x4000000L : 0x2000000L;
                dirtyFlags |= hasDeliveryAndReturns ? 0x10000000L : 0x8000000L;
                // Each layout is GONE unless its key maps to 1, so a map without "description"
                // hides middleLayout.
                descriptionVisibility = hasDescription ? View.VISIBLE : View.GONE;
                deliveryAndReturnsVisibility = hasDeliveryAndReturns ? View.VISIBLE : View.GONE;
            } else {
                // These are placeholders only. The write step checks the same 0x120 mask, so this
                // 0, which equals View.VISIBLE, never reaches a view.
                descriptionVisibility = 0;
                deliveryAndReturnsVisibility = 0;
            }
            if ((dirtyFlags & 0x1a8L) != 0L) {
                hasSizeGuide = ViewDataBinding.safeUnbox(
                        tagMap != null ? (Integer) tagMap.get("sizeGuide") : null) == 1;
                // Bit 0x10000 makes the later size-guide step read the live data; with 0x8000 that
                // read is skipped.
                dirtyFlags |= hasSizeGuide ? 0x10000L : 0x8000L;
            } else {
                hasSizeGuide = false;
            }
        } else {
            hasSizeGuide = false;
            descriptionVisibility = 0;
            hasFullReviews = false;
            deliveryAndReturnsVisibility = 0;
        }

        MutableLiveData reviewSummaryData;
        ReviewSummary reviewSummary;
        String title;
        String deliveryText;
        int deliveryTextVisibility;
        boolean hasReviews;
        int titleVisibility;
        // View-model step: each live data object is registered in its slot before its value is
        // read, so the binding keeps observing the current instance after the view model changes.
        // A null view model registers null and yields null values.
        if ((dirtyFlags & 0x187L) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                reviewSummaryData = viewModel != null ? viewModel.getReviewsLiveData() : null;
                updateLiveDataRegistration(0, reviewSummaryData);
                reviewSummary = reviewSummaryData != null ? (ReviewSummary) reviewSummaryData.getValue() : null;
                List reviews = reviewSummary != null ? reviewSummary.getReviews() : null;
                // A null summary, a null list or an empty list gives false; one review is enough
                // for true.
                hasReviews = (reviews != null ? reviews.size() : 0) > 0;
            } else {
                hasReviews = false;
                reviewSummaryData = null;
                reviewSummary = null;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                MutableLiveData titleData = viewModel != null ? viewModel.getPromotionalText() : null;
                updateLiveDataRegistration(1, titleData);
                title = titleData != null ? (String) titleData.getValue() : null;
                boolean titleMissing = title == null;
                // Only null hides the title. An empty string leaves it VISIBLE with no text, and
                // the subtitle below follows the same rule.
                dirtyFlags |= titleMissing ? 0x40000L : 0x20000L;
                titleVisibility = titleMissing ? View.GONE : View.VISIBLE;
            } else {
                title = null;
                titleVisibility = 0;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                MutableLiveData deliveryInfoData = viewModel != null ? viewModel.getDeliveryAndReturnText() : null;
                updateLiveDataRegistration(2, deliveryInfoData);
                String deliveryInfo = deliveryInfoData != null ? (String) deliveryInfoData.getValue() : null;
                deliveryText = deliveryInfo;
                boolean deliveryTextMissing = deliveryText == null;
                dirtyFlags |= deliveryTextMissing ? 0x100000L : 0x80000L;
                deliveryTextVisibility = deliveryTextMissing ? View.GONE : View.VISIBLE;
            } else {
                deliveryText = null;
                deliveryTextVisibility = 0;
            }
        } else {
            deliveryText = null;
            title = null;
            reviewSummaryData = null;
            reviewSummary = null;
            deliveryTextVisibility = 0;
            hasReviews = false;
            titleVisibility = 0;
        }

        int reviewsVisibility;
        boolean sizeGuideShown;
        boolean showReviews;
        // Bit 0x2000 (full reviews off) makes visibility depend on whether the review live data
        // holds a summary. Bit 0x10000 (size guide on) reads the size-guide live data. The live
        // data is fetched again because this step can run, for example on a tag-map change alone,
        // without the 0x181 block having run.
        if ((dirtyFlags & 0x12000L) != 0L) {
            if ((dirtyFlags & 0x2000L) != 0L) {
                if (viewModel != null) {
                    reviewSummaryData = viewModel.getReviewsLiveData();
                }
                reviewsVisibility = 0;
                updateLiveDataRegistration(0, reviewSummaryData);
                // Any non-null summary counts here, even one with no reviews, unlike hasReviews.
                showReviews = (reviewSummaryData != null
                        ? (ReviewSummary) reviewSummaryData.getValue() : reviewSummary) != null;
            } else {
                reviewsVisibility = 0;
                showReviews = false;
            }
            if ((dirtyFlags & 0x10000L) != 0L) {
                MutableLiveData sizeGuideData = viewModel != null ? viewModel.getSizeGuideLive() : null;
                updateLiveDataRegistration(3, sizeGuideData);
                sizeGuideShown = ViewDataBinding.safeUnbox(
                        sizeGuideData != null ? (Boolean) sizeGuideData.getValue() : null);
            } else {
                sizeGuideShown = false;
            }
        } else {
            reviewsVisibility = 0;
            showReviews = false;
            sizeGuideShown = false;
        }

        // showReviews ends as hasFullReviews OR a non-null summary. For example, fullReviews=0
        // with a summary present gives 0x2000, then true from the summary, then bits 0x1000400.
        if ((dirtyFlags & 0x1e1L) != 0L) {
            if (hasFullReviews) {
                showReviews = true;
            }
            dirtyFlags |= showReviews ? 0x1000400L : 0x800200L;
        } else {
            showReviews = false;
        }

        int sizeGuideVisibility;
        if ((dirtyFlags & 0x1a8L) != 0L) {
            // The size guide shows only when the tag map allows it and the live data holds true; a
            // null Boolean counts as false.
            if (!hasSizeGuide) {
                sizeGuideShown = false;
            }
            dirtyFlags |= sizeGuideShown ? 0x40000000L : 0x20000000L;
            sizeGuideVisibility = sizeGuideShown ? View.VISIBLE : View.GONE;
        } else {
            sizeGuideVisibility = 0;
        }

        boolean isExpanded;
        boolean isCollapsed;
        // Bits 0x1000400 are set together only when showReviews is true. A null expanded flag
        // unboxes to false.
        if ((dirtyFlags & 0x1000400L) != 0L) {
            isExpanded = ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 0x400L) != 0L) {
                isCollapsed = !isExpanded;
            } else {
                isCollapsed = false;
            }
        } else {
            isExpanded = false;
            isCollapsed = false;
        }

        int expandedVisibility;
        if ((dirtyFlags & 0x1e1L) != 0L) {
            // Hidden reviews override the expanded flag, so both layouts go GONE. Otherwise
            // exactly one is visible. For example, expanded null gives isCollapsed true, so
            // bottomLayout is VISIBLE and footerLayout is GONE.
            if (!showReviews) {
                isCollapsed = false;
                isExpanded = false;
            }
            dirtyFlags |= isCollapsed ? 0x1000L : 0x800L;
            dirtyFlags |= isExpanded ? 0x400000L : 0x200000L;
            reviewsVisibility = isCollapsed ? View.VISIBLE : View.GONE;
            expandedVisibility = isExpanded ? View.VISIBLE : View.GONE;
        } else {
            expandedVisibility = 0;
        }

        // Each write uses its computation's mask, so a view is touched only when one of its inputs
        // changed or on full invalidation.
        if ((dirtyFlags & 0x120L) != 0L) {
            this.topLayout.setVisibility(deliveryAndReturnsVisibility);
            this.middleLayout.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x1e1L) != 0L) {
            this.bottomLayout.setVisibility(reviewsVisibility);
            this.footerLayout.setVisibility(expandedVisibility);
        }
        if ((dirtyFlags & 0x1a8L) != 0L) {
            this.actionLayout.setVisibility(sizeGuideVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            BindingAdapters.setVisible(this.iconOne, hasReviews);
            BindingAdapters.setVisible(this.iconTwo, hasReviews);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, deliveryText);
            this.subtitleText.setVisibility(deliveryTextVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration. Only fieldId 0 sets that
     * slot's bit (0x1, 0x2, 0x4 or 0x8) and returns true. Any other id or slot leaves the flags
     * alone and returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId == 0) {
            MutableLiveData reviewSummaryData = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    changed = true;
                }
            }
            return changed;
        }
        if (localFieldId == 1) {
            MutableLiveData titleData = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (localFieldId == 2) {
            MutableLiveData deliveryInfoData = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                    changed = true;
                }
            }
            return changed;
        }
        if (localFieldId == 3) {
            MutableLiveData sizeGuideData = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                    changed = true;
                }
            }
            return changed;
        }
        return false;
    }

    /**
     * Each setter stores its value, sets its input bit, notifies with the id that setVariable maps
     * to it, and requests a rebind. The views change only when executeBindings runs.
     */
    @Override
    public final void setExpanded(Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public final void setViewModel(ProductViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public final void setTagMap(HashMap tagMap) {
        this.tagMap = tagMap;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    /**
     * An unknown id returns false with no change. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (45 == variableId) {
            setExpanded((Boolean) variable);
        } else if (55 == variableId) {
            setViewModel((ProductViewModel) variable);
        } else if (56 == variableId) {
            setTagMap((HashMap) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
