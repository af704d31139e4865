package app.meeting;

import app.model.MeetingBean;

import java.util.ArrayList;

import le.a$a;
import le.a$a$a;
import le.n_2;

public class ScheduleFetchCallback implements n_2 {
    public final MeetingRepository repository;
    public final String userId;

    public ScheduleFetchCallback(MeetingRepository repository, String userId) {
        this.repository = repository;
        this.userId = userId;
    }

    @Override
    public void b(le.a dataSnapshot) {
        // The list is replaced before parsing, so a missing or empty snapshot reports an empty
        // schedule list.
        repository.schedules = new ArrayList<>();
        if (dataSnapshot.a()) {
            a$a children = (a$a) dataSnapshot.b();
            a$a$a iterator = new a$a$a(children);
            while (iterator.hasNext()) {
                le.a postSnapshot = (le.a) iterator.next();
                MeetingBean meetingData = ue.a.b(postSnapshot.a_4.d.getValue(), MeetingBean.class);

                // Only schedules whose userId equals the argument are kept.
                if (meetingData.getUserId().equals(userId)) {
                    meetingData = ue.a.b(postSnapshot.a_4.d.getValue(), MeetingBean.class);
                    if (meetingData != null)
                        repository.schedules.add(meetingData);
                }

            }
        }
        // Reports with the type "Schedule" through the same callback as history loads.
        if (repository.meetingCallback != null)
            repository.meetingCallback.onLoaded("Schedule", dataSnapshot);
    }

    @Override
    public void a(le.b databaseError) {
        // Errors go to the same onError that history loads use.
        if (repository.meetingCallback != null) {
            repository.meetingCallback.onError(databaseError);
        }
    }
}
