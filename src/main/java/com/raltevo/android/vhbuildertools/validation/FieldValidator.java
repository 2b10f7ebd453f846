package com.raltevo.android.vhbuildertools.validation;

/**
 * Type of TextInputBinding's fieldValidator variable; no caller reads a member of it.
 */
public interface FieldValidator {
}
