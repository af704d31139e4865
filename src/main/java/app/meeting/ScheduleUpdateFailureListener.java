/*
 * Reports a failed schedule update to the schedule screen: it hides progress and shows an error
 * message anchored on the back button.
 */
package app.meeting;

import com.google.android.gms.tasks.OnFailureListener;

import eldevex.free.cloudvideoconferencing.appcontent.schedule.ScheduleMeetingActivity;

import app.main.AppUtils;

public class ScheduleUpdateFailureListener implements OnFailureListener {
    public final MeetingRepository repository;

    public ScheduleUpdateFailureListener(MeetingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailure(Exception e) {
        if (repository.scheduleCallback != null) {
            // scheduleCallback must be a ScheduleMeetingActivity.ScheduleListener, or this cast
            // throws.
            ScheduleMeetingActivity.ScheduleListener listener = (ScheduleMeetingActivity.ScheduleListener) repository.scheduleCallback;
            listener.activity.hideProgress();
            AppUtils.showMessage("Could not update schedule", listener.activity.imgBack);
        }
    }
}
