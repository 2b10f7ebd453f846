/*
 * Click action that first runs onOpen when it is non-null and then sends one ZALDENEX_IFRAME_OPEN
 * event through the analytics service, carrying the product SKU value. kind only changes how a
 * missing SKU is handled.
 */
package com.raltevo.android.vhbuildertools.sizeguide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent;
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService;

import uk.co.ralvavio.nbrownapp.utils.Sku5;

// Runs the optional callback and tracks the ZaldeNex iframe being opened.
public final class ZaldeNexIframeOpenAction implements Function0 {
    public final int kind;
    public final Function0 onOpen;
    public final AnalyticsService analytics;
    public final Sku5 sku;

    public ZaldeNexIframeOpenAction(Function0 onOpen, AnalyticsService analytics, Sku5 sku, int kind) {
        this.kind = kind;
        this.onOpen = onOpen;
        this.analytics = analytics;
        this.sku = sku;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function0 function0 = this.onOpen;
                if (function0 != null) {
                    // onOpen runs before tracking, so if it throws, no event is sent.
                    function0.invoke();
                }
                Sku5 productSku;
                AnalyticsEvent.ZaldeNexEvent event;
                event = new AnalyticsEvent.ZaldeNexEvent(AnalyticsEvent.ZaldeNexEvent.Type.ZALDENEX_IFRAME_OPEN,
                        null, String.valueOf((productSku = this.sku) != null ? productSku.value : null), 2, null);
                this.analytics.track(event);
                return Unit.INSTANCE;
            }
            default: {
                Function0 function02 = this.onOpen;
                if (function02 != null) {
                    function02.invoke();
                }
                // This branch reads sku.value directly, so it requires a non-null sku and passes
                // the value through without conversion.
                AnalyticsEvent.ZaldeNexEvent event2 = new AnalyticsEvent.ZaldeNexEvent(AnalyticsEvent.ZaldeNexEvent.Type.ZALDENEX_IFRAME_OPEN,
                        null, this.sku.value, 2, null);
                this.analytics.track(event2);
                return Unit.INSTANCE;
            }
        }
    }
}
