/*
 * ButterKnife view binding for JoiningMeetingActivity: the constructor injects imgUser and routes
 * imgBack clicks to target.onClick, and unbind detaches that click listener.
 */
package eldevex.free.cloudvideoconferencing.appcontent.joinmeeting;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.mikhaellopez.circularimageview.CircularImageView;

import eldevex.free.cloudvideoconferencing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JoiningMeetingActivity_ViewBinding implements Unbinder {
    public View imgBackView;

    public JoiningMeetingActivity_ViewBinding(final JoiningMeetingActivity target, View source) {
        View view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
        // Throws if imgBack is not an ImageView; the cast view itself is not kept.
        Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);

        imgBackView = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap on back reaches
        // onClick once.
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
        // The null check makes a second unbind do nothing; imgUser on the target stays set.
        if (imgBackView != null) {
            imgBackView.setOnClickListener(null);
            imgBackView = null;
        }
    }

}
