/*
 * decrypt returns its argument itself, so passing null gives null back.
 */
package common;

/**
 * Stands where the app's hidden addresses are read: it decodes nothing and hands the text back
 * as it came, so the app list loader joins that text to AppConfig.baseUrl as a path.
 */
public class AppCrypto {
    public static String decrypt(String text) {
        return text;
    }
}
