package app.meeting;

/**
 * No-op success listener for adds that need no user message.
 */
public class ScheduleAddSuccessHandler implements zc.f_2 {
    public final MeetingRepository repository;

    public ScheduleAddSuccessHandler(MeetingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void b(Object o) {
        // Success is not reported
    }
}
