/*
 * Lists the signed-in user's scheduled meetings. onCreateView builds the adapter with an empty
 * list and a MeetingActionListener, then attaches a lasting value listener to the repository's
 * scheduleRef, filtered by the user's id. ScheduleFetchCallback feeds the repository, which calls
 * onLoaded, where the "Schedule" answer becomes the adapter's list. The row listeners reach
 * joinMeeting, hasPermissions and askPermissions through MeetingActionListener; once a permission
 * request answered here has both permissions granted, the meeting opens. onDestroyView detaches
 * the callback and unbinds the views.
 */
package eldevex.free.cloudvideoconferencing.appcontent.schedule;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import eldevex.free.cloudvideoconferencing.R;
import eldevex.free.cloudvideoconferencing.appcontent.meeting.MeetingActivity;

import java.util.ArrayList;

import app.main.App;
import app.main.AppUtils;
import app.meeting.MeetingRepository;
import app.meeting.ScheduleFetchCallback;
import app.model.UserInfo;

/**
 * The Schedule tab: the signed-in user's scheduled meetings, kept in step with the repository's
 * "Schedule" node; the add image opens ScheduleMeetingActivity.
 */
public class ScheduleFragment extends Fragment implements MeetingRepository.MeetingCallback {
    /**
     * Request code matched in onRequestPermissionsResult; results with any other code are ignored.
     */
    public static final int REQUEST_PERMISSIONS = 10003;

    public LinearLayout llError;
    public RecyclerView rvEvents;
    public Unbinder unbinder;
    public App session;
    public MeetingRepository meetingRepository;
    public ScheduleAdapter adapter;
    /**
     * A meeting needs the camera and the microphone; Join asks for both when one is missing.
     */
    public String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule, container, false);
        unbinder = ButterKnife.bind(this, view);
        session = new App(getActivity());
        meetingRepository = new MeetingRepository(getActivity());
        meetingRepository.meetingCallback = this;
        // The adapter starts empty; onLoaded later gives it the repository's list.
        adapter = new ScheduleAdapter(getActivity(), new ArrayList<>(), new MeetingActionListener(this));
        rvEvents.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvEvents.setAdapter(adapter);
        UserInfo user = session.loadUserInfo();
        if (user != null) {
            // The listener stays on the node, so every add, edit or cancel reloads the list.
            meetingRepository.scheduleRef.orderByChild("userId").equalTo(user.getId())
                    .addValueEventListener(new ScheduleFetchCallback(meetingRepository, user.getId()));
        } else {
            // Without a stored user, no query is made and the error panel shows at once.
            llError.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Later loads find no callback and leave the gone views alone.
        meetingRepository.meetingCallback = null;
        unbinder.unbind();
    }

    @Override
    public void onLoaded(String type, DataSnapshot data) {
        // Answers of any type other than "Schedule" are ignored.
        if (!"Schedule".equals(type)) {
            return;
        }
        // The adapter takes the repository's list itself, not a copy, and redraws every row.
        adapter.meetings = meetingRepository.schedules;
        adapter.notifyDataSetChanged();
        boolean empty = adapter.meetings.isEmpty();
        // Exactly one of the error panel and the list is visible: an empty list shows the panel,
        // otherwise the list shows.
        llError.setVisibility(empty ? View.VISIBLE : View.GONE);
        rvEvents.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError(DatabaseError error) {
        // A failed load shows the error panel and leaves the list as it was.
        llError.setVisibility(View.VISIBLE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgAdd:
                startActivity(new Intent(getActivity(), ScheduleMeetingActivity.class));
                break;
            case R.id.iv_back:
                // Passes the back tap to the activity's back handling.
                requireActivity().onBackPressed();
                break;
        }
    }

    /**
     * Opens the meeting whose id the Join listener put in AppUtils.meetingId, under the stored
     * user's name.
     */
    public void joinMeeting() {
        UserInfo user = session.loadUserInfo();
        // Without a stored user, userName keeps whatever value it already held.
        if (user != null) {
            AppUtils.userName = user.getName();
        }
        startActivity(new Intent(getActivity(), MeetingActivity.class));
    }

    /**
     * Returns false at the first permission not granted and true when all are granted; an empty
     * array gives true.
     */
    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void askPermissions(String[] permissions) {
        // The fragment's own requestPermissions is used so the answer arrives in this fragment's
        // onRequestPermissionsResult.
        requestPermissions(permissions, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result is a request that was cancelled.
        if (requestCode != REQUEST_PERMISSIONS || grantResults.length == 0) {
            return;
        }
        // A single denial shows a toast and skips the join; for example, camera granted but
        // microphone denied opens no meeting.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), R.string.schedule_permissions, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The meeting id is still the one the Join listener set before asking.
        joinMeeting();
    }

    /**
     * The adapter's action listener: the row listeners reach the fragment through it.
     */
    public static class MeetingActionListener implements ScheduleAdapter.OnMeetingActionListener {
        /**
         * The fragment the row listeners act on; it is set once, in the constructor.
         */
        public final ScheduleFragment fragment;

        public MeetingActionListener(ScheduleFragment fragment) {
            this.fragment = fragment;
        }
    }
}
