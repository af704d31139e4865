/*
 * Shows scheduled meetings as swipe rows with a title, a date, a time range with a duration, and
 * Join, Edit, Share and Cancel actions. Each action is a listener from app.schedule.listeners
 * built with this adapter and the row's position, so it can look up the meeting in meetings and
 * reach the fragment through listener. A SwipeItemManager binds each row's SwipeLayout by
 * position, and each new holder gets one SwipeListenerAdapter.
 */
package eldevex.free.cloudvideoconferencing.appcontent.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeItemManager;
import com.daimajia.swipe.SwipeLayout;

import eldevex.free.cloudvideoconferencing.R;

import java.util.List;

import app.main.App;
import app.model.MeetingBean;
import app.schedule.listeners.CancelMeetingClickListener;
import app.schedule.listeners.EditMeetingClickListener;
import app.schedule.listeners.JoinMeetingClickListener;
import app.schedule.listeners.ShareMeetingClickListener;
import app.schedule.listeners.SwipeListenerAdapter;

/**
 * The scheduled meetings, one swipe row each; the row's Join, Edit, Share and Cancel go to the
 * listeners in app.schedule.listeners, which act on the meeting at the row's position.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {
    /**
     * Declares no methods; the row listeners cast it to ScheduleFragment.MeetingActionListener.
     */
    public interface OnMeetingActionListener {
    }

    /**
     * The context used to inflate each row.
     */
    public final Context context;
    /**
     * ScheduleFragment replaces this with the repository's list on each load.
     */
    public List<MeetingBean> meetings;
    public OnMeetingActionListener listener;
    /**
     * Tracks each row's swipe state by the position the row is bound at.
     */
    public SwipeItemManager itemManager = new SwipeItemManager();

    public ScheduleAdapter(Context context, List<MeetingBean> meetings, OnMeetingActionListener listener) {
        this.context = context;
        this.meetings = meetings;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_schedule, parent, false));
        // The swipe listener is added once, when the holder is created rather than on each bind,
        // so a recycled holder does not collect duplicate listeners.
        holder.swipeLayout.addSwipeListener(new SwipeListenerAdapter(this));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MeetingBean meeting = meetings.get(position);
        holder.txtTitle.setText(meeting.getTitle());
        // The time text that follows reads, for a start of "14:30", an end of "15:15" and a
        // duration of 45, as "02:30 PM - 03:15 PM (45 Mins)"; the duration is stored, not worked
        // out from the times.
        holder.txtDate.setText(meeting.getDate());
        // Times are stored as "HH:mm" and shown with am/pm.
        holder.txtTime.setText(App.formatDate(meeting.getStartTime(), "HH:mm", "hh:mm a") + " - "
                + App.formatDate(meeting.getEndTime(), "HH:mm", "hh:mm a") + " (" + meeting.getDuration() + " Mins)");
        itemManager.bind(holder.swipeLayout, position);
        // New listeners are created on every bind with the new position, and setOnClickListener
        // replaces the old ones, so a recycled row acts on the meeting it now shows.
        holder.txtJoin.setOnClickListener(new JoinMeetingClickListener(this, position));
        holder.txtEdit.setOnClickListener(new EditMeetingClickListener(this, position));
        holder.txtShare.setOnClickListener(new ShareMeetingClickListener(this, position));
        holder.txtCancel.setOnClickListener(new CancelMeetingClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return meetings.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final SwipeLayout swipeLayout;
        public final TextView txtTitle, txtDate, txtTime, txtJoin, txtEdit, txtShare, txtCancel;

        public ViewHolder(View view) {
            super(view);
            swipeLayout = view.findViewById(R.id.swipeLayout);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtDate = view.findViewById(R.id.txtDate);
            txtTime = view.findViewById(R.id.txtTime);
            txtJoin = view.findViewById(R.id.txtJoin);
            txtEdit = view.findViewById(R.id.txtEdit);
            txtShare = view.findViewById(R.id.txtShare);
            txtCancel = view.findViewById(R.id.txtCancel);
        }
    }
}
