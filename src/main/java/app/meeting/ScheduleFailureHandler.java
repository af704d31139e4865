/*
 * Firebase task failure listener that keeps the repository and ignores the failure.
 */
package app.meeting;

import com.google.android.gms.tasks.OnFailureListener;

public class ScheduleFailureHandler implements OnFailureListener {
    public final MeetingRepository repository;

    public ScheduleFailureHandler(MeetingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailure(Exception exception) {
        // Failure is not reported
    }
}
