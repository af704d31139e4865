/*
 * Watches the profile email field and acts only in onTextChanged; the before and after hooks are
 * empty.
 */
package profile;

import android.text.Editable;
import android.text.TextWatcher;

import eldevex.free.cloudvideoconferencing.appcontent.profile.ProfileActivity;

/**
 * Any edit of the email clears the email's error, so a stale message never stays next to new input.
 */
public class EmailTextWatcher implements TextWatcher {
    public final ProfileActivity activity;

    public EmailTextWatcher(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs on every change, including deletions, so typing or erasing a single character
        // clears the message.
        activity.inputLayoutEmail.setErrorEnabled(false);
        activity.inputLayoutEmail.setError("");
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
