/*
 * Looks up a MeetingHistoryFragment's error layout, history list and user image in a source view
 * and sends back-button clicks to the fragment's onClick. The constructor binds everything at
 * once, and unbind reverses it exactly once.
 */
package eldevex.free.cloudvideoconferencing.appcontent.meeting_history;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mikhaellopez.circularimageview.CircularImageView;

import eldevex.free.cloudvideoconferencing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MeetingHistoryFragment_ViewBinding implements Unbinder {
  public View backView;
  public MeetingHistoryFragment target;

  public MeetingHistoryFragment_ViewBinding(final MeetingHistoryFragment target, View source) {
    this.target = target;
    // Each required lookup throws if the id is absent, so a broken layout fails here instead of
    // leaving a null field.
    target.llError = Utils.findRequiredViewAsType(source, R.id.llError, "field 'llError'", LinearLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", CircularImageView.class);
    View backButton = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The button is kept so unbind can detach its listener later; unbind also clears the
    // fragment's view fields set here.
    this.backView = backButton;
    // The debouncing listener ignores rapid repeat clicks before forwarding one to the fragment.
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

  }

  @Override
  public void unbind() {
    // A null backView marks bindings already cleared, so a second unbind throws.
    if (backView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    backView.setOnClickListener(null);
    backView = null;
    target.llError = null;
    target.rvHistory = null;
    target.imgUser = null;
    target = null;
  }
}
