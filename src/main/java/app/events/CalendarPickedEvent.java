/*
 * Wraps the tapped calendar so the picking dialog can store its id as the reminder target; create
 * stores the argument as given.
 */
package app.events;

import app.common.event.ItemEvent;
import app.util.CalendarManager;

/**
 * Posted when a calendar row is tapped; carries the row's calendar itself.
 */
public class CalendarPickedEvent extends ItemEvent {
    public CalendarManager.CalendarInfo calendarInfo;

    public static CalendarPickedEvent create(CalendarManager.CalendarInfo calendarInfo) {
        CalendarPickedEvent event = new CalendarPickedEvent();
        event.calendarInfo = calendarInfo;
        return event;
    }
}
