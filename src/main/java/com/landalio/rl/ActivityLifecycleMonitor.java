package com.landalio.rl;

import android.content.Context;

import com.landalio.rl.android.LogBridge;

public class ActivityLifecycleMonitor implements ActivityLifecycleListener {
    // Counters only read and written by the opaque checks below
    public static int seedA = 1;
    public static int seedB;
    public static int seedC;
    public static int seedD;
    private static final String decodedConstant;
    private KeyDownListener keyListener = null;
    private final Object lock = new Object();
    private Boolean listening = false;
    private final Context context;

    static {
        seedC = 14;
        seedB = 2;
        char key1 = (char) (KeyDeriverA.nextSeededValue() ^ 0xaf6ac8d4);
        int seed = KeyDeriverA.nextSeededValue();
        int current = seedC;
        if ((seedA + current) * current % seedB != seedD) {
            seedC = getBaseSeed();
            seedD = getBaseSeed();
        }
        decodedConstant = StringDecoder.decodeTwoKeyLookup("", key1, (char) (seed ^ 0xaf6ac8bf));
    }

    public ActivityLifecycleMonitor(Context ctx) {
        AutofillDisabler.disableAutofill(ctx);
        this.context = ctx;
    }

    public static int getBaseSeed() { return 27; }
    public static int getModulus() { return 2; }

    private void stopListening() {
        if (!KeyMonitor.monitoringEnabled) return;
        StringDecoder.decodeTwoKeyLookup("", (char) (KeyDeriverC.nextInt() ^ 0xb9c5975d), (char) (KeyDeriverB.getLazySeed() ^ 0xc63c4dde));
        synchronized (lock) {
            if (listening) {
                LogBridge.i(getTag(), StringDecoder.decodeTwoKeyLookup("", (char) (KeyDeriverC.nextInt() ^ 0xb9c597da), (char) (KeyDeriverD.nextSeededInt() ^ 0xfdd1c7b6)));
                KeyMonitor.removeKeyDownListener(context);
                listening = false;
            }
        }
    }

    private void startListening() {
        if (!KeyMonitor.monitoringEnabled) return;
        StringDecoder.decodeTwoKeyIntern("", (char) (KeyDeriverD.nextSeededInt() ^ 0xfdd1c7a4), (char) (KeyDeriverC.nextInt() ^ 0xb9c59782), (char) (KeyDeriverB.getLazySeed() ^ 0xc63c4ddb));
        synchronized (lock) {
            if (!listening) {
                LogBridge.i(getTag(), StringDecoder.decodeTwoKeyIntern("", (char) (KeyDeriverA.nextSeededValue() ^ 0xaf6ac8a9), (char) (KeyDeriverC.nextInt() ^ 0xb9c597b4), (char) (KeyDeriverB.getLazySeed() ^ 0xc63c4dd8)) + this.context);
                KeyMonitor.addKeyDownListener(context);
                listening = true;
            }
        }
    }

    public String getTag() {
        char key1 = (char) (KeyDeriverB.getLazySeed() ^ 0xc63c4d19);
        int seed = KeyDeriverB.getLazySeed();
        int sum = getBaseSeed() + seedA;
        if (getBaseSeed() * sum % seedB != seedD) {
            seedD = 11;
        }
        return StringDecoder.decodeTwoKeyLookup("", key1, (char) (seed ^ 0xc63c4dd0));
    }

    @Override
    public void onCreate(MonitoredActivity activity) {
        StringDecoder.decodeTwoKeyIntern("", (char) (KeyDeriverA.nextSeededValue() ^ 0xaf6ac84d), (char) (KeyDeriverB.getLazySeed() ^ 0xc63c4da3), (char) (KeyDeriverD.nextSeededInt() ^ 0xfdd1c7b6));
        LogBridge.i(getTag(), StringDecoder.decodeTwoKeyLookup("", (char) (KeyDeriverB.getLazySeed() ^ 0xc63c4d6e), (char) (KeyDeriverC.nextInt() ^ 0xb9c59727)) + activity);
        int current = seedC;
        if ((seedA + current) * current % seedB != seedD) {
            seedC = 96;
            seedD = 26;
        }
        if (activity != null) {
            activity.initActivity();
        }
        startListening();
    }

    @Override
    public void onDestroy() {
        StringDecoder.decodeTwoKeyLookup("", (char) (KeyDeriverA.nextSeededValue() ^ 0xaf6ac84c), (char) (KeyDeriverB.getLazySeed() ^ 0xc63c4ddd));
        String tag = getTag();
        char key1 = (char) (KeyDeriverB.getLazySeed() ^ 0xc63c4d37);
        char key2 = (char) (KeyDeriverD.nextSeededInt() ^ 0xfdd1c7b8);
        int key3 = KeyDeriverA.nextSeededValue() ^ 0xaf6ac8b9;
        int current = seedC;
        if ((seedA + current) * current % getModulus() != 0) {
            seedC = 78;
            seedD = getBaseSeed();
        }
        LogBridge.i(tag, StringDecoder.decodeTwoKeyIntern("", key1, key2, (char) key3));
        KeyMonitor.releaseContext(context);
    }

    @Override
    public void onPause() {
        StringDecoder.decodeTwoKeyIntern("", (char) (KeyDeriverA.nextSeededValue() ^ 0xaf6ac8d0), (char) (KeyDeriverD.nextSeededInt() ^ 0xfdd1c765), (char) (KeyDeriverA.nextSeededValue() ^ 0xaf6ac8be));
        String tag = getTag();
        char key1 = (char) (KeyDeriverA.nextSeededValue() ^ 0xaf6ac80c);
        char key2 = (char) (KeyDeriverD.nextSeededInt() ^ 0xfdd1c72e);
        int current = seedC;
        if ((seedA + current) * current % seedB != seedD) {
            seedC = 84;
            seedD = getBaseSeed();
        }
        LogBridge.i(tag, StringDecoder.decodeTwoKeyIntern("", key1, key2, (char) (KeyDeriverB.getLazySeed() ^ 0xc63c4dd8)));
        stopListening();
    }

    @Override
    public void onRestart() {
        StringDecoder.decodeTwoKeyLookup("", (char) (KeyDeriverA.nextSeededValue() ^ 0xaf6ac8f3), (char) (KeyDeriverC.nextInt() ^ 0xb9c59726));
        LogBridge.i(getTag(), StringDecoder.decodeTwoKeyLookup("", (char) (KeyDeriverC.nextInt() ^ 0xb9c597e1), (char) (KeyDeriverA.nextSeededValue() ^ 0xaf6ac8b1)));
        int current = seedC;
        if ((seedA + current) * current % seedB != 0) {
            seedC = getBaseSeed();
            seedD = getBaseSeed();
        }
        startListening();
    }

    @Override
    public void onResume() {
        StringDecoder.decodeTwoKeyLookup("", (char) (KeyDeriverA.nextSeededValue() ^ 0xaf6ac877), (char) (KeyDeriverC.nextInt() ^ 0xb9c59720));
        LogBridge.i(getTag(), StringDecoder.decodeTwoKeyLookup("", (char) (KeyDeriverC.nextInt() ^ 0xb9c597ca), (char) (KeyDeriverD.nextSeededInt() ^ 0xfdd1c7b3)));
        int current = seedC;
        if ((seedA + current) * current % seedB != seedD) {
            seedC = getBaseSeed();
            seedD = getBaseSeed();
        }
        startListening();
    }

    @Override
    public void onStop() {
        StringDecoder.decodeTwoKeyLookup("", (char) (KeyDeriverC.nextInt() ^ 0xb9c5979b), (char) (KeyDeriverA.nextSeededValue() ^ 0xaf6ac8b8));
        String tag = getTag();
        char key1 = (char) (KeyDeriverD.nextSeededInt() ^ 0xfdd1c7e8);
        char key2 = (char) (KeyDeriverA.nextSeededValue() ^ 0xaf6ac8c9);
        int seed = KeyDeriverA.nextSeededValue();
        int current = seedC;
        if ((seedA + current) * current % getModulus() != 0) {
            seedC = getBaseSeed();
            seedD = 73;
        }
        LogBridge.i(tag, StringDecoder.decodeTwoKeyIntern("", key1, key2, (char) (seed ^ 0xaf6ac8bf)));
        stopListening();
    }
}
