/*
 * Adapter that shows a list of loyalty objects as rows, choosing a layout and view holder for each
 * row by the object's type. RecyclerView reads the count from items and asks each position for its
 * view type. It then creates a holder through the type checks in onCreateViewHolder and binds the
 * item to it. Click and close callbacks from the constructor reach only the holders that take
 * them, and they are handed over when each holder is created.
 */
package com.raltevo.android.vhbuildertools.loyalty2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raltevo.android.vhbuildertools.binding.CallToActionBinding
import com.raltevo.android.vhbuildertools.binding.LoyaltyAntavoFeedObjectBinding
import com.raltevo.android.vhbuildertools.binding.LoyaltyDetailBinding
import com.raltevo.android.vhbuildertools.binding.LoyaltyImageCarouselBinding
import com.raltevo.android.vhbuildertools.binding.LoyaltyImageViewBinding
import com.raltevo.android.vhbuildertools.binding.LoyaltyLogoBinding
import com.raltevo.android.vhbuildertools.binding.LoyaltyMessageBinding
import com.raltevo.android.vhbuildertools.binding.LoyaltySubtitleBinding
import com.raltevo.android.vhbuildertools.binding.LoyaltyTitleViewBinding
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObjectType
import com.raltevo.android.vhbuildertools.loyaltyholders.AntavoObjectViewHolder
import com.raltevo.android.vhbuildertools.loyaltyholders.CarouselViewHolder
import com.raltevo.android.vhbuildertools.loyaltyholders.FooterTextViewHolder
import com.raltevo.android.vhbuildertools.loyaltyholders.GlideImageViewHolder
import com.raltevo.android.vhbuildertools.loyaltyholders.ImageViewHolder
import com.raltevo.android.vhbuildertools.loyaltyholders.LoyaltyViewHolder
import com.raltevo.android.vhbuildertools.loyaltyholders.OptOutInfoViewHolder
import com.raltevo.android.vhbuildertools.loyaltyholders.RecyclerViewHolder
import com.raltevo.android.vhbuildertools.loyaltyholders.RelativeImageViewHolder
import com.raltevo.android.vhbuildertools.loyaltyholders.TextViewHolder2
import com.raltevo.android.vhbuildertools.loyaltyholders.UrlViewHolder
import com.raltevo.android.vhbuildertools.loyaltyholders.WelcomeInfoViewHolder
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.logging.AppLogger

import uk.co.ralvavio.nbrownapp.screens.carousel.LoyaltyImageCarouselView
import uk.co.ralvavio.nbrownapp.screens.carousel.LoyaltyNeedAHandCarouselView

class LoyaltyObjectAdapter(
    private val onUrlClick: (String) -> Unit,
    private val onWelcomeToPerksClosed: () -> Unit,
    // Null: the need-a-hand row shows no cards (CarouselViewHolder needs a handler for them).
    private val needAHandCarouselClickHandler: InjectableHost? = null,
    // Null: antavo rows take no clicks.
    private val onAntavoObjectClicked: ((LoyaltyObject) -> Unit)? = null,
    // Callbacks the loyalty screen passes; no holder here takes them.
    private val onCopyButtonClicked: (String) -> Unit,
    private val onLoyaltyRewardClaimed: LoyaltyListener,
    private val onEmailChanged: (String) -> Unit
) : RecyclerView.Adapter<LoyaltyViewHolder>() {

    /**
     * The row source for count, view type and bind. All three index this same list by position, so
     * the list the RecyclerView counted must still be in place when it asks for a type or a bind.
     */
    var items: List<LoyaltyObject> = emptyList()

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemViewType(position: Int): Int {
        // This value is passed back into onCreateViewHolder as viewType, so each type's viewType
        // must match one of the checks there. If it matches none, the row falls back to the bold
        // text layout.
        return this.items[position].itemType.viewType
    }

    override fun onBindViewHolder(holder: LoyaltyViewHolder, position: Int) {
        // The holder was created for this position's view type, so bind receives an object of the
        // kind that holder was built for. A position outside items throws from the list lookup.
        holder.bind(this.items[position])
    }

    /**
     * The checks run in order and the first match wins. If two object types shared a viewType
     * number, the later branch could never be reached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == LoyaltyObjectType.BOLD_TEXT.viewType) {
            return FooterTextViewHolder(LoyaltyTitleViewBinding.inflate(layoutInflater, parent))
        }
        if (viewType == LoyaltyObjectType.TEXT.viewType) {
            return TextViewHolder2(LoyaltySubtitleBinding.inflate(layoutInflater, parent))
        }
        if (viewType == LoyaltyObjectType.LOGO.viewType) {
            return RelativeImageViewHolder(LoyaltyLogoBinding.inflate(layoutInflater, parent))
        }
        if (viewType == LoyaltyObjectType.IMAGE.viewType) {
            return GlideImageViewHolder(LoyaltyImageViewBinding.inflate(layoutInflater, parent))
        }
        if (viewType == LoyaltyObjectType.DETAIL.viewType) {
            return ImageViewHolder(LoyaltyDetailBinding.inflate(layoutInflater, parent))
        }
        if (viewType == LoyaltyObjectType.ACTION_BUTTON.viewType) {
            // Unlike the other rows, this layout is inflated by id without attaching it to the
            // parent and then bound. The holder also receives the URL click callback.
            return UrlViewHolder(CallToActionBinding.bind(layoutInflater.inflate(LayoutIds.item_cta_btn, parent, false)), this.onUrlClick)
        }
        if (viewType == LoyaltyObjectType.CAROUSEL.viewType) {
            // The carousel view is built in code from the parent's context rather than inflated,
            // and the binding is bound onto that view.
            return RecyclerViewHolder(LoyaltyImageCarouselBinding.bind(LoyaltyImageCarouselView(parent.context)))
        }
        if (viewType == LoyaltyObjectType.WELCOME_MESSAGE.viewType) {
            return WelcomeInfoViewHolder(LoyaltyMessageBinding.inflate(layoutInflater, parent), this.onWelcomeToPerksClosed)
        }
        if (viewType == LoyaltyObjectType.OPT_OUT_MESSAGE.viewType) {
            return OptOutInfoViewHolder(LoyaltyMessageBinding.inflate(layoutInflater, parent))
        }
        if (viewType == LoyaltyObjectType.NEED_A_HAND_CAROUSEL.viewType) {
            // No binding is used here; the holder wraps the carousel view directly, and that view
            // gets the optional click handler.
            return CarouselViewHolder(LoyaltyNeedAHandCarouselView(parent.context, clickHandler = this.needAHandCarouselClickHandler))
        }
        if (viewType == LoyaltyObjectType.ANTAVO_OBJECT.viewType) {
            return AntavoObjectViewHolder(LoyaltyAntavoFeedObjectBinding.inflate(layoutInflater, parent), this.onAntavoObjectClicked)
        }
        // Unknown types fall back to the bold text layout
        AppLogger.d("Unexpected view type for LoyaltyObject")
        // The recursion ends after one step because BOLD_TEXT's viewType matches the first check.
        // For example, an unlisted viewType is logged, this call passes BOLD_TEXT's value, and the
        // result is a FooterTextViewHolder.
        return onCreateViewHolder(parent, LoyaltyObjectType.BOLD_TEXT.viewType)
    }
}
