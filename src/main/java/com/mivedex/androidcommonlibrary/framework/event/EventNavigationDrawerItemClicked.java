/*
 * Concrete subclass of EventBase with no fields, so instances carry only their type.
 */
package com.mivedex.androidcommonlibrary.framework.event;

public class EventNavigationDrawerItemClicked extends EventBase
{
}
