/*
 * Shows the stored user's name and picture, starts joining, new or scheduled meetings, and lists
 * the meetings the user held. onCreateView sets up the App session, a MeetingRepository with this
 * fragment as its callback, and the history list, then calls refreshUserInfo, which asks the
 * repository for the user's history. The repository answers through onLoaded, which reads its
 * meetingHistory list, or through onError; both set the visibility of the error panel.
 */
package eldevex.free.cloudvideoconferencing.appcontent.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.mikhaellopez.circularimageview.CircularImageView;

import eldevex.free.cloudvideoconferencing.R;
import eldevex.free.cloudvideoconferencing.appcontent.joinmeeting.JoiningMeetingActivity;
import eldevex.free.cloudvideoconferencing.appcontent.meeting.MeetingActivity;
import eldevex.free.cloudvideoconferencing.appcontent.schedule.ScheduleMeetingActivity;

import app.main.App;
import app.main.AppUtils;
import app.main.DividerItemDecoration;
import app.meeting.MeetingRepository;
import app.model.UserInfo;

/**
 * The Home tab: the stored user's name and picture, the join, new meeting and schedule actions,
 * and the meetings the user held.
 */
public class HomeFragment extends Fragment implements MeetingRepository.MeetingCallback {
    public CircularImageView imgUser;
    public LinearLayout llError;
    public RecyclerView rvHistory;
    public TextView txtUserName;

    public App session;
    public MeetingRepository repository;
    public MeetingHistoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        session = new App(getActivity());
        repository = new MeetingRepository(getActivity());
        // The callback is registered before refreshUserInfo starts a load, so the answer has
        // somewhere to go.
        repository.meetingCallback = this;
        adapter = new MeetingHistoryAdapter();
        rvHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHistory.addItemDecoration(new DividerItemDecoration(getActivity()));
        rvHistory.setAdapter(adapter);
        refreshUserInfo();
        return view;
    }

    /**
     * Shows the user stored as "user_info" and loads their history; nothing happens before the
     * user is stored.
     */
    public void refreshUserInfo() {
        UserInfo user = session.loadUserInfo();
        if (user == null) {
            return;
        }
        txtUserName.setText(user.getName());
        // The picture is loaded only for a non-empty address; otherwise the view keeps the image
        // from the layout.
        if (!TextUtils.isEmpty(user.getProfile_pic())) {
            Glide.with(this).load(user.getProfile_pic()).into(imgUser);
        }
        // The history load is asynchronous; its result comes back through onLoaded.
        repository.loadMeetingHistory(user.getId());
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.llJoin) {
            startActivity(new Intent(getActivity(), JoiningMeetingActivity.class));
        } else if (id == R.id.llNewMeeting) {
            UserInfo user = session.loadUserInfo();
            // A fresh meeting id goes into the shared AppUtils field before MeetingActivity
            // starts, because MeetingActivity reads it in onCreate. With no stored user, userName
            // keeps its previous value.
            AppUtils.meetingId = AppUtils.generateMeetingId();
            if (user != null) {
                AppUtils.userName = user.getName();
            }
            startActivity(new Intent(getActivity(), MeetingActivity.class));
        } else if (id == R.id.llSchedule) {
            startActivity(new Intent(getActivity(), ScheduleMeetingActivity.class));
        }
    }

    @Override
    public void onLoaded(String type, DataSnapshot data) {
        // The type and snapshot are not used; the list comes from the repository, and an empty
        // list shows the error panel instead of a blank list.
        adapter.setMeetings(repository.meetingHistory);
        llError.setVisibility(repository.meetingHistory.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(DatabaseError error) {
        llError.setVisibility(View.VISIBLE);
    }
}
