/*
 * Runs the help list and detail screens under Robolectric. The list opens a detail screen with
 * title and description extras. Both screens fill a native ad card through populateNativeAdView. A
 * failed load on the list hides its card and later settles the interstitial's wait dialog. The
 * tests read activity fields directly (descriptions, titleView, gifView, progressDialog,
 * facebookInterstitialAd), so renaming any of them breaks these tests.
 */
package eldevex.free.cloudvideoconferencing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.internal.NativeAdImage;
import com.google.android.gms.ads.internal.UnifiedNativeAdImpl;

import eldevex.free.cloudvideoconferencing.R;

import java.time.Duration;
import java.util.Collections;

import listeners.ListAdListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {

    @After
    public void tearDownGlide() {
        // Each test has its own application; Glide's singleton must not outlive it.
        Glide.tearDown();
    }

    @Test
    public void tappingTheThirdQuestionOpensItsDetail() {
        // setup runs create, start and resume, so the list, its adapter and the ad request are all
        // in place when it returns.
        ItemListActivity list = Robolectric.buildActivity(ItemListActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.listviewitem);
        assertEquals(8, listView.getAdapter().getCount());
        // Position and id are both 2, the third row. The row view is taken fresh from the adapter
        // because the test needs no layout pass.
        listView.performItemClick(listView.getAdapter().getView(2, null, listView), 2, 2);

        // The start is read right after the click with no idling, so the click must start the
        // detail synchronously.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The extra keeps the list's own casing; the detail screen title-cases it, as the next
        // test checks.
        assertEquals("Where do I find the desktop or mobile app", intent.getStringExtra("title"));
        // Compared with the activity's own list at the same index, so the test does not depend on
        // the answer's wording.
        assertEquals(list.descriptions.get(2), intent.getStringExtra("description"));
        // The list's own native ad request names a test device, so its card shows the test ad.
        assertEquals("Test Ad", ((TextView) list.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void detailShowsTheTitleCasedQuestionItsAnswerGifAndAd() throws Exception {
        Intent intent = new Intent().putExtra("title", "Where do I find the desktop or mobile app")
                .putExtra("description", "answer");
        ActivityController<ItemDetailActivity> controller =
                Robolectric.buildActivity(ItemDetailActivity.class, intent).setup();
        ItemDetailActivity detail = controller.get();
        // Every word is capitalised, short ones such as Do and Or included, so the casing rule
        // applies per word without exceptions.
        assertEquals("Where Do I Find The Desktop Or Mobile App", detail.titleView.getText().toString());
        assertEquals("answer", detail.descriptionView.getText().toString());
        LinearLayout container = detail.findViewById(R.id.native_ad_container);
        // The container's first child must be the inflated ad view, so the ad is loaded and placed
        // during setup.
        assertTrue(container.getChildAt(0) instanceof UnifiedNativeAdView);
        assertEquals("Test Ad", ((TextView) container.findViewById(R.id.ad_headline)).getText().toString());

        // Glide decodes the GIF off the main thread and sets it on the main looper.
        for (int i = 0; i < 500 && detail.gifView.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(detail.gifView.getDrawable());

        // Back only has to finish the detail screen; no next activity is expected.
        detail.backButton.performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void populateShowsVideoOrFirstImageAndHidesMissingAssets() {
        ItemListActivity list = Robolectric.buildActivity(ItemListActivity.class).setup().get();

        ColorDrawable image = new ColorDrawable(0xFF00FF00);
        // An ad with no images, no icon and a video controller built with true, so the view should
        // take the media path.
        UnifiedNativeAdImpl withVideo = new UnifiedNativeAdImpl("h", "b", "go", Collections.<NativeAd.Image>emptyList(), null,
                new VideoController(true));
        // Price and rating are set and the advertiser is not. Their views should end up visible,
        // visible and INVISIBLE.
        withVideo.price = "1 EUR";
        withVideo.starRating = 4.0;
        UnifiedNativeAdView view = inflateAdView(list);
        ItemListActivity.populateNativeAdView(list, withVideo, view);
        assertEquals(View.GONE, view.findViewById(R.id.ad_image).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.ad_media).getVisibility());
        assertEquals(View.GONE, view.getIconView().getVisibility());
        assertEquals(View.VISIBLE, view.getStarRatingView().getVisibility());
        assertEquals(View.VISIBLE, view.getPriceView().getVisibility());
        assertEquals("1 EUR", ((TextView) view.getPriceView()).getText().toString());
        // A missing advertiser is INVISIBLE rather than GONE, so its space is kept. A missing
        // icon, by contrast, is GONE.
        assertEquals(View.INVISIBLE, view.getAdvertiserView().getVisibility());

        // The second ad has one image, an icon and a controller built with false, so the image
        // path is taken and the first image is the one shown.
        UnifiedNativeAdImpl withImage = new UnifiedNativeAdImpl("h", "b", "go",
                Collections.<NativeAd.Image>singletonList(new NativeAdImage(image)),
                new NativeAdImage(new ColorDrawable(0xFFFF0000)), new VideoController(false));
        withImage.advertiser = "adv";
        view = inflateAdView(list);
        // The detail screen's populateNativeAdView is run on the same layout, so both screens must
        // follow the same visibility rules.
        ItemDetailActivity detail = Robolectric.buildActivity(ItemDetailActivity.class,
                new Intent().putExtra("title", "t").putExtra("description", "d")).setup().get();
        ItemDetailActivity.populateNativeAdView(detail, withImage, view);
        assertEquals(View.GONE, view.findViewById(R.id.ad_media).getVisibility());
        // Drawables compare by identity here, so the view must hold the very drawable from the
        // ad's first image.
        assertEquals(image, ((ImageView) view.findViewById(R.id.ad_image)).getDrawable());
        assertEquals(View.VISIBLE, view.getIconView().getVisibility());
        // No star rating was set on this ad, so its view is INVISIBLE.
        assertEquals(View.INVISIBLE, view.getStarRatingView().getVisibility());
        assertEquals(View.VISIBLE, view.getAdvertiserView().getVisibility());
        // The call-to-action text is the ad's third constructor argument.
        assertEquals("go", ((TextView) view.getCallToActionView()).getText().toString());
    }

    @Test
    public void noFillHidesTheCardAndClosesTheWaitDialog() {
        ItemListActivity list = Robolectric.buildActivity(ItemListActivity.class).setup().get();
        LinearLayout card = list.findViewById(R.id.cv_native_ad);
        // A loader built by the test with ListAdListener; the plain request with this unit gets no
        // ad here, so the listener's failure path runs.
        AdLoader.Builder builder = new AdLoader.Builder(list, "unit");
        builder.withAdListener(new ListAdListener(list, card));
        builder.build().loadAd(new AdRequest.Builder().build());
        // The failure is delivered through the main looper, so the card is only hidden after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, card.getVisibility());

        // One second on, the delayed task asks for the Facebook interstitial; no fill closes its
        // wait dialog at once and drops the ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The dialog object stays on the activity after it is dismissed, so it is non-null but no
        // longer showing.
        assertNotNull(list.progressDialog);
        assertFalse(list.progressDialog.isShowing());
        assertNull(list.facebookInterstitialAd);
    }

    /**
     * Inflated without a parent, so each call yields a new, detached ad view.
     */
    private static UnifiedNativeAdView inflateAdView(ItemListActivity activity) {
        return (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_native, null);
    }
}
