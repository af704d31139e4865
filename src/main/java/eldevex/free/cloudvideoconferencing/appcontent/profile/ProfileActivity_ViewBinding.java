/*
 * Connects ProfileActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id, assigns five of them to the activity's fields and routes
 * clicks on the back, pick-image and save views to the activity's single onClick, which tells them
 * apart by view id. The three clickable views are kept in fields so unbind can detach their
 * listeners.
 */
package eldevex.free.cloudvideoconferencing.appcontent.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import eldevex.free.cloudvideoconferencing.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.github.armcha.coloredshadow.ShadowImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
    public View imgBackView;
    public View rlPickImageView;
    public View txtSaveView;


    /**
     * Each lookup throws if the id is absent or the view has another type, and the quoted text
     * names the field in that error.
     */
    public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", TextInputEditText.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", TextInputEditText.class);
        View view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
        // The back view is only type-checked, not stored on the activity; the pick-image view is
        // handled the same way.
        Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        this.imgBackView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap does not start two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ShadowImageView.class);
        target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.inputLayoutEmail, "field 'inputLayoutEmail'", TextInputLayout.class);
        target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.inputLayoutName, "field 'inputLayoutName'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.rlPickImage, "field 'rlPickImage' and method 'onClick'");
        Utils.castView(view, R.id.rlPickImage, "field 'rlPickImage'", RelativeLayout.class);
        this.rlPickImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtSave, "field 'txtSave' and method 'onClick'");
        target.txtSave = Utils.castView(view, R.id.txtSave, "field 'txtSave'", TextView.class);
        this.txtSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        imgBackView.setOnClickListener(null);
        rlPickImageView.setOnClickListener(null);
        txtSaveView.setOnClickListener(null);
        // Clearing the references lets the views be released once unbinding is done.
        imgBackView = rlPickImageView = txtSaveView = null;
    }
}
