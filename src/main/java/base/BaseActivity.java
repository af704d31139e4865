/*
 * Gives every screen showLoading and dismissLoading around a blocking progress dialog.
 */
package base;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

import eldevex.free.cloudvideoconferencing.R;

/**
 * The screens' common base: an AppCompat activity, with the wait dialog the sign-in screens show.
 */
public class BaseActivity extends AppCompatActivity {
    public ProgressDialog loadingDialog;

    public void showLoading() {
        // Each call makes a new dialog and the field keeps only the latest one, so dismissLoading
        // reaches only that dialog.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.please_wait));
        // Not cancelable, so the back button does not close it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
