/*
 * Callbacks for copy, cut and paste, one method per action.
 */
package com.landalio.rl;

public interface ClipboardListener {
    void onCopy();
    void onCut();
    void onPaste();
}
