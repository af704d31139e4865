/*
 * Shows no layout of its own: on creation it checks for a signed-in user, starts the matching
 * screen and closes itself.
 */
package eldevex.free.cloudvideoconferencing;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;

import base.BaseActivity;
import eldevex.free.cloudvideoconferencing.appcontent.IntroActivity;
import eldevex.free.cloudvideoconferencing.appcontent.StartActivity;

/**
 * Routes into the app: a signed-in user goes to StartActivity, anyone else to IntroActivity.
 */
public class HomeActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean signedIn = FirebaseAuth.getInstance().getCurrentUser() != null;
        startActivity(new Intent(this, signedIn ? StartActivity.class : IntroActivity.class));
        // Zero animations make the hop through this screen invisible to the user.
        overridePendingTransition(0, 0);
        // Finished at once, so back from the next screen does not land here.
        finish();
    }
}
