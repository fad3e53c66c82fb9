package app.events;

import app.model.BaseModel;

/**
 * Carries no data despite its name; posted by a tap on the settings channel-count row.
 */
public class SyncErrorEvent extends BaseModel {
}
