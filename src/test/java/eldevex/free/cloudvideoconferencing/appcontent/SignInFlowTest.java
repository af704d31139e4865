/*
 * Drives the sign-up, login, password-reset, Google sign-in and routing screens under Robolectric.
 * FirebaseAuth and FirebaseDatabase answer synchronously here, and GoogleSignIn's static
 * deviceAccount chooses which account a sign-in returns. The assertions on user counts expect each
 * test to start with no users. Screens are started one at a time from the intents they record
 * rather than followed automatically.
 */
package eldevex.free.cloudvideoconferencing.appcontent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.model.UserInfo;
import eldevex.free.cloudvideoconferencing.HomeActivity;
import eldevex.free.cloudvideoconferencing.R;
import eldevex.free.cloudvideoconferencing.splashexit.activity.ExitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignInFlowTest {
    /**
     * Runs every task already due on the main looper without advancing the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup takes the activity through create, start and resume; a null intent is allowed.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Takes and removes the oldest recorded start, so repeated calls walk the starts in order. If
     * nothing was started, getComponent is called on null and throws.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void click(android.view.View view) {
        view.performClick();
        idle();
    }

    /**
     * Reads the standard message view of the most recently created dialog, where an AlertDialog
     * puts its text.
     */
    private static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static List<UserInfo> users() {
        List<UserInfo> users = new ArrayList<>();
        // The list is returned right after the listener is added, so it only holds the users
        // because the single-value read completes before that call returns.
        FirebaseDatabase.getInstance().getReference("Users").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    users.add(child.getValue(UserInfo.class));
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return users;
    }

    /**
     * A new LoginActivity on every call, so each attempt starts with empty fields.
     */
    private static LoginActivity logIn(String email, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        login.edtEmail.setText(email);
        login.edtPassword.setText(password);
        click(login.btnLogin);
        return login;
    }

    /** Sign up, verify (the mail sent on opening is followed at once), sign out, log in again. */
    @Test
    public void signUpVerifyAndLogInAgain() {
        RegisterActivity register = start(RegisterActivity.class, null);
        register.edtName.setText("Ann Lee");
        register.edtEmail.setText("ann@example.com");
        register.edtPassword.setText("secret1");
        // The user record is stored during the click, so it is already in the database when the
        // next lines read it.
        click(register.btnRegister);
        Intent verifyIntent = shadowOf(register).getNextStartedActivity();
        assertEquals(EmailVerificationActivity.class.getName(), verifyIntent.getComponent().getClassName());
        assertEquals("Ann Lee", users().get(0).getName());

        // The verification screen is started with the exact intent the register screen built,
        // since it reads the address from it.
        EmailVerificationActivity verify = start(EmailVerificationActivity.class, verifyIntent);
        assertEquals("ann@example.com", verify.txtEmail.getText().toString());
        click(verify.btnVerify);
        assertEquals(StartActivity.class.getName(), next(verify));

        // Signing out first makes the login below a real sign-in rather than a reuse of the
        // current session.
        FirebaseAuth.getInstance().signOut();
        assertEquals(StartActivity.class.getName(), next(logIn("ann@example.com", "secret1")));
        // Logging in again must not write a second user record.
        assertEquals(1, users().size());
    }

    /** An empty email is refused on its field; a wrong password by the alert; unverified goes to verify. */
    @Test
    public void logInErrorsAndUnverifiedUser() {
        // The account is created but never verified, and signing out leaves no session for the
        // logins below.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("bob@example.com", "secret2");
        FirebaseAuth.getInstance().signOut();
        LoginActivity empty = logIn("", "secret2");
        // The empty-email error is set on the field's layout, not in a dialog, using the app's own
        // string.
        assertEquals(empty.getString(R.string.errEmailRequired), empty.inputLayoutEmail.getError().toString());

        // A wrong password gives an alert with a fixed text rather than a field error.
        logIn("bob@example.com", "wrong-one");
        assertEquals("Authentication failed, check your email and password or sign up", alertMessage());
        // The right password for an unverified account routes to verification, not to the start
        // screen.
        assertEquals(EmailVerificationActivity.class.getName(), next(logIn("bob@example.com", "secret2")));
    }

    /** Forgot password: an unknown address gets the error, a known one the sent message. */
    @Test
    public void forgotPassword() {
        // Only the second of the two addresses tried below has an account.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("cy@example.com", "secret3");
        LoginActivity login = start(LoginActivity.class, null);
        for (String email : new String[]{"nobody@example.com", "cy@example.com"}) {
            // Each round opens a new forgot-password dialog and types into the activity's
            // edtForgotEmail field.
            click(login.findViewById(R.id.txtForgotPassword));
            Dialog dialog = ShadowDialog.getLatestDialog();
            login.edtForgotEmail.setText(email);
            click(dialog.findViewById(R.id.btnSend));
        }
        // Shown dialogs are kept in order: 0 is the first forgot dialog, 1 the error for the
        // unknown address, 2 the second forgot dialog and 3, the latest, the sent message.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        assertEquals("There is no account with this email address.",
                ((TextView) dialogs.get(1).findViewById(android.R.id.message)).getText().toString());
        assertEquals(login.getString(R.string.we_have_sent_instructions), alertMessage());
    }

    /** Google sign-in with no account offers the store page; with the device's account it stores a new user named after it, or after its address. */
    @Test
    public void googleSignIn() {
        // With no device account, the sign-in comes back cancelled.
        GoogleSignIn.deviceAccount = null;
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.btnGoogleSignIn));
        // The result is delivered by hand because no sign-in activity actually runs; the cancel
        // reaches the login screen's result handling.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, new Intent());
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + login.getPackageName()), shadowOf(login).getNextStartedActivity().getData());
        // Now an account with a name and an empty photo Uri is present, so the OK result signs in
        // and writes a new user.
        GoogleSignIn.deviceAccount = new GoogleSignInAccount("dee@example.com", "Dee Ray", Uri.EMPTY);
        click(login.findViewById(R.id.btnGoogleSignIn));
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(StartActivity.class.getName(), next(login));
        // The stored name is the account's display name.
        assertEquals("Dee Ray", users().get(0).getName());
        assertEquals("dee@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // An account with neither a name nor a photo is named after its address.
        FirebaseAuth.getInstance().signOut();
        // With no name, the user is named after the part of the address before the @ sign, which
        // the loop below expects as eve.
        GoogleSignIn.deviceAccount = new GoogleSignInAccount("eve@example.com", null, null);
        LoginActivity again = start(LoginActivity.class, null);
        click(again.findViewById(R.id.btnGoogleSignIn));
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        idle();
        String eveId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The second Google account adds a record, making two, and the loop tells them apart by
        // the current uid.
        assertEquals(2, users().size());
        for (UserInfo user : users()) {
            assertEquals(user.getId().equals(eveId) ? "eve" : "Dee Ray", user.getName());
        }
    }

    /** Signed out: home -> intro; back from the intro -> exit screen; signed in: home -> start. */
    @Test
    public void routing() {
        // With nobody signed in, HomeActivity routes straight to the intro.
        assertEquals(IntroActivity.class.getName(), next(start(HomeActivity.class, null)));
        IntroActivity intro = start(IntroActivity.class, null);
        click(intro.findViewById(R.id.btnSignUp));
        assertEquals(RegisterActivity.class.getName(), next(intro));
        // Back from the intro opens the exit screen rather than only finishing.
        intro.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next(intro));
        // Creating a user also signs it in, so the home screen now routes to the start screen.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("di@example.com", "secret4");
        assertEquals(StartActivity.class.getName(), next(start(HomeActivity.class, null)));
    }
}
