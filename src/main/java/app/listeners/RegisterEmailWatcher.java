/*
 * Text watcher on RegisterActivity's email field that clears the field's error on every edit and
 * keeps the activity's emailExists flag current.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import eldevex.free.cloudvideoconferencing.appcontent.RegisterActivity;

public class RegisterEmailWatcher implements TextWatcher {
    public final RegisterActivity activity;

    public RegisterEmailWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        activity.inputLayoutEmail.setErrorEnabled(false);
        activity.inputLayoutEmail.setError("");
        // The raw text is used untrimmed, so whitespace alone still triggers checkEmailExists;
        // only a completely empty field sets emailExists to false.
        if (charSequence.toString().length() > 0)
            activity.checkEmailExists(charSequence.toString());
        else if (charSequence.toString().length() == 0)
            activity.emailExists = false;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
