/*
 * Lists a fixed set of help topics and opens ItemDetailActivity with the title and description of
 * the chosen topic. onCreate posts a delayed task, requests a native ad for the ad card, fills two
 * parallel text lists and connects them to the ListView. onResume creates and loads a new
 * interstitial every time the screen returns to the front, and a list click shows that
 * interstitial only if it has finished loading. onBackPressed and onDestroy both cancel the
 * delayed task through the shared handler and adTask fields. populateNativeAdView binds every
 * asset of a loaded native ad to its view.
 */
package eldevex.free.cloudvideoconferencing.activity;

import adapters.ItemListAdapter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import eldevex.free.cloudvideoconferencing.R;

import androidx.appcompat.app.AppCompatActivity;

import listeners.ItemListDelayedTask;
import listeners.ItemListInterstitialListener;
import listeners.ListAdListener;
import listeners.ListNativeAdLoadedListener;
import listeners.ListVideoCallbacks;

import java.util.ArrayList;

public class ItemListActivity extends AppCompatActivity {

    /**
     * These two lists run in parallel: index i of descriptions and index i of titles describe the
     * same topic. The click handler reads both at the clicked position, so any addition must keep
     * the lists the same size and in the same order.
     */
    public ArrayList<String> descriptions = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    public ListView listView;
    /**
     * This field is null until the first onResume, then replaced by a fresh instance on every
     * resume.
     */
    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;
    /**
     * The handler and the task are kept as fields so that the exact instance that was posted can
     * be removed later.
     */
    public Handler handler;
    public Runnable adTask;

    public com.facebook.ads.InterstitialAd facebookInterstitialAd;

    /**
     * Fills a native ad layout from a loaded ad, in the same way as the detail screen.
     */
    public static void populateNativeAdView(ItemListActivity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Does the same binding as the detail screen's method, except that the video lifecycle
        // callbacks are built with this list activity.
        VideoController videoController = nativeAd.getVideoController();

        videoController.setVideoLifecycleCallbacks(new ListVideoCallbacks(activity));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Show the media view when the ad has video content, otherwise its first image.
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // The image branch needs the ad to supply at least one image, because get(0) throws on
            // an empty list.
            mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        // Asset views must be registered before the getters below read them back. A missing id
        // makes its getter return null, and the call on that result throws.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Optional assets are checked before they are displayed.
        if (nativeAd.getIcon() == null) {
            // GONE removes the icon from the layout, while price, store, rating and advertiser use
            // INVISIBLE and keep their space, so the card's layout stays stable.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Binding the ad comes last, once every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_item_list);
        // A Handler created with no arguments uses the looper of the calling thread, here the main
        // thread, so the posted task runs on the UI thread.
        handler = new Handler();
        // The delayed task runs one second after creation unless it is removed first. The task
        // is kept in a field so onBackPressed and onDestroy can cancel this same instance.
        handler.postDelayed(adTask = new ItemListDelayedTask(this, this), 1000);

        LinearLayout adCard = findViewById(R.id.cv_native_ad);
        LinearLayout adContainer = findViewById(R.id.native_ad_container);
        String adUnitId = getString(R.string.admob_native);
        // The listeners and options have to be attached before build() builds the loader.
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, adUnitId);
        // The loaded-ad listener gets the inner native_ad_container, and the ad listener below
        // gets the outer cv_native_ad card.
        ListNativeAdLoadedListener nativeAdLoadedListener = new ListNativeAdLoadedListener(this, adContainer);
        adLoaderBuilder.forUnifiedNativeAd(nativeAdLoadedListener);
        // Default video options are the only native ad option set before the loader is built.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
        adLoaderBuilder.withNativeAdOptions(nativeAdOptions);
        ListAdListener adListener = new ListAdListener(this, adCard);
        adLoaderBuilder.withAdListener(adListener);
        AdLoader adLoader = adLoaderBuilder.build();
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
        AdRequest adRequest = adRequestBuilder.build();
        // The request is asynchronous: onCreate goes on to fill the list, and the ad reaches the
        // listeners whenever it loads.
        adLoader.loadAd(adRequest);
        // There are eight titles, each paired by position with one of the eight descriptions added
        // below.
        titles.add("What is Video Call Meeting");
        titles.add("How do I begin");
        titles.add("Where do I find the desktop or mobile app");
        titles.add("What should I do after I launch the app");
        titles.add("How do I log in");
        titles.add("How do I start a meeting");
        titles.add("How do I configure the settings");
        titles.add("What can I do in a meeting");

        // Most paragraphs start with five tab characters as an indent and end with a blank line.
        // The detail screen passes this text straight to setText, so these characters appear
        // exactly as written.
        descriptions.add("\t\t\t\t\tVideo Call Meeting provides the first Unified Meeting Experience platform that brings HD video conferencing, mobility and web meetings together as a free cloud service.\n\n" +
                "\t\t\t\t\tSo you can have crystal-clear video conversation and high quality screen sharing, anytime, from anywhere, with up to 25 people or rooms.\n\n" +
                "\t\t\t\t\tIt is available for Windows, Mac, iOS, Android and works with PSTN and H.323/SIP room systems.\n\n" +
                "\t\t\t\t\tVideo Call Meeting released licensing that will allow additional capacity in the 1st quarter of 2014.");
        descriptions.add("\t\t\t\t\tTo begin, simply go to Video Call Meeting and click on Sign up.\n\n" +
                "\t\t\t\t\tFrom there you can enter your first and last name, and your e-mail address to sign up.\n\n" +
                "\t\t\t\t\tAdditionall functionality will be added in the next few months that will allow you to use youre NLU username and password.");
        descriptions.add("\t\t\t\t\tOnce you have signed up or logged in, click on Host a Meeting, the desktop app will auto-download.\n\n" +
                "\t\t\t\t\tAlternatively, you can click on the download footer link.\n\n" +
                "\t\t\t\t\tFor iOS, vist the Apple App Store or by searching 'Video Call Meeting' For Android, visit Google Play or by searching 'Video Call HD meetings'.");
        descriptions.add("\t\t\t\t\tAfter you launch the app, you have two options. You can Join a meeting, or Host a meeting. If you do not wish to log in, and just want to join a meeting in progress click on Join a meeting. If you would like to log in and start you own meeting, click on Host a meeting.\n\n" +
                "\t\t\t\t\tNote: The client version number is located on the bottom right-hand corner of this dialog box.");
        descriptions.add("\t\t\t\t\tTo log in, you can use the email and password that you have created, or use your Google (Gmail or Google App) or Facebook account. Tip: If you have not created a user email and password, please click on 'Sign Up' to create a Video Call Meeting account.\n\n" +
                "\t\t\t\t\t Note: if you have a Video Call Meeting account, but cannot remember your password. Please select 'Forgot your password'");
        // Pieces that do not end in \n are joined straight onto the next piece. Their leading
        // space keeps the words apart, so they continue on the same line.
        descriptions.add("\t\t\t\t\tOnce you have logged in, you will see the main dialog box as shown below. The default tab is 'Home'.\n\n" +
                "You can:\n\n" +
                "• Click on Video Meeting to start an instant Video Call Meeting \n\n" +
                "•Click on Screen Share Meeting to start a meeting while sharing your 'desktop' or 'application' \n\n" +
                "• Click on Schedule to set up a future meeting (to learn more about scheduling meetings, click here)" +
                " 5 | P a g e " +
                "\uf0b7 Click on Join to join a meeting that has already been started (to learn more about joining a meeting, click here)" +
                " My Meetings" +
                " The 'My Meeting' tab shows your upcoming scheduled or recurring meetings." +
                " You can also click on the 'Recorded' tab to view previously recorded meetings.\n\n" +
                "Start: Selecting start will start the pre-scheduled meeting that you have listed in your upcoming meetings.\n\n" +
                "Edit: You can edit or update your scheduled meeting.\n\n" +
                "Delete: Selecting delete will permanently delete your scheduled meeting.\n\n" +
                "Copy URL: Here you can copy your scheduled meeting(s) URL and manually paste into an email, IM, SMS etc." +
                " Note: if you do not see your scheduled meeting, click the refresh tab in the upper right-hand corner to update/refresh the meeting list." +
                " Additionally, make sure to schedule enough time for your meeting, meetings will end as scheduled.");
        // Single \n characters end a line and the "\n" pieces add blank lines, while "General:"
        // and "Feedback:" run together on one line because nothing separates them.
        descriptions.add("\t\t\t\t\tYou can find the Settings tab in the main dialog box or in the meeting menu bar.\n\n" +
                "\t\t\t\t\tAfter clicking Settings, you will have the following options: \n" +
                "\n" +
                "Audio: To Test Your Audio\n" +
                "\n" +
                "• Click on 'Settings' on your PC or Mac client, or during a video meeting, click on 'Settings' in the menu bar (toggle to activate)." +
                " Then click on the 'Audio' tab to test your audio setting.\n" +
                "\n" +
                "• Select the microphone drop down and try a different audio source if the other side can't hear you\n" +
                "\n" +
                "• Select the speaker drop down and try a difference speaker source if you can't hear the other side.\n" +
                "\n" +
                "Video: " +
                "To Test Your Video Camera before or during a video meeting, click on 'Settings' in the client menu, then Click on the 'Video' tab to test your video selection.\n" +
                "\n" +
                "• Here you can also click on the drop down arrow to switch between Cameras that you have connected to your computer.\n" +
                "\n" +
                "General: You can select additional preferences " +
                "Feedback: We welcome any questions, comments, or feedback." +
                "\n\n" +
                "Recording: Here you can browse/open your stored recordings (all recordings are stored on your local device/computer)." +
                "\n\n" +
                "Account: Here you can upgrade your account to pro user or, manage your account details (Learn more about Account).");
        descriptions.add("\t\t\t\t\tOnce you have started or joined a meeting, you can perform the following actions from the menu bar located at the bottom of the meeting window(move your mouse to toggle). You can:\n\n" +

                "• Invite more people to join by email, IM, SMS (mobile users) or meeting ID (learn more).\n\n" +
                "• Screen share your desktop or specific application window (learn more).\n\n" +
                "• Group or private chat.\n\n" +
                "• Participants and Chat (learn more).\n\n" +
                "• Mute/unmute audio.\n\n" +
                "• Stop/start video.\n\n" +
                "• Configure your settings (learn more).\n\n" +
                "• Leave or end the video meeting.");

        // The adapter takes the descriptions list first and the titles list second, the reverse of
        // the order the lists are declared in.
        ItemListAdapter adapter = new ItemListAdapter(this, descriptions, titles);
        listView = findViewById(R.id.listviewitem);
        listView.setAdapter(adapter);
        // position is an index into both lists; no header views are added here, so position 0 is
        // the first title.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ItemListActivity.this, ItemDetailActivity.class);
                intent.putExtra("description", descriptions.get(position));
                intent.putExtra("title", titles.get(position));
                startActivity(intent);

                // The detail activity is started first, so the interstitial is shown over it. When
                // isLoaded() reports false, the user only reaches the detail screen.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new InterstitialAd is built on every resume, including on return from the detail
        // screen. Each stay on the list therefore loads its own ad and replaces the previous
        // instance.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));
        // Loading is asynchronous: isLoaded() in the click handler stays false until the load
        // completes, so a click made soon after resuming opens the detail screen with no
        // interstitial.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new ItemListInterstitialListener(this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes the activity before the task is removed. Both steps run
        // in one main-thread call, so the posted task cannot run between them.
        super.onBackPressed();
        // Cancels the pending delayed task so it does not run after the user leaves by back.
        // onDestroy repeats this for exits that bypass the back button; removing an already
        // removed task does nothing.
        handler.removeCallbacks(adTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the stored instance cancels only this task, and only if it is still pending.
        handler.removeCallbacks(adTask);
        // The reference to this interstitial, if one was set, is released when the activity is
        // destroyed.
        if (facebookInterstitialAd != null) {
            facebookInterstitialAd = null;
        }
    }
}
