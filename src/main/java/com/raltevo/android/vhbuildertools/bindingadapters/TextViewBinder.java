/*
 * Writes text to a TextView only when it differs from what is shown, and replaces the view's
 * data-binding TextWatcher. bindTextWatcher keeps the active watcher in a view tag, so each call
 * can remove the previous watcher before adding the new one.
 */
package com.raltevo.android.vhbuildertools.bindingadapters;

import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import com.raltevo.android.vhbuildertools.listener.CheckoutViewModel;
import com.raltevo.android.vhbuildertools.ui.ViewIds;

public class TextViewBinder {
    public static void setTextIfChanged(TextView view, CharSequence value) {
        CharSequence viewText = view.getText();
        // The same object is never rewritten.
        if (value != viewText) {
            // A null value and empty view text count as equal, so nothing is written.
            if (value != null || viewText.length() != 0) {
                // Plain text is compared character by character; Spanned values fall back to
                // equals.
                if (!(value instanceof Spanned)) {
                    boolean valueEmpty = value == null;
                    boolean viewTextEmpty = viewText == null;
                    // When exactly one side is null, the comparison is skipped and the text is
                    // written.
                    if (valueEmpty == viewTextEmpty && !(value == null && viewTextEmpty)) {
                        int length = value.length();
                        if (length == viewText.length()) {
                            int i = 0;
                            // E.g. "abc" against a view showing "abc" reaches i == 3 and returns;
                            // "abd" stops at i == 2 and falls through to setText.
                            while (i < length && value.charAt(i) == viewText.charAt(i)) {
                                i++;
                            }
                            if (i == length) {
                                return;
                            }
                        }
                    }
                } else if (value.equals(viewText)) {
                    return;
                }
                view.setText(value);
                return;
            }
        }
    }

    public static void bindTextWatcher(TextView view, CheckoutViewModel listener, InverseBindingListener callback) {
        TextChangeWatcher watcher = null;
        // With neither a listener nor a callback, null is stored in the tag and no watcher is
        // added, which removes any earlier binding.
        if (listener != null || callback != null) {
            watcher = new TextChangeWatcher(null, listener, callback, null);
        }
        int textWatcherKey = ViewIds.textWatcher;
        // Reading the field makes sure TagKeys is initialized.
        int defaultTag = TagKeys.DEFAULT_TAG;
        // The tag holds the watcher added by the previous call; removing it stops watchers from
        // piling up when the view is rebound.
        Object oldWatcher = view.getTag(textWatcherKey);
        view.setTag(textWatcherKey, watcher);
        TextWatcher oldTextWatcher = (TextWatcher) oldWatcher;
        if (oldTextWatcher != null) {
            view.removeTextChangedListener(oldTextWatcher);
        }
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }
}
