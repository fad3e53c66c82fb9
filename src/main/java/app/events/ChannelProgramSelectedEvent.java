/*
 * Carries the tapped program and its channel in public fields; create stores both unchecked, so
 * receivers must check channel before using it.
 */
package app.events;

import app.common.event.ItemEvent;

import com.mivedex.usatvguide.model.domain.TelevisionChannel;
import com.mivedex.usatvguide.model.domain.TelevisionProgram;

/**
 * Posted when a program cell or row is tapped; channel is null for dummy programs.
 */
public class ChannelProgramSelectedEvent extends ItemEvent {
    public TelevisionChannel channel;
    public TelevisionProgram program;

    public static ChannelProgramSelectedEvent create(TelevisionChannel channel, TelevisionProgram program) {
        ChannelProgramSelectedEvent event = new ChannelProgramSelectedEvent();
        event.channel = channel;
        event.program = program;
        return event;
    }
}
