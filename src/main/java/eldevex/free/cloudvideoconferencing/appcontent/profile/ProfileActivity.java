/*
 * Lets the signed-in user edit a display name and replace the profile picture, while the email is
 * shown read-only. onCreate binds the views, starts a native ad load, reads the stored user and
 * fills the form from it. Tapping the picture area checks camera and storage permissions, then
 * opens a gallery-or-camera dialog. The chosen image comes back through onActivityResult into a
 * square crop dialog, which scales it, writes a JPEG to external storage, caches the updated user
 * as JSON and passes it to the repository; saving the name uses the same repository call. The
 * user, session, repository and cameraImageUri fields carry state between these callbacks.
 */
package eldevex.free.cloudvideoconferencing.appcontent.profile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.theartofdev.edmodo.cropper.CropImageView;

import eldevex.free.cloudvideoconferencing.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import io.github.armcha.coloredshadow.ShadowImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.model.UserInfo;

import com.google.firebase.database.FirebaseDatabase;

import locale.LocaleContextWrapper;

import callbacks.GoogleNativeListener;
import profile.AdLayoutListener;
import profile.EmailTextWatcher;
import profile.ImageLoadListener;
import profile.NameTextWatcher;

import app.main.App;
import app.main.AppUtils;

import app.meeting.MeetingRepository;

import com.google.gson.Gson;

@SuppressLint("NonConstantResourceId")
public class ProfileActivity extends AppCompatActivity implements MeetingRepository.ProfileCallback {
    @BindView(R.id.edtEmail)
    public TextInputEditText edtEmail;
    @BindView(R.id.edtName)
    public TextInputEditText edtName;
    @BindView(R.id.imgUser)
    public ShadowImageView imgUser;
    @BindView(R.id.inputLayoutEmail)
    public TextInputLayout inputLayoutEmail;
    @BindView(R.id.inputLayoutName)
    public TextInputLayout inputLayoutName;
    @BindView(R.id.txtSave)
    public TextView txtSave;
    /**
     * May stay null when no user is stored; both the save button and the crop button check for
     * this before writing to it.
     */
    public UserInfo user;
    public App session;
    /**
     * Set just before the camera is launched and read back when REQUEST_CAPTURE_IMAGE returns,
     * because the camera writes the image to this location instead of returning it in the intent.
     */
    public Uri cameraImageUri;

    /**
     * The request codes must differ from each other so onActivityResult can tell a gallery pick, a
     * camera capture and a return from settings apart.
     */
    private static final int REQUEST_PICK_IMAGE = 1111;
    private static final int REQUEST_CAPTURE_IMAGE = 2222;

    public MeetingRepository repository;
    /**
     * All three must be granted before the picker opens; the same array is used for every check
     * and every request.
     */
    public String permissions[] = new String[]
            {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final int REQUEST_PERMISSIONS = 10001;
    private static final int REQUEST_PERMISSION_SETTING = 10002;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Must follow setContentView, because every bound view is required and a missing one
        // throws during binding; the text watchers and form setup below read these fields.
        ButterKnife.bind(this, getWindow().getDecorView());

        LinearLayout adCard = findViewById(R.id.cv_native_ad);
        LinearLayout adContainer = findViewById(R.id.native_ad_container);

        String adUnitId = getString(R.string.admob_native);

        // Build the native ad loader and request an ad
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, adUnitId);

        // Loaded native ads go to adContainer through this listener, while ad events go to the
        // card listener attached below.
        GoogleNativeListener nativeAdListener = new GoogleNativeListener(this, adContainer);
        adLoaderBuilder.forUnifiedNativeAd(nativeAdListener);

        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();
        adLoaderBuilder.withNativeAdOptions(adOptions);

        AdLayoutListener adListener = new AdLayoutListener(this, adCard);
        adLoaderBuilder.withAdListener(adListener);

        AdLoader adLoader = adLoaderBuilder.build();

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = requestBuilder.build();
        adLoader.loadAd(adRequest);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        FirebaseAuth.getInstance();

        session = new App(this);
        user = session.loadUserInfo();

        FirebaseDatabase.getInstance().getReference("Users");

        // The repository gets this activity as its ProfileCallback before the user can trigger any
        // save.
        repository = new MeetingRepository(this);
        repository.profileCallback = this;

        // Resolve the default storage bucket and its root reference
        // A missing bucket throws here, so the activity does not start.
        FirebaseStorage.getInstance().getReference();

        edtName.addTextChangedListener(new NameTextWatcher(this));

        edtEmail.addTextChangedListener(new EmailTextWatcher(this));


        if (user != null) {
            if (!TextUtils.isEmpty(user.getProfile_pic())) {
                // Loads the stored picture as a circle, with the avatar drawable shown while
                // loading and on failure; the result goes to ImageLoadListener rather than
                // straight into imgUser.
                RequestBuilder<Drawable> request = Glide.with(this).load(user.getProfile_pic())
                        .placeholder(R.drawable.avatar).error(R.drawable.avatar).circleCrop();
                request.into(new ImageLoadListener(this));
            }
            if (!TextUtils.isEmpty(user.getName())) {
                edtName.setText(user.getName());
                // Puts the cursor after the last character of the prefilled name.
                edtName.setSelection(user.getName().length());
            }

            // When a user is stored, the email field is disabled, so only the name can be changed;
            // an empty stored email shows as blank text.
            inputLayoutEmail.setEnabled(false);
            if (!TextUtils.isEmpty(user.getEmail()))
                edtEmail.setText(user.getEmail());
            else
                edtEmail.setText("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The picked image's content URI goes to the crop dialog; a cancelled pick
                        // or a result without data does nothing.
                        showCropDialog(data.getData());
                    }
                }
                break;

            case REQUEST_CAPTURE_IMAGE:
                if (resultCode == RESULT_OK)
                    showCropDialog(cameraImageUri);
                break;
            case REQUEST_PERMISSION_SETTING:
                // The settings page always answers RESULT_CANCELED, so the result code is not checked.
                if (hasPermissions(permissions)) {
                    showImagePickerDialog();
                } else {
                    ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);

                }
                break;

        }
        // Runs for every request code, including ones not handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick({R.id.imgBack, R.id.rlPickImage, R.id.txtSave})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.rlPickImage:
                // Below Android 6.0 permissions are granted at install time, so the dialog opens
                // without a check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasPermissions(permissions)) {
                        showImagePickerDialog();
                    } else {
                        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
                    }
                } else
                    showImagePickerDialog();
                break;

            case R.id.txtSave:
                App.hideKeyboard(txtSave, ProfileActivity.this);
                // Only the trimmed text is tested for emptiness; a name made of spaces shows the
                // error on the name layout, and nothing is saved.
                if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                    inputLayoutName.setErrorEnabled(true);
                    inputLayoutName.setError(getString(R.string.err_name));
                    return;
                } else {
                    // With no stored user there is no profile to save to.
                    if (user == null) {
                        AppUtils.showMessage("Couldn't updated profile", edtName);
                        return;
                    }
                    if (edtName.getText().toString().length() > 0 && !edtName.getText().toString().trim().equals("")) {
                        // The name is stored as typed, untrimmed, so "  Ann " keeps its spaces.
                        user.setName(edtName.getText().toString());
                    } else {
                        String[] tokens = edtEmail.getText().toString().split("@");
                        user.setName(tokens[0]);
                    }
                    // Saves the whole user object, including the email and picture already on it.
                    repository.saveProfile(user);
                }
                break;

        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // Every resource lookup goes through the wrapped context, so the wrapping has to happen
        // here, before onCreate.
        super.attachBaseContext(LocaleContextWrapper.wrap(base));
    }

    /**
     * Returns true only when every listed permission is granted; an empty array yields true.
     * Denied ones are collected, but only whether the list is empty is used.
     */
    public boolean hasPermissions(String[] permissions) {
        ArrayList<String> permissionsNotGranted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsNotGranted.add(permission);
            }
        }
        if (!permissionsNotGranted.isEmpty()) {

            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case REQUEST_PERMISSIONS:
                // Only denied entries are stored, keyed by permission name; granted ones are
                // skipped.
                HashMap<String, Integer> permissionResults = new HashMap<>();
                int deniedCount = 0;

                // An empty result array, which Android passes when the request is interrupted,
                // leaves deniedCount at zero and opens the picker.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        permissionResults.put(permissions[i], grantResults[i]);
                        deniedCount++;
                    }
                }

                if (deniedCount == 0) {
                    Log.e("Permissions", "All permissions are granted!");
                    showImagePickerDialog();
                } else {
                    // Only the first denied permission decides which dialog is shown
                    for (Map.Entry<String, Integer> entry : permissionResults.entrySet()) {
                        String permissionName = entry.getKey();
                        int permissionResult = entry.getValue();

                        // True when the user has denied the permission before without choosing not
                        // to be asked again, so a new request can still show the system prompt.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionName)) {

                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                            builder.setMessage(getString(R.string.permission_msg));
                            // Not cancelable, so the user has to choose one of the buttons.
                            builder.setCancelable(false);
                            builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();

                                }
                            });
                            builder.setPositiveButton(getString(R.string.yes_grant_permission), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // The field is qualified because the method parameter of the
                                    // same name shadows it; a new request is made only if
                                    // something is still missing.
                                    if (!hasPermissions(ProfileActivity.this.permissions)) {
                                        ActivityCompat.requestPermissions(ProfileActivity.this, ProfileActivity.this.permissions, REQUEST_PERMISSIONS);

                                    }
                                }
                            });
                            builder.show();
                        } else {

                            // Android will not show the prompt again here, so the only route left
                            // is the app's system settings page.
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                            builder.setMessage(getString(R.string.permission_msg_never_checked));
                            builder.setCancelable(false);
                            builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();

                                }
                            });
                            builder.setPositiveButton(getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {
                                    dialog.cancel();

                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    // Comes back through onActivityResult with
                                    // REQUEST_PERMISSION_SETTING, which checks the permissions
                                    // again.
                                    startActivityForResult(intent, REQUEST_PERMISSION_SETTING);

                                }
                            });
                            builder.show();
                        }
                        break;
                    }
                }
                break;

        }
    }


    public void showCropDialog(Uri imageUri) {
        // An untitled, transparent dialog as wide as the screen, dimming what is behind it to 80%.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_crop_image);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final CropImageView cropView = dialog.findViewById(R.id.cropImageView);
        cropView.setImageUriAsync(imageUri);
        cropView.setGuidelines(CropImageView.Guidelines.ON);
        // The crop frame is locked to a square, so the cropped bitmap is normally square.
        cropView.setAspectRatio(1, 1);
        cropView.setFixedAspectRatio(true);
        Button btnCrop = dialog.findViewById(R.id.btnCrop);

        btnCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissed first, so the dialog closes even when nothing gets saved.
                dialog.dismiss();
                if (user == null) {
                    AppUtils.showMessage("Couldn't updated profile", edtName);
                    return;
                }

                Bitmap bmp = cropView.getCroppedImage();

                int bw = bmp.getWidth();
                int bh = bmp.getHeight();

                int dstW, dstH;

                // Scales so the longer side is 600 px and keeps the ratio using integer division:
                // 1200x800 gives 600x400, and 500x700 gives 428x600 (600*500/700 = 428.57,
                // truncated). A square crop takes the else branch and becomes 600x600.
                if (bw > bh) {
                    dstW = 600;
                    dstH = dstW * bh / bw;
                } else {
                    dstH = 600;
                    dstW = dstH * bw / bh;
                }

                bmp = Bitmap.createScaledBitmap(bmp, dstW, dstH, true);

                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // The name comes from the current second, so two images saved within the same
                // second share one file.
                File newFile = createImageFile(1);

                FileOutputStream fOut = null;
                try {
                    fOut = new FileOutputStream(newFile);
                    // Quality 100. On IOException, the stack trace is printed, the stream is
                    // closed and nothing is stored.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        if (fOut != null) fOut.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                    AppUtils.showMessage("Couldn't updated profile", edtName);
                    return;
                }

                final Uri uri = Uri.fromFile(newFile);

                SharedPreferences prefs = getSharedPreferences(
                        getString(R.string.app_name), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Records the local file path in preferences named after the app; commit writes
                // synchronously.
                editor.putString("profile_Path", newFile.toString());
                editor.commit();

                // Shows the new local file at once, before any save completes; if it fails to
                // load, the launcher icon is shown.
                Glide.with(ProfileActivity.this).load(newFile.toString()).placeholder(R.drawable.avatar).error(R.mipmap.ic_launcher)
                        .circleCrop().into(imgUser);

                Log.e("taskSnapshot", uri.toString());

                user.setProfile_pic(uri.toString());

                Gson gson = new Gson();
                String json = gson.toJson(user);
                // The updated user is written as JSON under "user_info" before the repository
                // save, so the cached copy changes whatever that save's outcome.
                session.prefsEditor = session.prefs.edit();
                session.prefsEditor.putString("user_info", json);
                session.prefsEditor.commit();

                repository.saveProfile(user);


                Log.e("Uri", uri.getPath());

            }
        });

        dialog.show();

    }

    /**
     * Returns a File in the VMeet folder of external storage, named IMG_ plus the time as
     * yyyyMMdd_HHmmss in the default locale plus .jpg. Only type 1 is handled, and any other value
     * returns null. The folder is created if it is missing, but the file itself is not created.
     */
    public File createImageFile(int imageType) {

        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "VMeet");


        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
            Log.e("Dir", "not exist");
        } else
            Log.e("Dir", "exist");

        String imageFileName;
        File image = null;
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        switch (imageType) {
            case 1:
                imageFileName = "IMG_" + timeStamp + ".jpg";
                image = new File(
                        mediaStorageDir.getPath() + File.separator +
                                imageFileName);
                break;

        }
        return image;

    }

    /**
     * Uses the same dialog styling as the crop dialog; each option dismisses the dialog before
     * starting its activity.
     */
    public void showImagePickerDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_image_picker);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        LinearLayout llGallery = dialog.findViewById(R.id.llGallery);
        LinearLayout llCamera = dialog.findViewById(R.id.llCamera);
        ImageView imgClose = dialog.findViewById(R.id.imgClose);

        // Makes sure the folder exists before the camera option points the capture at a file
        // inside it.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "VMeet");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
            Log.e("Dir", "not exist");
        } else
            Log.e("Dir", "exist");
        llGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Wrapped in a chooser titled "Select Image"; the result arrives under
                // REQUEST_PICK_IMAGE.
                startActivityForResult(Intent.createChooser(intent, "Select Image"), REQUEST_PICK_IMAGE);
            }
        });

        llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Kept in the field so onActivityResult can find the image; EXTRA_OUTPUT tells the
                // camera app to write the full image there.
                cameraImageUri = Uri.fromFile(createImageFile(1));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
