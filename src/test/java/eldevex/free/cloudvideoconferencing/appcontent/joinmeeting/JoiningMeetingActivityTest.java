/*
 * Checks the join screen's validation order and the join flow. The stored user comes from
 * MeetingActivityTest.signIn, which writes "user_info" straight into the App preferences.
 * isJoining reflects whether the typed code matches a meeting in "MeetingHistory". A successful
 * join sets AppUtils.meetingId and AppUtils.userName, starts MeetingActivity and finishes the
 * screen.
 */
package eldevex.free.cloudvideoconferencing.appcontent.joinmeeting;

import static eldevex.free.cloudvideoconferencing.appcontent.meeting.MeetingActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.TextUtils;
import android.widget.Button;

import app.main.AppUtils;
import app.model.MeetingHistoryItem;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import eldevex.free.cloudvideoconferencing.R;
import eldevex.free.cloudvideoconferencing.appcontent.meeting.MeetingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JoiningMeetingActivityTest {
    /** Join checks run in order and each shows its own error: empty code, short code, empty name. */
    @Test
    public void inputErrorsInOrder() {
        // With no stored user the screen opens with an empty name.
        assertEquals("", Robolectric.buildActivity(JoiningMeetingActivity.class).setup().get().nameEdit.getText().toString());
        // The stored name is a single space. The name error further down shows that whitespace
        // alone counts as no name.
        signIn(" ");
        JoiningMeetingActivity join = Robolectric.buildActivity(JoiningMeetingActivity.class).setup().get();
        Button btnAdd = join.findViewById(R.id.btnAdd);
        // With nothing typed, the first check fails and only the code layout shows an error.
        btnAdd.performClick();
        assertEquals(join.getString(R.string.errMeetingCode), String.valueOf(join.codeLayout.getError()));
        join.codeEdit.setText("abc-d");
        // Editing the code clears its error straight away, before the next click.
        assertTrue(TextUtils.isEmpty(join.codeLayout.getError()));
        btnAdd.performClick();
        // Five characters are too short, while the eleven-character "abc-def-ghi" passes.
        assertEquals(join.getString(R.string.errMeetingCodeInValid), String.valueOf(join.codeLayout.getError()));
        join.codeEdit.setText("abc-def-ghi");
        btnAdd.performClick();
        assertTrue(TextUtils.isEmpty(join.codeLayout.getError()));
        // With a valid code, the failure moves on to the name, and the screen stays open.
        assertEquals(join.getString(R.string.err_name), String.valueOf(join.nameLayout.getError()));
        assertFalse(join.isFinishing());
    }

    /**
     * The stored user's name is fixed; a full code is looked up in the history; joining hands
     * code and name on, opens the meeting and closes the screen.
     */
    @Test
    public void joinsKnownMeetingUnderStoredName() {
        signIn("Ann");
        // The meeting belongs to another user, u2, so the lookup below matches codes across all
        // users' history.
        DatabaseReference held = FirebaseDatabase.getInstance().getReference("MeetingHistory").push();
        MeetingHistoryItem item = new MeetingHistoryItem();
        item.setId(held.getKey());
        item.setUserId("u2");
        item.setMeeting_id("qaz-wsx-edc");
        held.setValue(item);

        JoiningMeetingActivity join = Robolectric.buildActivity(JoiningMeetingActivity.class).setup().get();
        assertEquals("Ann", join.nameEdit.getText().toString());
        assertFalse(join.nameEdit.isEnabled());
        // isJoining follows each edit. It is true only for an exact match: edd and the
        // ten-character ed give false, and edc gives true.
        join.codeEdit.setText("qaz-wsx-edd");
        assertFalse(join.isJoining);
        join.codeEdit.setText("qaz-wsx-edc");
        assertTrue(join.isJoining);
        join.codeEdit.setText("qaz-wsx-ed");
        assertFalse(join.isJoining);
        // The leading space is dropped before joining, since meetingId ends up as the bare code.
        join.codeEdit.setText(" qaz-wsx-edc");
        ((Button) join.findViewById(R.id.btnAdd)).performClick();
        assertEquals("qaz-wsx-edc", AppUtils.meetingId);
        assertEquals("Ann", AppUtils.userName);
        assertEquals(MeetingActivity.class.getName(),
                shadowOf(join).getNextStartedActivity().getComponent().getClassName());
        assertTrue(join.isFinishing());
    }
}
