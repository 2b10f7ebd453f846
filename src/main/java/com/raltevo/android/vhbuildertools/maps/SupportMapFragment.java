/*
 * Fragment that hosts a map by forwarding each of its lifecycle callbacks to one
 * MapFragmentDelegate. Create, inflate, view creation, start and resume are always passed to
 * runOperation as operation objects along with the saved state. Destroy, destroy-view, stop and
 * pause go straight to the delegate's MapLifecycle when one exists, and otherwise call
 * dropPendingOperations with a number. The delegate learns the host activity in onAttach and
 * onInflate and, after each, is asked to create the map if it is ready.
 */
package com.raltevo.android.vhbuildertools.maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.raltevo.android.vhbuildertools.dynamic.CreateOperation;
import com.raltevo.android.vhbuildertools.dynamic.CreateViewOperation;
import com.raltevo.android.vhbuildertools.dynamic.InflateOperation;
import com.raltevo.android.vhbuildertools.dynamic.MapDelegateBase;
import com.raltevo.android.vhbuildertools.dynamic.MapLifecycle;
import com.raltevo.android.vhbuildertools.dynamic.ResumeOperation;
import com.raltevo.android.vhbuildertools.dynamic.StartOperation;
import com.google.android.gms.maps.GoogleMapOptions;

public class SupportMapFragment extends Fragment {

    /**
     * One delegate is created with the fragment, and every callback reads and updates state on it,
     * including its lifecycle and savedState fields.
     */
    public final MapFragmentDelegate delegate = new MapFragmentDelegate(this);

    @Override
    public final void onActivityCreated(Bundle bundle) {
        // Setting this class's loader on the saved bundle lets it unparcel this library's classes;
        // the checks cover a null saved state and a class loaded by the bootstrap loader.
        ClassLoader classLoader = SupportMapFragment.class.getClassLoader();
        if (bundle != null && classLoader != null) {
            bundle.setClassLoader(classLoader);
        }
        super.onActivityCreated(bundle);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        MapFragmentDelegate mapFragmentDelegate = this.delegate;
        // The activity is stored on the delegate first, so that createDelegateIfReady can see a
        // host when it runs.
        mapFragmentDelegate.activity = activity;
        mapFragmentDelegate.createDelegateIfReady();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        // StrictMode is relaxed to permitAll during creation so that disk or network access in it
        // does not trip the thread policy; the finally block restores the caller's policy even if
        // creation throws.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
        try {
            super.onCreate(bundle);
            MapDelegateBase mapDelegateBase = this.delegate;
            // The saved bundle is given both to the operation and to runOperation.
            CreateOperation createOperation = new CreateOperation(mapDelegateBase, bundle);
            mapDelegateBase.runOperation(bundle, createOperation);
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        MapDelegateBase mapDelegateBase = this.delegate;
        // A plain FrameLayout is the container; if no lifecycle exists after the create-view
        // operation, a placeholder is shown inside it.
        FrameLayout frameLayout = new FrameLayout(layoutInflater.getContext());
        mapDelegateBase.runOperation(bundle, new CreateViewOperation(mapDelegateBase, frameLayout, layoutInflater, viewGroup, bundle));
        if (mapDelegateBase.lifecycle == null) {
            MapDelegateBase.showPlaceholder(frameLayout);
        }
        // A clickable frame consumes taps, so they do not pass through to views behind the map.
        frameLayout.setClickable(true);
        return frameLayout;
    }

    @Override
    public final void onDestroy() {
        MapDelegateBase mapDelegateBase = this.delegate;
        MapLifecycle lifecycle = mapDelegateBase.lifecycle;
        // With a lifecycle the destroy is forwarded, and without one the pending operations are
        // dropped with 1; in either case super runs last, after the map side.
        if (lifecycle != null) {
            lifecycle.onDestroy();
        } else {
            mapDelegateBase.dropPendingOperations(1);
        }
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        MapDelegateBase mapDelegateBase = this.delegate;
        MapLifecycle lifecycle = mapDelegateBase.lifecycle;
        if (lifecycle != null) {
            // Same pattern as onDestroy, with 2 as the drop argument; the fragment's view is torn
            // down only after the map's view.
            lifecycle.onDestroyView();
        } else {
            mapDelegateBase.dropPendingOperations(2);
        }
        super.onDestroyView();
    }

    @Override
    public final void onInflate(Activity activity, AttributeSet attributeSet, Bundle bundle) {
        MapFragmentDelegate mapFragmentDelegate = this.delegate;
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        // Uses the same StrictMode relaxation as onCreate, but restores the policy on the normal
        // path and in the catch, which rethrows any Throwable unchanged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
        try {
            super.onInflate(activity, attributeSet, bundle);
            mapFragmentDelegate.activity = activity;
            // The activity is set and creation is attempted before the inflate operation is run,
            // as in onAttach.
            mapFragmentDelegate.createDelegateIfReady();
            // Map options are parsed from the XML attributes and stored under "MapOptions" in a
            // fresh bundle, kept apart from the saved state that is passed alongside it.
            GoogleMapOptions options = GoogleMapOptions.createFromAttributes(activity, attributeSet);
            Bundle bundle2 = new Bundle();
            bundle2.putParcelable("MapOptions", options);
            InflateOperation inflateOperation = new InflateOperation(mapFragmentDelegate, activity, bundle2, bundle);
            mapFragmentDelegate.runOperation(bundle, inflateOperation);
            StrictMode.setThreadPolicy(threadPolicy);
        } catch (Throwable th) {
            StrictMode.setThreadPolicy(threadPolicy);
            throw th;
        }
    }

    @Override
    public final void onPause() {
        MapDelegateBase mapDelegateBase = this.delegate;
        MapLifecycle lifecycle = mapDelegateBase.lifecycle;
        if (lifecycle != null) {
            // Pause follows the teardown pattern, with 5 as the drop argument, and super runs
            // last.
            lifecycle.onPause();
        } else {
            mapDelegateBase.dropPendingOperations(5);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Start and resume call super first and then run their operation with no saved state, the
        // reverse of the teardown callbacks, which call super last.
        super.onResume();
        MapDelegateBase mapDelegateBase = this.delegate;
        mapDelegateBase.runOperation((Bundle) null, new ResumeOperation(mapDelegateBase));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        ClassLoader classLoader = SupportMapFragment.class.getClassLoader();
        // The loader is set before any state is written, so a later restore can unparcel this
        // library's classes.
        if (classLoader != null) {
            bundle.setClassLoader(classLoader);
        }
        MapDelegateBase mapDelegateBase = this.delegate;
        MapLifecycle lifecycle = mapDelegateBase.lifecycle;
        if (lifecycle != null) {
            // A live lifecycle writes its own state and ends the method here.
            lifecycle.onSaveInstanceState(bundle);
            return;
        }
        // Without a lifecycle, any state the delegate kept earlier is copied into the outgoing
        // bundle, so saving before the map exists carries that state over.
        Bundle bundle2 = mapDelegateBase.savedState;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        MapDelegateBase mapDelegateBase = this.delegate;
        mapDelegateBase.runOperation((Bundle) null, new StartOperation(mapDelegateBase));
    }

    @Override
    public final void onStop() {
        MapDelegateBase mapDelegateBase = this.delegate;
        MapLifecycle lifecycle = mapDelegateBase.lifecycle;
        if (lifecycle != null) {
            lifecycle.onStop();
        } else {
            // Stop follows the teardown pattern, with 4 as the drop argument.
            mapDelegateBase.dropPendingOperations(4);
        }
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        // Low memory is forwarded only when a lifecycle exists; without one the call reaches only
        // super.
        MapLifecycle lifecycle = this.delegate.lifecycle;
        if (lifecycle != null) {
            lifecycle.onLowMemory();
        }
        super.onLowMemory();
    }
}
