/*
 * Checks the profile screen: showing and saving the name, the blank-name error, saving with no
 * stored user, picking and cropping a picture, and the two permission-denied dialogs. setUp puts
 * user u1 both in the "VMeet" preferences under "user_info" and in "Users/u1", then builds the
 * screen. record reads the database copy back, and shows searches a window's view tree for visible
 * text, which is how the messages and dialog text are found.
 */
package eldevex.free.cloudvideoconferencing.appcontent.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import app.model.UserInfo;
import eldevex.free.cloudvideoconferencing.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    private Application app;
    private ProfileActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UserInfo user = new UserInfo();
        user.setId("u1");
        user.setName("Ann");
        user.setEmail("ann@example.com");
        // Mode 0 is a private preferences file. The JSON here is what
        // activity.session.loadUserInfo() returns later in these tests.
        app.getSharedPreferences("VMeet", 0).edit().putString("user_info", new Gson().toJson(user)).commit();
        FirebaseDatabase.getInstance().getReference("Users").child("u1").setValue(user);
        activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    @After
    public void tearDownGlide() {
        // Each test has its own application; Glide's singleton must not outlive it.
        Glide.tearDown();
    }

    /**
     * The one-element array lets the listener write its result. found[0] is returned right after
     * registering, so it holds the record only if the listener has already run, and null
     * otherwise.
     */
    private UserInfo record() {
        UserInfo[] found = new UserInfo[1];
        FirebaseDatabase.getInstance().getReference("Users").child("u1").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                found[0] = snapshot.getValue(UserInfo.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return found[0];
    }

    /**
     * A depth-first search that is true for a TextView whose text is exactly the given string and
     * that is shown, meaning it and all its ancestors are visible.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The stored user is shown; a new name is saved to the user's record and announced. */
    @Test
    public void saveWithName() {
        assertEquals("Ann", activity.edtName.getText().toString());
        assertEquals("ann@example.com", activity.edtEmail.getText().toString());
        activity.edtName.setText("Bob");
        activity.findViewById(R.id.txtSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The new name reaches "Users/u1", and the success message is visible in the window.
        assertEquals("Bob", record().getName());
        assertTrue(shows(activity.getWindow().getDecorView(), "Profile updated successfully"));
    }

    /** A blank name shows the name's error and saves nothing; typing clears the error. */
    @Test
    public void emptyNameShowsError() {
        // Spaces only count as blank, so the name error must appear.
        activity.edtName.setText("   ");
        activity.findViewById(R.id.txtSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.err_name), activity.inputLayoutName.getError().toString());
        // The record still has the name written in setUp.
        assertEquals("Ann", record().getName());
        activity.edtName.setText("B");
        // Any edit clears the error to null at once.
        assertEquals(null, activity.inputLayoutName.getError());
    }

    /** With no stored user, saving a name reports the failure and writes nothing. */
    @Test
    public void saveWithNoStoredUser() {
        // A fresh screen is built after removing "user_info", so it starts with no stored user.
        app.getSharedPreferences("VMeet", 0).edit().remove("user_info").commit();
        ProfileActivity empty = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        empty.edtName.setText("Bob");
        empty.findViewById(R.id.txtSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ann", record().getName());
        assertTrue(shows(empty.getWindow().getDecorView(), "Couldn't updated profile"));
    }

    private void pickAndCrop(File picture) {
        // Picking runs through the image dialog's gallery row, the result for the started chooser,
        // and then the crop dialog's button.
        activity.findViewById(R.id.rlPickImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llGallery).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        // The returned intent carries a file Uri for the picture, as a gallery would.
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Dialog crop = ShadowDialog.getLatestDialog();
        crop.findViewById(R.id.btnCrop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A wide picture from the gallery is cropped to its centre square, scaled to 600 px, saved as a
     * JPEG under VMeet, and the user's record and "user_info" point at it; when the file cannot be
     * written, neither is changed.
     */
    @Test
    public void pickCropAndScaleWidePicture() throws Exception {
        // Grants every permission the screen asks for, so picking goes ahead without a request.
        shadowOf(app).grantPermissions(activity.permissions);
        int[] pixels = new int[1200 * 800];
        for (int i = 0; i < pixels.length; i++) {
            // i % 1200 is the column. Columns 0–199 and 1000–1199 are red and 200–999 are green,
            // so the centre 800×800 square of the 1200×800 picture, starting at column
            // (1200−800)/2 = 200, is all green.
            pixels[i] = i % 1200 < 200 || i % 1200 >= 1000 ? Color.RED : Color.GREEN;
        }
        Bitmap wide = Bitmap.createBitmap(pixels, 1200, 800, Bitmap.Config.ARGB_8888);
        File picture = new File(app.getCacheDir(), "wide.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the red and green bands reach the crop unchanged.
            wide.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // A plain file where the VMeet folder belongs makes the write fail.
        File folder = new File(Environment.getExternalStorageDirectory(), "VMeet");
        new FileOutputStream(folder).close();
        pickAndCrop(picture);
        // When the write fails, the picture field stays null in both the record and the session.
        assertEquals(null, record().getProfile_pic());
        assertEquals(null, activity.session.loadUserInfo().getProfile_pic());
        // Removing the blocking file lets the second attempt create the folder.
        assertTrue(folder.delete());

        pickAndCrop(picture);
        String pic = record().getProfile_pic();
        // The stored value is a Uri string. Its path gives the saved file.
        File saved = new File(Uri.parse(pic).getPath());
        assertEquals("VMeet", saved.getParentFile().getName());
        Bitmap result = BitmapFactory.decodeFile(saved.getPath());
        // The 800-pixel square comes out scaled to 600×600.
        assertEquals(600, result.getWidth());
        assertEquals(600, result.getHeight());
        // Only the green centre is left: no red from the sides.
        assertTrue(Color.red(result.getPixel(2, 300)) < 64 && Color.green(result.getPixel(597, 300)) > 192);
        assertEquals(pic, activity.session.loadUserInfo().getProfile_pic());
    }

    private AlertDialog deniedDialog(boolean rationale) {
        // The rationale flag chooses which dialog the screen shows. The result is then delivered
        // directly, with CAMERA denied.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, rationale);
        activity.onRequestPermissionsResult(ProfileActivity.REQUEST_PERMISSIONS, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    /** Denied with the rationale allowed: the dialog offers to ask again, and asks. */
    @Test
    public void deniedDialogAsksAgain() {
        AlertDialog dialog = deniedDialog(true);
        assertTrue(shows(dialog.getWindow().getDecorView(), activity.getString(R.string.permission_msg)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing the positive button asks again with the same request code.
        assertEquals(ProfileActivity.REQUEST_PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    /** Denied for good: the dialog sends the user to the app's settings page. */
    @Test
    public void deniedForGoodOpensSettings() {
        AlertDialog dialog = deniedDialog(false);
        assertTrue(shows(dialog.getWindow().getDecorView(), activity.getString(R.string.permission_msg_never_checked)));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app's own details page through a package: Uri.
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
    }
}
