/*
 * Wraps the tapped channel in an ItemEvent so a row holder's createEvent can return it for posting
 * on the default bus.
 */
package app.events;

import app.common.event.ItemEvent;

import com.mivedex.usatvguide.model.domain.TelevisionChannel;

/**
 * Posted when a channel is tapped.
 */
public class ChannelSelectedEvent extends ItemEvent {
    public TelevisionChannel channel;

    public static ChannelSelectedEvent create(TelevisionChannel channel) {
        ChannelSelectedEvent event = new ChannelSelectedEvent();
        event.channel = channel;
        return event;
    }
}
