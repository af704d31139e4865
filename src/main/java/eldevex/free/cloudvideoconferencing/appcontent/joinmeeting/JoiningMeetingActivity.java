/*
 * Screen where a user enters an 11-character meeting code and joins a meeting under the name saved
 * in their profile. onCreate binds views, starts loading a native banner ad, marks three Firebase
 * locations for local sync, shows the profile picture and fills the read-only name field from
 * saved user info. Text watchers clear field errors as the user types, and once the code holds
 * exactly 11 characters they attach a MeetingHistory query for it. The join button checks the code
 * and then the name, stores both in AppUtils and replaces this screen with MeetingActivity.
 */
package eldevex.free.cloudvideoconferencing.appcontent.joinmeeting;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import locale.LocaleContextWrapper;

import eldevex.free.cloudvideoconferencing.R;
import eldevex.free.cloudvideoconferencing.appcontent.meeting.MeetingActivity;

import base.BaseActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.main.App;
import app.main.AppUtils;

import app.meeting.MeetingRepository;

import app.model.UserInfo;

import listener.MeetingCodeListener;
import app.schedule.listeners.NativeAdViewListener;

public class JoiningMeetingActivity extends BaseActivity {
    /**
     * Set in onCreate before the code watcher is registered, so the watcher's query always has a
     * reference to run on.
     */
    public DatabaseReference meetingHistoryRef;
    @BindView(R.id.imgUser)
    public CircularImageView imgUser;
    public TextInputEditText codeEdit;
    public TextInputEditText nameEdit;
    public TextInputLayout codeLayout;
    public TextInputLayout nameLayout;
    /**
     * Every edit of the code field resets this to false, whatever its length.
     */
    public boolean isJoining = false;
    public App session;
    public MeetingRepository repository;

    @Override
    public void attachBaseContext(Context newBase) {
        // Every resource lookup of this activity goes through the context that
        // LocaleContextWrapper returns.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Reached through the binding's debounced listener on imgBack; the id check makes the method
     * do nothing for any other view.
     */
    @OnClick(R.id.imgBack)
    public void onClick(View view) {
        if (view.getId() != R.id.imgBack) {
            return;
        }
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joinmeeting);
        // Binding fills imgUser and wires imgBack, so it must run before imgUser is used further
        // down.
        ButterKnife.bind(this, getWindow().getDecorView());
        CardView cardView = findViewById(R.id.cv_native_ad);
        NativeAdLayout adContainer = findViewById(R.id.native_banner_ad_container);

        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));

        // Single-slot array handed to the ad listener along with the card and container views; the
        // ad loads asynchronously and onCreate goes on without waiting for it.
        LinearLayout[] adRow = new LinearLayout[1];

        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                .withAdListener(new NativeAdViewListener(this, cardView, nativeBannerAd, this, adRow, adContainer)).build());


        repository = new MeetingRepository(this);
        // The keyboard stays hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        session = new App(this);
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // keepSynced(true) makes the Firebase client keep these three locations current in its
        // local cache even with no active listener.
        database.getReference("Users").keepSynced(true);
        database.getReference("MeetingHistory").keepSynced(true);

        database.getReference("Schedule").keepSynced(true);
        meetingHistoryRef = FirebaseDatabase.getInstance().getReference("MeetingHistory");
        UserInfo userInfo = this.session.loadUserInfo();
        // With no saved user the avatar is shown, no history is loaded and the name field stays
        // empty.
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getProfile_pic())) {
                // Glide loads the picture asynchronously and shows the avatar drawable until it
                // arrives.
                RequestBuilder<Drawable> request = Glide.with(this).load(userInfo.getProfile_pic());
                request.placeholder(R.drawable.avatar);
                request.into(this.imgUser);
            } else {
                imgUser.setImageDrawable(getDrawable(R.drawable.avatar));
            }
            this.repository.loadMeetingHistory(this.session.loadUserInfo().getId());
        } else {
            imgUser.setImageDrawable(getDrawable(R.drawable.avatar));
        }
        this.codeLayout = findViewById(R.id.inputLayoutCode);
        this.nameLayout = findViewById(R.id.inputLayoutName);
        this.codeEdit = findViewById(R.id.edtCode);
        this.nameEdit = findViewById(R.id.edtName);
        // The user cannot type a name, so with no saved user the field stays empty and the join
        // button always stops at the name error.
        this.nameLayout.setEnabled(false);
        this.nameEdit.setEnabled(false);
        if (userInfo != null) this.nameEdit.setText(userInfo.getName());
        this.codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                JoiningMeetingActivity.this.codeLayout.setErrorEnabled(false);
                JoiningMeetingActivity.this.codeLayout.setError("");
                // Any change that leaves exactly 11 characters, whether by typing the eleventh or
                // deleting down from twelve, starts a lookup; other lengths only reset isJoining.
                if (s.length() == 11) {
                    // A full-length code: look it up in the meeting history
                    String code = s.toString();
                    JoiningMeetingActivity.this.isJoining = false;
                    // Matches MeetingHistory children whose meeting_id equals the code;
                    // addValueEventListener keeps the listener attached so it fires again on later
                    // data changes, and each further 11-character edit attaches another one.
                    JoiningMeetingActivity.this.meetingHistoryRef.orderByChild("meeting_id").equalTo(code)
                            .addValueEventListener(new MeetingCodeListener(JoiningMeetingActivity.this, code));
                } else {
                    JoiningMeetingActivity.this.isJoining = false;
                }
            }
        });
        this.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing the name clears its error, but the name field is disabled, so the user
                // cannot trigger this by typing.
                JoiningMeetingActivity.this.nameLayout.setErrorEnabled(false);
                JoiningMeetingActivity.this.nameLayout.setError("");
            }
        });

        findViewById(R.id.btnAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure: empty code, code shorter than
                // 11 characters, then empty name.
                if (TextUtils.isEmpty(JoiningMeetingActivity.this.codeEdit.getText().toString().trim())) {
                    JoiningMeetingActivity.this.codeLayout.setErrorEnabled(true);
                    JoiningMeetingActivity.this.codeLayout.setError(JoiningMeetingActivity.this.getString(R.string.errMeetingCode));
                } else if (JoiningMeetingActivity.this.codeEdit.getText().toString().length() < 11) {
                    JoiningMeetingActivity.this.codeLayout.setErrorEnabled(true);
                    JoiningMeetingActivity.this.codeLayout.setError(JoiningMeetingActivity.this.getString(R.string.errMeetingCodeInValid));
                } else if (TextUtils.isEmpty(JoiningMeetingActivity.this.nameEdit.getText().toString().trim())) {
                    JoiningMeetingActivity.this.nameLayout.setErrorEnabled(true);
                    JoiningMeetingActivity.this.nameLayout.setError(JoiningMeetingActivity.this.getString(R.string.err_name));
                } else {
                    // The id and name reach MeetingActivity through AppUtils fields rather than
                    // Intent extras, so they must be set before startActivity.
                    AppUtils.meetingId = JoiningMeetingActivity.this.codeEdit.getText().toString().trim();
                    AppUtils.userName = JoiningMeetingActivity.this.nameEdit.getText().toString().trim();
                    JoiningMeetingActivity.this.startActivity(new Intent(JoiningMeetingActivity.this, MeetingActivity.class));
                    // Finishing removes this screen from the back stack, so backing out of the
                    // meeting does not return here.
                    JoiningMeetingActivity.this.finish();
                }
            }
        });
        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel behaves exactly like the back arrow.
                JoiningMeetingActivity.this.onBackPressed();
            }
        });
    }
}
