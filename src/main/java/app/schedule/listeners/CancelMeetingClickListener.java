/*
 * Click handler for a schedule row's cancel action. It closes the swiped row, then deletes that
 * meeting's node under the repository's schedule reference in Firebase Realtime Database and
 * reports completion to a ScheduleCompletionListener built on the same repository. Nothing happens
 * when the adapter has no listener.
 */
package app.schedule.listeners;

import android.view.View;

import app.meeting.MeetingRepository;
import app.meeting.ScheduleCompletionListener;
import com.google.firebase.database.DatabaseReference;
import eldevex.free.cloudvideoconferencing.appcontent.schedule.ScheduleAdapter;
import eldevex.free.cloudvideoconferencing.appcontent.schedule.ScheduleFragment;
import app.model.MeetingBean;

public class CancelMeetingClickListener implements View.OnClickListener {
    public final ScheduleAdapter adapter;
    /**
     * Row index fixed at construction; it indexes adapter.meetings as that list stands at click
     * time.
     */
    public final int position;
    public CancelMeetingClickListener(ScheduleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.itemManager.closeItem(this.position);
            ScheduleAdapter.OnMeetingActionListener listener = this.adapter.listener;
            MeetingBean meetingBean = adapter.meetings.get(position);
            // The adapter's listener must be a ScheduleFragment.MeetingActionListener, or this
            // cast throws ClassCastException.
            ScheduleFragment.MeetingActionListener actionListener = (ScheduleFragment.MeetingActionListener) listener;
            MeetingRepository meetingRepository = actionListener.fragment.meetingRepository;
            DatabaseReference databaseReference = meetingRepository.scheduleRef.child(meetingBean.getId());
            ScheduleCompletionListener scheduleCompletionListener = new ScheduleCompletionListener(meetingRepository);
            // Writing null removes the node keyed by the meeting's id.
            databaseReference.setValue(null, scheduleCompletionListener);
        }
    }
}
