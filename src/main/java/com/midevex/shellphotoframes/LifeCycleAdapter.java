package com.midevex.shellphotoframes;

/**
 * No-op LifeCycleListener. Subclasses override only the events they need.
 */
public class LifeCycleAdapter implements LifeCycleListener {
    /**
     * Empty implementation of the interface.
     */
    @Override
    public void onActivityCreated(LifeCycleActivity activity) {

    }

    /**
     * Empty implementation of the interface.
     */
    @Override
    public void onActivityDestroyed(LifeCycleActivity activity) {
    }

    /**
     * Empty implementation of the interface.
     */
	@Override
    public void onActivityStarted(LifeCycleActivity activity) {		
	}

    /**
     * Empty implementation of the interface.
     */
	@Override
    public void onActivityStopped(LifeCycleActivity activity) {		
	}

}
