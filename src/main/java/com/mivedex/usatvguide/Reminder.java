/*
 * Plain holder for one reminder: its own id, the channel and event it targets, and the event start
 * time in epoch milliseconds.
 */
package com.mivedex.usatvguide;

public class Reminder {
	public int id;
	public int channelId;
	public int eventId;
	public long startTime;

	/**
	 * Equality uses only channelId and eventId and ignores id and startTime. List.remove in
	 * Reminders relies on this.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		} else if (o == null) {
			return false;
		} else if (o instanceof Reminder) {
			Reminder rval = (Reminder) o;
			return (rval.channelId == channelId && rval.eventId == eventId);
		} else {
			return false;
		}
	}
}
