// Stand-in for Firebase Performance's trace (firebase-perf is not served): starting and stopping
// it records nothing.
package com.google.firebase.perf.metrics;

public class Trace {
    public Trace(String name) {}

    public void start() {}

    public void stop() {}
}
