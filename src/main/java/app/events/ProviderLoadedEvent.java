/*
 * create returns a fresh, empty instance; subscribers react to its type alone.
 */
package app.events;

import app.model.BaseModel;

/**
 * Carries no data; posted once per listing day, whether fetched, cached or failed.
 */
public class ProviderLoadedEvent extends BaseModel {
    public static ProviderLoadedEvent create() {
        return new ProviderLoadedEvent();
    }
}
