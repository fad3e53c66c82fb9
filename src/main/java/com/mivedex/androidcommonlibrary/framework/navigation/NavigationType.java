/*
 * Three constants, FREE, SINGLE_CHOICE and MULTI_CHOICE; no behavior is attached here.
 */
package com.mivedex.androidcommonlibrary.framework.navigation;

public enum NavigationType
{
    FREE,
    SINGLE_CHOICE,
    MULTI_CHOICE
}
