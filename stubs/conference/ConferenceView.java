/*
 * Stand-in for the video conference engine that hosts a meeting room. It has no audio or video:
 * it shows the room's name and the participant's name, and a hang-up button that ends the
 * meeting and tells the listener.
 */
package conference;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConferenceView extends LinearLayout {
    public interface Listener {
        void onConferenceJoined(String room);

        void onConferenceTerminated(String room);
    }

    private final TextView roomText;
    private final TextView participantText;
    private String room;
    private Listener listener;

    public ConferenceView(Context context) {
        this(context, null);
    }

    public ConferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        roomText = new TextView(context);
        roomText.setTextSize(22);
        roomText.setGravity(Gravity.CENTER);
        participantText = new TextView(context);
        participantText.setTextSize(16);
        participantText.setGravity(Gravity.CENTER);
        Button hangUp = new Button(context);
        hangUp.setText("Hang up");
        hangUp.setTextColor(Color.WHITE);
        hangUp.setBackgroundTintList(ColorStateList.valueOf(0xFFD32F2F));
        hangUp.setOnClickListener(v -> hangUp());
        addView(roomText);
        addView(participantText);
        addView(hangUp);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Enters the room under the participant's name; a room is needed. */
    public void join(String room, String participant) {
        if (room == null || room.isEmpty()) {
            throw new IllegalArgumentException("A room name is needed to join");
        }
        this.room = room;
        roomText.setText(room);
        participantText.setText(participant);
        if (listener != null) {
            listener.onConferenceJoined(room);
        }
    }

    /** Ends the meeting once; later calls do nothing. */
    public void hangUp() {
        String left = room;
        room = null;
        if (left != null && listener != null) {
            listener.onConferenceTerminated(left);
        }
    }
}
