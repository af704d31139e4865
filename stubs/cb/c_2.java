/* Stand-in for Google Mobile Ads' OnInitializationCompleteListener under the short name App calls. */
package cb;

public interface c_2 {
    void a(b initializationStatus);
}
