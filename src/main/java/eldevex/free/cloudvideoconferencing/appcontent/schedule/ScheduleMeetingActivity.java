/*
 * Lets the user fill in a meeting's title, date, start and end times and duration, then writes it
 * under the repository's schedule reference in Firebase. onCreate fills the form from the passed
 * bean or from the current time, starts the banner ad and a delayed interstitial task, and links
 * the screen to the repository through ScheduleListener. Taps on the date and time fields open
 * pickers that write their text back. Save builds or updates the bean, writes it and leaves the
 * matching add or update listeners to report back. onDestroy cancels the delayed task and removes
 * the callback link.
 */
package eldevex.free.cloudvideoconferencing.appcontent.schedule;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import eldevex.free.cloudvideoconferencing.R;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import java.util.Calendar;

import app.main.App;
import app.main.AppUtils;
import app.meeting.MeetingRepository;
import app.meeting.ScheduleAddFailureListener;
import app.meeting.ScheduleAddSuccessListener;
import app.meeting.ScheduleUpdateFailureListener;
import app.meeting.ScheduleUpdateSuccessListener;
import app.model.MeetingBean;
import app.model.UserInfo;
import app.schedule.listeners.NativeAdViewListener;
import app.schedule.listeners.ShowInterstitialAdRunnable;

/**
 * Adds a scheduled meeting, or changes the one passed in the "BeanData" extra. Dates are kept as
 * "dd-MM-yyyy" and times as "HH:mm"; the duration is in minutes.
 */
public class ScheduleMeetingActivity extends AppCompatActivity {
    public TextInputEditText edtDate;
    public TextInputEditText edtStartTime;
    public TextInputEditText edtEndTime;
    public TextInputEditText edtTitle;
    public TextInputLayout inputLayoutTitle;
    public NumberPicker numberPicker;
    public Button txtSave;
    public ImageView imgBack;
    public CircularImageView imgUser;

    /**
     * Created anew on each save, so it is null until the first save; hideProgress checks for that.
     */
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    /**
     * The handler and runnable are kept as fields so onDestroy can cancel exactly the task posted
     * here.
     */
    public Handler handler;
    public Runnable adTask;
    public App session;
    public MeetingRepository meetingRepository;
    /**
     * The meeting being edited; null when adding one.
     */
    public MeetingBean meetingBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_meeting);
        ButterKnife.bind(this);
        session = new App(this);
        meetingRepository = new MeetingRepository(this);
        // Set right after the repository is made and before any save can start, so the add and
        // update listeners always find the screen through it.
        meetingRepository.scheduleCallback = new ScheduleListener(this);

        CardView cardView = findViewById(R.id.cv_native_ad);
        NativeAdLayout adContainer = findViewById(R.id.native_banner_ad_container);
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner_native));
        // MediaCacheFlag.ALL asks the SDK to cache all of the ad's media. The listener is handed
        // the card and the container it works on.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                .withAdListener(new NativeAdViewListener(this, cardView, nativeBannerAd, this, new LinearLayout[1], adContainer)).build());
        handler = new Handler();
        adTask = new ShowInterstitialAdRunnable(this, this);
        // The interstitial task runs one second after creation unless onDestroy removes it first.
        handler.postDelayed(adTask, 1000);

        UserInfo user = session.loadUserInfo();
        // A missing user or an empty picture URL falls back to the avatar drawable. Glide also
        // shows the avatar while the picture loads.
        if (user != null && !TextUtils.isEmpty(user.getProfile_pic())) {
            Glide.with(this).load(user.getProfile_pic()).placeholder(R.drawable.avatar).into(imgUser);
        } else {
            imgUser.setImageResource(R.drawable.avatar);
        }

        // Durations run from 15 to 240 minutes in steps of 15, so the picker offers 16 values: 15,
        // 30, and so on up to 240.
        numberPicker.setMinValue(15);
        numberPicker.setMaxValue(240);
        numberPicker.setStepSize(15);
        // A missing extra gives null, which makes this an add rather than an edit.
        meetingBean = (MeetingBean) getIntent().getSerializableExtra("BeanData");
        if (meetingBean != null) {
            edtTitle.setText(meetingBean.getTitle());
            edtDate.setText(meetingBean.getDate());
            edtStartTime.setText(meetingBean.getStartTime());
            edtEndTime.setText(meetingBean.getEndTime());
            numberPicker.setProgress(meetingBean.getDuration());
        } else {
            // A new meeting starts now and lasts half an hour until the user changes it.
            Calendar calendar = Calendar.getInstance();
            edtDate.setText(App.formatNow("dd-MM-yyyy"));
            edtStartTime.setText(App.formatNow("HH:mm"));
            // At 09:50 the calendar moves to hour 10, minute 20. At 23:45 it rolls over to hour 0,
            // minute 15.
            calendar.add(Calendar.MINUTE, 30);
            edtEndTime.setText(App.twoDigits(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + App.twoDigits(calendar.get(Calendar.MINUTE)));
            // 30 is one of the picker's 15-minute steps. The end time and the duration are set
            // separately, and nothing in this class keeps them in step.
            numberPicker.setProgress(30);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing adTask stops a pending interstitial from starting after the screen is gone.
        // Clearing scheduleCallback detaches this screen from the repository's listeners.
        handler.removeCallbacks(adTask);
        meetingRepository.scheduleCallback = null;
    }

    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id that matches no case does nothing.
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.edtDate:
                Calendar now = Calendar.getInstance();
                // DatePickerDialog months are zero-based, so month index 0 is written as month 1.
                // The picker opens on today's date, not on the date already in the field.
                new DatePickerDialog(this, (picker, year, month, day) ->
                        edtDate.setText(App.twoDigits(day) + "-" + App.twoDigits(month + 1) + "-" + year),
                        now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.edtStartTime:
            case R.id.edtEndTime:
                // Both time fields share one picker routine, which writes the chosen time back
                // into the field that was tapped.
                pickTime((EditText) view);
                break;
            case R.id.txtSave:
                save();
                break;
        }
    }

    public void pickTime(EditText field) {
        Calendar now = Calendar.getInstance();
        // The true argument selects 24-hour mode, matching the "HH:mm" text. The dialog opens on
        // the current time, not on the field's value.
        new TimePickerDialog(this, (picker, hour, minute) -> field.setText(App.twoDigits(hour) + ":" + App.twoDigits(minute)),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }

    /**
     * A blank title shows its error and saves nothing. A new meeting gets a new id, a meeting id
     * and the stored user's id; an edited one keeps them.
     */
    public void save() {
        App.hideKeyboard(txtSave, this);
        // The title is trimmed, so a title of only spaces counts as blank and surrounding spaces
        // are never stored.
        String title = edtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            inputLayoutTitle.setErrorEnabled(true);
            inputLayoutTitle.setError(getString(R.string.err_schedule_title));
            return;
        }
        // Clears an error left over from an earlier failed attempt.
        inputLayoutTitle.setErrorEnabled(false);
        boolean adding = meetingBean == null;
        // When editing, the passed bean itself is changed in place.
        MeetingBean bean = adding ? new MeetingBean() : meetingBean;
        if (adding) {
            // push().getKey() creates a new unique child key on the client without writing
            // anything; the write happens later in setValue.
            bean.setId(meetingRepository.scheduleRef.push().getKey());
            bean.setMeeetingId(AppUtils.generateMeetingId());
            bean.setUserId(session.loadUserInfo().getId());
        }
        bean.setTitle(title);
        bean.setDate(edtDate.getText().toString());
        bean.setStartTime(edtStartTime.getText().toString());
        bean.setEndTime(edtEndTime.getText().toString());
        bean.setDuration(numberPicker.getProgress());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.schedule_saving));
        // The dialog cannot be cancelled, so it stays up until hideProgress dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // setValue writes the whole bean at scheduleRef/id and replaces any earlier data there, so
        // adding and editing use the same write.
        Task<Void> task = meetingRepository.scheduleRef.child(bean.getId()).setValue(bean);
        // The adding flag picks the listener pair, and that decides which repository path reports
        // the result.
        if (adding) {
            task.addOnSuccessListener(new ScheduleAddSuccessListener(meetingRepository))
                    .addOnFailureListener(new ScheduleAddFailureListener(meetingRepository));
        } else {
            task.addOnSuccessListener(new ScheduleUpdateSuccessListener(meetingRepository))
                    .addOnFailureListener(new ScheduleUpdateFailureListener(meetingRepository));
        }
    }

    public void hideProgress() {
        // The dialog is null before the first save, and the isShowing check makes repeated calls
        // harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The meeting is in the database: back to the list, which the database listener refreshes.
     */
    public void onScheduleSaved() {
        // RESULT_OK tells the calling screen the save went through before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The screen's callback on its repository: the add and update listeners in app.meeting cast
     * the repository's scheduleCallback to this class and reach the screen through it.
     */
    public static class ScheduleListener implements MeetingRepository.ScheduleCallback {
        /**
         * The screen this callback answers for, fixed at construction.
         */
        public final ScheduleMeetingActivity activity;

        public ScheduleListener(ScheduleMeetingActivity activity) {
            this.activity = activity;
        }
    }
}
