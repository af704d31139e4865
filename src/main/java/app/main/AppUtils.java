package app.main;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Patterns;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import eldevex.free.cloudvideoconferencing.R;

import java.security.SecureRandom;

public class AppUtils {
    /** The name and the meeting id that the next MeetingActivity joins with. */
    public static String userName = "NAME";
    public static String meetingId = "MEETING_ID";
    /**
     * Builds nine random lowercase letters and joins them in groups of three with dashes, so the
     * result is always 11 characters, for example "qaz-wsx-edc".
     */
    public static String generateMeetingId() {
        int meetingIdLength = 9;
        SecureRandom r = new SecureRandom();
        String abcSmall = "qwertyuiopasdfghjklzxcvbnm";
        StringBuilder sb = new StringBuilder(meetingIdLength);
        for (int i = 0; i < meetingIdLength; i++)
            sb.append(abcSmall.charAt(r.nextInt(abcSmall.length())));
        String id = sb.toString();
        String finalString = "";
        int separationCount = 3;
        // Every group gets a trailing dash, giving "qaz-wsx-edc-" before the last dash is cut off
        // below.
        for (int i = 0; i < id.length(); i += separationCount)
            finalString += id.substring(i, Math.min(id.length(), i + separationCount)) + "-";
        return finalString.substring(0, finalString.length() - 1);
    }
    public static void showAlert(final String message, Context context){
        MaterialAlertDialogBuilder alertDialogBuilder=new MaterialAlertDialogBuilder(context);
            // dialog message, not cancelable
            alertDialogBuilder.setMessage(message);
            alertDialogBuilder.setCancelable(false);

            // positive button
            alertDialogBuilder.setPositiveButton(context.getResources().getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int id) {
                            dialog.dismiss();
                        }
                    });
            alertDialogBuilder.show();
    }
    public static void showMessage(String msg, View view) {
        // make() walks up to a CoordinatorLayout or the content frame, and rejects a view outside
        // any such layout.
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);
        // hand the snackbar to the manager to show it
        snackbar.show();
    }
    public static boolean isValidEmail(CharSequence email) {
        // The whole sequence must match the pattern, not just part of it.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
