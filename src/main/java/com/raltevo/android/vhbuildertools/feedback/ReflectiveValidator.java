/*
 * Walks the declared fields of the runtime class by reflection, warning for each null field and
 * recursing into fields that are validators or lists holding validators.
 */
package com.raltevo.android.vhbuildertools.feedback;

import java.lang.reflect.Field;
import java.util.List;

public class ReflectiveValidator {
    public void validateField(Field field) throws IllegalAccessException {
        // A nested validator checks its own fields; other non-null values are accepted without
        // checks.
        if (field.get(this) instanceof ReflectiveValidator) {
            ((ReflectiveValidator) field.get(this)).validateAll();
        } else if (field.get(this) instanceof List) {
            // Only list elements that are validators are visited; other elements are skipped.
            for (Object obj : (List) field.get(this)) {
                if (obj instanceof ReflectiveValidator) {
                    ((ReflectiveValidator) obj).validateAll();
                }
            }
        }
    }

    public void validateAll() {
        // getDeclaredFields covers only the runtime class, so fields inherited from superclasses
        // are not checked.
        for (Field field : getClass().getDeclaredFields()) {
            try {
                try {
                    field.setAccessible(true);
                    if (field.get(this) == null) {
                        Logger2.warning(field.getName() + " data is missing");
                    } else {
                        validateField(field);
                    }
                } catch (IllegalAccessException e) {
                    Logger2.error(e.getMessage());
                }
            } finally {
                // Access is reset after each field, even when reading it threw.
                field.setAccessible(false);
            }
        }
    }
}
