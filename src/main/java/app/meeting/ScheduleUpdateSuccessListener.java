/*
 * Reports a successful schedule update to the schedule screen. Unlike the insert listener, it
 * hides progress before calling onScheduleSaved.
 */
package app.meeting;

import com.google.android.gms.tasks.OnSuccessListener;

import eldevex.free.cloudvideoconferencing.appcontent.schedule.ScheduleMeetingActivity;

import app.main.AppUtils;

public class ScheduleUpdateSuccessListener implements OnSuccessListener<Object> {
    public final MeetingRepository repository;

    public ScheduleUpdateSuccessListener(MeetingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSuccess(Object o) {
        if (repository.scheduleCallback != null) {
            // This cast requires scheduleCallback to be a
            // ScheduleMeetingActivity.ScheduleListener.
            ScheduleMeetingActivity.ScheduleListener listener = (ScheduleMeetingActivity.ScheduleListener) repository.scheduleCallback;
            AppUtils.showMessage("Schedule updated successfully", listener.activity.imgBack);
            listener.activity.hideProgress();
            listener.activity.onScheduleSaved();
        }
    }
}
