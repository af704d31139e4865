/*
 * Reports a failed schedule insert to the schedule screen by hiding its progress indicator and
 * showing an error message anchored on its back button.
 */
package app.meeting;

import com.google.android.gms.tasks.OnFailureListener;

import eldevex.free.cloudvideoconferencing.appcontent.schedule.ScheduleMeetingActivity;

import app.main.AppUtils;

public class ScheduleAddFailureListener implements OnFailureListener {
    public final MeetingRepository repository;

    public ScheduleAddFailureListener(MeetingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailure(Exception e) {
        if (repository.scheduleCallback != null) {
            // scheduleCallback must be a ScheduleMeetingActivity.ScheduleListener, or this cast
            // throws.
            ScheduleMeetingActivity.ScheduleListener listener = (ScheduleMeetingActivity.ScheduleListener) repository.scheduleCallback;
            listener.activity.hideProgress();
            AppUtils.showMessage("Could not add schedule", listener.activity.imgBack);
        }
    }
}
