/*
 * Checks whether the device locale differs from a stored one and triggers a custom locale update.
 * hasLocaleChanged returns false when h5's f() is non-null. Otherwise it compares the stored
 * OS_LOCALE value with Locale.getDefault().toString(). updateLocale runs an x3 task with a t1
 * callback on the shared executor, or only logs when y3 has no m_3 path.
 */
package com.raltevo.android.vhbuildertools.feedback;

import com.zalbetia.digital.mobilesdk.h5;
import com.zalbetia.digital.mobilesdk.o1;
import com.zalbetia.digital.mobilesdk.p0;
import com.zalbetia.digital.mobilesdk.t1;
import com.zalbetia.digital.mobilesdk.x3;
import com.zalbetia.digital.mobilesdk.y3;

import java.util.Locale;

public class LocaleHelper {
    public final o1 settings;

    public LocaleHelper(o1 settings) {
        this.settings = settings;
    }

    public static boolean hasLocaleChanged() {
        if (h5.g().f() != null) {
            return false;
        }
        h5.g().getClass();
        p0 store = p0.f();
        // OS_LOCALE is read through a null reference of type p0.a; Java resolves static members by
        // type, so no NullPointerException occurs.
        p0.a localeKey = ((p0.a) null).OS_LOCALE;
        store.getClass();
        String storedLocale = p0.b(localeKey, null);
        if (storedLocale == null) {
            return true;
        }
        // For example, a stored "en_US" and a default locale of en_US give false; a stored "fr_FR"
        // gives true.
        return !storedLocale.equals(Locale.getDefault().toString());
    }

    public final void updateLocale(String configuration) {
        y3 localization = y3.j();
        t1 callback = new t1(this);
        if (localization.m_3 == null) {
            Logger2.info("UpdateCustomLocale = localizationFilePath is missing, isSuccess = false");
        } else {
            TaskRunner.getInstance().executor.execute(new x3(localization, callback, configuration));
        }
    }

}
