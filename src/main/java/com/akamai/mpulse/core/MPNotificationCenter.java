/*
 * Keeps a process-wide registry of observers keyed by notification name. Posting a name wraps the
 * user-info map in one MPNotification and passes it to each observer registered under that name,
 * in registration order, on the posting thread. Every read and write of the registry synchronizes
 * on the observer map, and observers run while that lock is held.
 */
package com.akamai.mpulse.core;

import com.akamai.android.sdk.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final public class MPNotificationCenter
{
    private static final String                                 LOG_TAG          = "MPNotificationCenter";
    /**
     * Created eagerly when the class loads, and the constructor is private, so defaultCenter is
     * the only way to reach an instance.
     */
    private static final MPNotificationCenter                   sharedInstance   = new MPNotificationCenter();

    /**
     * Lists are created lazily by addObserver and dropped only by clearObservers. A HashMap
     * accepts a null key, so a null name gets its own entry.
     */
    private final        Map<String, List<MPNotificationCenterObserver>> _observers = new HashMap<>();


    public final static class MPNotification
    {
        private String              _name;
        private Map<String,String>  _userInfo;

        public MPNotification(String strName, Map<String,String> mapUserInfo)
        {
            _name       = strName;
            _userInfo   = mapUserInfo;
        }

        public String getName()
        {
            return _name;
        }

        public Map<String,String> getUserInfo()
        {
            return _userInfo;
        }
    }

    public interface MPNotificationCenterObserver
    {
        void onNotification(MPNotification mpNotification);
    }

    private MPNotificationCenter()
    {

    }

    public static MPNotificationCenter defaultCenter()
    {
        return sharedInstance;
    }

    public void addObserver(MPNotificationCenterObserver observer, String strNotificationName)
    {
        synchronized(_observers)
        {
            List<MPNotificationCenterObserver> listObservers = _observers.get(strNotificationName);
            if (listObservers == null)
            {
                listObservers = new ArrayList<>();
                _observers.put(strNotificationName, listObservers);
            }

            //RULE: Each observer can be listed only one time for the NotificationName.
            if (!listObservers.contains(observer))
            {
                // contains compares with equals, so registering an equal observer again for the
                // same name is ignored silently and not logged.
                Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Adding observer " + observer + " for notification \"" + strNotificationName + "\"");
                listObservers.add(observer);
            }
        }
    }

    public void clearObservers()
    {
        synchronized(_observers)
        {
            _observers.clear();
        }
    }

    /**
     * Post a notification to all listed observers for this notification name.
     * @param strNotificationName Name of the notification being posted.
     * @param sender The source of the notification posting.
     * @param mapUserInfo Key value pairs associated with the notification.
     */
    public void postNotificationName(String strNotificationName, Object sender, Map<String, String> mapUserInfo)
    {
        synchronized(_observers)
        {
            List<MPNotificationCenterObserver> listObserversRef = _observers.get(strNotificationName);
            if (listObserversRef != null)
            {
                //Iterate over a copy so observers may change registrations while being notified.
                List<MPNotificationCenterObserver> listObservers = new ArrayList<>(listObserversRef);
                // Every observer receives this same object, and the map it holds is the caller's
                // own, so changes one observer makes to it are seen by the observers after it.
                MPNotification notification = new MPNotification(strNotificationName, mapUserInfo);
                for(MPNotificationCenterObserver observer : listObservers)
                {
                    Logger.dd("AkaSdkLogger-mpulse", LOG_TAG + " Sending notification \"" + strNotificationName + "\" to observer " + observer);
                    // An exception from an observer leaves this method, so the observers after it
                    // in the copy are not called for this post.
                    observer.onNotification(notification);
                }
            }
        }
    }
}
