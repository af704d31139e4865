/*
 * Text watcher on LoginActivity's email field that clears the field's error on each edit and keeps
 * the activity's userExists flag current.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import eldevex.free.cloudvideoconferencing.appcontent.LoginActivity;

public class LoginEmailWatcher implements TextWatcher {
    public final LoginActivity activity;

    public LoginEmailWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The error is cleared on every keystroke, so an old message never stays while the user
        // corrects the text.
        activity.inputLayoutEmail.setErrorEnabled(false);
        activity.inputLayoutEmail.setError("");
        // Non-blank trimmed text triggers checkEmailExists; blank text sets userExists to false
        // directly, which makes EmailLoginCallback treat the user as new.
        if (!TextUtils.isEmpty(activity.edtEmail.getText().toString().trim()))
            activity.checkEmailExists(activity.edtEmail.getText().toString().trim());
        else
            activity.userExists = false;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
