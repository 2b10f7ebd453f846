/*
 * Keeps one shared, process-wide holder of an Android Context, stored only as a weak reference.
 * initializeWithContext creates the holder or re-points it. sharedInstance throws MPulseException
 * until initializeWithContext has run once. Every read and write goes through the static s_lock,
 * so the singleton and its context field stay consistent across threads.
 */
package com.akamai.mpulse.android;

import android.content.Context;

import com.akamai.mpulse.core.MPulseException;

import java.lang.ref.WeakReference;

public class MPContext
{
    private static final Object   s_lock     = new Object();
    private static MPContext s_instance = null;

    /**
     * Weak, so holding it does not keep the Context (for example an Activity) alive; getContext
     * returns null once that Context has been collected.
     */
    private WeakReference<Context> _context;


    private MPContext(Context context)
    {
        setContext(context);
    }

    /**
     * A repeat call keeps the same instance and only swaps its stored context, so every call
     * returns the same object.
     */
    public static MPContext initializeWithContext(Context context)
    {
        synchronized (s_lock)
        {
            if (s_instance == null)
            {
                s_instance = new MPContext(context);
            }
            else
            {
                s_instance.setContext(context);
            }
        }
        return s_instance;
    }

    /**
     * Never creates the instance, because it has no Context to build one with.
     */
    public static MPContext sharedInstance()
    {
        synchronized (s_lock)
        {
            if (s_instance == null)
            {
                throw new MPulseException("MPulseException.MPContextNotInitialized");
            }
            
            return s_instance;
        }
    }



    public Context getContext()
    {
        synchronized(s_lock)
        {
            if (_context == null)
            {
                return null;
            }
            else
            {
                return _context.get();
            }
        }
    }

    public void setContext(Context context)
    {
        synchronized(s_lock)
        {
            _context = new WeakReference<>(context);
        }
    }
}
