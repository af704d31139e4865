/*
 * Wires RegisterActivity to the views under a root view in one constructor pass. Required views
 * are looked up by resource id, and seven are written into the activity's fields. Three clickable
 * views get listeners that all forward to the activity's onClick(View), which must tell them apart
 * by the view passed in.
 */
package eldevex.free.cloudvideoconferencing.appcontent;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import eldevex.free.cloudvideoconferencing.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  // Views that received a click listener
  public View googleSignInView;
  public View registerView;
  public View loginView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btnGoogleSignIn, "field 'btnGoogleSignIn' and method 'onClick'");
    // Only a type check: the ImageView result is discarded, and a view of another type throws with
    // the quoted field name.
    Utils.castView(view, R.id.btnGoogleSignIn, "field 'btnGoogleSignIn'", ImageView.class);
    googleSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onClick'");
    // Unlike the Google button, the register button is both stored on the activity and given the
    // shared click listener.
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", ImageView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup throws if the id is missing from the layout or the view is not the stated type.
    // A layout lacking any of these views therefore fails at binding time rather than later.
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.inputLayoutEmail, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.inputLayoutName, "field 'inputLayoutName'", TextInputLayout.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.inputLayoutPassword, "field 'inputLayoutPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.llLogin, "field 'llLogin' and method 'onClick'");
    Utils.castView(view, R.id.llLogin, "field 'llLogin'", LinearLayout.class);
    loginView = view;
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
