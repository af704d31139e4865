/*
 * Creates a Firebase Auth account from a name, an email and a password. An email text watcher
 * drives checkEmailExists, whose answer stays in emailExists until register reads it. register
 * validates the fields in order and, when all pass, passes the Firebase result to
 * RegisterCallback. An ad task runs one second after creation and is removed in onDestroy. The
 * Google button and the login link both open LoginActivity and close this screen.
 */
package eldevex.free.cloudvideoconferencing.appcontent;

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
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.listeners.RegisterAdLoader;
import app.listeners.RegisterCallback;
import app.listeners.RegisterEmailWatcher;
import app.main.AppUtils;
import app.main.UserDatabase;
import base.BaseActivity;
import butterknife.ButterKnife;
import eldevex.free.cloudvideoconferencing.R;
import locale.LocaleContextWrapper;

/**
 * Sign-up with a name, an email and a password; a new account goes on to email verification.
 */
public class RegisterActivity extends BaseActivity {
    public final String tag = "RegisterActivity";

    public ImageView btnRegister;
    public EditText edtEmail;
    public EditText edtName;
    public EditText edtPassword;
    public TextInputLayout inputLayoutEmail;
    public TextInputLayout inputLayoutName;
    public TextInputLayout inputLayoutPassword;

    public FirebaseAuth firebaseAuth;
    public UserDatabase userDatabase;
    /**
     * register reads whatever the latest answered lookup left here; the value is false before any
     * answer has come back.
     */
    public boolean emailExists = false;

    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    public Handler handler;
    public Runnable adTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        firebaseAuth = FirebaseAuth.getInstance();
        userDatabase = new UserDatabase();
        edtEmail.addTextChangedListener(new RegisterEmailWatcher(this));
        handler = new Handler();
        adTask = new RegisterAdLoader(this, this);
        // Runs the ad loader one second after creation; onDestroy removes it so it cannot run
        // after the activity is gone.
        handler.postDelayed(adTask, 1000);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRegister:
                register();
                break;
            case R.id.btnGoogleSignIn:
            case R.id.llLogin:
                startActivity(new Intent(this, LoginActivity.class));
                // finish closes this screen, so going back from the login screen does not return
                // here.
                finish();
                break;
        }
    }

    /** Name, then email (required, valid, not taken), then password (required, 6 or more). */
    public void register() {
        String name = edtName.getText().toString().trim();
        String email = edtEmail.getText().toString().trim();
        String password = edtPassword.getText().toString();
        // Only the first failed check shows its message; for example, an empty name hides any
        // email or password problem.
        if (TextUtils.isEmpty(name)) {
            inputLayoutName.setErrorEnabled(true);
            inputLayoutName.setError(getString(R.string.err_name));
        } else if (TextUtils.isEmpty(email)) {
            inputLayoutEmail.setErrorEnabled(true);
            inputLayoutEmail.setError(getString(R.string.errEmailRequired));
        } else if (!AppUtils.isValidEmail(email)) {
            inputLayoutEmail.setErrorEnabled(true);
            inputLayoutEmail.setError(getString(R.string.errValidEmailRequired));
        } else if (emailExists) {
            inputLayoutEmail.setErrorEnabled(true);
            inputLayoutEmail.setError(getString(R.string.errEmailExists));
        } else if (password.length() < 6) {
            inputLayoutPassword.setErrorEnabled(true);
            inputLayoutPassword.setError(getString(TextUtils.isEmpty(password)
                    ? R.string.errPasswordRequired : R.string.errPasswordLength));
        } else {
            inputLayoutName.setErrorEnabled(false);
            inputLayoutPassword.setErrorEnabled(false);
            // The button is disabled so a second tap cannot send a second create request while
            // this one is pending.
            btnRegister.setEnabled(false);
            showLoading();
            firebaseAuth.createUserWithEmailAndPassword(email, password)
                    .addOnCompleteListener(this, new RegisterCallback(this));
        }
    }

    /** Marks the address as taken when a user's record already holds it. */
    public void checkEmailExists(String email) {
        // The email is trimmed here too, so the lookup matches the trimmed address that register
        // sends.
        userDatabase.usersRef.orderByChild("email").equalTo(email.trim())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Any matching record marks the address as taken; each answer overwrites
                        // the flag.
                        emailExists = snapshot.exists();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // A cancelled lookup leaves the address counted as free.
                        emailExists = false;
                    }
                });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(adTask);
        dismissLoading();
    }
}
