package com.midevex.shellphotoframes;

/**
 * Listener for various lifecycle events.
 */
public interface LifeCycleListener {
    /**
     * Called when the activity is created. 
     */
    void onActivityCreated(LifeCycleActivity activity);
    
    /**
     * Called when the activity is destroyed.
     */
    void onActivityDestroyed(LifeCycleActivity activity);
    
    /**
     * Called when the activity is started.
     */
    void onActivityStarted(LifeCycleActivity activity);

    /**
     * Called when the activity is stopped.
     */
    void onActivityStopped(LifeCycleActivity activity);
}
