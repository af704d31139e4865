/*
 * Completion listener for a database write; it keeps the repository but ignores both the error and
 * the reference it is given.
 */
package app.meeting;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

public class ScheduleCompletionListener implements DatabaseReference.CompletionListener {
    public final MeetingRepository repository;

    public ScheduleCompletionListener(MeetingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onComplete(DatabaseError error, DatabaseReference ref) {
        // Neither outcome of the write is reported
    }
}
