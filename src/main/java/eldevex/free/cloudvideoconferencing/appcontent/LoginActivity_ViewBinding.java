/*
 * Wires LoginActivity to the views under a root view in one constructor pass. Each required view
 * is looked up by resource id, and five are written into the activity's fields. Four clickable
 * views get listeners that all forward to the activity's single onClick(View), which must tell
 * them apart by the view passed in.
 */
package eldevex.free.cloudvideoconferencing.appcontent;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import eldevex.free.cloudvideoconferencing.R;

public class LoginActivity_ViewBinding implements Unbinder {
  // Views that received a click listener
  public View googleSignInView;
  /**
   * Keeps the login button reachable from this object after construction, as the other three View
   * fields do for their clicked views.
   */
  public View loginView;
  public View createAccountView;
  public View forgotPasswordView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btnGoogleSignIn, "field 'btnGoogleSignIn' and method 'onClick'");
    // The cast result is dropped. The call only checks that the view is an ImageView and throws
    // with the quoted field name if it is not, since nothing here stores it under that type.
    Utils.castView(view, R.id.btnGoogleSignIn, "field 'btnGoogleSignIn'", ImageView.class);
    googleSignInView = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick, so one quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", ImageView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and type-checked in one step. A missing id or wrong
    // type throws, with the field named in the message.
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.inputLayoutEmail, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.inputLayoutPassword, "field 'inputLayoutPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.llCreateAccount, "field 'llCreateAccount' and method 'onClick'");
    Utils.castView(view, R.id.llCreateAccount, "field 'llCreateAccount'", LinearLayout.class);
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtForgotPassword, "field 'txtForgotPassword' and method 'onClick'");
    Utils.castView(view, R.id.txtForgotPassword, "field 'txtForgotPassword'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
