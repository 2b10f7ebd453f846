package com.landalio.rl;

/**
 * listen to the lifecycle steps of the target activity
 */
public interface  LifecycleListener
{
    public void onResume();
    public void onRestart();
    public void onStop();
    public void onPause();
    public void onDestroy();
    public void onCreate(Session cSession);
}
//end of the LifecycleListener class
