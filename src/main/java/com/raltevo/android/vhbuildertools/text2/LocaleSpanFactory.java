/*
 * Converts the app's locale list into Android platform objects: either a LocaleSpan for text
 * spans, or text locales set on a paint. Both methods collect each AppLocale's platform Locale, in
 * list order, into an array. They then build an android.os.LocaleList from that array.
 */
package com.raltevo.android.vhbuildertools.text2;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import com.raltevo.android.vhbuildertools.intl.AppLocale;
import com.raltevo.android.vhbuildertools.intl.AppLocaleList;
import com.raltevo.android.vhbuildertools.platformtext.AndroidTextPaint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class LocaleSpanFactory {
    public static final LocaleSpanFactory INSTANCE = new LocaleSpanFactory();

    private LocaleSpanFactory() {
    }

    @NotNull
    public final Object toLocaleSpan(@NotNull AppLocaleList localeList) {
        ArrayList destination = new ArrayList<>(CollectionsKt.j(localeList));
        for (AppLocale element : (List<AppLocale>) localeList.locales) {
            destination.add(element.platformLocale);
        }
        // Passing a zero-length array lets toArray allocate a new array of exactly the list's
        // size.
        Locale[] localeArray = (Locale[]) destination.toArray(new Locale[0]);
        localeArray = Arrays.copyOf(localeArray, localeArray.length);
        // android.os.LocaleList throws IllegalArgumentException if the same locale appears twice.
        // An empty list yields an empty LocaleList.
        return new LocaleSpan(new LocaleList(localeArray));
    }

    public final void applyTextLocales(@NotNull AndroidTextPaint textPaint, @NotNull AppLocaleList localeList) {
        ArrayList destination = new ArrayList<>(CollectionsKt.j(localeList));
        for (AppLocale element : (List<AppLocale>) localeList.locales) {
            destination.add(element.platformLocale);
        }
        Locale[] localeArray = (Locale[]) destination.toArray(new Locale[0]);
        localeArray = Arrays.copyOf(localeArray, localeArray.length);
        // Same conversion as toLocaleSpan, but the result is set on the paint instead of wrapped
        // in a span.
        textPaint.setTextLocales(new LocaleList(localeArray));
    }
}
