/*
 * Shows the details of one program in a bottom sheet. The channel and program come from the
 * arguments set by newInstance, and fuller details are requested from ListingLoader in onStart.
 * The response arrives as a GetProgramDetailsEvent on the main thread, and showDetails fills in
 * images, times, badges, rating, description, a reminder switch and a share button. The reminder
 * switch adds or removes a calendar event through CalendarManager and keeps a matching
 * ProgramReminder in AppDataStore, keyed by program id. Until details arrive, the sheet shows only
 * the category background colour set at binding time.
 */
package app.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.ProgramDetailsLayoutBinding;
import app.guide.widget.AppDataStore;
import app.guide.widget.GuideWidgetController;
import app.guide.widget.ListingLoader;
import app.imageload.fragment.FragmentRequestBuilder;
import app.imageload.fragment.FragmentRequests;
import app.util.CalendarManager;
import app.util.DateFormatter;
import app.util.ShareHelper;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mivedex.usatvguide.R;
import com.mivedex.usatvguide.model.domain.ImageInfo;
import com.mivedex.usatvguide.model.domain.ProgramDetails;
import com.mivedex.usatvguide.model.domain.ProgramReminder;
import com.mivedex.usatvguide.model.domain.TelevisionChannel;
import com.mivedex.usatvguide.model.domain.TelevisionProgram;
import com.mivedex.usatvguide.model.exchange.ResponseGetProgramDetails;

import lib.app.core.event.GetProgramDetailsEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

public class ProgramDetailsFragment extends BottomSheetDialogFragment {
    // Constants

    private static final String ARG_TELEVISION_CHANNEL = "ARG_TELEVISION_CHANNEL";
    private static final String ARG_TELEVISION_PROGRAM = "ARG_TELEVISION_PROGRAM";
    private static final String ARG_REFERENCE = "ARG_REFERENCE";

    public static final String TAG = ProgramDetailsFragment.class.getSimpleName();

    // Instance fields
    public ProgramDetailsLayoutBinding binding;
    /**
     * Set only from the arguments in onCreate, and every helper below reads them, so the fragment
     * must be created through newInstance.
     */
    public TelevisionChannel channel;
    public TelevisionProgram program;

    // Public

    public static ProgramDetailsFragment newInstance(TelevisionChannel channel,
                                                     TelevisionProgram program,
                                                     String referrerAppPackageName) {
        // create Fragment
        ProgramDetailsFragment fragment = new ProgramDetailsFragment();

        // Supply arguments as a bundle
        Bundle bundle = new Bundle();
        // Fragment arguments are kept when the fragment is recreated, so both model objects come
        // back through restoreArguments.
        bundle.putSerializable(ARG_TELEVISION_CHANNEL, channel);
        bundle.putSerializable(ARG_TELEVISION_PROGRAM, program);
        bundle.putString(ARG_REFERENCE, referrerAppPackageName);
        fragment.setArguments(bundle);

        return fragment;
    }

    // Lifecycle handlers

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View contentView = inflater.inflate(
                R.layout.fragment_program_details, container, false);

        // make the bottom sheet expand when shown
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The dialog already exists when the view is inflated. When it is shown, the sheet
                // is forced fully open.
                BottomSheetDialog d = (BottomSheetDialog)dialog;
                FrameLayout bottomSheet =
                        (FrameLayout)d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        return contentView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        restoreArguments(getArguments());
    }

    @Override public void onStart() {
        super.onStart();

        // Registration comes before loadDetails so the subscriber is in place before the request
        // can answer. The details are requested again on every onStart.
        EventBus.getDefault().register(this);
        ListingLoader.getInstance().loadDetails(program);
    }

    @Override public void onStop() {
        // Unregisters before the super call, which pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    // Observable handlers

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetProgramDetailsEvent event) {
        // A failed request carries no response; it and unsuccessful responses are ignored and
        // leave the sheet as it is.
        ResponseGetProgramDetails response = (ResponseGetProgramDetails)event.response;

        if (response != null && response.isSuccessful()) {
            showDetails(response.programData.programDetails);
        }
    }

    // helpers

    public final void bindViews(View anchor) {
        binding = (ProgramDetailsLayoutBinding) DataBindingUtil.bind(anchor);


        // Colours the sheet by program category right away, before details arrive. showDetails
        // applies the colour again.
        updateCategoryColor();
    }

    /**
     * Removes the calendar event first, then the stored reminder. If no reminder is stored for the
     * program, nothing happens.
     */
    public final void deleteReminder() {
        ProgramReminder reminder = AppDataStore.getInstance().getReminder(program.programId);
        if (reminder != null) {
            CalendarManager.getInstance().deleteEvent(reminder.eventId);
            AppDataStore.getInstance().removeReminder(program.programId);
        }
    }

    public final String buildShareText(ProgramDetails details) {
        String programName = details.getShortTitle();
        String channelName = channel.getChannelNameAndNumber();
        // Program times are stored as epoch seconds, and DateFormatter is given milliseconds.
        String startTime = DateFormatter.getInstance().formatDateTime(
                program.startTime * 1000L);
        String endTime = DateFormatter.getInstance().formatTime(
                program.endTime * 1000L);
        // With episode info, the share text adds the season and episode line between the channel
        // and the times.
        if (details.youEpisodeInfo()) {
            return getString(
                    R.string.program_share_text_with_episode,
                    programName,
                    channelName,
                    details.getSeasonAndEpisodeAbbrWithEpisodeTitle(),
                    startTime, endTime,
                    details.description);
        } else {
            return getString(
                    R.string.program_share_text,
                    programName,
                    channelName,
                    startTime, endTime,
                    details.description);
        }
    }

    public final void showDetails(ProgramDetails details) {
        Context context = getContext();
        // A null context means the fragment is no longer attached, so the response is dropped and
        // nothing is shown.
        if (context != null) {
            // The poster is loaded only for a non-empty URL and is hidden otherwise. Glide's ALL
            // strategy caches both the source image and the resized result on disk.
            if (details.tvObject != null &&
                    details.tvObject.imageInfo != null &&
                    details.tvObject.imageInfo.url != null &&
                    !details.tvObject.imageInfo.url.isEmpty()
                    ) {
                // Load image
                FragmentRequestBuilder<Drawable> builder =
                        FragmentRequests.getRequestManager(context.getApplicationContext())
                                .load(details.tvObject.imageInfo.url);
                builder.diskCacheStrategy(
                        DiskCacheStrategy.ALL);
                builder.into(binding.posterImage);
                binding.posterImage.setVisibility(View.VISIBLE);
            } else {
                binding.posterImage.setVisibility(View.GONE);
            }

            if (details.tvObject != null &&
                    details.tvObject.backgroundImageInfos != null &&
                    !details.tvObject.backgroundImageInfos.isEmpty()) {
                // Only the first background image is used. With an empty URL the background is
                // left as it was rather than hidden.
                ImageInfo imageInfo = details.tvObject.backgroundImageInfos.get(0);
                if (imageInfo.url != null && !imageInfo.url.isEmpty()) {
                    // Load image
                    FragmentRequestBuilder<Drawable> builder =
                            FragmentRequests.getRequestManager(context.getApplicationContext())
                                    .load(imageInfo.url);
                    builder.diskCacheStrategy(
                            DiskCacheStrategy.ALL);
                    builder.into(binding.backgroundImage);
                }
            }

            updateCategoryColor();
            // Texts and visibilities are set on every successful response, so a reload in a later
            // onStart overwrites what an earlier one showed.
            binding.shortTitleText.setText(details.getShortTitle());
            if (details.youEpisodeInfo()) {
                binding.episodeText.setText(details.getSeasonAndEpisodeAbbrWithEpisodeTitle());
                binding.episodeText.setVisibility(View.VISIBLE);
            } else {
                binding.episodeText.setVisibility(View.GONE);
            }

            // Converted in the device's time zone so the today and tomorrow tests match the local
            // calendar day. Any other day, past or later, gets the weekday label.
            LocalDateTime startTime = LocalDateTime.ofInstant(Instant.ofEpochSecond(program.startTime), ZoneId.systemDefault());
            if (startTime.toLocalDate().isEqual(LocalDate.now())) {
                binding.timeText.setText(context.getString(
                        R.string.today_start_time_end_time,
                        DateFormatter.getInstance().formatTime(program.startTime * 1000L),
                        DateFormatter.getInstance().formatTime(program.endTime * 1000L)));
            } else if (startTime.toLocalDate().isEqual(LocalDate.now().plusDays(1L))) {
                binding.timeText.setText(context.getString(
                        R.string.tomorrow_start_time_end_time,
                        DateFormatter.getInstance().formatTime(program.startTime * 1000L),
                        DateFormatter.getInstance().formatTime(program.endTime * 1000L)));
            } else {
                binding.timeText.setText(context.getString(
                        R.string.weekday_start_time_end_time,
                        DateFormatter.getInstance().formatWeekday(program.startTime * 1000L),
                        DateFormatter.getInstance().formatTime(program.startTime * 1000L),
                        DateFormatter.getInstance().formatTime(program.endTime * 1000L)));
            }
            // The channel line comes from the arguments, not from the response.
            binding.channelText.setText(channel.getChannelNameAndNumber());

            // New is checked before Live, so a program that is both shows only the New badge.
            if (program.shiNew()) {
                binding.badgeText.setText(R.string.shiNew);
                binding.badgeText.setTextColor(ContextCompat.getColor(context, R.color.shiNew));
                binding.badgeText.setVisibility(View.VISIBLE);
                binding.badgeBackground.setVisibility(View.VISIBLE);
            } else if (program.shiLive()) {
                binding.badgeText.setText(R.string.shiLive);
                binding.badgeText.setTextColor(ContextCompat.getColor(context, R.color.shiLive));
                binding.badgeText.setVisibility(View.VISIBLE);
                binding.badgeBackground.setVisibility(View.VISIBLE);
            } else {
                binding.badgeText.setVisibility(View.GONE);
                binding.badgeBackground.setVisibility(View.GONE);
            }
            // A missing or empty rating hides both its text and its background. The description
            // below follows the same rule.
            if (details.tvRating != null && !details.tvRating.isEmpty()) {
                binding.ratingText.setText(details.tvRating);
                binding.ratingText.setVisibility(View.VISIBLE);
                binding.ratingBackground.setVisibility(View.VISIBLE);
            } else {
                binding.ratingText.setVisibility(View.GONE);
                binding.ratingBackground.setVisibility(View.GONE);
            }


            if (details.description != null && !details.description.isEmpty()) {
                binding.descriptionText.setText(details.description);
                binding.descriptionText.setVisibility(View.VISIBLE);
            } else {
                binding.descriptionText.setVisibility(View.GONE);
            }

            GuideWidgetController.getShared().ensureTargetCalendar();
            // Shown only when a target calendar exists and the program has not started yet.
            // INVISIBLE keeps the switch's space in the layout.
            binding.reminderSwitch.setVisibility(
                    GuideWidgetController.getShared().hasTargetCalendar() &&
                            program.startTime > Instant.now().getEpochSecond() ?
                            View.VISIBLE : View.INVISIBLE);
            // The listener is cleared before setChecked so that restoring the saved state does not
            // fire it. Otherwise, a program that already has a reminder would call
            // createCalendarEvent again and add a second event.
            binding.reminderSwitch.setOnCheckedChangeListener(null);
            binding.reminderSwitch.setChecked(program.youReminder());
            binding.reminderSwitch.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Each toggle acts at once: switching on creates a calendar event, and
                            // switching off deletes the stored reminder and its event.
                            if (isChecked) {
                                createCalendarEvent(details);
                            } else {
                                deleteReminder();
                            }
                        }
                    });

            binding.shareButton.setVisibility(View.VISIBLE);
            binding.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // requireContext throws if the fragment has been detached by the time the
                    // button is tapped.
                    ShareHelper.share(ProgramDetailsFragment.this.requireContext(),
                            details.getShortTitle(), buildShareText(details));
                }
            });
        }
    }

    /**
     * Any catId other than 1 to 4 gives a transparent background. requireContext throws if this is
     * called while the fragment is detached.
     */
    public final void updateCategoryColor() {
        Context context = requireContext();
        switch (program.catId) {
            case 1:
                binding.backgroundLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.movies));
                break;
            case 2:
                binding.backgroundLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.sports));
                break;
            case 3:
                binding.backgroundLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.family));
                break;
            case 4:
                binding.backgroundLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.news));
                break;
            default:
                binding.backgroundLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
    }

    public final void restoreArguments(Bundle bundle) {
        if (bundle != null) {
            // this requires all necessary data are passed within the bundle as in newInstance()
            channel = (TelevisionChannel)bundle.getSerializable(ARG_TELEVISION_CHANNEL);
            program = (TelevisionProgram)bundle.getSerializable(ARG_TELEVISION_PROGRAM);
            bundle.getString(ARG_REFERENCE, null);
        }
    }

    /**
     * Needs channel and program to be set, and uses the target calendar id stored in the app
     * settings.
     */
    public final void createCalendarEvent(ProgramDetails details) {
        String channelName = channel.getChannelNameAndNumber();
        CalendarManager calendarManager = CalendarManager.getInstance();
        int calendarId = AppDataStore.getInstance().getAppSetting().targetCalendarId;
        // The title joins the short title and the channel with " @ ". With episode info, the
        // description begins with the season and episode line, followed by a blank line.
        String title = details.getShortTitle() + " @ " + channelName;
        String description = details.description;
        if (details.youEpisodeInfo()) {
            description =
                    details.getSeasonAndEpisodeAbbrWithEpisodeTitle() + "\n\n" +
                            description;
        }
        String location = "";
        // The calendar takes milliseconds, so stored seconds are multiplied by 1000; for example,
        // 3,600 s becomes 3,600,000 ms.
        long dtStart = program.startTime * 1000L;
        long dtEnd = program.endTime * 1000L;
        int iconId = 5;
        long eventId = calendarManager.addEvent(
                calendarId,
                title,
                description,
                location,
                dtStart,
                dtEnd,
                iconId);
        // -1 is treated as failure, and no reminder is saved. Otherwise the reminder keeps the
        // event id, so deleteReminder can remove that event later.
        if (eventId != -1) {
            AppDataStore appDataStore = AppDataStore.getInstance();
            appDataStore.saveReminder(
                    ProgramReminder.create(program.programId, eventId, program.startTime));
        }
    }
}
