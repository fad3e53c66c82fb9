package app.events;

import app.model.BaseModel;

/**
 * Carries no data despite its name; posted by a tap on the settings orientation row.
 */
public class SyncStartedEvent extends BaseModel {
}
