/*
 * Same bridge as the AndroidX callbacks, but for the platform android.app fragment API, with one
 * addition: fragments of an optional excluded type are filtered out before any event reaches the
 * FragmentEventDispatcher. Created and started events carry only the fragment id. Paused and
 * resumed events carry a FragmentInfo snapshot built by createFragmentInfo. Every callback first
 * drops null and excluded fragments.
 */
package com.soltefen.mobile.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import com.soltefen.mobile.GlassboxFullscreenFlutterView;
import com.soltefen.mobile.model.FragmentInfo;
import com.soltefen.mobile.utils.ReflectionUtils;
import com.soltefen.mobile.support.IdentityUtils;
import com.soltefen.mobile.support.InternalApi;
import com.soltefen.mobile.support.ReflectionTarget;

public class PlainFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    public final FragmentEventDispatcher dispatcher;
    /**
     * Fragments that are instances of this type produce no events; a null value disables
     * exclusion.
     */
    public Class<?> excludedType;

    @InternalApi
    public PlainFragmentLifecycleCallbacks(FragmentEventDispatcher aDispatcher, Class<?> excludedType) {
        dispatcher = aDispatcher;
        this.excludedType = excludedType;
    }
    public PlainFragmentLifecycleCallbacks(FragmentEventDispatcher aDispatcher, boolean withTargetExclusion) {
        dispatcher = aDispatcher;
        try {
            // When exclusion is requested, the type is looked up reflectively through
            // ReflectionTarget. Any failure there, including a result that is not a Class, leaves
            // excludedType null, so no fragment is excluded.
            this.excludedType = withTargetExclusion ? (Class<?>) ReflectionUtils.invokeStaticMethodFromDeclaredClassByNumberOfParams(ReflectionTarget.class) : null;
        }catch (Throwable ignored){
            this.excludedType = null;
        }
    }


    public static FragmentInfo createFragmentInfo(Fragment aFragment) {
        if(aFragment == null){
            return null;
        }
        // A detached fragment has no activity, so the activity class and decor view stay null. The
        // view may also be null before the fragment's view is created or after it is destroyed.
        Activity fragmentActivity = (aFragment.getActivity() != null) ? aFragment.getActivity() : null;
        Class<? extends Activity> activityClass = fragmentActivity != null ? fragmentActivity.getClass() : null;
        View view = aFragment.getView();
        View decorView = null;
        if (aFragment.getActivity() != null && aFragment.getActivity().getWindow() != null) {
            decorView = aFragment.getActivity().getWindow().getDecorView();
        }
        int flutterViewID = -1;
        if (aFragment instanceof GlassboxFullscreenFlutterView) {
            GlassboxFullscreenFlutterView glfragment = (GlassboxFullscreenFlutterView) aFragment;
            if (glfragment.flutterViewId() > 0) {
                flutterViewID = glfragment.flutterViewId();
            }
        }
        FragmentInfo fragmentInfo = new FragmentInfo(activityClass, IdentityUtils.getObjectId(aFragment), IdentityUtils.getObjectId((Object) fragmentActivity),decorView, view);
        fragmentInfo.attributes.put("flutterViewId", flutterViewID);
        // Unlike the AndroidX variant, system status is decided by a fixed "android." name prefix.
        // Platform classes such as android.app.DialogFragment count as system components, while
        // app subclasses of them do not.
        fragmentInfo.attributes.put("isSystemComponent", aFragment.getClass().getName().startsWith("android."));
        return fragmentInfo;
    }

    /**
     * Any exception from the type check is swallowed and reported as not excluded, so a failing
     * check lets the event through.
     */
    public final boolean isExcluded(Fragment aFragment){
        boolean isExcluded = false;
        try {
            if (excludedType != null && excludedType.isInstance(aFragment)) {
                isExcluded = true;
            }
        } catch (Throwable ignored) {
        }
        return isExcluded;

    }
    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment aFragment, Bundle savedInstanceState) {
        if (aFragment == null || isExcluded(aFragment)) {
            return;
        }
        dispatcher.notifyCreated(IdentityUtils.getObjectId(aFragment));
    }


    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment aFragment) {
        if (aFragment == null || isExcluded(aFragment)) {
            return;
        }
        // createFragmentInfo cannot return null here because the fragment was checked above; the
        // null check only guards the static helper's own null case.
        FragmentInfo fragmentInfo = createFragmentInfo(aFragment);
        if(fragmentInfo != null)
            dispatcher.notifyPaused(IdentityUtils.getObjectId(aFragment),fragmentInfo);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment aFragment) {
        if (aFragment == null || isExcluded(aFragment)) {
            return;
        }
        FragmentInfo fragmentInfo = createFragmentInfo(aFragment);
        if(fragmentInfo != null)
            dispatcher.notifyResumed(fragmentInfo);
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment aFragment) {
        if (aFragment == null || isExcluded(aFragment)) {
            return;
        }

        dispatcher.notifyStarted(IdentityUtils.getObjectId(aFragment));
    }

    @Override
    public String toString() {
        return "Tracelight Plain Fragment Lifecycle Callbacks";
    }
}
