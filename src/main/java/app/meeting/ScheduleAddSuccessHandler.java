/*
 * Firebase task success listener that holds the repository but ignores the result.
 */
package app.meeting;

import com.google.android.gms.tasks.OnSuccessListener;

public class ScheduleAddSuccessHandler implements OnSuccessListener<Object> {
    public final MeetingRepository repository;

    public ScheduleAddSuccessHandler(MeetingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSuccess(Object o) {
        // Success is not reported
    }
}
