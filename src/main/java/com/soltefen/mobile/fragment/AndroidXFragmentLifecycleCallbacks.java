/*
 * Bridges AndroidX fragment lifecycle callbacks to a FragmentEventDispatcher. Created and started
 * events pass only the fragment's object id. Paused and resumed events first build a FragmentInfo
 * snapshot of the fragment, its activity, the decor view and the fragment's own view. The snapshot
 * also records a Flutter view id and whether the fragment class belongs to the framework package,
 * which is found once at class load. Null fragments are dropped before anything reaches the
 * dispatcher.
 */
package com.soltefen.mobile.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.soltefen.mobile.GlassboxFullscreenFlutterView;
import com.soltefen.mobile.model.FragmentInfo;
import com.soltefen.mobile.support.IdentityUtils;

public class AndroidXFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final FragmentEventDispatcher dispatcher;
    /**
     * First segment of the AndroidX Fragment package name. It stays null if the package cannot be
     * read, and then isFrameworkClass reports false for every class.
     */
    public static String frameworkPackage;

    static {
        Package fragmentPackage = Fragment.class.getPackage();
        if (fragmentPackage != null) {
            // Splitting "androidx.fragment.app" on dots yields "androidx", so any fragment class
            // whose name starts with that prefix counts as a framework class.
            String [] split = fragmentPackage.getName().split("\\.");
            if (split.length > 0) {
                frameworkPackage = split[0];
            }
        }
    }

    public static boolean isFrameworkClass(Class<? extends Fragment> aFragmentClass) {
        String className = aFragmentClass.getName();
        if (frameworkPackage != null) {
            return className.startsWith(frameworkPackage);
        }
        return false;
    }

    public AndroidXFragmentLifecycleCallbacks(FragmentEventDispatcher aDispatcher) {
        dispatcher = aDispatcher;
    }

    public static FragmentInfo createFragmentInfo(Fragment aFragment) {
        if(aFragment == null){
            return null;
        }
        // A detached fragment has no activity, which leaves the activity class and decor view
        // null; the FragmentInfo is still built from whatever is present.
        FragmentActivity fragmentActivity = (aFragment.getActivity() != null) ? aFragment.getActivity() : null;
        Class<? extends FragmentActivity> activityClass = fragmentActivity != null ? fragmentActivity.getClass() : null;
        // getView() returns null rather than raising an exception when the view is absent.
        View view = aFragment.getView();
        View decorView = null;
        if (aFragment.getActivity() != null && aFragment.getActivity().getWindow() != null) {
            decorView = aFragment.getActivity().getWindow().getDecorView();
        }
        // Stays -1 unless the fragment is a fullscreen Flutter view reporting a positive id; for
        // example, an id of 0 is recorded as -1 and an id of 7 as 7.
        int flutterViewID = -1;
        if (aFragment instanceof GlassboxFullscreenFlutterView) {
            GlassboxFullscreenFlutterView glfragment = (GlassboxFullscreenFlutterView)aFragment;
            if (glfragment.flutterViewId() > 0) {
                flutterViewID = glfragment.flutterViewId();
            }
        }
        FragmentInfo fragmentInfo = new FragmentInfo(activityClass, IdentityUtils.getObjectId(aFragment), IdentityUtils.getObjectId((Object) fragmentActivity),decorView, view);
        fragmentInfo.attributes.put("flutterViewId", flutterViewID);
        fragmentInfo.attributes.put("isSystemComponent", isFrameworkClass(aFragment.getClass()));
        return fragmentInfo;
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment aFragment, Bundle savedInstanceState) {
        if (aFragment == null) {
            return;
        }
        dispatcher.notifyCreated(IdentityUtils.getObjectId(aFragment));
    }


    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment aFragment) {
        if (aFragment == null) {
            return;
        }

        // Paused passes the id separately, while resumed lets the dispatcher read the id back from
        // the FragmentInfo.
        FragmentInfo fragmentInfo = createFragmentInfo(aFragment);
        if(fragmentInfo != null)
            dispatcher.notifyPaused(IdentityUtils.getObjectId(aFragment),fragmentInfo);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment aFragment) {
        if (aFragment == null) {
            return;
        }

        FragmentInfo fragmentInfo = createFragmentInfo(aFragment);
        if(fragmentInfo != null)
            dispatcher.notifyResumed(fragmentInfo);
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment aFragment) {
        if (aFragment == null) {
            return;
        }

        dispatcher.notifyStarted(IdentityUtils.getObjectId(aFragment));
    }

    @Override
    public String toString() {
        return "Tracelight androidX Fragment Lifecycle Callbacks";
    }
}
