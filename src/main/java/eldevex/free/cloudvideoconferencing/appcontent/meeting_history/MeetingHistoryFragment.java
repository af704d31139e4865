/*
 * Lists the stored user's past meetings and removes one when its row is swiped left. onCreateView
 * builds a MeetingRepository with this fragment as its callback, attaches the list and the swipe
 * helper, shows the user's picture and requests the history. onLoaded then gives the repository's
 * meetingHistory list to the adapter. Because the adapter holds that same list, a swipe removes
 * the item from both the shown rows and the repository's list before asking the repository to
 * delete the record.
 */
package eldevex.free.cloudvideoconferencing.appcontent.meeting_history;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.mikhaellopez.circularimageview.CircularImageView;

import eldevex.free.cloudvideoconferencing.R;
import eldevex.free.cloudvideoconferencing.appcontent.StartActivity;
import eldevex.free.cloudvideoconferencing.appcontent.home.MeetingHistoryAdapter;

import app.main.App;
import app.main.DividerItemDecoration;
import app.meeting.MeetingRepository;
import app.model.MeetingHistoryItem;
import app.model.UserInfo;

/**
 * The Meeting history tab: the meetings the stored user held. Swiping a row left removes that
 * meeting from the database.
 */
public class MeetingHistoryFragment extends Fragment implements MeetingRepository.MeetingCallback {
    public LinearLayout llError;
    public RecyclerView rvHistory;
    public CircularImageView imgUser;

    public MeetingRepository repository;
    public MeetingHistoryAdapter adapter;

    /** A row swiped left leaves the list and the database. */
    public ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
            // Returning false refuses every move.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            // The holder's current adapter position is read at swipe time, because earlier
            // removals shift the rows.
            int position = holder.getAdapterPosition();
            MeetingHistoryItem meeting = adapter.meetings.remove(position);
            // The item leaves the list before the adapter is notified, so the adapter's count
            // already matches when the row animates away.
            adapter.notifyItemRemoved(position);
            repository.removeFromHistory(meeting);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meeting_history, container, false);
        ButterKnife.bind(this, view);
        repository = new MeetingRepository(getActivity());
        repository.meetingCallback = this;
        adapter = new MeetingHistoryAdapter();
        rvHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHistory.addItemDecoration(new DividerItemDecoration(getActivity()));
        rvHistory.setAdapter(adapter);
        // The swipe helper is attached after the adapter is set, so swipes act on the list being
        // shown.
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(rvHistory);

        UserInfo user = new App(getActivity()).loadUserInfo();
        // Without a stored user, nothing is loaded and the list stays empty.
        if (user != null) {
            if (!TextUtils.isEmpty(user.getProfile_pic())) {
                Glide.with(this).load(user.getProfile_pic()).into(imgUser);
            }
            repository.loadMeetingHistory(user.getId());
        }
        return view;
    }

    // Forwards the back button click to the start activity's back control.
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back)
        {
            StartActivity.backImage.performClick();

        }
    }

    @Override
    public void onLoaded(String type, DataSnapshot data) {
        adapter.setMeetings(repository.meetingHistory);
        // The type and snapshot are ignored; an empty history shows the error panel.
        llError.setVisibility(repository.meetingHistory.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(DatabaseError error) {
        llError.setVisibility(View.VISIBLE);
    }
}
