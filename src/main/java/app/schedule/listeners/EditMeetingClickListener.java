/*
 * Click handler for a schedule row's edit action. It opens ScheduleMeetingActivity from the owning
 * ScheduleFragment and passes the row's MeetingBean as an Intent extra. Nothing happens when the
 * adapter has no listener.
 */
package app.schedule.listeners;

import android.content.Intent;
import android.view.View;

import eldevex.free.cloudvideoconferencing.appcontent.schedule.ScheduleAdapter;
import eldevex.free.cloudvideoconferencing.appcontent.schedule.ScheduleFragment;
import eldevex.free.cloudvideoconferencing.appcontent.schedule.ScheduleMeetingActivity;
import app.model.MeetingBean;

public class EditMeetingClickListener implements View.OnClickListener {

    public final ScheduleAdapter adapter;
    public final int position;
    public EditMeetingClickListener(ScheduleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ScheduleAdapter.OnMeetingActionListener listener = adapter.listener;
        if (listener != null) {
            MeetingBean meetingBean = adapter.meetings.get(position);
            // The cast assumes the adapter's listener is a ScheduleFragment.MeetingActionListener;
            // any other type throws ClassCastException.
            ScheduleFragment.MeetingActionListener actionListener = (ScheduleFragment.MeetingActionListener) listener;
            Intent intent = new Intent(actionListener.fragment.getActivity(), ScheduleMeetingActivity.class);
            // The bean travels under the key BeanData, so the receiving activity must read that
            // same key.
            intent.putExtra("BeanData", meetingBean);
            actionListener.fragment.startActivity(intent);
        }
    }
}
