// Stand-in for the Android Image Cropper widget (com.theartofdev.edmodo.cropper.CropImageView), which no
// registry here serves: it shows the loaded picture and crops the largest centred rectangle of the
// overlay's aspect ratio (the centre square for 1:1) when the ratio is fixed, else the whole picture.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends FrameLayout {
    /** How the crop guidelines show: OFF, ON_TOUCH, ON. */
    public enum Guidelines { OFF, ON_TOUCH, ON }

    /** The crop window overlay: holds the aspect ratio. */
    private final CropOverlayView cropOverlayView;
    private final ImageView imageView;
    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    /**
     * This is stored only, since this stub draws no guidelines, unlike the library.
     */
    private Guidelines guidelines = Guidelines.ON_TOUCH;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        cropOverlayView = new CropOverlayView(context);
        addView(cropOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads the picture the uri names; an unreadable picture leaves the view empty. */
    public void setImageUriAsync(Uri uri) {
        bitmap = null;
        // The library decodes on a background thread, but this reads and decodes on the caller's
        // thread before returning.
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException ex) {
            Log.e("CropImageView", "Failed to load image " + uri, ex);
        }
        imageView.setImageBitmap(bitmap);
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
    }

    /** Sets the crop window's aspect ratio and fixes it. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        cropOverlayView.setAspectRatioX(aspectRatioX);
        cropOverlayView.setAspectRatioY(aspectRatioY);
        setFixedAspectRatio(true);
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
    }

    /** The crop of the loaded picture, or null when none is loaded. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (!fixedAspectRatio) {
            return bitmap;
        }
        int ax = cropOverlayView.getAspectRatioX();
        int ay = cropOverlayView.getAspectRatioY();
        int cw = w;
        int ch = w * ay / ax;
        if (ch > h) {
            ch = h;
            cw = h * ax / ay;
        }
        return Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }
}
