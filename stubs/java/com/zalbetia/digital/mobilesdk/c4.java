// Stand-in for part of the Zalbetia feedback SDK, whose core is neither in the tree nor served: class c4.java — session manager: J = session stopped, I = collection enabled.
package com.zalbetia.digital.mobilesdk;

public final class c4 {
    public boolean J;
    public boolean I;
}
