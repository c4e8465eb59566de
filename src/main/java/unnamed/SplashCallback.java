/*
 * GiftManager reports the locale check and the splash dismissal through this listener.
 */
package unnamed;

public interface SplashCallback {
    void start();

    void onDismiss();

    void onResult(boolean result);
}
