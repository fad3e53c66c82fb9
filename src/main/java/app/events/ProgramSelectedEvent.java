/*
 * create stores the picked start time unchecked; subscribers get only that LocalDateTime, with no
 * program or channel attached.
 */
package app.events;

import app.common.event.ItemEvent;

import org.threeten.bp.LocalDateTime;

/**
 * Posted when a start time is picked; programItem is the time the grid scrolls to.
 */
public class ProgramSelectedEvent extends ItemEvent {
    public LocalDateTime programItem;

    public static ProgramSelectedEvent create(LocalDateTime programItem) {
        ProgramSelectedEvent event = new ProgramSelectedEvent();
        event.programItem = programItem;
        return event;
    }
}
