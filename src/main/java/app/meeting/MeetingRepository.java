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

import le.a$a;
import le.a$a$a;
import le.n_2;

import qe.r0_2;

import ye.q_2;

/**
 * The callback fields may be null, and every path checks them before use. Listeners cast them to
 * concrete screen types, so an implementation of another type throws.
 */
public class MeetingRepository {
    public MeetingCallback meetingCallback;
    public ScheduleCallback scheduleCallback;
    public ProfileCallback profileCallback;
    public StartCallback startCallback;
    public ArrayList<MeetingHistoryItem> meetingHistory = new ArrayList<>();
    public ArrayList<MeetingBean> schedules = new ArrayList<>();
    public UserInfo profile = null;
    public le.g_2 database;
    public le.d_2 usersRef, meetingHistoryRef, scheduleRef;

    public MeetingRepository(Context appContext) {
        new App(appContext);
        // All three references are fixed by name at construction: "Users", "MeetingHistory" and
        // "Schedule".
        this.database = le.g_2.a();
        this.usersRef = database.b("Users");
        this.usersRef.e(true);
        this.meetingHistoryRef = database.b("MeetingHistory");
        this.meetingHistoryRef.e(true);
        this.scheduleRef = database.b("Schedule");
        this.scheduleRef.e(true);
    }

    public void updateProfile(UserInfo user) {
        // The user's id selects the entry, so saving twice for one id writes to the same place.
        le.d_2 userProfileRef = usersRef.i(user.getId());
        userProfileRef.l(user, q_2.b(userProfileRef.b_3, null), null)
                .addOnSuccessListener(new OnSuccessListener<Object>() {
                    @Override
                    public void onSuccess(Object e) {
                        if (profileCallback != null) {
                            // Messages are shown only when a profile callback is set, and that
                            // callback must be a ProfileActivity.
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
     * Same write and messages as updateProfile.
     */
    public void saveProfile(UserInfo user) {
        le.d_2 userProfileRef = usersRef.i(user.getId());
        userProfileRef.l(user, q_2.b(userProfileRef.b_3, null), null)
                .addOnSuccessListener(new OnSuccessListener<Object>() {
                    @Override
                    public void onSuccess(Object e) {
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
        le.d_2 meetingRef = meetingHistoryRef.i(meetingData.getId());
        // Writes null as the value for this meeting's entry.
        meetingRef.l(null, q_2.b(meetingRef.b_3, null), new le.d_2.b() {
            @Override
            public void a(le.b error, le.d_2 ref) {
                // The result of the removal is not reported
            }
        });
    }

    public void loadMeetingHistory(String userId) {
        le.k_2 query = meetingHistoryRef.f("userId").c(userId);
        n_2 listener = new n_2() {
            @Override
            public void b(le.a snapshot) {
                // The list is replaced rather than cleared, so a list obtained earlier keeps its
                // old items. An empty snapshot leaves the new list empty.
                meetingHistory = new ArrayList<>();
                if (snapshot.a()) {
                    a$a children = (a$a) snapshot.b();
                    a$a$a iterator = new a$a$a(children);
                    while (iterator.hasNext()) {
                        le.a entry = (le.a) iterator.next();
                        MeetingHistoryItem meetingData = ue.a.b(entry.a_4.d.getValue(), MeetingHistoryItem.class);
                        // Only entries whose userId equals the argument are kept, even though the
                        // query already filters by userId.
                        if (meetingData.getUserId().equals(userId)) {
                            meetingData = ue.a.b(entry.a_4.d.getValue(), MeetingHistoryItem.class);
                            if (meetingData != null)
                                meetingHistory.add(meetingData);
                        }
                    }
                }
                // History and schedule loads share meetingCallback; the type string
                // "MeetingHistory" or "Schedule" tells them apart.
                if (meetingCallback != null)
                    meetingCallback.onLoaded("MeetingHistory", snapshot);
            }

            @Override
            public void a(le.b e) {
                if (meetingCallback != null) {
                    meetingCallback.onError(e);
                }
            }
        };
        query.a(new r0_2(query.a_4, listener, query.d()));
    }

    public interface MeetingCallback {
        void onLoaded(String type, le.a data);

        void onError(le.b error);
    }

    /**
     * These interfaces declare no methods; listeners cast them to concrete types.
     */
    public interface ScheduleCallback {

    }

    public interface ProfileCallback {

    }

    public interface StartCallback {

    }
}
