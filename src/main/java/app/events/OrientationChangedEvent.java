package app.events;

import app.model.BaseModel;

/**
 * Carries no data; listeners re-read the stored orientation.
 */
public class OrientationChangedEvent extends BaseModel {
}
