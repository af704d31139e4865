/*
 * A plain record with a no-argument constructor and a getter and setter per field, which is the
 * shape the database mapping reads and writes.
 */
package app.model;

/**
 * One meeting a user has held, under "MeetingHistory": looked up by userId for the history lists
 * and by meeting_id for the join screen's code check.
 */
public class MeetingHistoryItem {
    private String id;
    private String userId;
    /**
     * The underscore is part of the property name: getMeeting_id maps to the key meeting_id, and
     * lookups by that key depend on the spelling.
     */
    private String meeting_id;
    private String date;
    /**
     * Date and time are stored as separate strings, and nothing here checks their format.
     */
    private String time;

    public MeetingHistoryItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMeeting_id() {
        return meeting_id;
    }

    public void setMeeting_id(String meeting_id) {
        this.meeting_id = meeting_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
