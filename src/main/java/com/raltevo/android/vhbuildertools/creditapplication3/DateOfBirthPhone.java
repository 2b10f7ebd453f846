/*
 * Singleton CtaEvent with the date of birth phone label; its companion is DateOfBirthClose.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

public final class DateOfBirthPhone extends CtaEvent {
    public static final DateOfBirthPhone INSTANCE = new DateOfBirthPhone();

    private DateOfBirthPhone() {
        super("Date of birth - Phone");
    }
}
