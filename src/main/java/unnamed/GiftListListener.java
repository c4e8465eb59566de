/*
 * Receives the gift list parsed by GiftLoadTask after a successful download.
 */
package unnamed;

import java.util.ArrayList;

public interface GiftListListener
{
    void onGiftsLoaded(ArrayList<GiftItem> gifts);
}
