/*
 * Firebase task success listener that keeps the repository and ignores the result.
 */
package app.meeting;

import com.google.android.gms.tasks.OnSuccessListener;

public class ScheduleSuccessHandler implements OnSuccessListener<Object> {
    public final MeetingRepository repository;

    public ScheduleSuccessHandler(MeetingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSuccess(Object o) {
        // Success is not reported
    }
}
