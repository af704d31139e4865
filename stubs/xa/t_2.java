/* Short name the first commit calls for Google Mobile Ads' VideoController: a() has video, b(...) sets the lifecycle callbacks. */
package xa;

import com.google.android.gms.ads.VideoController;

public class t_2 extends VideoController {
    public t_2(boolean videoContent) {
        super(videoContent);
    }

    public boolean a() {
        return hasVideoContent();
    }

    public void b(VideoLifecycleCallbacks callbacks) {
        setVideoLifecycleCallbacks(callbacks);
    }
}
