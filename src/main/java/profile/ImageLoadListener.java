/*
 * Glide calls these four callbacks in load order on one ProfileActivity. onLoadStarted comes first
 * with the placeholder. Then comes either onResourceReady with the decoded picture or onLoadFailed
 * with the error drawable. onLoadCleared comes when the request is cleared. Each callback only
 * swaps the drawable in activity.imgUser, so that view must exist before the load starts.
 */
package profile;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import eldevex.free.cloudvideoconferencing.appcontent.profile.ProfileActivity;

/**
 * Glide's target for the stored profile picture: the placeholder, the picture or the error image
 * goes into the activity's imgUser.
 */
public class ImageLoadListener extends CustomTarget<Drawable> {
    public final ProfileActivity activity;

    public ImageLoadListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        activity.imgUser.setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        activity.imgUser.setImageDrawable(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        activity.imgUser.setImageDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // The placeholder may be null, in which case imgUser is left empty. Either way, the view
        // stops holding the resource Glide is clearing.
        activity.imgUser.setImageDrawable(placeholder);
    }
}
