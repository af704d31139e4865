// Stand-in for the Android Image Cropper's crop window overlay (see CropImageView): it holds the
// crop window's aspect ratio.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.view.View;

/**
 * Draws nothing and takes no touch, unlike the library's crop overlay.
 */
public class CropOverlayView extends View {
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;

    public CropOverlayView(Context context) {
        super(context);
    }

    public int getAspectRatioX() {
        return aspectRatioX;
    }

    public void setAspectRatioX(int aspectRatioX) {
        this.aspectRatioX = aspectRatioX;
    }

    public int getAspectRatioY() {
        return aspectRatioY;
    }

    public void setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
    }
}
