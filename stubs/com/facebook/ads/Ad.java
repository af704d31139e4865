/* Stand-in for Facebook Audience Network's Ad: what every ad listener callback names. */
package com.facebook.ads;

/**
 * Empty here; the SDK's Ad declares methods such as destroy and getPlacementId.
 */
public interface Ad {
}
