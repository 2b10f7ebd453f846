// Stand-in for part of the Zalbetia feedback SDK, whose core is neither in the tree nor served: class o.java — holder of the lazily made session manager.
// b(formId, callback) would show a feedback form: with no SDK here no form is shown and the callback is not called;
// the form last asked for is kept in shownFormId.
// a(value, key) sets a custom parameter: nothing keeps it.
package com.zalbetia.digital.mobilesdk;

public final class o {
    public static c4 a_8;

    public static void a(String value, String key) {
    }

    public static volatile String shownFormId;

    public static void b(String formId, Object callback) {
        shownFormId = formId;
    }
}
