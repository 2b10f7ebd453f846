// Stand-in for the AB Tasty Flagship SDK (com.abtasty:flagship), which the registry does not serve.
// An event hit (category and action); the stand-in visitor keeps hits in memory and sends none.
package com.abtasty.flagship.hits;

public class Event extends Hit<Event> {
    public enum EventCategory {
        ACTION_TRACKING,
        USER_ENGAGEMENT
    }

    private final EventCategory category;
    private final String action;

    public Event(EventCategory category, String action) {
        this.category = category;
        this.action = action;
    }

    public EventCategory getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }
}
