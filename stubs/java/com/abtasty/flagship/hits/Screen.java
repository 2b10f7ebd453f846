// Stand-in for the AB Tasty Flagship SDK (com.abtasty:flagship), which the registry does not serve.
package com.abtasty.flagship.hits;

public class Screen extends Hit<Screen> {
    private final String location;

    public Screen(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
