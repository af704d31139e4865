/*
 * Click handler for a schedule row's share action. It closes the swiped row, stores the meeting's
 * id in the static AppUtils.meetingId, composes a plain-text invite and offers it through the
 * system share chooser from the owning ScheduleFragment. Nothing happens when the adapter has no
 * listener.
 */
package app.schedule.listeners;

import android.content.Intent;
import android.view.View;

import app.main.App;
import app.main.AppUtils;
import eldevex.free.cloudvideoconferencing.appcontent.schedule.ScheduleAdapter;
import eldevex.free.cloudvideoconferencing.appcontent.schedule.ScheduleFragment;
import app.model.MeetingBean;

public class ShareMeetingClickListener implements View.OnClickListener {

    public final ScheduleAdapter adapter;
    public final int position;
    public ShareMeetingClickListener(ScheduleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.itemManager.closeItem(this.position);
            ScheduleAdapter.OnMeetingActionListener listener = this.adapter.listener;
            MeetingBean meetingBean = adapter.meetings.get(position);
            ScheduleFragment.MeetingActionListener actionListener = (ScheduleFragment.MeetingActionListener) listener;
            AppUtils.meetingId = meetingBean.getMeeetingId();
            // The invite holds the title, the date, and the start time passed to App.formatDate
            // with the patterns HH:mm and hh:mm a. It adds the duration in minutes and a meeting
            // URL ending in the id stored just above, so that line must run first.
            String invite = "You Are Invitied To Join A Meeting\nTitle - " + meetingBean.getTitle() + "\nScheduled on \n" + meetingBean.getDate() + " at " + App.formatDate(meetingBean.getStartTime(), "HH:mm", "hh:mm a") + " (" + meetingBean.getDuration() + " Mins)\nhttp://www.videomeet.example/" + AppUtils.meetingId;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, invite);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Schedule Meeting URL");
            // createChooser has the system show the app picker on each share instead of using a
            // remembered default.
            actionListener.fragment.startActivity(Intent.createChooser(intent, "Share Meeting URL"));
        }
    }
}
