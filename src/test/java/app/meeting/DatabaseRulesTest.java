package app.meeting;

import static org.junit.Assert.assertEquals;

import app.model.MeetingHistoryItem;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseRulesTest {
    private final List<List<String>> seen = new ArrayList<>();

    private ValueEventListener recorder() {
        return new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                List<String> codes = new ArrayList<>();
                for (DataSnapshot child : snapshot.getChildren()) {
                    codes.add(child.getValue(MeetingHistoryItem.class).getMeeting_id());
                }
                seen.add(codes);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
    }

    private static MeetingHistoryItem item(String userId, String code) {
        MeetingHistoryItem item = new MeetingHistoryItem();
        item.setUserId(userId);
        item.setMeeting_id(code);
        return item;
    }

    /** A query's listener fires at once, then only when what the query sees changes; null removes. */
    @Test
    public void queryListenerAndNullRemoval() {
        DatabaseReference history = FirebaseDatabase.getInstance().getReference("MeetingHistory");
        history.orderByChild("userId").equalTo("u1").addValueEventListener(recorder());
        DatabaseReference first = history.push();
        first.setValue(item("u1", "aaa-bbb-ccc"));
        history.push().setValue(item("u2", "ddd-eee-fff"));
        history.push().setValue(item("u1", "ggg-hhh-iii"));
        first.setValue(null);
        assertEquals(List.of(List.of(), List.of("aaa-bbb-ccc"), List.of("aaa-bbb-ccc", "ggg-hhh-iii"),
                List.of("ggg-hhh-iii")), seen);

        seen.clear();
        history.orderByChild("meeting_id").equalTo("ddd-eee-fff").addListenerForSingleValueEvent(recorder());
        history.child(first.getKey()).addListenerForSingleValueEvent(recorder());
        history.push().setValue(item("u3", "ddd-eee-fff"));
        assertEquals(List.of(List.of("ddd-eee-fff"), List.of()), seen);
    }

    /** Removing the last child removes the emptied parents too. */
    @Test
    public void removingLastChildRemovesEmptyParents() {
        DatabaseReference schedule = FirebaseDatabase.getInstance().getReference("Schedule");
        schedule.child("s1/title").setValue("Weekly");
        schedule.child("s1/title").setValue(null);
        List<Boolean> exists = new ArrayList<>();
        schedule.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                exists.add(snapshot.exists());
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        assertEquals(List.of(false), exists);
    }
}
