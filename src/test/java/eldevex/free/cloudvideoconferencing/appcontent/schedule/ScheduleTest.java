/*
 * Checks scheduling: adding and editing a meeting in "Schedule", the blank-title error, and the
 * Schedule tab's list and row actions. signedIn creates an account, writes its "Users" record and
 * stores the same user as the session's "user_info". stored queries "Schedule" by userId to read
 * back what the screens wrote. open builds ScheduleMeetingActivity in add mode, or in edit mode
 * when a bean is given, and save types a title and clicks save.
 */
package eldevex.free.cloudvideoconferencing.appcontent.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.main.App;
import app.main.AppUtils;
import app.model.MeetingBean;
import app.model.UserInfo;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import eldevex.free.cloudvideoconferencing.R;
import eldevex.free.cloudvideoconferencing.appcontent.StartActivity;
import eldevex.free.cloudvideoconferencing.appcontent.meeting.MeetingActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /**
     * Every test reads and writes meetings through this "Schedule" node.
     */
    private final DatabaseReference schedule = FirebaseDatabase.getInstance().getReference("Schedule");

    private String uid;

    /** A signed-in user with a record under "Users", also stored as the session's "user_info". */
    @Before
    public void signedIn() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword("ada@example.com", "secret12");
        // This is read right after creation, so it relies on the new account being signed in by
        // then.
        uid = auth.getCurrentUser().getUid();
        UserInfo user = new UserInfo();
        user.setId(uid);
        user.setName("Ada");
        FirebaseDatabase.getInstance().getReference("Users").child(uid).setValue(user);
        App session = new App(RuntimeEnvironment.getApplication());
        session.prefsEditor.putString("user_info", new Gson().toJson(user)).commit();
    }

    private List<MeetingBean> stored(String userId) {
        List<MeetingBean> beans = new ArrayList<>();
        // Only children whose userId equals the given id are returned. The list is returned
        // straight away, so it holds results only if the listener ran before this call returned.
        schedule.orderByChild("userId").equalTo(userId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    beans.add(child.getValue(MeetingBean.class));
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return beans;
    }

    private ScheduleMeetingActivity open(MeetingBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleMeetingActivity.class);
        if (bean != null) {
            // Under "BeanData", a bean puts the screen in edit mode for that meeting. With no
            // extra, the screen adds a new one.
            intent.putExtra("BeanData", bean);
        }
        ScheduleMeetingActivity activity = Robolectric.buildActivity(ScheduleMeetingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void save(ScheduleMeetingActivity activity, String title) {
        activity.edtTitle.setText(title);
        activity.txtSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Add stores a new meeting for the user; Edit changes that one in place. */
    @Test
    public void addThenEdit() {
        ScheduleMeetingActivity add = open(null);
        save(add, "Standup");
        // A successful save finishes the screen.
        assertTrue(add.isFinishing());
        List<MeetingBean> beans = stored(uid);
        assertEquals(1, beans.size());
        MeetingBean added = beans.get(0);
        assertEquals("Standup", added.getTitle());
        // A new meeting gets a code of three groups of three lowercase letters, and a default
        // duration of 30 minutes.
        assertTrue(added.getMeeetingId().matches("[a-z]{3}-[a-z]{3}-[a-z]{3}"));
        assertEquals(30, added.getDuration());

        // Opening the stored bean fills in its title. Saving then overwrites the same entry,
        // keeping its id and code, so the count stays at one.
        ScheduleMeetingActivity edit = open(added);
        assertEquals("Standup", edit.edtTitle.getText().toString());
        save(edit, "Retro");
        assertTrue(edit.isFinishing());
        beans = stored(uid);
        assertEquals(1, beans.size());
        assertEquals("Retro", beans.get(0).getTitle());
        assertEquals(added.getId(), beans.get(0).getId());
        assertEquals(added.getMeeetingId(), beans.get(0).getMeeetingId());
    }

    @Test
    public void blankTitleShowsItsErrorAndSavesNothing() {
        ScheduleMeetingActivity activity = open(null);
        // A title of spaces counts as blank, so nothing is written and the screen stays open.
        save(activity, "  ");
        assertEquals(activity.getString(R.string.err_schedule_title), activity.inputLayoutTitle.getError().toString());
        assertTrue(stored(uid).isEmpty());
        assertFalse(activity.isFinishing());
    }

    /**
     * Every test bean gets the same date, times and 45-minute duration. Only id, owner, code and
     * title vary.
     */
    private static MeetingBean bean(String id, String userId, String code, String title) {
        MeetingBean bean = new MeetingBean();
        bean.setId(id);
        bean.setUserId(userId);
        bean.setMeeetingId(code);
        bean.setTitle(title);
        bean.setDate("24-12-2026");
        bean.setStartTime("09:30");
        bean.setEndTime("10:15");
        bean.setDuration(45);
        return bean;
    }

    private static void click(RecyclerView list, int position, int id) {
        // The row must be laid out first, or no view holder exists for the position.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Schedule tab lists the user's meetings; Share, Join, Edit and Cancel act on the row's meeting. */
    @Test
    public void listShareJoinEditCancel() {
        schedule.child("s1").setValue(bean("s1", uid, "aaa-bbb-ccc", "Planning"));
        // s2 belongs to u2, so it must not appear in this user's list.
        schedule.child("s2").setValue(bean("s2", "u2", "ddd-eee-fff", "Not mine"));
        schedule.child("s3").setValue(bean("s3", uid, "ggg-hhh-iii", "Review"));
        StartActivity host = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Child 2 of the bar is the Schedule tab.
        host.navigation.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ScheduleFragment fragment = (ScheduleFragment) host.getSupportFragmentManager().findFragmentById(R.id.flContent);
        RecyclerView list = fragment.rvEvents;
        list.measure(0, 0);
        // The layout creates view holders for the rows used by the clicks below.
        list.layout(0, 0, 480, 800);
        // Only s1 and s3 are listed, at positions 0 and 1. The error panel is hidden because the
        // list is not empty.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.llError.getVisibility());

        fragment.getView().findViewById(R.id.imgAdd).performClick();
        assertEquals(ScheduleMeetingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        click(list, 0, R.id.txtShare);
        Intent chooser = shadowOf(host).getNextStartedActivity();
        // Share starts a chooser, and the actual share intent travels inside it under
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text carries the title, date, start time, duration in minutes and a link ending in
        // the row's code.
        assertEquals("You Are Invitied To Join A Meeting\nTitle - Planning\nScheduled on \n24-12-2026 at 09:30 AM (45 Mins)"
                + "\nhttp://www.videomeet.example/aaa-bbb-ccc", share.getStringExtra(Intent.EXTRA_TEXT));

        Application app = RuntimeEnvironment.getApplication();
        // Camera and audio are granted first so that Join opens the meeting.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        click(list, 1, R.id.txtJoin);
        assertEquals(MeetingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Join sets the meeting id from the row at position 1, and the user name from the session.
        assertEquals("ggg-hhh-iii", AppUtils.meetingId);
        assertEquals("Ada", AppUtils.userName);

        click(list, 1, R.id.txtEdit);
        // Edit passes the row's own bean under "BeanData".
        MeetingBean edited = (MeetingBean) shadowOf(host).getNextStartedActivity().getSerializableExtra("BeanData");
        assertEquals("s3", edited.getId());

        // Cancel on row 0 removes Planning from the list and from the database. Review remains,
        // and u2's meeting is untouched.
        click(list, 0, R.id.txtCancel);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Review", stored(uid).get(0).getTitle());
        assertEquals(1, stored("u2").size());
    }
}
