package com.akamai.android.sdk.net;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Passes the start and end of each measured URL request to its listeners. */
public class AkaUrlStatCollector {
    private static final AkaUrlStatCollector INSTANCE = new AkaUrlStatCollector();
    private final List<AkaUrlStatListener> listeners = new CopyOnWriteArrayList<>();

    public static AkaUrlStatCollector getInstance() {
        return INSTANCE;
    }

    public void addListener(AkaUrlStatListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public interface AkaUrlStatListener {
        void onHandleUrlReqStart(Object objectKey, AkaUrlStat stats);

        void onHandleUrlReqEnd(Object objectKey, AkaUrlStat stats);
    }
}
