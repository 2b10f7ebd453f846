/*
 * Dispatches a click to a branch chosen by kind, and target is the object that branch casts and
 * acts on. Each kind from 0 to 28 expects its own target type, and any other value, negatives
 * included, treats target as a CallbackBottomSheetDialog. A kind paired with the wrong target type
 * is only caught when a click arrives, as a ClassCastException, not when the dispatcher is built.
 * Some branches build a new listener per click and forward the view, others invoke a callback or
 * change view state directly.
 */
package com.raltevo.android.vhbuildertools.clicklisteners

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.facebook.login.DeviceAuthDialog
import com.raltevo.android.vhbuildertools.binding.ShopListBinding
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetHelper
import com.raltevo.android.vhbuildertools.cardselection.CardSelectionListener
import com.raltevo.android.vhbuildertools.carousel.CarouselViewHolder
import com.raltevo.android.vhbuildertools.delivery3.AddInstructionsViewHolder
import com.raltevo.android.vhbuildertools.delivery3.ChosenDeliveryViewHolder
import com.raltevo.android.vhbuildertools.delivery3.OrderSummaryLinkViewHolder
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.hf.i1
import com.raltevo.android.vhbuildertools.listeners.CallbackBottomSheetDialog
import com.raltevo.android.vhbuildertools.loyaltyholders.LinkViewHolder
import com.raltevo.android.vhbuildertools.crashshield.a
import com.raltevo.android.vhbuildertools.nk.e
import com.raltevo.android.vhbuildertools.nk.l
import com.raltevo.android.vhbuildertools.nk.u
import com.raltevo.android.vhbuildertools.pe.h0
import com.raltevo.android.vhbuildertools.pe.m
import com.raltevo.android.vhbuildertools.qe.q
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.reviews.PhotoAdapter
import com.raltevo.android.vhbuildertools.checkout4.ContinueShoppingViewHolder
import com.raltevo.android.vhbuildertools.checkout4.ShopViewHolder
import com.raltetia.roktsdk.internal.overlay.OverlayActivity
import com.zaldenex.sdk.android.ui.TFActivity
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.screens.appUpgrade.AppUpgradeActivity
import uk.co.ralvavio.nbrownapp.screens.carousel.ProductCarouselView
import uk.co.ralvavio.nbrownapp.screens.contentWebview.ContentWebViewActivity
import uk.co.ralvavio.nbrownapp.screens.home.beinspired.views.BeInspiredLookPictureView
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.productSearch.RecentSearchesAdapter
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity

class ViewClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // A new DismissDialogClickListener is built on every click and receives the same
            // clicked view.
            0 -> DismissDialogClickListener(target as ManualAddressDialog).onClick(view)
            1 -> (target as ContentWebViewActivity).finish()
            2 -> OverlayActivity.u(target as OverlayActivity, view)
            3 -> AppUpgradeActivity.openInPlayStore(target as AppUpgradeActivity)
            4 -> {
                // Every hotspot is hidden, and nothing in this branch makes them visible again.
                for (hotspot in (target as BeInspiredLookPictureView).hotspots) {
                    hotspot.visibility = View.GONE
                }
            }
            // When onImageClick is null the click does nothing, and kind 7 behaves the same way
            // with onBuyBoxClick.
            5 -> (target as BottomSheetHelper).onImageClick?.invoke()
            6 -> (target as i1).cancel()
            7 -> (target as ProductCarouselView).onBuyBoxClick?.invoke()
            8 -> (target as CarouselViewHolder).onItemClick.invoke()
            9 -> {
                val adapter = target as PhotoAdapter
                // Only allow adding another photo while the limit has not been reached
                if (adapter.getPhotoCount() < 6) {
                    adapter.onAddPhotoClick.invoke()
                }
            }
            10 -> TFActivity.a(target as TFActivity, view)
            // Target here is a plain no-argument function, and its return value is discarded.
            11 -> (target as Function0<*>).invoke()
            12 -> (target as ChosenDeliveryViewHolder).onEditClick.invoke()
            13 -> (target as AddInstructionsViewHolder).onEditClick.invoke()
            14 -> ViewBasketClickListener(target as OrderSummaryLinkViewHolder).onClick(view)
            15 -> ClearRecentSearchesClickListener(target as RecentSearchesAdapter).onClick(view)
            16 -> {
                val delegate = target as e
                val editText = delegate.i
                // When i is null nothing happens at all, and q is only called after the text has
                // been cleared.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.q()
                }
            }
            17 -> (target as l).u()
            18 -> {
                val delegate = target as u
                val field = delegate.f
                if (field != null) {
                    // This is read before the transformation swap so the cursor can be put back
                    // afterward, and a negative value means there is no selection, so setSelection
                    // is skipped.
                    val selectionEnd = field.selectionEnd
                    // Toggle between masked and plain text, keeping the cursor position
                    if (field.transformationMethod is PasswordTransformationMethod) {
                        field.transformationMethod = null
                    } else {
                        field.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        field.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
            19 -> {
                val button = target as m
                // The whole branch runs only when a.b returns false for class m, and any Throwable
                // escaping it is handed to a.a with that class.
                if (!a.b(m::class.java)) {
                    try {
                        val context = button.context
                        // This inner check and try are per instance. A failure while logging goes
                        // to a.a with the button and does not stop the listener dispatch that
                        // follows.
                        if (!a.b(button)) {
                            try {
                                val logger = q(context, null)
                                val eventName = button.J
                                // eventName is passed on only when h0.c() returns true. Otherwise
                                // the logger is still created but not used.
                                if (h0.c()) {
                                    logger.a.f(null, eventName)
                                }
                            } catch (error: Throwable) {
                                a.a(button, error)
                            }
                        }
                        // L takes precedence and K is used only when L is null. If both are null
                        // the click reaches no listener.
                        val listener = button.L
                        if (listener != null) {
                            listener.onClick(view)
                        } else {
                            button.K?.onClick(view)
                        }
                    } catch (error: Throwable) {
                        a.a(m::class.java, error)
                    }
                }
            }
            20 -> (target as ContinueShoppingViewHolder).onContinueShoppingClickListener.invoke()
            21 -> (target as ShopViewHolder).onMapAndOpeningClick.invoke()
            22 -> WebViewBackClickListener(target as UrlWebViewActivity).onClick(view)
            23 -> (target as DeviceAuthDialog).y0()
            24 -> {
                // The analytics event is logged before the callback runs, so it is recorded even
                // if onAddNewCardClick throws.
                FirebaseEventTracker.getInstance().logAnalyticsEvent(
                    AnalyticsEvent.PaymentInteractionEvent(AnalyticsEvent.PaymentInteractionEvent.PaymentInteractionValue.ADD_NEW_CARD)
                )
                (target as CardSelectionListener).onAddNewCardClick()
            }
            25 -> {
                val holder = target as LinkViewHolder
                // The branch toggles on the current state. VISIBLE content collapses to GONE with
                // a plus icon, and any other state, GONE or INVISIBLE, expands to VISIBLE with a
                // minus icon.
                val visibility = holder.binding.contentText.visibility
                val binding = holder.binding
                if (visibility == View.VISIBLE) {
                    binding.contentText.visibility = View.GONE
                    binding.expandButton.setImageResource(DrawableIds.ic_plus_black)
                } else {
                    binding.contentText.visibility = View.VISIBLE
                    binding.expandButton.setImageResource(DrawableIds.ic_minus_black)
                }
            }
            26 -> {
                val poller = target as com.raltevo.android.vhbuildertools.sf.e
                // This uses the same guard pattern as kind 19: a() runs only when a.b returns
                // false for the class, and errors go to a.a with that class.
                if (!a.b(com.raltevo.android.vhbuildertools.sf.e::class.java)) {
                    try {
                        poller.a()
                    } catch (error: Throwable) {
                        a.a(com.raltevo.android.vhbuildertools.sf.e::class.java, error)
                    }
                }
            }
            // This reuses the Play Store routine from kind 3, but with MainActivity as the target.
            27 -> AppUpgradeActivity.openInPlayStore(target as MainActivity)
            // The notice is only hidden here, and no branch in this dispatcher shows it again.
            28 -> (target as ShopListBinding).noticeView.visibility = View.GONE
            else -> DismissSheetClickListener(target as CallbackBottomSheetDialog).onClick(view)
        }
    }
}
