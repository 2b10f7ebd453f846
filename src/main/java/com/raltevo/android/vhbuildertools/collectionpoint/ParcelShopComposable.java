/*
 * Carries the arguments for one of two composables and renders it when Compose invokes it: the
 * parcel shop detail screen or an image. Both constructors fill the same untyped fields, and
 * selector records which constructor was used, so invoke can cast each field back to the type that
 * constructor stored. Because the two constructors put different types into subject, option,
 * modifierOrAction and alignmentOrAction, a field may only be read through the branch that matches
 * its selector.
 */
package com.raltevo.android.vhbuildertools.collectionpoint;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.raltevo.android.vhbuildertools.images.ImageComposables;
import com.raltevo.android.vhbuildertools.imaging.ImageModel;
import androidx.compose.runtime.Composer;
import com.raltevo.android.vhbuildertools.scaling.ContentScaling;
import com.raltevo.android.vhbuildertools.ui.ContentAlignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop;

public final class ParcelShopComposable implements Function2
{
    // 0 renders the parcel shop screen, any other value the image
    public final int selector;
    public final boolean isSelected;
    /**
     * Holds the ImageModel for an image instance and the ParcelShop for a screen instance.
     */
    public final Object subject;
    public final String text;
    /**
     * Holds the ContentScaling for an image instance and the shop selection callback for a screen
     * instance.
     */
    public final Object option;
    /**
     * Holds the Modifier or the primary action, and the next field holds the ContentAlignment or
     * the secondary action, depending on the constructor.
     */
    public final Object modifierOrAction;
    public final Object alignmentOrAction;
    public final int changed;

    /**
     * Sets selector 1, so invoke takes the default branch and renders an image.
     */
    public ParcelShopComposable(final boolean isSelected, final ImageModel image, final String text, final ContentScaling scaling, final Modifier modifier, final ContentAlignment alignment, final int changed) {
        this.selector = 1;
        this.isSelected = isSelected;
        this.subject = image;
        this.text = text;
        this.option = scaling;
        this.modifierOrAction = modifier;
        this.alignmentOrAction = alignment;
        this.changed = changed;
    }

    /**
     * Sets selector 0; subject must be a ParcelShop and option a Function1, because invoke casts
     * them back with no type check.
     */
    public ParcelShopComposable(final boolean isSelected, final String text, final ParcelShop shop, final Function1 selectParcelShop, final Function0 action, final Function0 secondaryAction, final int changed) {
        this.selector = 0;
        this.isSelected = isSelected;
        this.text = text;
        this.subject = shop;
        this.option = selectParcelShop;
        this.modifierOrAction = action;
        this.alignmentOrAction = secondaryAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(final Object composerArg, final Object changedArg) {
        switch (this.selector) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                final Function0 action = (Function0) this.modifierOrAction;
                final Function0 secondaryAction = (Function0) this.alignmentOrAction;
                ParcelShopDetailScreenKt.ParcelShopScreen(this.isSelected, this.text, (ParcelShop) this.subject, (Function1) this.option, action, secondaryAction, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) composerArg;
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                final ImageModel image = (ImageModel) this.subject;
                final Modifier modifier = (Modifier) this.modifierOrAction;
                final ContentAlignment alignment = (ContentAlignment) this.alignmentOrAction;
                ImageComposables.image(this.isSelected, image, this.text, (ContentScaling) this.option, modifier, alignment, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
