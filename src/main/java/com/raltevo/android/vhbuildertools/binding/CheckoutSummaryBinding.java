/*
 * Binds seven checkout values (two Strings and five Boolean flags) onto buttons, text views and
 * the root of an included layout's binding. Each setter stores its value, sets one bit in
 * mDirtyFlags, notifies its property id and schedules a rebind. executeBindings then copies and
 * clears the mask under the lock, redraws only the views whose inputs changed, and finally runs
 * the include's own pending work. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * also reach into containerBinding, so the parent and the include stay in step.
 */
package com.raltevo.android.vhbuildertools.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.raltevo.android.vhbuildertools.resources3.LayoutIds;
import com.raltevo.android.vhbuildertools.resources3.ResourceIds;
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters;

public class CheckoutSummaryBinding extends ContinueToPaymentBinding {

    /**
     * Describes one include: inside slot 1, the view tagged "pay_with_googlepay_button" is bound
     * with the pay_with_googlepay_button layout and stored in slot 6 of the eight-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that are found by id rather than by tag to array slots; floating_order_summary
     * goes to slot 7.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"pay_with_googlepay_button"}, new int[]{6}, new int[]{LayoutIds.pay_with_googlepay_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds.floating_order_summary, 7);
    }

    /**
     * Bits: 0x1 include changed, 0x2 totalText, 0x4 payEnabled, 0x8 priceText, 0x10
     * discountVisible, 0x20 taxVisible, 0x40 payVisible, 0x80 payLoading, 0x100 full refresh. Bits
     * 0x200 to 0x1000 are set only inside executeBindings, to record expression branches. The mask
     * starts as all ones, so the binding counts as pending from the start.
     */
    public long mDirtyFlags = -1L;

    public CheckoutSummaryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CheckoutSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] extras) {
        // A local field count of 1 reserves field 0 for observing containerBinding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1,
                (AppCompatButton) extras[5], (AppCompatButton) extras[3],
                (LinearLayout) extras[7], (LinearLayout) extras[0],
                (ConstraintLayout) extras[1], (ContainerBinding) extras[6], (AppCompatTextView) extras[2],
                (AppCompatTextView) extras[4]);
        this.continueButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.floatingOrderSummary.setTag(null);
        this.summaryLayout.setTag(null);
        // Makes this binding the include's container, so rebind requests from the include are
        // scheduled through this binding.
        setContainedBinding(this.containerBinding);
        this.priceView.setTag(null);
        this.totalView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x100 rather than OR-ing it drops pending bits, which is harmless because
            // 0x100 is part of every mask that writes a view.
            mDirtyFlags = 256L;
        }
        // Also marks the include fully dirty, so both redraw on the next pass.
        this.containerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too, since executeBindings runs it.
        if (this.containerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setPriceText(String priceText) {
        this.priceText = priceText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void setDiscountVisible(Boolean discountVisible) {
        // Bit 0x10 drives enabled state, not visibility: executeBindings enables or disables
        // continueButton and the include's root with it.
        this.discountVisible = discountVisible;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void setTaxVisible(Boolean taxVisible) {
        // Bit 0x20 is turned into continueButton's alpha by executeBindings.
        this.taxVisible = taxVisible;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void setTotalText(String totalText) {
        // The total string is written into continueButton; totalView's visibility follows
        // payEnabled instead.
        this.totalText = totalText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void setPayVisible(Boolean payVisible) {
        this.payVisible = payVisible;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void setPayLoading(Boolean payLoading) {
        this.payLoading = payLoading;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final void setPayEnabled(Boolean payEnabled) {
        this.payEnabled = payEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed; any other id reports no change and
        // triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeContainerBinding((com.raltevo.android.vhbuildertools.binding.ContainerBinding) object, fieldId);
        }
        return false;
    }

    // fieldId 0 stands for a change of the whole included binding
    private boolean onChangeContainerBinding(com.raltevo.android.vhbuildertools.binding.ContainerBinding ContainerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // No mask tested in executeBindings contains 0x1, so an include change schedules a
                // pass that ends in executeBindingsOn without rewriting this binding's views.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float taxVisibleFloatAlpha = 0;
        String totalText = this.totalText;
        java.lang.Boolean payEnabled = this.payEnabled;
        boolean payEnabledBoolean = false;
        String priceText = this.priceText;
        java.lang.Boolean discountVisible = this.discountVisible;
        java.lang.Boolean taxVisible = this.taxVisible;
        boolean discountVisibleUnbox = false;
        java.lang.Boolean payVisible = this.payVisible;
        java.lang.Boolean payLoading = this.payLoading;
        boolean payEnabledJavaLangObjectNull = false;
        boolean payVisibleJavaLangObjectNull = false;
        boolean payVisibleBoolean = false;
        boolean payLoadingBoolean = false;
        boolean viewsVisibleJavaLangBooleanFalseViewsVisibleJavaLangButtonJavaLangObjectNullButtonVisible = false;

        // Each mask pairs a setter bit with 0x100; for example, 0x104 matches after setPayEnabled
        // (0x4) or invalidateAll (0x100). safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x104L) != 0) {
            payEnabledBoolean = safeUnbox(payEnabled);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            discountVisibleUnbox = safeUnbox(discountVisible);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            boolean taxVisibleBoolean = safeUnbox(taxVisible);
            if (taxVisibleBoolean) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            // Example: taxVisible true gives alpha 0.5, while false or null gives 1.0.
            taxVisibleFloatAlpha = taxVisibleBoolean ? 0.5f : 1.0f;
        }
        if ((dirtyFlags & 0x140L) != 0) {
            payVisibleBoolean = safeUnbox(payVisible);
            // Null is checked apart from the unboxed value because null and false lead to
            // different continueButton flags.
            payVisibleJavaLangObjectNull = (payVisible) == (null);
            // selects which branch of the continue button's visibility expression is evaluated below
            if (payVisibleJavaLangObjectNull) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            payLoadingBoolean = safeUnbox(payLoading);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Reached only for a non-null payVisible, through branch bit 0x800; it holds the
            // negation of payVisible.
            payEnabledJavaLangObjectNull = !payVisibleBoolean;
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Worked cases: payVisible null gives true, true gives false and false gives true.
            viewsVisibleJavaLangBooleanFalseViewsVisibleJavaLangButtonJavaLangObjectNullButtonVisible = payVisibleJavaLangObjectNull ? true : payEnabledJavaLangObjectNull;
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.continueButton.setEnabled(discountVisibleUnbox);
            this.containerBinding.getRoot().setEnabled(discountVisibleUnbox);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // Alpha is applied only when the build SDK reports 11 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 11)
                this.continueButton.setAlpha(taxVisibleFloatAlpha);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.continueButton, totalText);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // continueButton and the include root always receive opposite flags: true gives false
            // and true, false gives true and false, and null gives true and false.
            BindingAdapters.setVisible(this.continueButton, viewsVisibleJavaLangBooleanFalseViewsVisibleJavaLangButtonJavaLangObjectNullButtonVisible);
            BindingAdapters.setVisible(this.containerBinding.getRoot(), payVisibleBoolean);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            BindingAdapters.setVisible(this.secondaryButton, payLoadingBoolean);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, priceText);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            BindingAdapters.setVisible(this.totalView, payEnabledBoolean);
        }
        // Runs the include's pending bindings after this binding's own writes, so one pass updates
        // both.
        executeBindingsOn(containerBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids are the ones each setter notifies.
        switch (variableId) {
            case 4: setPriceText((String) variable); return true;
            case 40: setDiscountVisible((Boolean) variable); return true;
            case 41: setTaxVisible((Boolean) variable); return true;
            case 42: setTotalText((String) variable); return true;
            case 48: setPayEnabled((Boolean) variable); return true;
            case 49: setPayVisible((Boolean) variable); return true;
            case 50: setPayLoading((Boolean) variable); return true;
            default: return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData expressions inside the include observe with the same
        // lifecycle.
        containerBinding.setLifecycleOwner(lifecycleOwner);
    }

}
