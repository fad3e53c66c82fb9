/*
 * Plain value holder: create stores its three arguments unchecked in public, mutable fields.
 * Because the event is posted sticky, the bus keeps this same object, and late subscribers see any
 * field changes made to it after posting.
 */
package app.events;

import app.model.BaseModel;

import com.mivedex.usatvguide.model.view.VMTelevisionChannelItem;

import org.threeten.bp.LocalDateTime;

/**
 * Posted sticky by a grid page for its first visible channel; source is the posting page's start
 * time and position the row's on-screen offset.
 */
public class ChannelItemSelectedEvent extends BaseModel {
    public LocalDateTime source;
    public VMTelevisionChannelItem channelItem;
    public int position;

    public static ChannelItemSelectedEvent create(LocalDateTime source, VMTelevisionChannelItem channelItem,
                                                  int position) {
        ChannelItemSelectedEvent event = new ChannelItemSelectedEvent();
        event.source = source;
        event.channelItem = channelItem;
        event.position = position;
        return event;
    }
}
