package app.meeting;

/**
 * No-op success listener, for writes that need no user message.
 */
public class ScheduleSuccessHandler implements zc.f_2 {
    public final MeetingRepository repository;

    public ScheduleSuccessHandler(MeetingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void b(Object o) {
        // Success is not reported
    }
}
