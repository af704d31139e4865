/*
 * Stand-in for Google Mobile Ads' VideoController: tells whether a native ad has video and holds
 * the lifecycle callbacks. The stand-in plays no video.
 */
package com.google.android.gms.ads;

public class VideoController {
    private final boolean videoContent;
    private VideoLifecycleCallbacks callbacks;

    public VideoController(boolean videoContent) {
        this.videoContent = videoContent;
    }

    public boolean hasVideoContent() {
        return videoContent;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        // These callbacks are never called here, whereas the real controller calls onVideoEnd when
        // the video ends.
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
