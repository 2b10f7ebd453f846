/*
 * Lets callers read or rename a field's name and clear its text.
 */
package com.landalio.rl;

public interface TextFieldAccessor {
    String getFieldName();

    void setFieldName(String name);

    void clearText();
}
