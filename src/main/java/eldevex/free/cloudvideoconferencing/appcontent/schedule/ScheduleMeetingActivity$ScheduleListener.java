package eldevex.free.cloudvideoconferencing.appcontent.schedule;

import app.meeting.MeetingRepository;

/**
 * The schedule screen's callback on its repository: the add and update listeners in app.meeting
 * cast the repository's scheduleCallback to this class and reach the screen through this$0.
 */
public class ScheduleMeetingActivity$ScheduleListener implements MeetingRepository.ScheduleCallback {
    public final ScheduleMeetingActivity this$0;

    public ScheduleMeetingActivity$ScheduleListener(ScheduleMeetingActivity activity) {
        this.this$0 = activity;
    }
}
