package com.mivedex.usatvguide.application;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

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
        try {
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
