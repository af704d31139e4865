package eldevex.free.cloudvideoconferencing.appcontent.meeting_history;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mikhaellopez.circularimageview.CircularImageView;

import eldevex.free.cloudvideoconferencing.R;
import eldevex.free.cloudvideoconferencing.appcontent.StartActivity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import java.util.Objects;

public class MeetingHistoryFragment_ViewBinding implements Unbinder {
  public View backView;
  public MeetingHistoryFragment target;

  public MeetingHistoryFragment_ViewBinding(MeetingHistoryFragment fragment, View view) {
    this.target = fragment;
    fragment.llError = Utils.findRequiredViewAsType(view, R.id.llError, "field 'llError'", LinearLayout.class);
    fragment.rvHistory = Utils.findRequiredViewAsType(view, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    fragment.imgUser = Utils.findRequiredViewAsType(view, R.id.imgUser, "field 'imgUser'", CircularImageView.class);
    View backButton = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
    // The button is kept so unbind can detach its listener later; unbind also clears the
    // fragment's view fields set here.
    this.backView = backButton;
    backButton.setOnClickListener(new DebouncingOnClickListener() {


              // Forwards the back button click to the start activity's back control.
              @Override
              public void doClick(View v) {
                  // Throws NullPointerException when the fragment is null.
                  Objects.requireNonNull(fragment);
                  if (v.getId() == R.id.iv_back)
                  {
                      StartActivity.backImage.performClick();

                  }
              }
    });

  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one sets backView to null below.
    if (backView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Removing the listener releases the anonymous listener, which holds a reference to the
    // fragment.
    backView.setOnClickListener(null);
    backView = null;
    target.llError = null;
    target.rvHistory = null;
    target.imgUser = null;
    target = null;
  }
}
