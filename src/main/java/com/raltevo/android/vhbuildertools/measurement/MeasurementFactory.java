/*
 * Static helpers that build Privacy Sandbox measurement request builders, text segment finders and
 * a surface sync group, and that set a SurfaceView's surface lifecycle mode. Each method is a
 * single stateless call with no shared state, so callers can invoke them in any order.
 */
package com.raltevo.android.vhbuildertools.measurement;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

import java.util.ArrayList;

public abstract class MeasurementFactory {
   public static void noOpFirst() {
   }

   public static void noOpSecond() {
   }

   public static void noOpThird() {
   }

   public static DeletionRequest.Builder newDeletionRequestBuilder() {
      return new DeletionRequest.Builder();
   }

   public static WebSourceParams.Builder newWebSourceParamsBuilder(Uri registrationUri) {
      return new WebSourceParams.Builder(registrationUri);
   }

   /**
    * The parameters arrive as origin then source list, but the platform builder takes the source
    * list first and the origin second, so the order is swapped here. The raw ArrayList is passed
    * through unchecked.
    */
   public static WebSourceRegistrationRequest.Builder newWebSourceRegistrationBuilder(Uri originUri, ArrayList webSource) {
      return new WebSourceRegistrationRequest.Builder(webSource, originUri);
   }

   /**
    * The order is swapped here in the same way as for source registration: the trigger list goes
    * first and the destination second.
    */
   public static WebTriggerRegistrationRequest.Builder newWebTriggerRegistrationBuilder(Uri destination, ArrayList trigger) {
      return new WebTriggerRegistrationRequest.Builder(trigger, destination);
   }

   public static GraphemeClusterSegmentFinder newGraphemeClusterSegmentFinder(CharSequence text, TextPaint paint) {
      return new GraphemeClusterSegmentFinder(text, paint);
   }

   /**
    * This is an unchecked cast. A null argument returns null, and any non-null object that is not
    * a SegmentFinder throws ClassCastException.
    */
   public static SegmentFinder toSegmentFinder(Object segmentFinder) {
      return (SegmentFinder)segmentFinder;
   }

   public static SurfaceSyncGroup newSurfaceSyncGroup() {
      return new SurfaceSyncGroup("exo-sync-b-334901521");
   }

   public static void noOpFourth() {
   }

   public static void applySurfaceLifecycle(SurfaceView surfaceView) {
      surfaceView.setSurfaceLifecycle(2);
   }
}
