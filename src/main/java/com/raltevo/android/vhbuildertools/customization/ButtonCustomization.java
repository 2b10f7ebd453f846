/*
 * Groups label, hint and color styles with per-button styles in a map keyed by button type name.
 * The class and all of its fields are Serializable.
 */
package com.raltevo.android.vhbuildertools.customization;

import com.cardinalcommerce.shared.models.exceptions.InvalidInputException;
import com.raltevo.android.vhbuildertools.buttons.ButtonType;

import java.io.Serializable;
import java.util.HashMap;

public class ButtonCustomization implements Serializable {
    private LabelStyle labelStyle;
    private HintStyle hintStyle;
    private ColorStyle colorStyle;

    /**
     * The key is the string from buttonType.name(). The map is final, so the same map object is
     * kept for the life of the instance.
     */
    private final HashMap<String, ButtonStyle> buttonStyles = new HashMap<>();

    public ButtonCustomization() {
    }
    /**
     * Throws InvalidInputException for a null type. Otherwise it looks up buttonType.name() and
     * returns null when there is no entry or when the lookup throws.
     */
    public final ButtonStyle getButtonStyle(ButtonType buttonType) {
        final Throwable cause = new Throwable("Caught in ButtonCustomization.setButtonCustomization");
        if (buttonType == null) {
            throw new InvalidInputException("InvalidInputException", cause);
        }
        try {
            return buttonStyles.get(buttonType.name());
        }catch (Exception exception){
            return null;
        }
    }

    public final HintStyle getHintStyle() {
        return this.hintStyle;
    }

    public final ColorStyle getColorStyle() {
        return this.colorStyle;
    }

    public final LabelStyle getLabelStyle() {
        return this.labelStyle;
    }
}
