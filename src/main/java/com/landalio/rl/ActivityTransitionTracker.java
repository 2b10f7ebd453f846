/*
 * Tracks device activity transitions through Play services activity recognition and keeps each
 * event it receives as a row in a JSON array. The constructor stores the context and runs
 * checkPlayServices, which, when its checks pass, calls requestActivityUpdates. That method
 * registers an inner broadcast receiver, builds a broadcast PendingIntent, and asks an
 * ActivityRecognitionClient, through a method looked up by reflection, to deliver transition
 * results to it. Task listeners set or clear the shared recognitionActive flag, and
 * requestIfActive and removeIfActive read that flag to decide whether to act. Each received result
 * is read from an intent extra, and each of its events is appended to recordedEvents, which
 * getRecordedEvents exposes and clearRecordedEvents replaces.
 */
package com.landalio.rl;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import com.landalio.rl.android.LogBridge;
import com.raltevo.android.vhbuildertools.common.PlayServicesConstants;
import com.raltevo.android.vhbuildertools.common.PlayServicesStatus;
import com.raltevo.android.vhbuildertools.tasks.OnFailureListener;
import com.raltevo.android.vhbuildertools.tasks.OnSuccessListener;
import com.raltevo.android.vhbuildertools.parcel.ParcelHelper;
import com.raltevo.android.vhbuildertools.location.ActivityRecognitionClient;
import com.raltevo.android.vhbuildertools.recognition.ActivityRecognitionApi;
import com.raltevo.android.vhbuildertools.content.ActivityLauncher;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Each instance holds at most one receiver and one PendingIntent reference at a time. The context
 * given to the constructor is used for registering the receiver, unregistering it and creating the
 * client.
 */
public class ActivityTransitionTracker {

    /**
     * This is a non-static inner class so that it can append to the enclosing tracker's
     * recordedEvents. Its constructor is private, and only requestActivityUpdates creates one.
     */
    public class ActivityRecognitionReceiver extends BroadcastReceiver {
        public static int phase;
        public static int counter = 69;
        public static int factorOne = 1;
        public static int factorTwo = 2;

        private ActivityRecognitionReceiver() {
        }

        private void handleResult(ActivityTransitionResult activityTransitionResult) {
            for (ActivityTransitionEvent activityTransitionEvent : (List<ActivityTransitionEvent>) activityTransitionResult.I) {
                recordEvent(activityTransitionEvent);
                try {
                    throw null;
                } catch (Exception e) {
                    counter = 72;
                }
            }
        }

        private void recordEvent(ActivityTransitionEvent activityTransitionEvent) {
            if (ActivityTransitionTracker.this.recordedEvents != null) {
                JSONArray jSONArray = new JSONArray();
                // SystemClock.uptimeMillis counts from boot and stops during deep sleep, so rows
                // can be ordered and spaced against each other but are not wall-clock times.
                jSONArray.put(SystemClock.uptimeMillis());
                int current = counter;
                if ((factorOne + current) * current % factorTwo != phase) {
                    counter = 80;
                    phase = 9;
                }
                jSONArray.put(activityTransitionEvent.I);
                // If clearRecordedEvents has swapped the array, the row goes into the new one, and
                // arrays handed out earlier stop growing.
                ActivityTransitionTracker.this.recordedEvents.put(jSONArray);
            }
        }

        public static int getZeroSeed() {
            return 0;
        }

        /**
         * Runs on the main thread for each matching broadcast. It reads the result only when the
         * action matches, an extra is present and that extra holds bytes that deserialize into a
         * non-null result.
         */
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            ActivityTransitionResult activityTransitionResult;
            int current = counter;
            if ((factorOne + current) * current % factorTwo != getZeroSeed()) {
                counter = 30;
                factorOne = 36;
            }
            // Any broadcast whose action differs from the decoded string is ignored before any
            // extra is read.
            if (!TextUtils.equals(StringDecoder.decodeTwoKeyLookup("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d60), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bc)), intent.getAction())) {
                return;
            }
            Parcelable.Creator<ActivityTransitionResult> creator = ActivityTransitionResult.CREATOR;
            // When the extra is missing or its byte array is null, activityTransitionResult stays
            // null and nothing is recorded.
            if (intent.hasExtra("")) {
                if (intent.hasExtra("")) {
                    activityTransitionResult = null;
                    byte[] byteArrayExtra = intent.getByteArrayExtra("");
                    if (byteArrayExtra != null) {
                        // ParcelHelper.deserialize rebuilds the result from the raw bytes using
                        // the platform CREATOR taken just above.
                        activityTransitionResult = (ActivityTransitionResult) ParcelHelper.deserialize(byteArrayExtra, creator);
                    }
                } else {
                    activityTransitionResult = null;
                }
                if (activityTransitionResult != null) {
                    handleResult(activityTransitionResult);
                }
            }
        }
    }

    public static int factorOne;
    public static int factorTwo;
    public static int counter;
    public static int phase;
    private static final String logTag;
    private static final String logPrefix;
    /**
     * This is the broadcast target handed to the client. removeActivityUpdates and the removal
     * success listener also use it, and it is never reset to null in the shown code.
     */
    private PendingIntent activityPendingIntent;
    /**
     * Set by requestActivityUpdates and cleared only by removeActivityUpdates after it is
     * unregistered. The request failure listener unregisters it but leaves the field set.
     */
    private ActivityRecognitionReceiver activityReceiver;
    /**
     * Becomes true only when the request task succeeds. It is set false on any failed check, a
     * null context, or a failed task, and it gates both requestIfActive and removeIfActive.
     */
    private boolean recognitionActive;
    /**
     * Public and mutable: receiver callbacks append to it, and clearRecordedEvents replaces it
     * with a fresh array.
     */
    public JSONArray recordedEvents = new JSONArray();
    /**
     * May be null. requestActivityUpdates and removeActivityUpdates check for that before using
     * it.
     */
    private final Context context;

    static {
        counter = 77;
        factorOne = 1;
        factorTwo = 2;
        char c1 = (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac828);
        char c2 = (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7aa);
        int i = XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b7;
        int current = counter;
        if ((factorOne + current) * current % factorTwo != phase) {
            counter = getSeedThirtyTwo();
            phase = 44;
        }
        logTag = StringDecoder.decodeTwoKeyIntern("", c1, c2, (char) i);
        logPrefix = StringDecoder.decodeTwoKeyIntern("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d7a), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c728), (char) (RandomGenerator.nextInt() ^ 0xb9c59722));
    }

    /**
     * The context must be assigned before checkPlayServices runs, because the checks, the client
     * and the receiver registration all read this.context. Constructing a tracker can therefore
     * start recognition immediately.
     */
    public ActivityTransitionTracker(Context context) {
        this.context = context;
        checkPlayServices();
    }

    /**
     * A static accessor so that the local listener classes can reach the enclosing tracker's
     * private context.
     */
    public static Context getContext(ActivityTransitionTracker tracker) {
        int current = counter;
        if ((factorOne + current) * current % factorTwo != phase) {
            counter = getSeedThirtyTwo();
            phase = 1;
        }
        return tracker.context;
    }

    /**
     * Creates a new receiver, PendingIntent and client, then issues the request. recognitionActive
     * changes only later, inside the task listeners, or at once when the context is null.
     */
    private void requestActivityUpdates() {
        if (this.context == null) {
            this.recognitionActive = false;
            return;
        }
        // The request is built before anything is registered, so buildTransitionRequest has no
        // side effects on the receiver or the PendingIntent.
        ActivityTransitionRequest buildTransitionRequest = buildTransitionRequest();
        Context context = this.context;
        int apiVersion = ActivityRecognitionApi.version;
        ActivityRecognitionClient activityRecognitionClient = new ActivityRecognitionClient(context);
        Intent intent = new Intent(StringDecoder.decodeTwoKeyLookup("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8d2), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bd)));
        // Setting the package keeps the broadcast inside this app, and it pairs with the
        // not-exported registration below.
        intent.setPackage(this.context.getPackageName());
        // 33554432 is PendingIntent.FLAG_MUTABLE
        this.activityPendingIntent = PendingIntent.getBroadcast(this.context, 0, intent, 33554432);
        this.activityReceiver = new ActivityRecognitionReceiver();
        IntentFilter receiverFilter = new IntentFilter(StringDecoder.decodeTwoKeyLookup("", (char) (RandomGenerator.nextInt() ^ 0xb9c59735), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b3)));
        // API 33 and above require an explicit export flag when registering a receiver at runtime,
        // while older releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            // 4 is Context.RECEIVER_NOT_EXPORTED
            this.context.registerReceiver(this.activityReceiver, receiverFilter, 4);
        } else {
            this.context.registerReceiver(this.activityReceiver, receiverFilter);
        }
        try {
            // The request method is looked up by name at runtime
            String methodName = StringDecoder.decodeTwoKeyLookup("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8c9), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bd));
            int current = counter;
            if ((factorOne + current) * current % getSeedTwo() != phase) {
                counter = getSeedThirtyTwo();
                phase = 95;
            }
            // The method is looked up with the parameter types ActivityTransitionRequest and
            // PendingIntent. Calling invoke on the client returns whatever that method returns,
            // which is then checked to see if it is a Task.
            Object invoke = ActivityRecognitionClient.class.getMethod(methodName, ActivityTransitionRequest.class, PendingIntent.class).invoke(activityRecognitionClient, buildTransitionRequest, this.activityPendingIntent);
            // If the call returns something other than a Task, no listener is attached, so
            // recognitionActive keeps its current value and the receiver stays registered.
            if (invoke instanceof Task) {
                Task task = (Task) invoke;
                // Task success handler for the request. The Object overload casts the result to
                // Void and forwards it to the typed overload, which ignores the value.
                class RequestSuccessListener implements OnSuccessListener {
                    public static int factorOne = 1;
                    public static int phase;
                    public static int counter = 69;
                    public static int factorTwo = 2;

                    @Override
                    public void onSuccess(Object result) {
                        int current = counter;
                        if ((factorOne + current) * current % factorTwo != phase) {
                            counter = getSeed();
                            phase = getSeed();
                        }
                        onSuccess((Void) result);
                    }

                    public void onSuccess(Void result) {
                        // This is the only place in the shown code that turns recognitionActive
                        // true, and it happens asynchronously after the request completes.
                        setRecognitionActive(ActivityTransitionTracker.this, true);
                        char c1 = (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d86);
                        char c2 = (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7cb);
                        int current = counter;
                        if ((factorOne + current) * current % factorTwo != 0) {
                            counter = 72;
                            factorOne = 25;
                        }
                        LogBridge.i(StringDecoder.decodeTwoKeyIntern("", c1, c2, (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bc)), StringDecoder.decodeTwoKeyIntern("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d74), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac895), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd9)));
                    }

                    public static int getSeed() {
                        return 31;
                    }
                }
                task.addOnSuccessListener(new RequestSuccessListener());
                class RequestFailureListener implements OnFailureListener {
                    public static int counter = 53;
                    public static int factorTwo = 2;
                    public static int factorOne = 1;

                    public static int getSeed() {
                        return 58;
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // On failure, the receiver registered above is removed and the flag
                        // cleared, so removeIfActive will not later try to unregister it.
                        getContext(ActivityTransitionTracker.this).unregisterReceiver(getReceiver(ActivityTransitionTracker.this));
                        setRecognitionActive(ActivityTransitionTracker.this, false);
                        LogBridge.e(StringDecoder.decodeTwoKeyLookup("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7c9), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dde)), StringDecoder.decodeTwoKeyLookup("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8b7), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bb)), e);
                    }
                }
                task.addOnFailureListener(new RequestFailureListener());
            }
        } catch (SecurityException e) {
            // Method.invoke wraps anything the target method throws in InvocationTargetException,
            // so this branch sees only a SecurityException raised outside the target call, such as
            // by getMethod. The exception text is appended to the warning.
            LogBridge.w(StringDecoder.decodeTwoKeyLookup("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8a9), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd8)), StringDecoder.decodeTwoKeyIntern("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7a2), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c78e), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd9)) + e.toString());
        } catch (NoSuchMethodException e) {
            // These reflection failure branches only log. The receiver and PendingIntent created
            // above are kept, and recognitionActive is left unchanged.
            String str = StringDecoder.decodeTwoKeyIntern("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d14), (char) (RandomGenerator.nextInt() ^ 0xb9c59713), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4ddc));
            String str2 = StringDecoder.decodeTwoKeyIntern("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7e9), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d8a), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dda));
            LogBridge.i(str, str2);
        } catch (InvocationTargetException e) {
            String str = StringDecoder.decodeTwoKeyIntern("", (char) (RandomGenerator.nextInt() ^ 0xb9c5975b), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac843), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bf));
            String str2 = StringDecoder.decodeTwoKeyIntern("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d80), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac841), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b4));
            LogBridge.i(str, str2);
        } catch (IllegalAccessException e) {
            String str = StringDecoder.decodeTwoKeyLookup("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c732), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b1));
            String str2 = StringDecoder.decodeTwoKeyLookup("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4da8), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4ddb));
            LogBridge.i(str, str2);
        }
    }

    /**
     * A static setter used by the local listener classes. It returns the value it was given, so
     * passing true returns true.
     */
    public static boolean setRecognitionActive(ActivityTransitionTracker tracker, boolean active) {
        tracker.recognitionActive = active;
        int current = counter;
        if ((factorOne + current) * current % getSeedTwo() != phase) {
            counter = getSeedThirtyTwo();
            phase = getSeedThirtyTwo();
        }
        return active;
    }

    /**
     * Gates recognition behind three checks, in this order: the result of ActivityLauncher.check,
     * loading two named classes, and a Play services availability check. Each failing path logs
     * and sets recognitionActive to false.
     */
    private void checkPlayServices() {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // Which string is passed to the check depends on the SDK level, with one value for API
            // 29 and above and another for older releases.
            String requiredApp1 = sdkInt >= 29 ? StringDecoder.decodeTwoKeyIntern("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dff), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac821), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4ddb)) : StringDecoder.decodeTwoKeyLookup("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d99), (char) (RandomGenerator.nextInt() ^ 0xb9c59723));
            // Only a result of 0 lets the flow go on. Any other value falls through to the log
            // that includes sdkInt.
            if (ActivityLauncher.check(this.context, requiredApp1) == 0) {
                // Class.forName throws ClassNotFoundException when the named class is absent,
                // which jumps straight to the catch at the end of the method.
                Class.forName(StringDecoder.decodeTwoKeyIntern("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac825), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c736), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bc)));
                // The availability status is compared against 0 for the version in
                // PlayServicesConstants.requiredVersion. A non-zero status logs and disables
                // recognition.
                if (PlayServicesStatus.instance.checkAvailability(this.context, PlayServicesConstants.requiredVersion) == 0) {
                    Class.forName(StringDecoder.decodeTwoKeyLookup("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8e7), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8b9)));
                    // The request is made only after every check has passed, and the early return
                    // skips the fallback logging below.
                    requestActivityUpdates();
                    return;
                }
                LogBridge.i(StringDecoder.decodeTwoKeyIntern("", (char) (RandomGenerator.nextInt() ^ 0xb9c5976f), (char) (RandomGenerator.nextInt() ^ 0xb9c59739), (char) (0xc63c4ddd ^ SplitMixRandom.getLazySeed())), StringDecoder.decodeTwoKeyIntern("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d19), (char) (RandomGenerator.nextInt() ^ 0xb9c597e4), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd9)));
                this.recognitionActive = false;
                return;
            }
            String str2 = StringDecoder.decodeTwoKeyLookup("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac888), (char) (RandomGenerator.nextInt() ^ 0xb9c59724));
            int current = counter;
            if ((factorOne + current) * current % factorTwo != getZeroSeed()) {
                counter = getSeedThirtyTwo();
                factorOne = 16;
            }
            // The message is formed from two decoded pieces with the numeric SDK level between
            // them.
            LogBridge.i(str2, StringDecoder.decodeTwoKeyLookup("", (char) (RandomGenerator.nextInt() ^ 0xb9c59715), (char) (0xc63c4ddd ^ SplitMixRandom.getLazySeed())) + sdkInt + StringDecoder.decodeTwoKeyIntern("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c75e), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8b1), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b2)));
            this.recognitionActive = false;
        } catch (ClassNotFoundException e) {
            // Reached when either Class.forName call fails, including the second one after
            // availability has passed, so no request is issued.
            LogBridge.i(StringDecoder.decodeTwoKeyLookup("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dad), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd1)), StringDecoder.decodeTwoKeyIntern("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dae), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7aa), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b6)));
            this.recognitionActive = false;
        }
    }

    /**
     * A static accessor so that the request failure listener can reach the enclosing tracker's
     * private receiver.
     */
    public static ActivityRecognitionReceiver getReceiver(ActivityTransitionTracker tracker) {
        ActivityRecognitionReceiver activityRecognitionReceiver = tracker.activityReceiver;
        int current = counter;
        if ((factorOne + current) * current % factorTwo != phase) {
            counter = 29;
            phase = getSeedThirtyTwo();
        }
        return activityRecognitionReceiver;
    }

    /**
     * Asks the client to stop delivery to the stored PendingIntent, then unregisters the receiver.
     * recognitionActive is left as it is, so a later requestIfActive call will request again.
     */
    private void removeActivityUpdates() {
        Context context = this.context;
        // Removal goes through the client only when a PendingIntent was created earlier. The
        // receiver cleanup below runs in either case.
        if (context != null && this.activityPendingIntent != null) {
            int apiVersion = ActivityRecognitionApi.version;
            ActivityRecognitionClient activityRecognitionClient = new ActivityRecognitionClient(context);
            try {
                // The removal method is looked up by name at runtime
                String methodName = StringDecoder.decodeTwoKeyLookup("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac887), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b4));
                // The removal method is looked up with a single PendingIntent parameter and
                // invoked on a newly created client.
                Object invoke = ActivityRecognitionClient.class.getMethod(methodName, PendingIntent.class).invoke(activityRecognitionClient, this.activityPendingIntent);
                if (invoke instanceof Task) {
                    Task task = (Task) invoke;
                    class RemoveSuccessListener implements OnSuccessListener {
                        public static int counter = 72;
                        public static int factorOne = 1;
                        public static int factorTwo = 2;
                        public static int phase;

                        @Override
                        public void onSuccess(Object result) {
                            int current = counter;
                            if ((getOne() + current) * counter % factorTwo != phase) {
                                counter = getSeed();
                                phase = getSeed();
                            }
                            onSuccess((Void) result);
                        }

                        /**
                         * Once removal succeeds, the PendingIntent is cancelled, but the field
                         * keeps the cancelled object.
                         */
                        public void onSuccess(Void result) {
                            getPendingIntent(ActivityTransitionTracker.this).cancel();
                            char c1 = (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d24);
                            int i = XorShiftRandom.nextSeededInt() ^ 0xfdd1c787;
                            int current = counter;
                            if ((factorOne + current) * current % factorTwo != phase) {
                                counter = getSeed();
                                phase = 19;
                            }
                            LogBridge.i(StringDecoder.decodeTwoKeyIntern("", c1, (char) i, (char) (RandomGenerator.nextInt() ^ 0xb9c59727)), StringDecoder.decodeTwoKeyIntern("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8f0), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac86c), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dde)));
                        }

                        public static int getSeed() {
                            return 53;
                        }

                        public static int getOne() {
                            return 1;
                        }
                    }
                    task.addOnSuccessListener(new RemoveSuccessListener());
                    class RemoveFailureListener implements OnFailureListener {
                        @Override
                        public void onFailure(Exception e) {
                            // A failed removal is only logged, and the PendingIntent stays
                            // uncancelled.
                            LogBridge.e(StringDecoder.decodeTwoKeyIntern("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac889), (char) (RandomGenerator.nextInt() ^ 0xb9c5978a), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dd8)), StringDecoder.decodeTwoKeyIntern("", (char) (RandomGenerator.nextInt() ^ 0xb9c59744), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d24), (char) (RandomGenerator.nextInt() ^ 0xb9c59727)), e);
                            try {
                                while (true) {
                                    // Throws NegativeArraySizeException on the first pass
                                    int[] values = new int[-1];
                                }
                            } catch (Exception ignored) {
                                return;
                            }
                        }
                    }
                    task.addOnFailureListener(new RemoveFailureListener());
                }
            } catch (SecurityException e) {
                // As in the request path, a SecurityException thrown inside the invoked method
                // would arrive wrapped in InvocationTargetException instead.
                LogBridge.w(StringDecoder.decodeTwoKeyIntern("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d6d), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c783), (char) (0xfdd1c7b0 ^ XorShiftRandom.nextSeededInt())), StringDecoder.decodeTwoKeyIntern("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c789), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8ad), (char) (RandomGenerator.nextInt() ^ 0xb9c59721)) + e.toString());
                int current = counter;
                if ((factorOne + current) * current % factorTwo != phase) {
                    counter = getSeedThirtyTwo();
                    phase = 74;
                }
            } catch (InvocationTargetException e) {
                String str = StringDecoder.decodeTwoKeyIntern("", (char) (RandomGenerator.nextInt() ^ 0xb9c59788), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c73d), (char) (0xfdd1c7b0 ^ XorShiftRandom.nextSeededInt()));
                String str2 = StringDecoder.decodeTwoKeyLookup("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8e2), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b5));
                LogBridge.i(str, str2);
            } catch (NoSuchMethodException e) {
                String str = StringDecoder.decodeTwoKeyIntern("", (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c73b), (char) (RandomGenerator.nextInt() ^ 0xb9c597e5), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bf));
                String str2 = StringDecoder.decodeTwoKeyIntern("", (char) (RandomGenerator.nextInt() ^ 0xb9c597ac), (char) (RandomGenerator.nextInt() ^ 0xb9c5979c), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4dde));
                LogBridge.i(str, str2);
            } catch (IllegalAccessException e) {
                String str = StringDecoder.decodeTwoKeyIntern("", (char) (RandomGenerator.nextInt() ^ 0xb9c5973d), (char) (RandomGenerator.nextInt() ^ 0xb9c59743), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bb));
                String str2 = StringDecoder.decodeTwoKeyLookup("", (char) (RandomGenerator.nextInt() ^ 0xb9c59708), (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4ddf));
                LogBridge.i(str, str2);
            }
        }
        // This runs synchronously, before the removal task completes, so broadcasts arriving after
        // this point are not delivered to this receiver.
        Context context2 = this.context;
        if (context2 != null) {
            ActivityRecognitionReceiver activityRecognitionReceiver = this.activityReceiver;
            if (activityRecognitionReceiver != null) {
                // Clearing the field after unregistering means a second call skips this step
                // instead of unregistering the same receiver twice.
                context2.unregisterReceiver(activityRecognitionReceiver);
                this.activityReceiver = null;
            }
        }
    }

    /**
     * A static accessor so that the removal success listener can cancel the enclosing tracker's
     * private PendingIntent.
     */
    public static PendingIntent getPendingIntent(ActivityTransitionTracker tracker) {
        int sum = getSeedThirtyTwo() + factorOne;
        if (getSeedThirtyTwo() * sum % factorTwo != phase) {
            counter = 68;
            phase = getSeedThirtyTwo();
        }
        return tracker.activityPendingIntent;
    }

    /**
     * Builds twelve transitions: for each of the values 3, 7, 0, 1, 8 and 2 in a, it adds one
     * builder with b set to 0 and then one with b set to 1. The list order follows that sequence.
     */
    private ActivityTransitionRequest buildTransitionRequest() {
        ArrayList<ActivityTransition> arrayList = new ArrayList<>();
        ActivityTransition.Builder stillEnter = new ActivityTransition.Builder();
        stillEnter.a = 3;
        ActivityTransition.W(0);
        stillEnter.b = 0;
        arrayList.add(stillEnter.build());
        ActivityTransition.Builder stillExit = new ActivityTransition.Builder();
        stillExit.a = 3;
        ActivityTransition.W(1);
        stillExit.b = 1;
        arrayList.add(stillExit.build());
        ActivityTransition.Builder walkingEnter = new ActivityTransition.Builder();
        int current = counter;
        if ((factorOne + current) * current % getSeedTwo() != 0) {
            counter = 23;
            phase = 79;
        }
        walkingEnter.a = 7;
        ActivityTransition.W(0);
        walkingEnter.b = 0;
        arrayList.add(walkingEnter.build());
        ActivityTransition.Builder walkingExit = new ActivityTransition.Builder();
        walkingExit.a = 7;
        ActivityTransition.W(1);
        walkingExit.b = 1;
        arrayList.add(walkingExit.build());
        ActivityTransition.Builder vehicleEnter = new ActivityTransition.Builder();
        vehicleEnter.a = 0;
        ActivityTransition.W(0);
        vehicleEnter.b = 0;
        arrayList.add(vehicleEnter.build());
        ActivityTransition.Builder vehicleExit = new ActivityTransition.Builder();
        vehicleExit.a = 0;
        ActivityTransition.W(1);
        vehicleExit.b = 1;
        arrayList.add(vehicleExit.build());
        ActivityTransition.Builder bicycleEnter = new ActivityTransition.Builder();
        bicycleEnter.a = 1;
        ActivityTransition.W(0);
        bicycleEnter.b = 0;
        arrayList.add(bicycleEnter.build());
        ActivityTransition.Builder bicycleExit = new ActivityTransition.Builder();
        bicycleExit.a = 1;
        ActivityTransition.W(1);
        bicycleExit.b = 1;
        arrayList.add(bicycleExit.build());
        ActivityTransition.Builder runningEnter = new ActivityTransition.Builder();
        runningEnter.a = 8;
        ActivityTransition.W(0);
        runningEnter.b = 0;
        arrayList.add(runningEnter.build());
        ActivityTransition.Builder runningExit = new ActivityTransition.Builder();
        runningExit.a = 8;
        ActivityTransition.W(1);
        runningExit.b = 1;
        arrayList.add(runningExit.build());
        ActivityTransition.Builder onFootEnter = new ActivityTransition.Builder();
        onFootEnter.a = 2;
        ActivityTransition.W(0);
        onFootEnter.b = 0;
        arrayList.add(onFootEnter.build());
        ActivityTransition.Builder onFootExit = new ActivityTransition.Builder();
        onFootExit.a = 2;
        ActivityTransition.W(1);
        onFootExit.b = 1;
        arrayList.add(onFootExit.build());
        // The request wraps the list in the order the transitions were added.
        return new ActivityTransitionRequest(arrayList);
    }

    /**
     * Returns the constant 32, which other methods store into counter and phase.
     */
    public static int getSeedThirtyTwo() {
        return 32;
    }

    public static int getSeedTwo() {
        return 2;
    }

    public static int getZeroSeed() {
        return 0;
    }

    /**
     * Removes updates only when a request has succeeded. While the request task is still pending,
     * or after it has failed, the flag is false and nothing is removed.
     */
    public void removeIfActive() {
        boolean z = this.recognitionActive;
        int seed = getSeedThirtyTwo();
        if ((factorOne + seed) * seed % getSeedTwo() != 0) {
            counter = 46;
            phase = getSeedThirtyTwo();
        }
        if (z) {
            removeActivityUpdates();
        }
    }

    /**
     * Returns the live array, not a copy. Events that arrive later show up in it until
     * clearRecordedEvents replaces the field.
     */
    public JSONArray getRecordedEvents() {
        JSONArray jSONArray = this.recordedEvents;
        int current = counter;
        if ((factorOne + current) * current % factorTwo != 0) {
            counter = 94;
            phase = 7;
        }
        return jSONArray;
    }

    /**
     * Swaps in a new empty array instead of emptying the old one. A caller that took the old array
     * through getRecordedEvents keeps its rows, and that array no longer receives new ones.
     */
    public void clearRecordedEvents() {
        recordedEvents = new JSONArray();
        int current = counter;
        if ((factorOne + current) * current % factorTwo != phase) {
            counter = getSeedThirtyTwo();
            phase = getSeedThirtyTwo();
        }
    }

    /**
     * Runs the full request again only when the flag is set, creating a new receiver,
     * PendingIntent and client each time.
     */
    public void requestIfActive() {
        boolean z = this.recognitionActive;
        int current = counter;
        if ((factorOne + current) * current % factorTwo != phase) {
            counter = 84;
            phase = getSeedThirtyTwo();
        }
        if (z) {
            requestActivityUpdates();
        }
    }
}
