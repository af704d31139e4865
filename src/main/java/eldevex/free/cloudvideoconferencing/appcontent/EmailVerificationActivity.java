/*
 * Shows the signed-in user's email, sends that user a verification email, and lets them continue
 * once the address is confirmed. onCreate binds the views, stores the FirebaseAuth instance in the
 * shared auth field, keeps three database nodes synced offline, then fills txtEmail and requests
 * the email. A click on the verify button reloads the user from the server. The completion
 * callback then either moves to StartActivity or shows an alert. A click depends on onCreate
 * having set auth, because the handler does nothing while it is null.
 */
package eldevex.free.cloudvideoconferencing.appcontent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import locale.LocaleContextWrapper;

import eldevex.free.cloudvideoconferencing.R;

import base.BaseActivity;

import app.listeners.VerificationEmailCallback;

import com.google.firebase.database.FirebaseDatabase;

import app.main.App;
import app.main.AppUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Shows the signed-in user's email. The verify button opens StartActivity only when the current
 * user's verified flag is set; otherwise it shows an alert.
 */
public class EmailVerificationActivity extends BaseActivity {

	@BindView(R.id.btnVerify) public ImageView btnVerify;
	@BindView(R.id.txtEmail)  public TextView txtEmail;

	/**
	 * Set once in onCreate and read by both the click handler and its reload callback.
	 */
	public FirebaseAuth auth;

	@OnClick({R.id.btnVerify})
	public void onClick(View view){
		switch (view.getId()){

			case R.id.btnVerify:
				if(auth != null) {
					final FirebaseUser user = auth.getCurrentUser();
					if (user != null) {
						// Reloading refreshes the locally cached user, so isEmailVerified reflects
						// a link clicked after sign-in instead of a stale cached value.
						Task<Void> reload = user.reload();

						App.hideKeyboard(btnVerify, EmailVerificationActivity.this);

						// Passing the activity ties the listener to its lifecycle, so the callback
						// is dropped if the activity stops before the reload completes.
						reload.addOnCompleteListener(EmailVerificationActivity.this, new OnCompleteListener<Void>() {
							@Override
							public void onComplete(Task<Void> task) {
								FirebaseUser currentUser = auth.getCurrentUser();
								// The flag is read again once the reload is done. A false
								// flag keeps the user on this screen with the alert.
								if (currentUser != null && currentUser.isEmailVerified()) {
									Intent intent = new Intent(EmailVerificationActivity.this, StartActivity.class);
									// These flags, with overridePendingTransition(0, 0) and
									// finish(), open StartActivity without animation and take this
									// screen off the stack, so Back cannot return to it.
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
											| Intent.FLAG_ACTIVITY_NEW_TASK
											| Intent.FLAG_ACTIVITY_NO_ANIMATION);
									startActivity(intent);
									overridePendingTransition(0, 0);
									finish();
									return;
								}
								AppUtils.showAlert("Please verify your email address and try again.",
										EmailVerificationActivity.this);
							}
						});
					}
				}
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_email_verification);
		// Binding through the decor view fills btnVerify and txtEmail and attaches the click
		// listener, so it has to run before txtEmail is used below.
		ButterKnife.bind(this, getWindow().getDecorView());
		auth = FirebaseAuth.getInstance();
		new App(EmailVerificationActivity.this);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		new App(this);
		FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
		// keepSynced(true) keeps each of these nodes cached and synced locally even while no
		// listener is attached.
		firebaseDatabase.getReference("Users").keepSynced(true);
		firebaseDatabase.getReference("MeetingHistory").keepSynced(true);
		firebaseDatabase.getReference("Schedule").keepSynced(true);

		//set user's email on the screen's textview
		FirebaseUser user = auth.getCurrentUser();
		// Assumes a signed-in user, since user is used here without a null check.
		txtEmail.setText(user.getEmail());

		// This runs on every onCreate, so a recreated activity, for example after rotation, sends
		// another verification email.
		user.sendEmailVerification().addOnCompleteListener(this, new VerificationEmailCallback(this, user));
	}

	@Override
	public void attachBaseContext(Context newBase) {
		// The context is wrapped before any resources load, so this screen resolves strings
		// through the wrapped context.
		super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
