package com.tortazo.threatmetrix.rl.tmxprofiling;

import android.content.Context;
import android.media.AudioManager;

import java.util.Map;

/**
 * Records 1 when the audio manager's mode is in-call or in-communication and 0 otherwise. populate
 * writes that flag as "1" or "0" under IN_CALL_STATUS.
 */
public class PhoneCallCollector extends CollectorBase {
    /**
     * populate reads this field. If collect returns early on a null profile context, it keeps its
     * last value, 0 initially.
     */
    public int inCallStatus;

    public PhoneCallCollector(long timestamp) {
        super(timestamp);
    }

    @Override
    public CollectorBase.CollectorType getCollectorType() {
        return CollectorBase.CollectorType.COLLECTOR_TYPE_PHONE_CALL;
    }

    @Override
    public void collect(ProfileContext2 pcontext, Map<String, String> extras) {
        if (pcontext.getProfileContext() == null) {
            return;
        }

        // The reset comes before the lookup so that a missing audio service reports 0 rather than
        // the previous call's value.
        inCallStatus = 0;

        Context context = pcontext.getProfileContext().appContext;
        Object audioService =
                context.getSystemService(Context.AUDIO_SERVICE);

        if (audioService instanceof AudioManager) {
            AudioManager audioManager = (AudioManager) audioService;
            int callState = audioManager.getMode();
            switch (callState) {
                case AudioManager.MODE_IN_CALL:
                case AudioManager.MODE_IN_COMMUNICATION:
                    inCallStatus = 1;
                    break;
                default:
                    inCallStatus = 0;
            }
        }
    }

    @Override
    public void populate(Map<String, String> extras) {
        if (extras == null) {
            return;
        }

        extras.put(ProfileKey.IN_CALL_STATUS.getKey(), String.valueOf(inCallStatus));
    }
}
