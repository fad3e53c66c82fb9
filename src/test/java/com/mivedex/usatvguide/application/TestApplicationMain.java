/*
 * Clears the cached EventBus before ApplicationMain's own onCreate runs, so setup sees no earlier
 * test's bus.
 */
package com.mivedex.usatvguide.application;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric starts this in place of ApplicationMain for every test. The singletons that
 * ApplicationMain registers outlive one test's app here, so each app gets a fresh default bus,
 * as it would in a new process.
 */
public class TestApplicationMain extends ApplicationMain
{
    @Override
    public void onCreate()
    {
        // With defaultInstance null, EventBus.getDefault() builds a new bus, dropping subscribers
        // registered by earlier tests' apps.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        super.onCreate();
    }
}
