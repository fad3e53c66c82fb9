/*
 * Empty abstract base type for event classes; it declares no members.
 */
package com.mivedex.androidcommonlibrary.framework.event;

public abstract class EventBase
{
}
