/* Stand-in for Google Mobile Ads' InitializationStatus (the stand-in has no mediation adapters to list). */
package cb;

public class b {
}
