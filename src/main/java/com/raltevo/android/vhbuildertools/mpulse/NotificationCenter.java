/*
 * A process-wide publish/subscribe registry. Observers register under a notification name, and
 * posting delivers one Notification to each observer registered under that name. Both operations
 * synchronize on the observers map, so observers run on the posting thread while that lock is
 * held.
 */
package com.raltevo.android.vhbuildertools.mpulse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NotificationCenter {
    /**
     * Notification name to a list of observers; one observer appears at most once per name.
     */
    public final HashMap observers;
    public static final NotificationCenter instance;

    private NotificationCenter() {
        this.observers = new HashMap();
    }

    static {
        instance = new NotificationCenter();
    }

    /**
     * The list for a name is created on its first registration, and registering an equal observer
     * again under the same name does nothing.
     */
    public final void addObserver(Observer observer, String notificationName) {
        synchronized (this.observers) {
            List observersList = (List) this.observers.get(notificationName);
            if (observersList == null) {
                observersList = new ArrayList();
                this.observers.put(notificationName, observersList);
            }

            if (!observersList.contains(observer)) {
                MPulseLog.logDebug("MPNotificationCenter", "Adding observer " + observer + " for notification \"" + notificationName + "\"");
                observersList.add(observer);
            }
        }
    }

    /**
     * A name with no registrations does nothing, and userInfo may be null.
     */
    public final void postNotification(String name, HashMap userInfo) {
        synchronized (this.observers) {
            List customObservers = (List) this.observers.get(name);
            if (customObservers != null) {
                // Iterating over a copy lets an observer register others during delivery; the lock
                // is reentrant, so without the copy the list would change under the loop.
                List observersCopy = new ArrayList(customObservers);
                Notification notification = new Notification(name, userInfo);
                for (Observer observer : (ArrayList<Observer>) observersCopy) {
                    MPulseLog.logDebug("MPNotificationCenter", "Sending notification \"" + name + "\" to observer " + observer);
                    observer.onNotification(notification);
                }
            }
        }
    }

    public static final class Notification {
        public final String name;
        public final Map userInfo;

        /**
         * The map is stored by reference, so later changes by the poster are visible to observers.
         */
        public Notification(String name, Map<String, String> userInfo) {
            this.name = name;
            this.userInfo = userInfo;
        }
    }
}
