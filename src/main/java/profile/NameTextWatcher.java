/*
 * Set on a ProfileActivity's name field, it acts only in onTextChanged, so every keystroke drops
 * the error on activity.inputLayoutName. The before and after callbacks do nothing.
 */
package profile;

import android.text.Editable;
import android.text.TextWatcher;

import eldevex.free.cloudvideoconferencing.appcontent.profile.ProfileActivity;

/**
 * Any edit of the name clears the name's error, so a stale message never stays next to new input.
 */
public class NameTextWatcher implements TextWatcher {
    public final ProfileActivity activity;

    public NameTextWatcher(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Both calls are made so that the layout neither shows an error text nor keeps room for
        // one.
        activity.inputLayoutName.setErrorEnabled(false);
        activity.inputLayoutName.setError("");
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
