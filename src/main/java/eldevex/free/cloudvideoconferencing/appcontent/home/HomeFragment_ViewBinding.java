/*
 * Binds HomeFragment's views from its root view. Four fields are assigned directly, and three
 * views forward debounced clicks to the fragment's single onClick. Every lookup throws if its id
 * is missing or has the wrong type, so the layout must contain all seven ids. unbind nulls the
 * four fields and detaches the three listeners, and a second unbind throws.
 */
package eldevex.free.cloudvideoconferencing.appcontent.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mikhaellopez.circularimageview.CircularImageView;

import eldevex.free.cloudvideoconferencing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps the three clickable views in fields, so unbind can detach their click listeners; it also
 * clears the fragment's view fields.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  public View joinView;

  public View newMeetingView;

  public View scheduleView;

  public HomeFragment target;

  /**
   * The target is kept so unbind can clear its fields later; the source must be the fragment's
   * inflated root view.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;
    View view;
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", CircularImageView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.llError, "field 'llError'", LinearLayout.class);
    // llJoin, llNewMeeting and llSchedule all call the same target.onClick. That method has to
    // tell them apart by the clicked view's id. The casts only check the views' type; nothing is
    // stored on target.
    view = Utils.findRequiredView(source, R.id.llJoin, "field 'llJoin' and method 'onClick'");
    Utils.castView(view, R.id.llJoin, "field 'llJoin'", ImageView.class);
    joinView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNewMeeting, "field 'llNewMeeting' and method 'onClick'");
    Utils.castView(view, R.id.llNewMeeting, "field 'llNewMeeting'", ImageView.class);
    newMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSchedule, "field 'llSchedule' and method 'onClick'");
    Utils.castView(view, R.id.llSchedule, "field 'llSchedule'", ImageView.class);
    scheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Required lookups, like the ones above, throw IllegalStateException when the id is absent or
    // the view is not a RecyclerView or TextView.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run, so a second call fails instead of acting twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.imgUser = null;
    target.llError = null;
    target.rvHistory = null;
    target.txtUserName = null;
    target = null;
    // Detaching the listeners stops a later tap from calling onClick on a fragment whose view
    // fields are now null.
    joinView.setOnClickListener(null);
    joinView = null;
    newMeetingView.setOnClickListener(null);
    newMeetingView = null;
    scheduleView.setOnClickListener(null);
    scheduleView = null;
  }
}
