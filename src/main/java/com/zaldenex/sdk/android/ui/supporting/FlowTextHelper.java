package com.zaldenex.sdk.android.ui.supporting;

import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.widget.TextView;

/**
 * Flows a text beside a view at its start: the first line is indented by the view's width, the
 * lines under it start at the left edge.
 */
public final class FlowTextHelper {
    private FlowTextHelper() {
    }

    /** Indents the first line of content by width pixels; nothing for a width of zero or less. */
    public static void tryFlowText(SpannableString content, TextView view, int width) {
        if (width <= 0 || content.length() == 0) {
            return;
        }
        content.setSpan(new FirstLineMargin(width), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(content);
    }

    private static final class FirstLineMargin implements LeadingMarginSpan.LeadingMarginSpan2 {
        private final int margin;

        FirstLineMargin(int margin) {
            this.margin = margin;
        }

        @Override
        public int getLeadingMarginLineCount() {
            return 1;
        }

        @Override
        public int getLeadingMargin(boolean first) {
            return first ? margin : 0;
        }

        @Override
        public void drawLeadingMargin(android.graphics.Canvas c, android.graphics.Paint p, int x, int dir, int top, int baseline,
                                      int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        }
    }
}
