/*
 * Wraps a ViewStructure in a holder whose field cannot be reassigned and, in a nested class,
 * offers static helpers that forward each value to the ViewStructure method of the same name
 * without checks or conversion. Callers fill a structure through these setters; neither class
 * keeps state of its own.
 */
package com.raltevo.android.vhbuildertools.autofill;

import android.os.Bundle;
import android.view.ViewStructure;

import androidx.annotation.NonNull;

public class ViewStructureHolder {
    public final ViewStructure structure;

    private ViewStructureHolder(@NonNull ViewStructure structure) {
        this.structure = structure;
    }

    public static ViewStructureHolder create(ViewStructure structure) {
        return new ViewStructureHolder(structure);
    }

    public static class ViewStructureHelper {
        private ViewStructureHelper() {
        }

        public static Bundle getExtras(ViewStructure structure) {
            return structure.getExtras();
        }

        public static void setClassName(ViewStructure structure, String className) {
            structure.setClassName(className);
        }

        public static void setContentDescription(ViewStructure structure, CharSequence contentDescription) {
            structure.setContentDescription(contentDescription);
        }

        /**
         * Arguments go through in the platform's order: position (left, top), then scroll offsets
         * (scrollX, scrollY), then size (width, height).
         */
        public static void setDimens(ViewStructure structure, int left, int top, int scrollX, int scrollY, int width, int height) {
            structure.setDimens(left, top, scrollX, scrollY, width, height);
        }

        public static void setText(ViewStructure structure, CharSequence text) {
            structure.setText(text);
        }

        /**
         * The size is in sp, the two colors are packed ints for the text and its background, and
         * style carries the style flags, all passed through as given.
         */
        public static void setTextStyle(ViewStructure structure, float sizeSp, int color, int backgroundColor, int style) {
            structure.setTextStyle(sizeSp, color, backgroundColor, style);
        }
    }
}
