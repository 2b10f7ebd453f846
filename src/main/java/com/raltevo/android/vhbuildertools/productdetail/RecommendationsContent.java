/*
 * Compose body that shows an ActionButtonRow built from the product's first two Taggstar tags. It
 * draws only when the view model's showActionRow flag is true and the first tag has a non-empty
 * title or message; otherwise it emits nothing. The row gets each tag's title and message, plus a
 * tracking index computed from the query, the PDP wishlist source and the tag type. It also gets a
 * shimmer modifier and a remembered action built from the fragment and the product.
 */
package com.raltevo.android.vhbuildertools.productdetail;

import androidx.compose.foundation.layout.b;

import com.raltevo.android.vhbuildertools.common.CoroutineBuilders;
import com.raltevo.android.vhbuildertools.components.ActionButtonRow;
import com.raltevo.android.vhbuildertools.credit.ActionLambda;
import com.raltevo.android.vhbuildertools.layout.Alignment;
import com.raltevo.android.vhbuildertools.product.ProductDetails;
import com.raltevo.android.vhbuildertools.product.TaggstarTag;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Modifier;
import com.raltevo.android.vhbuildertools.ui.ModifierCompanion;
import com.raltevo.android.vhbuildertools.wishlist.TrackingParams;
import com.raltevo.android.vhbuildertools.wishlist.WishlistSource;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import uk.co.ralvavio.nbrownapp.ui.components.shimmer.ShimmerKt;

public final class RecommendationsContent implements Function2 {
    public final ProductDetails section;
    public final ProductDetailsFragment screen;
    public final String query;

    public RecommendationsContent(ProductDetails productDetails, ProductDetailsFragment productDetailsFragment, String query) {
        this.section = productDetails;
        this.screen = productDetailsFragment;
        this.query = query;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // Nothing to recompose: skip the group
        if ((((Number) changedFlags).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            CompositionLocal compositionLocal = androidx.compose.runtime.tooling.InspectionTablesKt.getLocalInspectionTables();
            List taggstarTags = this.section.getTaggstarTags();
            String str = null;
            TaggstarTag taggstarTag;
            String title;
            // firstOrNull makes a null or empty tag list yield a null title and message, which the
            // check below treats as nothing to show.
            if (taggstarTags != null && (taggstarTag = (TaggstarTag) CollectionsKt.firstOrNull(taggstarTags)) != null) {
                title = taggstarTag.getTitle();
            } else {
                title = null;
            }
            TaggstarTag taggstarTag2;
            String message;
            if (taggstarTags != null && (taggstarTag2 = (TaggstarTag) CollectionsKt.firstOrNull(taggstarTags)) != null) {
                message = taggstarTag2.getMessage();
            } else {
                message = null;
            }
            int flag = ProductDetailsFragment.DEFAULT_FLAG;
            // For example, title "" with message "Hi" passes, while a title and message that are
            // both null or empty skip the row. Getting inside also means the list is non-null and
            // non-empty, since a non-empty title or message can only come from its first element.
            // That is why taggstarTags is used below without a null check.
            if (this.screen.getViewModel().showActionRow && ((title != null && title.length() > 0) || (message != null && message.length() > 0))) {
                // The second tag is used only when there are at least two. With one tag, its title
                // and message stay null and its type stays empty.
                TaggstarTag taggstarTag3 = taggstarTags.size() > 1 ? (TaggstarTag) taggstarTags.get(1) : null;
                String secondType = "";
                // The message falls back to an empty string, while the first title is passed on
                // even when null.
                if (message == null) {
                    message = "";
                }
                WishlistSource source = WishlistSource.PDP;
                TaggstarTag firstTag = (TaggstarTag) CollectionsKt.firstOrNull(taggstarTags);
                String firstType;
                if (firstTag == null || (firstType = firstTag.getType()) == null) {
                    firstType = "";
                }
                // The first tracking index uses the first tag's type, or an empty type when it has
                // none.
                TrackingParams trackingParams = TrackingParams.Companion.create(firstType);
                int trackingIndex = CoroutineBuilders.trackingIndex(this.query, source, trackingParams);
                String title3 = taggstarTag3 != null ? taggstarTag3.getTitle() : null;
                if (taggstarTag3 != null) {
                    str = taggstarTag3.getMessage();
                }
                if (taggstarTag3 != null) {
                    String type = taggstarTag3.getType();
                    if (type != null) {
                        secondType = type;
                    }
                }
                // Computed even when there is no second tag, in which case the type is empty.
                int trackingIndex2 = CoroutineBuilders.trackingIndex(this.query, source, TrackingParams.Companion.create(secondType));
                ModifierCompanion modifierCompanion = Modifier.Companion;
                Alignment.Companion alignmentCompanion = Alignment.Companion;
                Modifier h = ShimmerKt.shimmer(b.r(modifierCompanion, 0.0f, 20, 0.0f, 12, 5), composer);
                Integer secondIndex = trackingIndex2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceableGroup(1421348022);
                // Uses | rather than || so both changed() calls always run and record their
                // inputs. The action is rebuilt if either the fragment or the product changes.
                boolean changed = composerImpl.changed(this.screen) | composerImpl.changed(this.section);
                Object rememberedValue = composerImpl.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    ProductDetailsFragment productDetailsFragment = this.screen;
                    ProductDetails productDetails = this.section;
                    rememberedValue = new ActionLambda(10, productDetailsFragment, productDetails);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Function0 function0 = (Function0) rememberedValue;
                composerImpl.endReplaceableGroup();
                // Arguments go in this order: first tag, first index, second tag, second index,
                // then the action and the modifier.
                ActionButtonRow.render(title, message, trackingIndex, title3, str, secondIndex, function0, h, false, composerImpl, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
