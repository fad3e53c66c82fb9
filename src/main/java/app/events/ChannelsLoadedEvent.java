/*
 * Each create call returns a new, empty instance; subscribers match it by type alone.
 */
package app.events;

import app.model.BaseModel;

/**
 * Carries no data despite its name; posted by a tap on a grid page's time header.
 */
public class ChannelsLoadedEvent extends BaseModel {
    public static ChannelsLoadedEvent create() {
        return new ChannelsLoadedEvent();
    }
}
