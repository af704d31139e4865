/*
 * Firebase task failure listener that holds the repository but ignores the failure.
 */
package app.meeting;

import com.google.android.gms.tasks.OnFailureListener;

public class ScheduleAddFailureHandler implements OnFailureListener {
    public final MeetingRepository repository;

    public ScheduleAddFailureHandler(MeetingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailure(Exception exception) {
        // Failure is not reported
    }
}
