/*
 * Runs the main screen. A bottom bar with four tabs swaps fragments in R.id.flContent, and the
 * back stack keeps one entry per fragment class. A Firebase auth listener sends a signed-out user
 * to HomeActivity after clearing the stored "user_info" preference; for a signed-in user it starts
 * a lookup of that user's record. A link that opens the activity can start MeetingActivity, using
 * the link's last path segment as the meeting id. A StartAdLoader task runs one second after
 * creation unless a back press or onDestroy cancels it first.
 */
package eldevex.free.cloudvideoconferencing.appcontent;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.iammert.library.readablebottombar.ReadableBottomBar;

import eldevex.free.cloudvideoconferencing.HomeActivity;
import eldevex.free.cloudvideoconferencing.R;
import eldevex.free.cloudvideoconferencing.appcontent.home.HomeFragment;
import eldevex.free.cloudvideoconferencing.appcontent.meeting.MeetingActivity;
import eldevex.free.cloudvideoconferencing.appcontent.meeting_history.MeetingHistoryFragment;
import eldevex.free.cloudvideoconferencing.appcontent.schedule.ScheduleFragment;
import eldevex.free.cloudvideoconferencing.appcontent.settings.SettingsFragment;

import java.util.ArrayList;
import java.util.List;

import app.listeners.StartAdLoader;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import app.meeting.MeetingRepository;
import app.meeting.UserInfoFetchCallback;

import app.main.App;
import app.main.AppUtils;

public class StartActivity extends AppCompatActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate through StartActivity_ViewBinding, so it is null
     * until that call.
     */
    @BindView(R.id.navigation)
    public ReadableBottomBar navigation;

    /**
     * handler and adTask are kept together because removeCallbacks only cancels the exact Runnable
     * instance that was posted to the same handler.
     */
    public Handler handler;
    public Runnable adTask;
    /**
     * Static, so each new activity's onCreate overwrites it with that activity's back arrow.
     */
    public static ImageView backImage;

    /**
     * Supplies the preferences that the auth listener clears, and the stored user info that the
     * link handling reads.
     */
    public App sessionStore;
    public ProgressDialog progressDialog;


    public InterstitialAd interstitialAd;
    public FirebaseAuth auth;
    /**
     * Kept in a field so onDestroy can remove the same listener instance it registered.
     */
    FirebaseAuth.AuthStateListener mAuthListener;

    public MeetingRepository repository;
    /**
     * Set by the first back press at the root entry, and cleared after 2000 ms or in onResume;
     * while it is true, the next root back press finishes the activity.
     */
    public boolean backPressedOnce = false;

    public StartActivity() {
    }

    /**
     * The tag is the fragment's class name. popBackStackImmediate(tag, 0) pops every entry above
     * the newest one with that tag. Example: with Home, History and Schedule on the stack, showing
     * History pops Schedule and creates nothing. If the tagged entry is already on top, nothing is
     * popped and the call returns false, but findFragmentByTag finds the fragment, so no
     * transaction runs.
     */
    public void showFragment(Fragment fragment) {

        String tag = fragment.getClass().getName();
        FragmentManager manager = getSupportFragmentManager();
        // Return to the fragment if it is already on the back stack, else add it.
        boolean fragmentPopped = manager.popBackStackImmediate(tag, 0);
        if (!fragmentPopped && manager.findFragmentByTag(tag) == null) {
            FragmentTransaction trans = manager.beginTransaction();
            // replace swaps out whatever is in flContent, and addToBackStack(tag) names the entry
            // so a later showFragment can pop back to it.
            trans.replace(R.id.flContent, fragment, tag);
            // fade transition
            trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            trans.addToBackStack(tag);
            trans.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The 200 ms delay lets the back navigation settle before flContent is read. The tab
        // matching the visible fragment is then selected, and any other fragment type leaves the
        // bar unchanged.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FragmentManager manager = getSupportFragmentManager();
                Fragment frag = manager.findFragmentById(R.id.flContent);

                if (frag instanceof HomeFragment) {
                    selectNavItem(getString(R.string.menu_home));
                } else if (frag instanceof SettingsFragment) {
                    selectNavItem(getString(R.string.menu_settings));
                } else if (frag instanceof ScheduleFragment) {
                    selectNavItem(getString(R.string.schedule));
                } else if (frag instanceof MeetingHistoryFragment) {
                    selectNavItem(getString(R.string.meeting_history));
                }
            }

        }, 200);

        // With exactly one entry, back would empty the container, so a
        // second press within 2000 ms is needed to finish. Any other count, zero included, uses
        // default handling and cancels the pending StartAdLoader.
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        if(backStackCount !=1
        ) {
            super.onBackPressed();
            handler.removeCallbacks(adTask);
        }else{
            if (backPressedOnce) {
                finish();
            } else {
                backPressedOnce = true;
                Toast.makeText(this,getString( R.string.exit),Toast.LENGTH_SHORT).show();
                // A fresh Handler on the main thread clears the flag after 2000 ms, so two presses
                // further apart than that do not exit.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);

            }

        }

    }





    /**
     * Order matters here: setContentView must come before ButterKnife.bind and findViewById, the
     * bind must come before navigation gets its listener, and the repository callback must be set
     * before the auth listener is registered.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ad_activity_start);

        handler = new Handler();
        adTask = new StartAdLoader(StartActivity.this,this);
        // The StartAdLoader task runs one second after creation unless onDestroy, or a back press
        // at any count other than one, removes it first.
        handler.postDelayed(adTask, 1000);

        ButterKnife.bind(this, getWindow().getDecorView());

        sessionStore = new App(this);

        auth = FirebaseAuth.getInstance();
        repository = new MeetingRepository(this);




        // The on-screen back arrow goes through the same onBackPressed as the system back key,
        // including the double-press exit.
        backImage=findViewById(R.id.iv_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Indexes 0 to 3 follow the same order as selectNavItem; any other index leaves fragment
        // null and does nothing. Tapping History while History is shown sets sameFragment, so no
        // new fragment is pushed.
        navigation.setOnItemSelectListener(new ReadableBottomBar.ItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                Fragment fragment = null;
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.flContent);
                boolean sameFragment = false;

                // Tab order matches selectNavItem.
                switch (index) {
                    case 0:
                        sameFragment = currentFragment instanceof HomeFragment;
                        fragment = new HomeFragment();
                        break;

                    case 1:
                        sameFragment = currentFragment instanceof MeetingHistoryFragment;
                        fragment = new MeetingHistoryFragment();
                        break;

                    case 2:
                        sameFragment = currentFragment instanceof ScheduleFragment;
                        fragment = new ScheduleFragment();
                        break;

                    case 3:
                        sameFragment = currentFragment instanceof SettingsFragment;
                        fragment = new SettingsFragment();
                        break;
                }

                if (fragment != null && !sameFragment)
                    showFragment(fragment);
            }


        });


        // Assigned before the auth listener is added so that UserInfoFetchCallback can find it
        // when the lookup returns.
        repository.startCallback = new StartListener(this);

        FirebaseDatabase.getInstance().getReference("Users");
        mAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth auth) {
                FirebaseUser user = auth.getCurrentUser();
                if (user == null) {
                    Log.e("user", "null");
                    // The contains check skips an editor commit when nothing is stored; commit
                    // writes synchronously.
                    if (sessionStore.prefs.contains("user_info")) {
                        sessionStore.prefsEditor = sessionStore.prefs.edit();
                        sessionStore.prefsEditor.remove("user_info");
                        sessionStore.prefsEditor.commit();
                    }
                    Intent intent = new Intent(StartActivity.this, HomeActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    // Finishing removes this screen, so back from HomeActivity does not return to
                    // it.
                    finish();
                } else {
                    String uid = user.getUid();
                    // Look up the signed-in user's record by id.
                    Query query = repository.usersRef.orderByChild("id").equalTo(uid);
                    UserInfoFetchCallback fetchCallback = new UserInfoFetchCallback(repository, uid);
                    // addValueEventListener stays attached, so the callback fires again whenever
                    // the matched record changes, not just once.
                    query.addValueEventListener(fetchCallback);
                }
            }
        };
        // Firebase calls an auth listener with the current state when it is added, so the
        // signed-out redirect can happen right at startup.
        auth.addAuthStateListener(mAuthListener);

        // Home becomes the first back stack entry, which is why a count of one in onBackPressed
        // means the root screen.
        showFragment(new HomeFragment());

        // The meeting id is the link's last path segment. It is written to AppUtils.meetingId
        // even when null, but MeetingActivity starts only for a non-null id.
        Uri intentData = getIntent().getData();
        if (intentData != null) {
            try {
                String meetingID = intentData.getLastPathSegment();
                AppUtils.meetingId = meetingID;
                // userName is set only when user info is stored; otherwise it keeps its previous
                // value.
                if (sessionStore.loadUserInfo() != null) AppUtils.userName = sessionStore.loadUserInfo().getName();
                if (meetingID != null) {
                    startActivity(new Intent(this, MeetingActivity.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Toast.makeText(this, "Swipe left to clear history!!", Toast.LENGTH_LONG).show();


    }

    /**
     * Maps a tab label to its bar index, using the same order as the onItemSelected switch. Any
     * unmatched label falls back to Home, for example a label for none of the four tabs selects
     * index 0.
     */
    public void selectNavItem(String label) {
        if (label.equals(getString(R.string.menu_home)))
            navigation.selectItem(0);
        else if (label.equals(getString(R.string.meeting_history)))
            navigation.selectItem(1);
        else if (label.equals(getString(R.string.schedule)))
            navigation.selectItem(2);
        else if (label.equals(getString(R.string.menu_settings)))
            navigation.selectItem(3);
        else
            navigation.selectItem(0);
    }

    /**
     * Every fragment the manager currently lists receives each result, whatever its request code,
     * and must ignore codes it did not start.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments)
        {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }



    /**
     * Removing the listener stops auth changes from reaching this finished activity, and removing
     * adTask cancels the StartAdLoader task if it has not yet run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        auth.removeAuthStateListener(mAuthListener);

        handler.removeCallbacks(adTask);
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // A press made before the activity left the screen does not count toward the two-press
        // exit.
        backPressedOnce=false;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * The activity's repository callback: UserInfoFetchCallback casts the repository's
     * startCallback to this and reaches the activity through it.
     */
    public static class StartListener implements MeetingRepository.StartCallback {
        public final StartActivity activity;

        public StartListener(StartActivity activity) {
            this.activity = activity;
        }
    }
}
