package app.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertController;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import eldevex.free.cloudvideoconferencing.R;

import java.security.SecureRandom;

import xd.o_2;

public class AppUtils {
    public static String nameKey = "NAME";
    public static String meetingIdKey = "MEETING_ID";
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
            finalString += id.substring(i, Math.min(id.length(), i + 3)) + "-";
        return finalString.substring(0, finalString.length() - 1);
    }
    public static void showAlert(final String message, Context context){
        nd.b alertDialogBuilder=new nd.b(context);
            AlertController.b params = alertDialogBuilder.a_4;
            // dialog message, not cancelable
            params.f = message;
            params.k = false;

            // positive button
            alertDialogBuilder.d(context.getResources().getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int id) {
                            dialog.dismiss();
                        }
                    });
            alertDialogBuilder.b();
    }
    public static void showSnackbar(String msg, View view) {
        // walk up to a CoordinatorLayout or the content frame, remembering the last frame seen
        ViewGroup parentGroup = null;
        do {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                // Any other FrameLayout is kept but the walk goes on, so the highest such frame
                // below the root is used when no content frame or CoordinatorLayout is found.
                parentGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);
        // The Snackbar needs a parent to attach to, so a view outside any such layout is rejected
        // here.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        LayoutInflater inflater = LayoutInflater.from(parentGroup.getContext());
        TypedArray attributes = parentGroup.getContext().obtainStyledAttributes(Snackbar.r);
        // -1 marks an attribute the theme does not define. The newer layout is used only when both
        // are resolved.
        int firstStyleId = attributes.getResourceId(0, -1);
        int secondStyleId = attributes.getResourceId(1, -1);
        // The values must be read before recycling, because the TypedArray must not be used
        // afterwards.
        attributes.recycle();
        SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(
                firstStyleId != -1 && secondStyleId != -1
                        ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include,
                parentGroup, false);
        Snackbar snackbar = new Snackbar(parentGroup, content, content);
        ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getMessageView().setText(msg);
        snackbar.e = -1;

        // hand the snackbar to the manager to show it
        o_2 manager = o_2.b();
        int duration = snackbar.i();
        o_2.b callback = snackbar.m;
        // All checks and changes to the manager's state happen under this one lock, so no other
        // thread can change the current or next entry partway through.
        synchronized (manager.a) {
            if (manager.c(callback)) {
                o_2.c_2 current = manager.c;
                current.b = duration;
                // Clears the current entry's pending handler messages before it is passed on with
                // its new duration.
                manager.b.removeCallbacksAndMessages(current);
                manager.g(manager.c);
            } else {
                if (manager.d(callback)) {
                    manager.d.b = duration;
                } else {
                    manager.d = new o_2.c_2(duration, callback);
                }
                o_2.c_2 current = manager.c;
                if (current == null || !manager.a(current, 4)) {
                    manager.c = null;
                    manager.h();
                }
            }
        }
    }
    public static boolean isValidEmail(CharSequence email) {
        // The whole sequence must match the pattern, not just part of it.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
