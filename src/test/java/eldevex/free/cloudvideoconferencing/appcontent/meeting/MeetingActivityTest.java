/*
 * Checks that opening a meeting shows its room and user, records one history row readable through
 * MeetingRepository, and that hang-up finishes the screen. Also holds signIn, which
 * JoiningMeetingActivityTest reuses to put a user into the App preferences.
 */
package eldevex.free.cloudvideoconferencing.appcontent.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import app.main.App;
import app.main.AppUtils;
import app.meeting.MeetingRepository;
import app.model.MeetingHistoryItem;

import eldevex.free.cloudvideoconferencing.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeetingActivityTest {
    /** Signs "Ann" (id u1) in the way the app stores its user. */
    public static void signIn(String name) {
        // The JSON carries the same fields as UserInfo, with id "u1". commit() writes it before
        // returning, so a screen built right after reads it.
        new App(RuntimeEnvironment.getApplication()).prefsEditor.putString("user_info",
                "{\"id\":\"u1\",\"name\":\"" + name + "\",\"email\":\"ann@example.com\",\"profile_pic\":\"\"}").commit();
    }

    /**
     * A new meeting shows its room and the user, is recorded in the history once,
     * under its own id, and returns on hang-up.
     */
    @Test
    public void newMeetingIsRecordedAndHangUpReturns() {
        signIn("Ann");
        String room = AppUtils.generateMeetingId();
        // MeetingActivity takes its room and user name from these static fields, which the join
        // and start screens set before opening it.
        AppUtils.meetingId = room;
        AppUtils.userName = "Ann";
        MeetingActivity meeting = Robolectric.buildActivity(MeetingActivity.class).setup().get();
        ViewGroup conference = meeting.findViewById(R.id.conferenceView);
        // The conference view's first child shows the room, the second shows the name, and the
        // third is the hang-up control clicked at the end.
        assertEquals(room, ((TextView) conference.getChildAt(0)).getText().toString());
        assertEquals("Ann", ((TextView) conference.getChildAt(1)).getText().toString());

        // Read the way the Home and History tabs read it.
        MeetingRepository repository = new MeetingRepository(meeting);
        // The list is read straight after this call, so the load must have filled it by the time
        // the call returns.
        repository.loadMeetingHistory("u1");
        List<MeetingHistoryItem> history = repository.meetingHistory;
        assertEquals(1, history.size());
        assertEquals(room, history.get(0).getMeeting_id());
        // The date must look like dd-MM-yyyy and the time like 10:00 AM. Each assertion shows the
        // actual value when it fails.
        assertTrue(history.get(0).getDate(), history.get(0).getDate().matches("\\d\\d-\\d\\d-\\d{4}"));
        assertTrue(history.get(0).getTime(), history.get(0).getTime().matches("\\d\\d:\\d\\d [AP]M"));
        // The record's id is its key: the History tab's swipe removes it by that id.
        repository.removeFromHistory(history.get(0));
        assertTrue(repository.meetingHistory.isEmpty());

        conference.getChildAt(2).performClick();
        assertTrue(meeting.isFinishing());
    }
}
