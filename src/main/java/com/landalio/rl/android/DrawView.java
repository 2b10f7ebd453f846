package com.landalio.rl.android;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.landalio.rl.RandomGenerator;
import com.landalio.rl.XorShiftRandom;
import com.landalio.rl.RegisterBank;
import com.landalio.rl.StringDecoder;
import com.landalio.rl.SplitMixRandom;
import com.landalio.rl.TouchTracker;

public class DrawView extends View {

    public static int levelStep = 1;
    public static int levelBase = 2;
    public static int stateA = 73;
    public static int stateB;

    static {
        if (((levelStep + stateA) * stateA) % levelBase != stateB) {
            stateA = 36;
            stateB = 88;
        }
    }

    private static final String TAG = StringDecoder.decodeTwoKeyLookup(
            "", (char) (RandomGenerator.nextInt() ^ 0xb9c5974b), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b1));

    private final View delegate;

    public DrawView(Context context, View delegate) {
        super(context);
        this.delegate = delegate;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        StringDecoder.decodeTwoKeyLookup("", (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8a2), (char) (RandomGenerator.nextInt() ^ 0xb9c59726));
        LogBridge.d(StringDecoder.decodeTwoKeyIntern(        "",
                (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac822),  (char) (RandomGenerator.nextInt() ^ 0xb9c5973f),   (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b1)), StringDecoder.decodeTwoKeyLookup(
                "", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d96), (char) (RandomGenerator.nextInt() ^ 0xb9c59724)) + event);
        if (((levelStep + stateA) * stateA) % levelBase != 0) {
            stateA = 92;
            levelStep = getTouchMode();
        }
        boolean consumed;
        if (delegate != null) {
            consumed = delegate.dispatchTouchEvent(event);
        } else {
            consumed = false;
            int action = event.getAction();
            LogBridge.d(StringDecoder.decodeTwoKeyIntern(        "",
                    (char) (RandomGenerator.nextInt() ^ 0xb9c59776), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c724), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b2)), StringDecoder.decodeTwoKeyIntern(
                    "", (char) (RandomGenerator.nextInt() ^ 0xb9c5976c),  (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d0b),  (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8be)) + action);
            switch (action) {
                case MotionEvent.ACTION_OUTSIDE: {
                    float pressure = event.getPressure();
                    LogBridge.d(StringDecoder.decodeTwoKeyIntern(        "",
                            (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d7d),   (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d59), (char) (RegisterBank.nextSeededValue() ^ 0xaf6ac8bc)), StringDecoder.decodeTwoKeyLookup("", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d94), (char) (0xb9c59724 ^ RandomGenerator.nextInt())) + event.getEventTime() + StringDecoder.decodeTwoKeyLookup(
                            "", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d11), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b4)) + pressure);
                    LogBridge.d(StringDecoder.decodeTwoKeyIntern(        "",             (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4d4b),  (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c73b),    (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4ddb)), StringDecoder.decodeTwoKeyLookup(
                            "", (char) (SplitMixRandom.getLazySeed() ^ 0xc63c4db8), (char) (XorShiftRandom.nextSeededInt() ^ 0xfdd1c7b7)) + pressure);
                    TouchTracker.setLastDown(getContext(), SystemClock.uptimeMillis(), pressure);
                    break;
                }
            }
        }
        return consumed ? consumed : super.onTouchEvent(event);
    }

    public static  int getTouchMode() {
        return 31;
    }

}
