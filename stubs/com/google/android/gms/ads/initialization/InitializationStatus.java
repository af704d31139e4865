/* Stand-in for Google Mobile Ads' InitializationStatus (the stand-in has no mediation adapters to list). */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
