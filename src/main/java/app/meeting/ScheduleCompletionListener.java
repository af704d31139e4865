package app.meeting;

/**
 * Completion listener for schedule writes; neither error nor success reaches the screen.
 */
public class ScheduleCompletionListener implements le.d_2.b {
    public final MeetingRepository repository;

    public ScheduleCompletionListener(MeetingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void a(le.b error, le.d_2 ref) {
        // Neither outcome of the write is reported
    }
}
