package eldevex.free.cloudvideoconferencing.appcontent;

import app.meeting.MeetingRepository;

/**
 * StartActivity's repository callback: UserInfoFetchCallback casts the repository's startCallback
 * to this and reaches the activity through this$0.
 */
public class StartActivity$StartListener implements MeetingRepository.StartCallback {
    public final StartActivity this$0;

    public StartActivity$StartListener(StartActivity activity) {
        this.this$0 = activity;
    }
}
