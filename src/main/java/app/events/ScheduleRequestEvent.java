/*
 * A bare signal: subscribers learn only that the request ended, never whether it succeeded.
 */
package app.events;

import app.model.BaseModel;

/**
 * Carries no data; posted once the provider stylesheet request has ended, successful or not.
 */
public class ScheduleRequestEvent extends BaseModel {
    public static ScheduleRequestEvent create() {
        return new ScheduleRequestEvent();
    }
}
