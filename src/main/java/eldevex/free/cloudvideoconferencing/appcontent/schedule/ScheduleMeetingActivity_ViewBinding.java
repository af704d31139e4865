/*
 * Binds views from an inflated schedule-meeting layout to the fields of a ScheduleMeetingActivity
 * and routes taps on five of them to the activity's single onClick method. The constructor does
 * all lookups and wiring at once, and unbind later detaches those same five listeners. The View
 * fields are the only state shared between the two calls.
 */
package eldevex.free.cloudvideoconferencing.appcontent.schedule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import eldevex.free.cloudvideoconferencing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.sephiroth.android.library.numberpicker.NumberPicker;

public class ScheduleMeetingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the same view objects that are assigned to the target's fields, typed as View, so unbind
   * can reach them without the target.
   */
  public View edtDateView;

  public View edtEndTimeView;

  public View edtStartTimeView;

  public View imgBackView;

  public View txtSaveView;

  /**
   * Each lookup throws if the id is absent from source, and each cast throws if the view has
   * another class, so a layout mismatch fails here rather than at first use.
   */
  public ScheduleMeetingActivity_ViewBinding(final ScheduleMeetingActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.edtDate, "field 'edtDate' and method 'onClick'");
    target.edtDate = Utils.castView(view, R.id.edtDate, "field 'edtDate'", TextInputEditText.class);
    edtDateView = view;
    // Every listener calls the same target.onClick, so that method must tell views apart by the id
    // of clicked. The debouncing base class ignores a tap that comes before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtEndTime, "field 'edtEndTime' and method 'onClick'");
    target.edtEndTime = Utils.castView(view, R.id.edtEndTime, "field 'edtEndTime'", TextInputEditText.class);
    edtEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtStartTime, "field 'edtStartTime' and method 'onClick'");
    target.edtStartTime = Utils.castView(view, R.id.edtStartTime, "field 'edtStartTime'", TextInputEditText.class);
    edtStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The title field gets no listener, so it only needs a typed lookup with no kept View
    // reference.
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These layouts are looked up and checked but not stored on the target.
    Utils.findRequiredViewAsType(source, R.id.inputLayoutDate, "field 'inputLayoutDate'", TextInputLayout.class);
    Utils.findRequiredViewAsType(source, R.id.inputLayoutEndTime, "field 'inputLayoutEndTime'", TextInputLayout.class);
    Utils.findRequiredViewAsType(source, R.id.inputLayoutStartTime, "field 'inputLayoutStartTime'", TextInputLayout.class);
    target.inputLayoutTitle = Utils.findRequiredViewAsType(source, R.id.inputLayoutTitle, "field 'inputLayoutTitle'", TextInputLayout.class);
    // The cast needs the layout to use this library's NumberPicker class.
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.numberPicker, "field 'numberPicker'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.txtSave, "field 'txtSave' and method 'onClick'");
    target.txtSave = Utils.castView(view, R.id.txtSave, "field 'txtSave'", Button.class);
    txtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", CircularImageView.class);
  }

  @Override
  public void unbind() {
    // This must run once, after the constructor. A second call finds these fields null and throws
    // NullPointerException. The target's own view fields are left set.
    edtDateView.setOnClickListener(null);
    edtDateView = null;
    edtEndTimeView.setOnClickListener(null);
    edtEndTimeView = null;
    edtStartTimeView.setOnClickListener(null);
    edtStartTimeView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
