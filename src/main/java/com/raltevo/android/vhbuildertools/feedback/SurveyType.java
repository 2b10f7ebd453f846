/*
 * Two survey kinds; form has ordinal 0 and appRating ordinal 1, the positions the switch tables
 * index by.
 */
package com.raltevo.android.vhbuildertools.feedback;

public enum SurveyType {
    form,
    appRating
}
