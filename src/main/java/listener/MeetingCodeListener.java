/*
 * Turns each value event from the history query into the join screen's isJoining flag, provided
 * the screen still shows the code the query was made for.
 */
package listener;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import eldevex.free.cloudvideoconferencing.appcontent.joinmeeting.JoiningMeetingActivity;

/**
 * Answers the join screen's history lookup for one full meeting code: the screen is joining a
 * known meeting when "MeetingHistory" holds that code and the code field still shows it. The
 * listener stays registered, so a later change to the history is answered the same way.
 */
public class MeetingCodeListener implements ValueEventListener {
    public final JoiningMeetingActivity activity;
    /**
     * The code the query was built for, compared with the field's current text on every event.
     */
    public final String code;

    public MeetingCodeListener(JoiningMeetingActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // An answer for a code that has since been edited away is not this screen's any more.
        if (code.equals(String.valueOf(activity.codeEdit.getText()))) {
            // exists() is true when the queried node holds any data, so a code missing from the
            // history sets the flag to false.
            activity.isJoining = snapshot.exists();
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // A failed lookup leaves the screen as it is: joining never waits for it.
    }
}
