/*
 * Singleton CtaEvent whose label is phrased as a question, shared through INSTANCE.
 */
package com.raltevo.android.vhbuildertools.creditapplication3;

public final class NotYourDateOfBirth extends CtaEvent {
    public static final NotYourDateOfBirth INSTANCE = new NotYourDateOfBirth();

    private NotYourDateOfBirth() {
        super("Not your date of birth?");
    }
}
