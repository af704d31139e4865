package app.meeting;

/**
 * No-op failure listener for adds that need no user message.
 */
public class ScheduleAddFailureHandler implements zc.e_2 {
    public final MeetingRepository repository;

    public ScheduleAddFailureHandler(MeetingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailure(Exception exception) {
        // Failure is not reported
    }
}
