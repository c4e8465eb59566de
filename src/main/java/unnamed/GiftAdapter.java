/*
 * Grid adapter over a list of GiftItem. Each cell is one TextView showing the title, with the
 * cached icon, if present, drawn above it. The icon is read from GiftManager.giftDir under the
 * package name, the same file name GiftTracker writes. The bold or normal typeface follows
 * GiftManager.isNotDismissed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The gift grid: each cell shows the app's cached icon over its title, the title in bold while
 * the app has not been opened from the grid.
 */
public class GiftAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so changes to the list show after notifyDataSetChanged.
     */
    private ArrayList<GiftItem> gifts;

    public GiftAdapter(Context context, ArrayList<GiftItem> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are, and every property below is set again so nothing
        // from the previous item remains.
        TextView view = convertView != null ? (TextView) convertView : new TextView(context);
        GiftItem gift = gifts.get(position);
        // Decoded from disk on every bind. A missing or undecodable file gives null, and the cell
        // shows no icon.
        Bitmap icon = BitmapFactory.decodeFile(GiftManager.giftDir + "/" + gift.getPackageName());
        view.setGravity(Gravity.CENTER);
        view.setText(gift.getTitle());
        view.setCompoundDrawablesWithIntrinsicBounds(null, icon != null ? new BitmapDrawable(context.getResources(), icon) : null, null, null);
        view.setTypeface(null, GiftManager.isNotDismissed(gift.getPackageName()) ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }
}
