/*
 * Reports a successful schedule insert to the schedule screen. It shows a message, calls
 * onScheduleSaved and then hides progress, but only when scheduleCallback is set.
 */
package app.meeting;

import com.google.android.gms.tasks.OnSuccessListener;

import eldevex.free.cloudvideoconferencing.appcontent.schedule.ScheduleMeetingActivity;

import app.main.AppUtils;

public class ScheduleAddSuccessListener implements OnSuccessListener<Object> {
    public final MeetingRepository repository;

    public ScheduleAddSuccessListener(MeetingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSuccess(Object o) {
        if (repository.scheduleCallback != null) {
            // This cast requires scheduleCallback to be a
            // ScheduleMeetingActivity.ScheduleListener.
            ScheduleMeetingActivity.ScheduleListener listener = (ScheduleMeetingActivity.ScheduleListener) repository.scheduleCallback;
            AppUtils.showMessage("Schedule added successfully", listener.activity.imgBack);
            listener.activity.onScheduleSaved();
            listener.activity.hideProgress();
        }
    }
}
