/*
 * Value listener that rebuilds the repository's schedule list on each data change, keeping only
 * entries whose userId equals the id given at construction. It then passes the raw snapshot to
 * meetingCallback tagged "Schedule", and it forwards cancellations as errors.
 */
package app.meeting;

import app.model.MeetingBean;

import java.util.ArrayList;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;


public class ScheduleFetchCallback implements ValueEventListener {
    public final MeetingRepository repository;
    public final String userId;

    public ScheduleFetchCallback(MeetingRepository repository, String userId) {
        this.repository = repository;
        this.userId = userId;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A new list on every change means an empty or missing snapshot leaves schedules empty
        // rather than stale.
        repository.schedules = new ArrayList<>();
        if (dataSnapshot.exists()) {
            for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                MeetingBean meetingData = postSnapshot.getValue(MeetingBean.class);

                if (meetingData.getUserId().equals(userId)) {
                    meetingData = postSnapshot.getValue(MeetingBean.class);
                    if (meetingData != null)
                        repository.schedules.add(meetingData);
                }

            }
        }
        // The snapshot, not the filtered list, goes to the callback, even when nothing matched.
        if (repository.meetingCallback != null)
            repository.meetingCallback.onLoaded("Schedule", dataSnapshot);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        if (repository.meetingCallback != null) {
            repository.meetingCallback.onError(databaseError);
        }
    }
}
