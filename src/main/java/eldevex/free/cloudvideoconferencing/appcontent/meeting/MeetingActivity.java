/*
 * Runs a video meeting in a ConferenceView, joining the room in AppUtils.meetingId under
 * AppUtils.userName, which callers set before starting this activity. When the view reports the
 * room joined, a record with a fresh key, the user's id, the room and the current date and time is
 * written under "MeetingHistory". When the meeting ends, the activity closes.
 */
package eldevex.free.cloudvideoconferencing.appcontent.meeting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import conference.ConferenceView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import eldevex.free.cloudvideoconferencing.R;

import app.main.App;
import app.main.AppUtils;
import app.model.MeetingHistoryItem;
import app.model.UserInfo;

/**
 * Holds a meeting: joins the room named by AppUtils.meetingId under AppUtils.userName, records it
 * in the user's "MeetingHistory" once joined, and returns when the meeting is hung up.
 */
public class MeetingActivity extends AppCompatActivity implements ConferenceView.Listener {
    public ConferenceView conferenceView;
    public App session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting);
        session = new App(this);
        conferenceView = findViewById(R.id.conferenceView);
        conferenceView.setListener(this);
        conferenceView.join(AppUtils.meetingId, AppUtils.userName);
    }

    @Override
    public void onConferenceJoined(String room) {
        UserInfo userInfo = session.loadUserInfo();
        // Only a signed-in user has a history to add to.
        if (userInfo == null) {
            return;
        }
        DatabaseReference meetingHistoryRef = FirebaseDatabase.getInstance().getReference("MeetingHistory");
        MeetingHistoryItem meeting = new MeetingHistoryItem();
        // push().getKey() generates a new unique key locally; it becomes both the record's id and
        // its child name under "MeetingHistory".
        meeting.setId(meetingHistoryRef.push().getKey());
        meeting.setUserId(userInfo.getId());
        // The room name reported by the view is stored, not AppUtils.meetingId.
        meeting.setMeeting_id(room);
        // Date and time are kept in separate fields: the date as dd-MM-yyyy, the time as a 12-hour
        // clock with am/pm.
        meeting.setDate(App.formatNow("dd-MM-yyyy"));
        meeting.setTime(App.formatNow("hh:mm a"));
        meetingHistoryRef.child(meeting.getId()).setValue(meeting);
    }

    @Override
    public void onConferenceTerminated(String room) {
        // Closing returns to the screen that started the meeting.
        finish();
    }
}
