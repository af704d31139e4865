package app.meeting;

/**
 * No-op failure listener, for writes that need no user message.
 */
public class ScheduleFailureHandler implements zc.e_2 {
    public final MeetingRepository repository;

    public ScheduleFailureHandler(MeetingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailure(Exception exception) {
        // Failure is not reported
    }
}
