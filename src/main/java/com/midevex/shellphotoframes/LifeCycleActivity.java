package com.midevex.shellphotoframes;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Activity that forwards create, start, stop and destroy to its registered listeners, in the order
 * they were added.
 */
abstract class LifeCycleActivity extends Activity  {
    /**
     * The registered listeners, in the order they were added.
     */
    private final ArrayList<LifeCycleListener> listeners = new ArrayList<LifeCycleListener>();

    /**
    * Adds a listener for the lifecycle events.
    */
    public void addLifeCycleListener(LifeCycleListener listener) {
        // contains() uses equals(), so a listener is registered at most once.
        if (!listeners.contains(listener)) {
           listeners.add(listener);
        }
    }

    /**
     * Propagates the lifecycle event to the listeners.
     */
    protected void onCreate(Bundle bundle) {
        // The superclass runs first, then the listeners. A listener that adds or removes during
        // dispatch makes the iterator throw ConcurrentModificationException.
        super.onCreate(bundle);
        Iterator<LifeCycleListener> iterator = listeners.iterator();

         while (iterator.hasNext()) {
             LifeCycleListener listener = iterator.next();
             listener.onActivityCreated(this);
        }
    }

    /**
     * Propagates the lifecycle event to the listeners.
     */
    protected void onDestroy() {
        super.onDestroy();
        Iterator<LifeCycleListener> iterator = listeners.iterator();

         while (iterator.hasNext()) {
             LifeCycleListener listener = iterator.next();
             listener.onActivityDestroyed(this);
        }
    }
    
    /**
     * Propagates the lifecycle event to the listeners.
     */
    protected void onStart() {
        super.onStart();
        Iterator<LifeCycleListener> iterator = listeners.iterator();

         while (iterator.hasNext()) {
             LifeCycleListener listener = iterator.next();
             listener.onActivityStarted(this);
        }
    }
    
    /**
     * Propagates the lifecycle event to the listeners.
     */
    protected void onStop() {
        super.onStop();
        Iterator<LifeCycleListener> iterator = listeners.iterator();

         while (iterator.hasNext()) {
             LifeCycleListener listener = iterator.next();
             listener.onActivityStopped(this);
        }
    }

    /**
     * Removes a previously added listener.
     */
    public void removeLifeCycleListener(LifeCycleListener listener) {
        // Removing a listener that was never added changes nothing.
        listeners.remove(listener);
    }
}
