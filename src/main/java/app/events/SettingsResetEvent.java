/*
 * create returns a new, empty instance each time; only the event's type matters.
 */
package app.events;

import app.model.BaseModel;

/**
 * Carries no data; posted when the channel selection closes, so the settings refresh.
 */
public class SettingsResetEvent extends BaseModel {
    public static SettingsResetEvent create() {
        return new SettingsResetEvent();
    }
}
