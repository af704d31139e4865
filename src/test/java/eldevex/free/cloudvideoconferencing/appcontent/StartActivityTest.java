/*
 * Drives StartActivity through Robolectric with a real signed-in account, a "Users" record and two
 * "MeetingHistory" rows, and checks the home tab, tab switching, back presses, the settings rows,
 * history swipes and meeting links. signIn prepares the shared account state before every test.
 * start, tab and idle each drain the main looper afterwards, so database callbacks and fragment
 * transactions have finished before any assertion runs. shown reads whatever fragment currently
 * fills the flContent container, which is how each test tells which tab is on screen.
 */
package eldevex.free.cloudvideoconferencing.appcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import eldevex.free.cloudvideoconferencing.HomeActivity;
import eldevex.free.cloudvideoconferencing.R;
import eldevex.free.cloudvideoconferencing.activity.ItemListActivity;
import eldevex.free.cloudvideoconferencing.appcontent.home.HomeFragment;
import eldevex.free.cloudvideoconferencing.appcontent.meeting.MeetingActivity;
import eldevex.free.cloudvideoconferencing.appcontent.meeting_history.MeetingHistoryFragment;
import eldevex.free.cloudvideoconferencing.appcontent.profile.ProfileActivity;
import eldevex.free.cloudvideoconferencing.appcontent.settings.SettingsFragment;

import app.main.App;
import app.main.AppUtils;
import app.model.MeetingHistoryItem;
import app.model.UserInfo;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Set by signIn from the account just created. held tags each meeting with it, and the first
     * test compares it with the stored user's id.
     */
    private String uid;

    /** A signed-in user with a record under "Users" and two meetings held. */
    @Before
    public void signIn() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Clears any account left from an earlier test, so the uid read below belongs to the
        // account created here.
        auth.signOut();
        // nanoTime makes the address unique for each run of signIn, so account creation never
        // meets an existing email.
        String email = "tabs" + System.nanoTime() + "@example.com";
        auth.createUserWithEmailAndPassword(email, "secret12");
        // This is read straight after the create call, so it relies on the new account being
        // signed in by the time that call returns.
        uid = auth.getCurrentUser().getUid();
        UserInfo user = new UserInfo();
        user.setId(uid);
        user.setName("Ada Lovelace");
        user.setEmail(email);
        user.setProfile_pic("");
        FirebaseDatabase.getInstance().getReference("Users").child(uid).setValue(user);
        // Two meetings are written here because the home test expects exactly two history rows for
        // this user.
        held("abc-def-ghi");
        held("jkl-mno-pqr");
        // Lets the "Users" and "MeetingHistory" writes finish before any screen is built.
        idle();
    }

    /**
     * Writes one history row under a fresh push key and stores that key as the row's id. The swipe
     * test relies on id and node name being equal when it looks the removed meeting up by getId().
     */
    private void held(String room) {
        DatabaseReference history = FirebaseDatabase.getInstance().getReference("MeetingHistory");
        MeetingHistoryItem meeting = new MeetingHistoryItem();
        meeting.setId(history.push().getKey());
        meeting.setUserId(uid);
        meeting.setMeeting_id(room);
        meeting.setDate("15-12-2026");
        meeting.setTime("10:00 AM");
        history.child(meeting.getId()).setValue(meeting);
    }

    private static void idle() {
        // Runs every task already queued on the main looper. Tasks posted with a delay still wait,
        // which is why the back-press test uses idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static StartActivity start(Intent intent) {
        // setup() takes the activity through create, start and resume. A null intent gives a plain
        // launch with no link.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static Fragment shown(StartActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    private static void tab(StartActivity activity, int index) {
        // The bar's children are the tabs in order: 0 Home, 1 History, 2 Schedule and 3 Settings,
        // as these tests and ScheduleTest use them.
        activity.navigation.getChildAt(index).performClick();
        idle();
    }

    @Test
    public void signedInStartStoresTheUserAndHomeShowsNameAndHistory() {
        StartActivity activity = start(null);
        // A plain start writes the signed-in user into the App session, and that is the value read
        // back here.
        UserInfo stored = new App(activity).loadUserInfo();
        assertEquals(uid, stored.getId());
        HomeFragment home = (HomeFragment) shown(activity);
        assertEquals("Ada Lovelace", home.txtUserName.getText().toString());
        // Two rows, one for each meeting held in signIn.
        assertEquals(2, home.rvHistory.getAdapter().getItemCount());
    }

    @Test
    public void tabsSwapFragmentsAndTheSameTabTwiceAddsNothing() {
        StartActivity activity = start(null);
        FragmentManager manager = activity.getSupportFragmentManager();
        // Starting leaves Home as the one back-stack entry, so opening History makes two.
        tab(activity, 1);
        assertTrue(shown(activity) instanceof MeetingHistoryFragment);
        assertEquals(2, manager.getBackStackEntryCount());
        // Clicking the tab that is already showing must not push another entry, so the count stays
        // at two.
        tab(activity, 1);
        assertEquals(2, manager.getBackStackEntryCount());
        // Settings is a new fragment, so the count rises to three.
        tab(activity, 3);
        assertTrue(shown(activity) instanceof SettingsFragment);
        assertEquals(3, manager.getBackStackEntryCount());
        // Home is already on the back stack: the manager pops back to it.
        tab(activity, 0);
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals(1, manager.getBackStackEntryCount());
    }

    @Test
    public void backPopsATabKeepsTheBarInStepThenAsksForASecondPress() {
        StartActivity activity = start(null);
        tab(activity, 1);
        activity.onBackPressed();
        // Moves the clock 200 ms ahead so tasks posted with a short delay also run, not only those
        // due now. The bar's selection is checked straight after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(shown(activity) instanceof HomeFragment);
        // The bar follows the fragment that back revealed: Home becomes selected and History is
        // deselected.
        assertTrue(activity.navigation.getChildAt(0).isSelected());
        assertFalse(activity.navigation.getChildAt(1).isSelected());

        // At Home with nothing left to pop, the first press only shows the exit toast and the
        // second press finishes.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsRowsOpenProfileAndHelpAndLogOutLeavesForHome() {
        // The controller is kept so the screen can be destroyed at the end of the test.
        org.robolectric.android.controller.ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        idle();
        StartActivity activity = controller.get();
        tab(activity, 3);
        android.view.View settings = shown(activity).getView();
        settings.findViewById(R.id.txtProfile).performClick();
        // getNextStartedActivity removes each intent as it returns it, so the checks read Profile
        // and then Help in the order they were clicked.
        assertEquals(ProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.txtHelp).performClick();
        assertEquals(ItemListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.txtLogout).performClick();
        idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Logging out deletes the stored "user_info" entry as well as leaving for HomeActivity.
        assertFalse(new App(activity).prefs.contains("user_info"));
        assertTrue(activity.isFinishing());
        // A destroyed screen no longer hears sign-outs.
        controller.destroy();
        // A new sign-in followed by a sign-out gives the auth state a real change. If the
        // destroyed screen still listened, it would start HomeActivity again and the null check
        // below would fail.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("again@example.com", "secret12");
        FirebaseAuth.getInstance().signOut();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void swipingAHistoryRowLeftRemovesTheMeetingFromTheDatabase() {
        StartActivity activity = start(null);
        tab(activity, 1);
        MeetingHistoryFragment history = (MeetingHistoryFragment) shown(activity);
        RecyclerView list = history.rvHistory;
        // Without a measure and layout the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        // The row is taken before the swipe because the adapter's list shrinks afterwards.
        MeetingHistoryItem removed = history.adapter.meetings.get(0);
        // The swipe callback is called directly with LEFT instead of simulating a drag.
        history.swipeCallback.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        idle();
        assertEquals(1, history.adapter.getItemCount());

        // AtomicReference lets the anonymous listener hand its snapshot back. It stays null until
        // idle() delivers the read.
        AtomicReference<DataSnapshot> read = new AtomicReference<>();
        FirebaseDatabase.getInstance().getReference("MeetingHistory").child(removed.getId())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        read.set(snapshot);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        idle();
        // A snapshot that does not exist proves the node was deleted under the meeting's own id.
        assertFalse(read.get().exists());
    }

    @Test
    public void aMeetingLinkOpensTheMeetingAndALinkWithoutAnIdDoesNot() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.videomeet.example/abc-def-ghi"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest's filter must send a browsable VIEW link for this host to StartActivity.
        assertEquals(StartActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // A plain start runs first so the signed-in user is stored before the link is handled.
        start(null);
        StartActivity activity = start(link);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeetingActivity.class.getName(), next.getComponent().getClassName());
        // The link's path segment becomes the meeting id, and the stored user's name goes with it.
        assertEquals("abc-def-ghi", AppUtils.meetingId);
        assertEquals("Ada Lovelace", AppUtils.userName);

        activity = start(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.videomeet.example")));
        // A link with no path carries no id, so nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
