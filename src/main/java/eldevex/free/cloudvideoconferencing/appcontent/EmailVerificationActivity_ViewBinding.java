/*
 * Binds EmailVerificationActivity's views. The constructor finds btnVerify and txtEmail in the
 * given root view, stores them in the activity's public fields, and routes btnVerify clicks to the
 * activity's onClick. unbind is empty, so the fields and listener stay attached.
 */
package eldevex.free.cloudvideoconferencing.appcontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import eldevex.free.cloudvideoconferencing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmailVerificationActivity_ViewBinding implements Unbinder {
  public View btnVerifyView;

  public EmailVerificationActivity_ViewBinding(final EmailVerificationActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btnVerify, "field 'btnVerify' and method 'onClick'");
    target.btnVerify = Utils.castView(view, R.id.btnVerify, "field 'btnVerify'", ImageView.class);
    btnVerifyView = view;
    // The debouncing listener ignores taps that repeat in quick succession, so one burst of taps
    // starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws if the layout has no txtEmail or it is not a TextView.
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
