/*
 * Builds and drives an embedded placement view that is filled in one call to populateWidget. That
 * call walks the Context chain to an Activity, injects a per-placement component and then applies
 * styling, offers, an optional end message and a footer to an inflated container. The container is
 * added last, and opening is animated once the footer has a frame. Afterwards, view model status
 * objects trigger offer transitions, collapse, and restyling on configuration changes. Registered
 * dimension listeners receive height and margin values, because the margin is reported rather than
 * applied to this view.
 */
package com.raltetia.roktsdk

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.raltevo.android.vhbuildertools.resources.Layouts
import com.raltevo.android.vhbuildertools.resources.ViewIds
import com.raltetia.roktsdk.internal.dagger.widget.DaggerWidgetComponent
import com.raltetia.roktsdk.internal.dagger.widget.WidgetModule
import com.raltetia.roktsdk.internal.util.measureUnspecifiedAndLayout
import com.raltetia.roktsdk.internal.util.pxToDp
import com.raltetia.roktsdk.internal.util.setBackgroundColorMap
import com.raltetia.roktsdk.internal.util.setBackgroundColorMapRounded
import com.raltetia.roktsdk.internal.util.setBackgroundColorMapWithBorderAndCorner
import com.raltetia.roktsdk.internal.util.setMarginDp
import com.raltetia.roktsdk.internal.util.setPaddingDp
import com.raltetia.roktsdk.internal.util.setTextViewData
import com.raltetia.roktsdk.internal.util.WidgetAnimator
import com.raltetia.roktsdk.internal.viewdata.BoundingBox
import com.raltetia.roktsdk.internal.viewdata.EndMessageViewData
import com.raltetia.roktsdk.internal.viewmodel.RoktWidgetViewModel
import com.raltetia.roktsdk.internal.views.FooterView
import com.raltetia.roktsdk.internal.views.setupOfferView

import java.lang.ref.WeakReference

/**
 * The JvmOverloads constructor lets the view be built from code or inflated from XML, where the
 * attribute set and default style are supplied.
 */
internal class WidgetLegacy @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching, so the view tree stays empty until populateWidget adds the
     * container as its final step.
     */
    private val container: View =
        LayoutInflater.from(context).inflate(Layouts.rokt_v_embedded_container, this, false)
    /**
     * These lookups search the detached container, not this view, so they resolve before the
     * container is added.
     */
    private val offersContainer: FrameLayout by lazy {
        container.findViewById(ViewIds.offers_container)
    }
    private val parentLayout: LinearLayout by lazy {
        container.findViewById(ViewIds.parentLayout)
    }
    /**
     * Allows onFirstUserInteraction to be sent only once per populateWidget call, which resets it.
     */
    private var alreadyNotifiedOfFirstUserInteraction = false

    /**
     * Together these two flags let onDetachedFromWindow tell a load that began but never reached a
     * layout pass.
     */
    private var widgetLoadingStarted = false
    private var widgetLoadingFinished = false

    /**
     * A set, so registering the same callback twice still reports to it only once.
     */
    internal val dimensionListeners: MutableSet<RoktWidgetLegacyDimensionCallBack> =
        mutableSetOf()

    internal lateinit var widgetAnimator: WidgetAnimator

    internal lateinit var roktWidgetViewModel: RoktWidgetViewModel

    // Measures the widget and reports its height in dp to every listener
    internal val measureAndNotifyCP = Runnable {
        measureUnspecifiedAndLayout()
        dimensionListeners.forEach {
            it.onHeightChanged(pxToDp(measuredHeight))
        }
    }

    /**
     * After the close animation, padding and margin are zeroed and all children removed before the
     * unload callback, so the collapsed widget takes no space.
     */
    private fun animateWidgetClose() {
        widgetAnimator.animateWidgetClose(parentLayout) {
            setPaddingDp(BoundingBox())
            setMarginDp(BoundingBox())
            removeAllViews()
            roktWidgetViewModel.sendUnloadCallback()
        }
    }

    private fun animateWidgetOpen() {
        // Posting delays the open animation until after the current layout pass. If the footer is
        // not found, the animation is skipped entirely.
        parentLayout.post {
            val footerView =
                container.findViewById<FooterView>(ViewIds.footerView) ?: return@post
            widgetAnimator.showFirstView(parentLayout, listOf(footerView)) {
                // The remeasure is posted only when someone is listening, since its only effect
                // beyond layout is the height callback.
                if (dimensionListeners.size > 0) {
                    post(measureAndNotifyCP)
                }
            }
        }
    }

    /**
     * Unwraps nested ContextWrappers recursively. A theme wrapper around an Activity yields the
     * Activity, while an application context ends in null and stops populateWidget.
     */
    private fun getActivity(context: Context): Activity? {
        return when (context) {
            is Activity -> context
            is ContextWrapper -> getActivity(context.baseContext)
            else -> null
        }
    }

    private fun setModuleBackgroundAndMargin() {
        // A border radius selects the rounded background, and its absence selects the plain one.
        // Padding applies only when set.
        roktWidgetViewModel.embeddedBorderRadius?.let {
            setBackgroundColorMapRounded(
                roktWidgetViewModel.placementBackgroundColor,
                it.toInt(),
                roktWidgetViewModel.errorHandler
            )
        } ?: setBackgroundColorMap(
            roktWidgetViewModel.placementBackgroundColor,
            roktWidgetViewModel.errorHandler
        )
        roktWidgetViewModel.placementPadding?.let { setPaddingDp(it) }
        // Margin is never set on this view. Each listener gets start, top, end and bottom so the
        // host can place the widget.
        roktWidgetViewModel.embeddedMargin?.let {
            dimensionListeners.forEach { dimensionListener ->
                dimensionListener.onMarginChanged(it.start, it.top, it.end, it.bottom)
            }
        }
    }

    private fun setupEndMessage() {
        if (roktWidgetViewModel.shouldShowEndMessage()) {
            // Inflating with attachToRoot false takes layout params from offersContainer, and the
            // explicit addView below does the attaching.
            val endMessageView = LayoutInflater.from(offersContainer.context).inflate(
                Layouts.rokt_v_embedded_end_message,
                offersContainer,
                false
            )
            roktWidgetViewModel.endMessageViewData?.let {
                setupEndMessageView(endMessageView, it)
            }
            offersContainer.addView(endMessageView)
            // The animator holds only a weak reference, so it does not keep removed views alive.
            widgetAnimator.addView(WeakReference(endMessageView))
        }
    }

    private fun setupEndMessageView(endMessageView: View, endMessageViewData: EndMessageViewData) {
        setTextViewData(
            endMessageView.findViewById(ViewIds.end_message_title),
            endMessageViewData.title,
            roktWidgetViewModel.errorHandler
        )
        setTextViewData(
            endMessageView.findViewById(ViewIds.end_message_body),
            endMessageViewData.content,
            roktWidgetViewModel.errorHandler
        )
    }

    private fun setupFooterView() {
        container.findViewById<FooterView>(ViewIds.footerView)
            .setViewModel(roktWidgetViewModel.footerViewModel)
    }

    private fun setupOfferViews() {
        // Clearing first keeps a repeated populateWidget from stacking old offers under new ones.
        offersContainer.removeAllViews()
        roktWidgetViewModel.offerViewModels.forEach { offerViewModel ->
            val offerView = setupOfferView(
                rootView = offersContainer,
                templateId = Layouts.rokt_v_embedded_offer,
                offerViewModel = offerViewModel,
                errorHandler = roktWidgetViewModel.errorHandler,
                linkClickHandler = roktWidgetViewModel.linkClickHandler,
                configurationChangedStatus = roktWidgetViewModel.configurationChangedStatus,
                isWidget = true
            )
            // Offers for which setupOfferView returns null are simply left out of the animation
            // sequence.
            offerView?.let {
                widgetAnimator.addView(WeakReference(it))
            }
        }
    }

    private fun setupUpperContainerView() {
        val upperViewWithoutFooterViewData = roktWidgetViewModel.upperViewWithoutFooterViewData
        setBackgroundColorMapWithBorderAndCorner(
            viewObject = offersContainer,
            bodyBackgroundColorMap = upperViewWithoutFooterViewData.backgroundColor,
            cornerRadius = upperViewWithoutFooterViewData.cornerRadius,
            borderThickness = upperViewWithoutFooterViewData.borderThickness,
            borderColor = upperViewWithoutFooterViewData.borderColor,
            errorHandler = roktWidgetViewModel.errorHandler
        )
        offersContainer.setPaddingDp(upperViewWithoutFooterViewData.padding)
    }

    public override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A configuration change can arrive before populateWidget has injected the view model, so
        // the call is skipped then.
        if (this::roktWidgetViewModel.isInitialized) {
            roktWidgetViewModel.onConfigurationChanged()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Loading that started but never saw a layout pass is reported as not shown when the view
        // leaves the window.
        if (widgetLoadingStarted && !widgetLoadingFinished) {
            if (this::roktWidgetViewModel.isInitialized) {
                roktWidgetViewModel.sendWidgetNotShowedEvent()
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The flag is set only once a view model exists, so touches before injection do not use up
        // the single notification. Touch dispatch is left unchanged.
        if (!alreadyNotifiedOfFirstUserInteraction) {
            if (this::roktWidgetViewModel.isInitialized) {
                roktWidgetViewModel.onFirstUserInteraction()
                alreadyNotifiedOfFirstUserInteraction = true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    internal fun populateWidget(
        executeId: String,
        stateBagId: String
    ) {
        // This is set before the early returns, so a failed attempt still counts as started.
        widgetLoadingStarted = true
        val activity = getActivity(context) ?: return
        val appComponent = RoktLegacy.appComponent ?: return
        if (!RoktLegacy.isExecuteSuccess(executeId)) return
        val widgetComponent = DaggerWidgetComponent
            .builder()
            .appComponent(appComponent)
            .widgetModule(
                WidgetModule(activity, executeId)
            )
            .build()
        // Nothing else in this class assigns roktWidgetViewModel or widgetAnimator, so every step
        // below relies on this injection.
        widgetComponent.inject(this)
        roktWidgetViewModel.apply {
            if (!isAttachedToWindow) {
                sendWidgetNotShowedEvent()
            }
            this.executeId = executeId
            this.stateBagId = stateBagId
            onPlacementReady()
            // Old children are removed before restyling and rebuilding, and the container is
            // re-added last, after all its parts are configured.
            removeAllViews()
            setModuleBackgroundAndMargin()
            alreadyNotifiedOfFirstUserInteraction = false
            setupUpperContainerView()
            setupOfferViews()
            setupEndMessage()
            setupFooterView()
            animateWidgetOpen()
            addView(container)
        }

        // Already laid out with no pending request means the content is on screen now. Otherwise
        // the next layout change marks it loaded.
        if (isLaidOut && !isLayoutRequested) {
            widgetLoadingFinished = true
            roktWidgetViewModel.onWidgetLoaded()
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself so onWidgetLoaded fires once rather than on
                    // every later layout.
                    view.removeOnLayoutChangeListener(this)
                    widgetLoadingFinished = true
                    roktWidgetViewModel.onWidgetLoaded()
                }
            })
        }

        roktWidgetViewModel.offerChangedStatus.f {
            // This block uses closedByNegativeResponse to jump straight to the last view; any
            // other outcome advances to the next one.
            if (roktWidgetViewModel.closedByNegativeResponse) {
                widgetAnimator.showLastView(parentLayout)
            } else {
                widgetAnimator.showNextView(parentLayout)
            }
        }

        roktWidgetViewModel.collapseEmbeddedStatus.f {
            animateWidgetClose()
        }

        roktWidgetViewModel.configurationChangedStatus.f {
            setModuleBackgroundAndMargin()
            // The end message exists only if setupEndMessage added it, so its text is rebound only
            // when the lookup finds it.
            this.findViewById<View?>(ViewIds.end_message_container)?.let {
                roktWidgetViewModel.endMessageViewData?.let { endMessageViewData ->
                    setupEndMessageView(it, endMessageViewData)
                }
            }
            setupFooterView()
        }
    }

    fun registerDimensionListener(dimensionCallBack: RoktWidgetLegacyDimensionCallBack) {
        dimensionListeners.add(dimensionCallBack)
    }

    fun unregisterDimensionListener(dimensionCallBack: RoktWidgetLegacyDimensionCallBack) {
        dimensionListeners.remove(dimensionCallBack)
    }
}
