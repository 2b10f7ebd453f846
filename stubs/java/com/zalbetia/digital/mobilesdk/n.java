// Stand-in for part of the Zalbetia feedback SDK, whose core is neither in the tree nor served: class n.java — an SDK error; b() gives its message.
package com.zalbetia.digital.mobilesdk;

public final class n {
    public enum a { SDK_WAS_STOPPED, SDK_IS_KILLED }

    private final a type;

    public n(a type) {
        this.type = type;
    }

    public String b() {
        return type.name();
    }
}
