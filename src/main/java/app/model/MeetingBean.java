/*
 * A plain bean for meeting records. It has a public no-argument constructor and a getter and
 * setter per field, which is the shape Firebase's object mapping uses to read and write each
 * property by name. It is Serializable so that an intent extra can carry it.
 */
package app.model;

import java.io.Serializable;

/**
 * A scheduled meeting under "Schedule"; passed whole to the edit screen as the "BeanData" extra.
 */
public class MeetingBean implements Serializable {
    private String id;
    private String userId;
    /**
     * The property keeps this spelling, so the stored key follows the getter: meeetingId.
     */
    private String meeetingId;
    private String title;
    /**
     * Dates and times are kept as text, and nothing here enforces a format.
     */
    private String date;
    private String startTime;
    private String endTime;
    /**
     * An int that reads 0 when it has never been set.
     */
    private int duration;

    public MeetingBean() {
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

    public String getMeeetingId() {
        return meeetingId;
    }

    public void setMeeetingId(String meeetingId) {
        this.meeetingId = meeetingId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
