/*
 * Measures the time from a mark to a later close and counts marks: mark() stamps the time and
 * bumps the hit count, then start() closes the span to now with a tag and status, which
 * getDuration and the getters report.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import com.tortazo.threatmetrix.rl.TMXStatusCode;

public class ProfileTimer {
    private static final ProfileTimer instance = new ProfileTimer();
    private int hitCount;
    private long lastMarkTime;
    private long startTime;
    private long endTime;
    private TMXStatusCode status;
    private String name;

    public static ProfileTimer getInstance()
    {
        return instance;
    }

    public ProfileTimer() {
        this.hitCount = 0;
        this.lastMarkTime = 0;
        this.startTime = 0;
        this.endTime = 0;
        this.name = null;
        this.status = TMXStatusCode.TMX_OK;
    }

    public void setHitCount(int hitCount) {
        this.hitCount = hitCount;
    }

    public long getDuration() {
        // endTime stays 0 until start runs, so an unclosed timer reports 0; mark at 100 then start
        // at 150 gives 50.
        if (endTime == 0) {
            return 0;
        } else {
            return (endTime - startTime);
        }
    }

    public long getLastMarkTime() {
        return (lastMarkTime);
    }

    // Closes the current run: it spans from the last mark until now.
    public void start(String tag, TMXStatusCode status) {
        // If mark never ran, lastMarkTime is 0 and the span counts from clock zero.
        this.startTime = this.lastMarkTime;
        this.endTime = Clock.SystemClock.currentTime();
        this.name = tag;
        this.status = status;
    }

    public String getName() {
        return (name);
    }

    public void mark() {
        hitCount++;
        lastMarkTime = Clock.SystemClock.currentTime();
    }

    public long getTimeSinceMark() {
        return (Clock.SystemClock.currentTime() - lastMarkTime);
    }

    public int getHitCount() {
        return hitCount;
    }

    public TMXStatusCode getStatus() {
        return this.status;
    }
}
