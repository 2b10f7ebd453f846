// Stand-in for the AB Tasty Flagship SDK (com.abtasty:flagship), which the registry does not serve.
// Only the members the app calls. No decision server is contacted: every flag is off.
package com.abtasty.flagship.main;

import com.abtasty.flagship.visitor.Visitor;

public final class Flagship {
    private Flagship() {
    }

    public static Visitor.Builder newVisitor(String visitorId, boolean hasConsented) {
        return new Visitor.Builder(visitorId, hasConsented);
    }
}
