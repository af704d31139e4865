/*
 * Checks under Robolectric that MeetingRepository's history list follows the writes made to
 * meetingHistoryRef. Each onLoaded callback is recorded as one line: the type it was given,
 * followed by the meeting codes in repository.meetingHistory at that moment.
 */
package app.meeting;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import app.model.MeetingHistoryItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeetingRepositoryTest {
    /**
     * Builds a history entry with only the id, owner and meeting code set. The id is the same as
     * the child key the test writes it under.
     */
    private static MeetingHistoryItem item(String id, String userId, String code) {
        MeetingHistoryItem item = new MeetingHistoryItem();
        item.setId(id);
        item.setUserId(userId);
        item.setMeeting_id(code);
        return item;
    }

    /**
     * The history query fires at once, then whenever the user's meetings change (another user's
     * do not count); removing a meeting from the history writes null over it.
     */
    @Test
    public void historyFollowsTheDatabase() {
        MeetingRepository repository = new MeetingRepository(RuntimeEnvironment.getApplication());
        List<String> seen = new ArrayList<>();
        // The callback is installed before loadMeetingHistory, so the first, empty result is
        // recorded too.
        repository.meetingCallback = new MeetingRepository.MeetingCallback() {
            @Override
            public void onLoaded(String type, DataSnapshot data) {
                StringBuilder codes = new StringBuilder(type + ":");
                for (MeetingHistoryItem item : repository.meetingHistory) {
                    codes.append(' ').append(item.getMeeting_id());
                }
                seen.add(codes.toString());
            }

            @Override
            public void onError(DatabaseError error) {
            }
        };
        repository.loadMeetingHistory("u1");
        MeetingHistoryItem first = item("h1", "u1", "aaa-bbb-ccc");
        // The assertion follows with no idling, so each change must have reached the callback by
        // the time setValue returns.
        repository.meetingHistoryRef.child("h1").setValue(first);
        // Owned by u2, so it adds no line: five events (the first load and four writes) give four
        // recorded lines.
        repository.meetingHistoryRef.child("h2").setValue(item("h2", "u2", "ddd-eee-fff"));
        repository.meetingHistoryRef.child("h3").setValue(item("h3", "u1", "ggg-hhh-iii"));
        // Removing h1 writes null over it, leaving only ggg-hhh-iii in the last line.
        repository.removeFromHistory(first);
        // Each line shows the whole list at that moment, so the third line also proves that
        // aaa-bbb-ccc stays before the later ggg-hhh-iii.
        assertEquals(List.of("MeetingHistory:", "MeetingHistory: aaa-bbb-ccc",
                "MeetingHistory: aaa-bbb-ccc ggg-hhh-iii", "MeetingHistory: ggg-hhh-iii"), seen);
    }
}
