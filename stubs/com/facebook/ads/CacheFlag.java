/* Stand-in for Facebook Audience Network's CacheFlag: what an interstitial caches while loading. */
package com.facebook.ads;

public enum CacheFlag {
    VIDEO
}
