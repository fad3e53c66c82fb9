/*
 * An empty marker event with a static factory; its meaning comes entirely from its type.
 */
package app.guide.core.event;

import app.model.BaseModel;

/**
 * Carries no data; posted when loading finishes so the activity shows the listings.
 */
public class FavoritesChangedEvent extends BaseModel {
    public static FavoritesChangedEvent create() {
        return new FavoritesChangedEvent();
    }
}
