package app.events;

import app.model.BaseModel;

/**
 * Carries no data; the settings screen responds by re-reading the target calendar.
 */
public class CalendarSetEvent extends BaseModel {
}
