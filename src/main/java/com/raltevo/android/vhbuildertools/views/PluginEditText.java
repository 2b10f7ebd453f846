package com.raltevo.android.vhbuildertools.views;

import android.content.Context;
import android.widget.EditText;

/**
 * An editable text node of the virtual hierarchy VHBuilder builds from a plugin's node map.
 */
public class PluginEditText extends EditText {
    public PluginEditText(Context context) {
        super(context);
    }
}
