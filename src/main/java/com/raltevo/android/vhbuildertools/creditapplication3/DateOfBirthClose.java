/*
 * Singleton CtaEvent with the date of birth close label, shared through INSTANCE.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

public final class DateOfBirthClose extends CtaEvent {
    public static final DateOfBirthClose INSTANCE = new DateOfBirthClose();

    private DateOfBirthClose() {
        super("Date of birth - Close");
    }
}
