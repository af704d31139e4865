/*
 * Wraps a Firebase Realtime Database for the meeting app. The constructor opens the Users,
 * MeetingHistory and Schedule nodes, and the methods write a profile, delete a history entry and
 * listen for one user's history. Results go back through public callback fields that screens
 * assign. The parsed history and schedules live in public lists that listener code replaces on
 * every data change, so readers should read the field again rather than keep an old list.
 */
package app.meeting;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import eldevex.free.cloudvideoconferencing.appcontent.profile.ProfileActivity;

import app.main.App;
import app.main.AppUtils;
import app.model.MeetingBean;
import app.model.MeetingHistoryItem;
import app.model.UserInfo;

import java.util.ArrayList;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;


public class MeetingRepository {
    /**
     * Each callback stays null until a screen assigns it, and every handler checks for null, so a
     * result that arrives with no callback set is dropped.
     */
    public MeetingCallback meetingCallback;
    public ScheduleCallback scheduleCallback;
    public ProfileCallback profileCallback;
    public StartCallback startCallback;
    /**
     * Replaced with a new list, not cleared, on each change by loadMeetingHistory and
     * ScheduleFetchCallback.
     */
    public ArrayList<MeetingHistoryItem> meetingHistory = new ArrayList<>();
    public ArrayList<MeetingBean> schedules = new ArrayList<>();
    /**
     * Set by UserInfoFetchCallback to the last Users child whose id matches, and null until then.
     */
    public UserInfo profile = null;
    public FirebaseDatabase database;
    public DatabaseReference usersRef, meetingHistoryRef, scheduleRef;

    public MeetingRepository(Context appContext) {
        // The new App instance is not stored.
        new App(appContext);
        this.database = FirebaseDatabase.getInstance();
        this.usersRef = database.getReference("Users");
        // keepSynced keeps each node mirrored in Firebase's local cache.
        this.usersRef.keepSynced(true);
        this.meetingHistoryRef = database.getReference("MeetingHistory");
        this.meetingHistoryRef.keepSynced(true);
        this.scheduleRef = database.getReference("Schedule");
        this.scheduleRef.keepSynced(true);
    }

    /**
     * Overwrites the whole node Users/<id> with the user object, so fields missing from the object
     * are removed from the database.
     */
    public void updateProfile(UserInfo user) {
        DatabaseReference userProfileRef = usersRef.child(user.getId());
        userProfileRef.setValue(user)
                .addOnSuccessListener(new OnSuccessListener<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        if (profileCallback != null) {
                            // profileCallback must be a ProfileActivity or the cast throws; its
                            // edtName view anchors the message.
                            AppUtils.showMessage("Profile updated successfully", ((ProfileActivity) profileCallback).edtName);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        if (profileCallback != null) {
                            AppUtils.showMessage("Couldn't updated profile", ((ProfileActivity) profileCallback).edtName);
                        }
                    }
                });
    }

    /**
     * Does the same write and reporting as updateProfile.
     */
    public void saveProfile(UserInfo user) {
        DatabaseReference userProfileRef = usersRef.child(user.getId());
        userProfileRef.setValue(user)
                .addOnSuccessListener(new OnSuccessListener<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        if (profileCallback != null) {
                            AppUtils.showMessage("Profile updated successfully", ((ProfileActivity) profileCallback).edtName);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        if (profileCallback != null) {
                            AppUtils.showMessage("Couldn't updated profile", ((ProfileActivity) profileCallback).edtName);
                        }
                    }
                });
    }

    public void removeFromHistory(MeetingHistoryItem meetingData) {
        DatabaseReference meetingRef = meetingHistoryRef.child(meetingData.getId());
        // Writing null deletes MeetingHistory/<id> and everything below it.
        meetingRef.setValue(null, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError error, DatabaseReference ref) {
                // The result of the removal is not reported
            }
        });
    }

    public void loadMeetingHistory(String userId) {
        // The server filters on the userId child, so only this user's entries arrive; the loop
        // checks the id again.
        Query query = meetingHistoryRef.orderByChild("userId").equalTo(userId);
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                meetingHistory = new ArrayList<>();
                if (snapshot.exists()) {
                    for (DataSnapshot entry : snapshot.getChildren()) {
                        MeetingHistoryItem meetingData = entry.getValue(MeetingHistoryItem.class);
                        if (meetingData.getUserId().equals(userId)) {
                            meetingData = entry.getValue(MeetingHistoryItem.class);
                            if (meetingData != null)
                                meetingHistory.add(meetingData);
                        }
                    }
                }
                // The callback gets the raw snapshot tagged "MeetingHistory", not the parsed list,
                // and it fires even when nothing matched.
                if (meetingCallback != null)
                    meetingCallback.onLoaded("MeetingHistory", snapshot);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                if (meetingCallback != null) {
                    meetingCallback.onError(error);
                }
            }
        };
        // The listener stays registered and runs on every later change; each call adds another
        // listener, and none is removed here.
        query.addValueEventListener(listener);
    }

    public interface MeetingCallback {
        void onLoaded(String type, DataSnapshot data);

        void onError(DatabaseError error);
    }

    /**
     * These marker interfaces declare no methods; handlers cast them to concrete activity or
     * listener types.
     */
    public interface ScheduleCallback {

    }

    public interface ProfileCallback {

    }

    public interface StartCallback {

    }
}
