/*
 * Signs a user in by email and password or with a Google account, and links to registration and a
 * password-reset dialog. onCreate sets up Firebase Auth, the users' database, a Google sign-in
 * client that asks for an ID token and the email, an email text watcher, and an ad task that runs
 * one second later; onDestroy cancels that task. Email login validates the fields and passes the
 * Firebase result to EmailLoginCallback. Google sign-in comes back through onActivityResult, which
 * starts the email lookup that fills userExists and existingUser, then signs in to Firebase with
 * the account's ID token and passes the result to GoogleSignInCallback.
 */
package eldevex.free.cloudvideoconferencing.appcontent;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.listeners.DismissDialogListener;
import app.listeners.EmailLoginCallback;
import app.listeners.ForgotPasswordClickListener;
import app.listeners.GoogleSignInCallback;
import app.listeners.LoginAdLoader;
import app.listeners.LoginEmailWatcher;
import app.listeners.StoreLinkDialogListener;
import app.main.AppUtils;
import app.main.UserDatabase;
import app.model.UserInfo;
import base.BaseActivity;
import butterknife.ButterKnife;
import eldevex.free.cloudvideoconferencing.R;
import locale.LocaleContextWrapper;

/**
 * Email and password login (with the email-exists lookup), Google sign-in, the way to create an
 * account and the forgot-password dialog.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Request code for the Google sign-in screen; onActivityResult ignores results that carry any
     * other code.
     */
    public static final int RC_SIGN_IN = 9001;

    public ImageView btnLogin;
    public EditText edtEmail;
    public EditText edtPassword;
    public TextInputLayout inputLayoutEmail;
    public TextInputLayout inputLayoutPassword;
    public TextInputEditText edtForgotEmail;
    public TextInputLayout inputLayoutForgotEmail;

    public FirebaseAuth firebaseAuth;
    public UserDatabase userDatabase;
    public GoogleSignInClient signInClient;
    /**
     * Set by checkEmailExists once the database answers; it is false before any answer and after a
     * cancelled lookup.
     */
    public boolean userExists = false;
    /**
     * The last record whose email matched, or null when none did; a cancelled lookup leaves the
     * previous value in place.
     */
    public UserInfo existingUser;

    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    public Handler handler;
    public Runnable adTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // ButterKnife binds against the layout set just above, so this call has to follow
        // setContentView.
        ButterKnife.bind(this);
        firebaseAuth = FirebaseAuth.getInstance();
        userDatabase = new UserDatabase();
        // onActivityResult turns the ID token requested here into a Firebase credential; the web
        // client id comes from the string resources.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        signInClient = GoogleSignIn.getClient(this, options);
        edtEmail.addTextChangedListener(new LoginEmailWatcher(this));
        handler = new Handler();
        adTask = new LoginAdLoader(this, this);
        // The ad loader runs one second after creation on this thread's handler; onDestroy removes
        // it so it cannot run after the activity is gone.
        handler.postDelayed(adTask, 1000);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGoogleSignIn:
                // The loading dialog opens before the sign-in screen does; onActivityResult
                // dismisses it when sign-in fails.
                showLoading();
                startActivityForResult(signInClient.getSignInIntent(), RC_SIGN_IN);
                break;
            case R.id.btnLogin:
                login();
                break;
            case R.id.llCreateAccount:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.txtForgotPassword:
                showForgotPasswordDialog();
                break;
        }
    }

    /** The email is checked first (required, then valid), then the password (required). */
    public void login() {
        String email = edtEmail.getText().toString().trim();
        String password = edtPassword.getText().toString();
        // Only the first failed check shows an error. With both email and password empty, only the
        // email error appears and nothing is sent.
        if (TextUtils.isEmpty(email)) {
            inputLayoutEmail.setErrorEnabled(true);
            inputLayoutEmail.setError(getString(R.string.errEmailRequired));
        } else if (!AppUtils.isValidEmail(email)) {
            inputLayoutEmail.setErrorEnabled(true);
            inputLayoutEmail.setError(getString(R.string.errValidEmailRequired));
        } else if (TextUtils.isEmpty(password)) {
            inputLayoutPassword.setErrorEnabled(true);
            inputLayoutPassword.setError(getString(R.string.errPasswordRequired));
        } else {
            // The password error is cleared only when every check passes. The button is disabled
            // so a second tap cannot start another sign-in while this one is pending.
            inputLayoutPassword.setErrorEnabled(false);
            btnLogin.setEnabled(false);
            showLoading();
            firebaseAuth.signInWithEmailAndPassword(email, password)
                    .addOnCompleteListener(this, new EmailLoginCallback(this));
        }
    }

    public void showForgotPasswordDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_forgot_password);
        edtForgotEmail = dialog.findViewById(R.id.edtForgotEmail);
        inputLayoutForgotEmail = dialog.findViewById(R.id.inputLayoutForgotEmail);
        // The dialog's email field starts with whatever the login field holds, trimmed.
        edtForgotEmail.setText(edtEmail.getText().toString().trim());
        // The Send and Cancel listeners receive the dialog so they can act on it.
        dialog.findViewById(R.id.btnSend).setOnClickListener(new ForgotPasswordClickListener(this, dialog));
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.show();
    }

    /** Looks the address up among the users' records; a found record is kept as existingUser. */
    public void checkEmailExists(String email) {
        // A single-value listener reads the matching records once and is then removed, so later
        // database changes do not update the fields.
        userDatabase.usersRef.orderByChild("email").equalTo(email)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        userExists = snapshot.exists();
                        existingUser = null;
                        // Each match overwrites existingUser, so when two records hold the same
                        // email the later child wins.
                        for (DataSnapshot child : snapshot.getChildren()) {
                            existingUser = child.getValue(UserInfo.class);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        userExists = false;
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        // A failed or cancelled Google sign-in dismisses the loading dialog and offers to open the
        // store; no Firebase sign-in is attempted.
        if (!task.isSuccessful()) {
            dismissLoading();
            new MaterialAlertDialogBuilder(this).setMessage(R.string.google_sign_in_failed)
                    .setNegativeButton(R.string.no, null)
                    .setPositiveButton(R.string.open_store, new StoreLinkDialogListener(this)).show();
            return;
        }
        GoogleSignInAccount account = task.getResult();
        // The lookup and the Firebase sign-in both run asynchronously; the lookup's answer lands
        // in userExists and existingUser, not in this method.
        checkEmailExists(account.getEmail());
        // The credential is built from the Google ID token alone, with no access token.
        firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null))
                .addOnCompleteListener(this, new GoogleSignInCallback(this, account));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context before the activity uses it means resources and strings
        // resolve through LocaleContextWrapper's context.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending ad task stops it from running against a destroyed activity;
        // dismissLoading closes any loading dialog still on screen.
        handler.removeCallbacks(adTask);
        dismissLoading();
    }
}
