/*
 * Binds IntroActivity's views. The login and sign-up views are looked up and checked to be
 * ImageViews, but only this binder keeps references to them. Clicks on both are forwarded through
 * debouncing listeners to the same target.onClick, so that method has to tell them apart by view
 * id. The ViewPager is stored in target.viewPager. unbind is empty, so nothing is released.
 */
package eldevex.free.cloudvideoconferencing.appcontent;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import eldevex.free.cloudvideoconferencing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IntroActivity_ViewBinding implements Unbinder {
  /**
   * Holds the clickable views; these references are never cleared because unbind does nothing.
   */
  public View btnLoginView;

  public View btnSignUpView;

  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    // the cast only checks the view type; the result is not kept
    Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", ImageView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused here, so btnLoginView had to be saved before this
    // reassignment.
    view = Utils.findRequiredView(source, R.id.btnSignUp, "field 'btnSignUp' and method 'onClick'");
    Utils.castView(view, R.id.btnSignUp, "field 'btnSignUp'", ImageView.class);
    btnSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws if the layout lacks viewPager or it is not a ViewPager; the activity reads this field
    // after binding.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
