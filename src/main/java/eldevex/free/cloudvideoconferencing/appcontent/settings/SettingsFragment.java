/*
 * Builds the Settings screen and turns a tap on one of its three rows into an action. Profile and
 * Help each start an activity. Log out signs out of Firebase and starts nothing.
 */
package eldevex.free.cloudvideoconferencing.appcontent.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;

import eldevex.free.cloudvideoconferencing.R;
import eldevex.free.cloudvideoconferencing.activity.ItemListActivity;
import eldevex.free.cloudvideoconferencing.appcontent.profile.ProfileActivity;

/**
 * The Settings tab: Profile, Help and Log out. Log out only signs out; StartActivity's auth-state
 * listener then leaves for HomeActivity.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // The fragment itself handles all three rows, so onClick tells them apart by view id.
        view.findViewById(R.id.txtProfile).setOnClickListener(this);
        view.findViewById(R.id.txtHelp).setOnClickListener(this);
        view.findViewById(R.id.txtLogout).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txtProfile) {
            // The host activity serves as the intent's context.
            startActivity(new Intent(getActivity(), ProfileActivity.class));
        } else if (id == R.id.txtHelp) {
            startActivity(new Intent(getActivity(), ItemListActivity.class));
        } else if (id == R.id.txtLogout) {
            // Only the sign-out happens here; this fragment neither closes nor navigates
            // afterwards.
            FirebaseAuth.getInstance().signOut();
        }
    }
}
