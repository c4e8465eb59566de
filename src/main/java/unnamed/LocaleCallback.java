/*
 * Receives from GiftManager.checkLocale whether the device country is listed.
 */
package unnamed;

public interface LocaleCallback {
    void onResult(boolean result);
}
