/*
 * Shows one row per past meeting, with its meeting id and then its date and time joined by a
 * space. setMeetings swaps in the caller's list and redraws every row, and getItemCount follows
 * that list's size.
 */
package eldevex.free.cloudvideoconferencing.appcontent.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eldevex.free.cloudvideoconferencing.R;

import app.model.MeetingHistoryItem;

import java.util.ArrayList;

/**
 * One row per meeting the user held: its meeting id, then its date and time.
 */
public class MeetingHistoryAdapter extends RecyclerView.Adapter<MeetingHistoryAdapter.HistoryHolder> {
    public ArrayList<MeetingHistoryItem> meetings = new ArrayList<>();

    public void setMeetings(ArrayList<MeetingHistoryItem> meetings) {
        // The list is kept by reference, not copied, so removing items from it elsewhere changes
        // what this adapter shows; the caller must then send its own notification.
        this.meetings = meetings;
        notifyDataSetChanged();
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meeting_history, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryHolder holder, int position) {
        MeetingHistoryItem meeting = meetings.get(position);
        holder.txtMeetingId.setText(meeting.getMeeting_id());
        // With the formats MeetingActivity stores, a row reads as a dd-MM-yyyy date followed by an
        // hh:mm a time.
        holder.txtMeetingDate.setText(meeting.getDate() + " " + meeting.getTime());
    }

    @Override
    public int getItemCount() {
        return meetings.size();
    }

    public static class HistoryHolder extends RecyclerView.ViewHolder {
        public TextView txtMeetingId;
        public TextView txtMeetingDate;

        public HistoryHolder(View itemView) {
            super(itemView);
            txtMeetingId = itemView.findViewById(R.id.txtMeetingId);
            txtMeetingDate = itemView.findViewById(R.id.txtMeetingDate);
        }
    }
}
