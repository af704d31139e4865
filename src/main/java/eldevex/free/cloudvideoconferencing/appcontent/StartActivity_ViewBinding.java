/*
 * Binds StartActivity.navigation to the view with id navigation; the bind throws if that view is
 * missing or is not a ReadableBottomBar, and unbind changes nothing.
 */
package eldevex.free.cloudvideoconferencing.appcontent;

import android.view.View;

import butterknife.Unbinder;

import com.iammert.library.readablebottombar.ReadableBottomBar;

import eldevex.free.cloudvideoconferencing.R;

import butterknife.internal.Utils;

public class StartActivity_ViewBinding implements Unbinder {

  public StartActivity_ViewBinding(StartActivity target, View source) {
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", ReadableBottomBar.class);
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
