// Stand-in for part of the Zalbetia feedback SDK, whose core is neither in the tree nor served: class w2.java — collector listener; c() stops it.
package com.zalbetia.digital.mobilesdk;

public class w2 {
    public void c() {
    }
}
