/*
 * Click handler for a schedule row's join action. It closes the swiped row and records the
 * meeting's id in the shared static AppUtils.meetingId. It then either has the owning
 * ScheduleFragment ask for its permissions or starts the meeting through it. Nothing happens when
 * the adapter has no listener.
 */
package app.schedule.listeners;

import android.os.Build;
import android.view.View;

import app.main.AppUtils;
import eldevex.free.cloudvideoconferencing.appcontent.schedule.ScheduleAdapter;
import eldevex.free.cloudvideoconferencing.appcontent.schedule.ScheduleFragment;
import app.model.MeetingBean;

public class JoinMeetingClickListener implements View.OnClickListener {
    public final ScheduleAdapter adapter;
    public final int position;
    public JoinMeetingClickListener(ScheduleAdapter adapter, int position) {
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
            // This runs before the version and permission checks, so the id is stored even when
            // only a permission request follows.
            AppUtils.meetingId = meetingBean.getMeeetingId();
            ScheduleFragment fragment = actionListener.fragment;
            // On Android 6.0+ the permissions are requested first when missing
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                if (!fragment.hasPermissions(fragment.permissions)) {
                    // The meeting is not started on this path; this click only asks for the
                    // missing permissions.
                    fragment.askPermissions(fragment.permissions);
                }
                else
                {
                    fragment.joinMeeting();
                }
            }
            else
            {
                fragment.joinMeeting();
            }
        }
    }
}
