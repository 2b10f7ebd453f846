package com.raltevo.android.vhbuildertools.resources3;

import android.app.Activity;

import com.raltevo.android.vhbuildertools.collect.Checks;
import com.raltevo.android.vhbuildertools.collect.FrozenMap;
import com.raltevo.android.vhbuildertools.inject.ClassKeyMap;

public final class ActivityContext extends ComponentBase {

    /**
     * self always refers to this same object.
     */
    public final ActivityContext self = this;

    public final AppComponent appComponent;

    public final RetainedComponent retainedComponent;

    /**
     * The flags argument is ignored.
     */
    public ActivityContext(AppComponent appComponent, RetainedComponent retainedComponent, Activity activity, int flags) {
        this(appComponent, retainedComponent, activity);
    }

    private ActivityContext(AppComponent appComponent, RetainedComponent retainedComponent, Activity activity) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    /**
     * Builds a map keyed by fully qualified class names held as plain strings, each mapped to
     * TRUE. Because the keys are strings, moving or renaming one of those classes will not update
     * its key, and the key then stops matching.
     */
    public final ClassKeyMap buildClassFilter() {
        // 33 is the count of names put below; keep both 33s in step when adding or removing a
        // name.
        Checks.checkNonNegative(33, "expectedSize");
        FrozenMap.Builder builder = new FrozenMap.Builder(33);
        Boolean bool = Boolean.TRUE;
        builder.put("com.raltevo.android.vhbuildertools.b40.j", bool);
        builder.put("com.raltevo.android.vhbuildertools.f90.x0", bool);
        builder.put("com.raltevo.android.vhbuildertools.da0.m", bool);
        builder.put("com.raltevo.android.vhbuildertools.b40.b0", bool);
        builder.put("com.raltevo.android.vhbuildertools.m20.g0", bool);
        builder.put("com.raltevo.android.vhbuildertools.t90.c", bool);
        builder.put("com.raltevo.android.vhbuildertools.w30.k", bool);
        builder.put("com.raltevo.android.vhbuildertools.x30.i", bool);
        builder.put("com.raltevo.android.vhbuildertools.a40.m1", bool);
        builder.put("com.raltevo.android.vhbuildertools.f40.e0", bool);
        builder.put("com.raltevo.android.vhbuildertools.e40.l", bool);
        builder.put("com.raltevo.android.vhbuildertools.k40.o", bool);
        builder.put("com.raltevo.android.vhbuildertools.j40.x", bool);
        builder.put("com.raltevo.android.vhbuildertools.z70.b", bool);
        builder.put("com.raltevo.android.vhbuildertools.ec0.g", bool);
        builder.put("com.raltevo.android.vhbuildertools.c40.k", bool);
        builder.put("com.raltevo.android.vhbuildertools.b20.k", bool);
        builder.put("com.raltevo.android.vhbuildertools.x70.p", bool);
        builder.put("com.raltevo.android.vhbuildertools.t90.u0", bool);
        builder.put("com.raltevo.android.vhbuildertools.e80.a2", bool);
        builder.put("com.raltevo.android.vhbuildertools.r80.k0", bool);
        builder.put("com.raltevo.android.vhbuildertools.eb0.p0", bool);
        builder.put("com.raltevo.android.vhbuildertools.cb0.w", bool);
        builder.put("com.raltevo.android.vhbuildertools.i80.o0", bool);
        builder.put("com.raltevo.android.vhbuildertools.sb0.k", bool);
        builder.put("com.raltevo.android.vhbuildertools.sb0.o", bool);
        builder.put("com.raltevo.android.vhbuildertools.k80.v", bool);
        builder.put("com.raltevo.android.vhbuildertools.c20.j", bool);
        builder.put("com.raltevo.android.vhbuildertools.k80.x", bool);
        builder.put("com.raltevo.android.vhbuildertools.c20.t", bool);
        builder.put("com.raltevo.android.vhbuildertools.k80.e0", bool);
        builder.put("com.raltevo.android.vhbuildertools.m50.b", bool);
        builder.put("com.raltevo.android.vhbuildertools.gd0.t0", bool);
        // The built map is wrapped so callers get a ClassKeyMap rather than the map itself.
        return ClassKeyMap.of(builder.build(true));
    }

    public static final class Defaults {
        public static final int VALUE = 0;

        private Defaults() {
        }
    }
}
