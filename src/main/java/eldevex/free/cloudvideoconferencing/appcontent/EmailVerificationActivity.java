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

import de.d_2;

import locale.LocaleContextWrapper;

import eldevex.free.cloudvideoconferencing.R;

import base.BaseActivity;

import he.p_2;
import he.q_2;
import he.u0_2;
import he.w0_2;

import app.listeners.VerificationEmailCallback;

import je.j0_2;

import le.g_2;

import qc.rh_2;
import qc.ug_2;

import app.main.App;
import app.main.AppUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * Shows the signed-in user's email. The verify button opens StartActivity only when the current
 * user's e.j flag is set; otherwise it shows an alert.
 */
public class EmailVerificationActivity extends BaseActivity {

	@BindView(R.id.btnVerify) public ImageView btnVerify;
	@BindView(R.id.txtEmail)  public TextView txtEmail;

	public FirebaseAuth auth;

	@OnClick({R.id.btnVerify})
	public void onClick(View view){
		switch (view.getId()){

			case R.id.btnVerify:
				// With no auth instance or no current user, a tap does nothing.
				if(auth != null) {
					final p_2 user = auth.f;
					if (user != null) {
						FirebaseAuth firebaseauth = FirebaseAuth
								.getInstance(user.X());

						// build the request for the current user and hand it to the auth client
						u0_2 callback = new u0_2(firebaseauth);
						ug_2 client = firebaseauth.e;
						d_2 app = firebaseauth.a_4;
						rh_2 request = new rh_2();
						request.d(app);
						request.e(user);
						request.f(callback);
						request.g(callback);
						Task<Void> reload = client.c().a.e(0, request.b());

						App.hideKeyboard(btnVerify, EmailVerificationActivity.this);

						reload.addOnCompleteListener(EmailVerificationActivity.this, new OnCompleteListener<Void>() {
							@Override
							public void onComplete(Task<Void> task) {
								p_2 currentUser = auth.f;
								// The flag is read from auth.f again once the reload is done. A false
								// flag keeps the user on this screen with the alert.
								if (currentUser != null && ((j0_2) currentUser).e.j) {
									Intent intent = new Intent(EmailVerificationActivity.this, StartActivity.class);
									// CLEAR_TOP removes any activities above an existing StartActivity.
									// Together with overridePendingTransition(0, 0), the switch runs
									// without animation.
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
											| Intent.FLAG_ACTIVITY_NEW_TASK
											| Intent.FLAG_ACTIVITY_NO_ANIMATION);
									startActivity(intent);
									overridePendingTransition(0, 0);
									// Finishing here stops back navigation from returning to this screen.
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
		ButterKnife.bind(this, getWindow().getDecorView());
		auth = FirebaseAuth.getInstance();
		new App(EmailVerificationActivity.this);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		new App(this);
		g_2 firebaseDatabase = g_2.a();
		firebaseDatabase.b("Users").e(true);
		firebaseDatabase.b("MeetingHistory").e(true);
		firebaseDatabase.b("Schedule").e(true);

		//set user's email on the screen's textview
		p_2 user = auth.f;
		// Assumes a signed-in user, since auth.f is used here without a null check.
		txtEmail.setText(user.K());

		Task<q_2> tokenTask = FirebaseAuth.getInstance(user.X()).j(user, false);
		w0_2 continuation = new w0_2(user);
		tokenTask.continueWithTask(TaskExecutors.MAIN_THREAD, continuation).addOnCompleteListener(this, new VerificationEmailCallback(this, user));
	}

	@Override
	public void attachBaseContext(Context newBase) {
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
