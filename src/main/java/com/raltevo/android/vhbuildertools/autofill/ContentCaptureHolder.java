/*
 * Thin pass-through wrappers over the platform content capture API. A holder pairs a session with
 * a view, and three nested static helper classes each forward one call unchanged to ViewStructure
 * or ContentCaptureSession. The structures and autofill ids the session creates are what the
 * notify helpers later report as appeared, changed or disappeared. None of these classes keeps
 * state beyond the holder's two final fields, and every helper takes the session as an explicit
 * argument.
 */
package com.raltevo.android.vhbuildertools.autofill;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.annotation.NonNull;

import java.util.List;

public class ContentCaptureHolder {
    /**
     * Declared as Object although the constructor only accepts a ContentCaptureSession, so readers
     * must cast it back before calling session methods.
     */
    public final Object session;
    public final View view;

    private ContentCaptureHolder(@NonNull ContentCaptureSession session, @NonNull View view) {
        this.session = session;
        this.view = view;
    }

    public static ContentCaptureHolder create(ContentCaptureSession session, View view) {
        return new ContentCaptureHolder(session, view);
    }

    public static class ViewStructureExtrasHelper {
        private ViewStructureExtrasHelper() {
        }

        /**
         * Returns the extras bundle of the given structure, read directly from
         * ViewStructure.getExtras.
         */
        public static Bundle getExtras(ViewStructure structure) {
            return structure.getExtras();
        }
    }

    public static class ContentCaptureNotifier {
        private ContentCaptureNotifier() {
        }

        /**
         * Reports a whole batch of structures to the session in one call, unlike
         * notifyViewAppeared below, which reports a single structure.
         */
        public static void notifyViewsAppeared(ContentCaptureSession session, List<ViewStructure> structures) {
            session.notifyViewsAppeared(structures);
        }
    }

    public static class ContentCaptureSessionHelper {
        private ContentCaptureSessionHelper() {
        }

        /**
         * Builds an id for a virtual child by combining the host view's autofill id with the
         * caller's virtual child id.
         */
        public static AutofillId createAutofillId(ContentCaptureSession session, AutofillId hostAutofillId, long virtualChildId) {
            return session.newAutofillId(hostAutofillId, virtualChildId);
        }

        public static ViewStructure createViewStructure(ContentCaptureSession session, View view) {
            return session.newViewStructure(view);
        }

        /**
         * Creates a structure for a virtual child identified by its parent's autofill id plus a
         * child id, rather than for a real View.
         */
        public static ViewStructure createVirtualViewStructure(ContentCaptureSession session, AutofillId autofillId, long virtualChildId) {
            return session.newVirtualViewStructure(autofillId, virtualChildId);
        }

        public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure structure) {
            session.notifyViewAppeared(structure);
        }

        public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId autofillId, CharSequence text) {
            session.notifyViewTextChanged(autofillId, text);
        }

        /**
         * The childIds are the virtual child ids under parentAutofillId that the session is told
         * have gone.
         */
        public static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId parentAutofillId, long[] childIds) {
            session.notifyViewsDisappeared(parentAutofillId, childIds);
        }
    }
}
