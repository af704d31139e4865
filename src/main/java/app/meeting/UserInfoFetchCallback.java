/*
 * Value listener over user records that picks the profile matching a given id and stores it in the
 * repository. When a start screen is attached, it also caches that profile as JSON in shared
 * preferences and refreshes the home fragment if one is showing. When the read is cancelled, it
 * only closes the start screen's progress dialog.
 */
package app.meeting;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import eldevex.free.cloudvideoconferencing.R;
import eldevex.free.cloudvideoconferencing.appcontent.StartActivity;
import eldevex.free.cloudvideoconferencing.appcontent.home.HomeFragment;

import app.main.App;
import app.model.UserInfo;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;


public class UserInfoFetchCallback implements ValueEventListener {
    public final MeetingRepository repository;
    public final String userId;

    public UserInfoFetchCallback(MeetingRepository repository, String userId) {
        this.repository = repository;
        this.userId = userId;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Each child whose id matches overwrites profile, so the last match wins. If none matches,
        // profile keeps its earlier value.
        if (snapshot.exists()) {
            for (DataSnapshot data : snapshot.getChildren()) {
                UserInfo user = data.getValue(UserInfo.class);
                if (user.getId().equals(userId))
                    repository.profile = data.getValue(UserInfo.class);

            }
        }

        // startCallback must be a StartActivity.StartListener for the cast below.
        if (repository.startCallback != null) {
            StartActivity.StartListener listener = (StartActivity.StartListener) repository.startCallback;
            // Cache the loaded profile as JSON
            App session = listener.activity.sessionStore;
            // This serializes the profile of the activity's own repository, which is this profile
            // only if the activity shares this repository. Gson writes a null profile as the text
            // "null".
            String json = new Gson().toJson(listener.activity.repository.profile);
            session.prefsEditor = session.prefs.edit();
            session.prefsEditor.putString("user_info", json);
            // commit writes the preferences synchronously before the fragment is refreshed.
            session.prefsEditor.commit();
            // Only a HomeFragment currently in flContent is refreshed; any other fragment is left
            // alone.
            Fragment fragment = listener.activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
            if (fragment instanceof HomeFragment) {
                ((HomeFragment) fragment).refreshUserInfo();
            }
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        if (repository.startCallback != null) {
            StartActivity activity = ((StartActivity.StartListener) repository.startCallback).activity;
            // Any exception from dismiss, such as one caused by a dialog that was never shown or
            // whose window is gone, is printed and swallowed.
            try {
                activity.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
