/*
 * Shows the events in MainApplication.mLastSearchResults, one row each, and reuses recycled rows
 * through a view holder. Each row shows the channel name with an optional number, the channel icon
 * and a favourite marker, a category colour bar, the title with a status suffix and a reminder
 * icon. It also shows a time range rebuilt by re-parsing the event's stored start and end strings.
 * Tapping the channel area or the programme area stores the selection in MainApplication's static
 * fields, then asks the main activity to switch view or open a dialog. Count and items are read
 * from the shared list on every call, so the adapter keeps no copy of its own.
 */
package com.mivedex.usatvguide;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;
import java.util.Locale;

public class EventsAdapter extends BaseAdapter {
	public final String TAG = this.getClass().getName();
	private LayoutInflater li;
	private int eventRowResourceId;
	public static final MainApplication mMainApplication = MainApplication.INSTANCE;


	public EventsAdapter(Context context) {
		li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		eventRowResourceId = R.layout.event_row;
	}

	/**
	 * Caches a row's child views so a recycled row is bound without searching the view hierarchy
	 * again.
	 */
	static class EventRowHolder {
		TextView channelName;
		ImageView channelIndicator;
		TextView programName;
		TextView programTime;
		FrameLayout flyChannelInfo;
		LinearLayout llyProgramInfo;
		TextView categoryIndicator;
	}

	// To pass the final variables to the inner anonymous class
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		final EventRowHolder holder;
		// A new row is inflated without a parent and tagged with its holder. A recycled row gets
		// its holder back from that tag.
		if (row == null) {
			row = li.inflate(eventRowResourceId, null);
			holder = new EventRowHolder();
			holder.channelName = (TextView) row.findViewById(R.id.channelName);
			holder.channelIndicator = (ImageView) row
					.findViewById(R.id.channelIndicator);
			holder.programName = (TextView) row.findViewById(R.id.programName);
			holder.programTime = (TextView) row.findViewById(R.id.programTime);

			holder.flyChannelInfo = (FrameLayout) row
					.findViewById(R.id.flyChannelInfo);
			holder.llyProgramInfo = (LinearLayout) row
					.findViewById(R.id.llyProgramInfo);

			holder.categoryIndicator = (TextView) row
					.findViewById(R.id.categoryIndicator);

			row.setTag(holder);
		} else {
			holder = (EventRowHolder) row.getTag();
		}

		// The position indexes straight into the shared results list, so that list must still hold
		// at least getCount items.
		final Event event = MainApplication.mLastSearchResults.get(position);
		final Channel channel = event.channel;
		holder.channelName.setTag(channel);

		// The custom number "999999" shows the name alone. Otherwise the number goes on a second
		// line, and the span starting at the end of the name colours the newline and the number
		// orange-red.
		if (channel.customNumber.equalsIgnoreCase("999999")) {
			holder.channelName.setText(channel.name);
		} else {
			SpannableStringBuilder sb = new SpannableStringBuilder(channel.name
					+ "\n" + channel.customNumber);
			ForegroundColorSpan fcs = new ForegroundColorSpan(0xFFFF4500);
			sb.setSpan(fcs, channel.name.length(), sb.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.channelName.setText(sb);
		}
		
		holder.channelName.setCompoundDrawablesWithIntrinsicBounds(null,channel.iconBitmap,null,null);
		
		// Resource 0 clears the image. This is needed because a recycled row may still show the
		// previous channel's marker.
		if (channel.isFavorite) {
			holder.channelIndicator.setImageResource((R.drawable.favouriteon24));
			} else {
			holder.channelIndicator
					.setImageResource(0);
		}

		// The category indexes both colour arrays. The bar is hidden when highlighting is off for
		// that category or when mCurrentShown is 8. INVISIBLE keeps the bar's space, so the rows
		// stay aligned.
		if (CategoryColors.HIGHLIGHT_ENABLED[event.category]
				&& (MainApplication.mCurrentShown != 8)) {
			holder.categoryIndicator.setVisibility(View.VISIBLE);
			holder.categoryIndicator
					.setBackgroundColor(CategoryColors.HIGHLIGHT_COLORS[event.category]);
		} else {
			holder.categoryIndicator.setVisibility(View.INVISIBLE);
		}

		// Attributes other than repeat, live or new get a single space. For example, the title
		// "News" with ATTR_LIVE becomes "News [Live]", with " [Live]" coloured black.
		String statusString = (event.attr == Event.ATTR_REPEAT) ? " [Repeat]"
				: ((event.attr == Event.ATTR_LIVE) ? " [Live]"
						: ((event.attr == Event.ATTR_NEW) ? " [New]" : " "));
		SpannableStringBuilder sb = new SpannableStringBuilder(event.title
				+ statusString);
		ForegroundColorSpan fcs = new ForegroundColorSpan(Color.BLACK);
		sb.setSpan(fcs, event.title.length(), sb.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.programName.setText(sb);
		// The alarm icon appears at the right end only when reminderId is positive. It is cleared
		// otherwise, so recycled rows do not keep a stale icon.
		holder.programName.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				event.reminderId > 0 ? R.drawable.alarm24 : 0, 0);

		// With both zones null, parsing and formatting use the default zone, so the displayed
		// clock times match the stored digits.
		GregorianCalendar gcTimeStart = DateFormatUtil.parse(event.timeStartString, null, null,
				"yyyyMMddHHmm", Locale.US);

		GregorianCalendar gcTimeEnd = DateFormatUtil.parse(event.timeEndString, null, null,
				"yyyyMMddHHmm", Locale.US);

		// Today gives text like "Today,07:30PM - 08:00PM (30 mins)". Other days replace "Today,"
		// with the pattern "MM/dd EEE, " before the start time.
		if (LukeTime.isToday(gcTimeStart)) {
			// Today case
			holder.programTime.setText("Today,"
					+ DateFormatUtil.format(gcTimeStart, null, "hh:mmaa")
					+ " - "
					+ DateFormatUtil.format(gcTimeEnd, null, "hh:mmaa")
					+ " ("
					+ String.valueOf(LukeTime
							.getDiffMins(gcTimeStart, gcTimeEnd)) + " mins)");
		} else {
			// other case
			holder.programTime.setText(DateFormatUtil.format(gcTimeStart, null,
					"MM/dd EEE, hh:mmaa")
					+ " - "
					+ DateFormatUtil.format(gcTimeEnd, null, "hh:mmaa")
					+ " ("
					+ String.valueOf(LukeTime
							.getDiffMins(gcTimeStart, gcTimeEnd)) + " mins)");

			

		}


		// Listeners are replaced on every bind, so a recycled row acts on the channel and event
		// captured here rather than on an earlier item.
		holder.flyChannelInfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The channel-changed flag and the selected channel are set before showView runs,
				// so the view it opens can read them.
				MainApplication.isChannelChanged = true;
				MainApplication.selectedChannel = channel;
				MainApplication.mMainActivity.showView(13, 1, 5);
			}
		});

		holder.llyProgramInfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				MainApplication.selectedChannel = channel;
				MainApplication.selectedEvent = event;
				MainApplication.mMainActivity.showDialog(3);
			}
		});

		return row;
	}

	@Override
	public int getCount() {
		return MainApplication.mLastSearchResults.size();
	}

	@Override
	public Object getItem(int arg0) {
		return MainApplication.mLastSearchResults.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the id, so ids change whenever the results list is reordered or
		// refilled.
		return arg0;
	}
}
