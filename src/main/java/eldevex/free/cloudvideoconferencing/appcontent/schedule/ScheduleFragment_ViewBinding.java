/*
 * Binds a ScheduleFragment to its root view: the constructor finds the add and back views, sends
 * their clicks to the fragment's onClick through debouncing listeners, and fills the fragment's
 * error-layout and events-list fields. Both clickable views are kept so unbind can detach their
 * listeners, and unbind works once per binding.
 */
package eldevex.free.cloudvideoconferencing.appcontent.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import eldevex.free.cloudvideoconferencing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScheduleFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which reads it as the marker that bindings were already cleared.
     */
    public View viewImgAdd;
    public View viewIvBack;

    public ScheduleFragment_ViewBinding(final ScheduleFragment target, View source) {
        View imgAddView = Utils.findRequiredView(source, R.id.imgAdd, "field 'imgAdd' and method 'onClick'");
        // Result is not stored; the call still verifies the view type.
        Utils.castView(imgAddView, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
        this.viewImgAdd = imgAddView;
        imgAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.llError = Utils.findRequiredViewAsType(source, R.id.llError, "field 'llError'", LinearLayout.class);
        target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rvEvents, "field 'rvEvents'", RecyclerView.class);
        // Not checked by type or stored in the fragment, since only its click is wired.
        View backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        this.viewIvBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        if (this.viewImgAdd != null) {
            this.viewImgAdd.setOnClickListener(null);
            this.viewImgAdd = null;
            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
            return;
        }
        // Reached on a second unbind call, because the first one nulled viewImgAdd.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
