/*
 * ArrayAdapter over presets that shows each preset's name in the platform's one-line list row.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Lists the presets of the preset popup by name, one text row each.
 */
public class PresetAdapter extends ArrayAdapter<EqualizerPreset> {

    public PresetAdapter(Context context, List<EqualizerPreset> presets) {
        super(context, android.R.layout.simple_list_item_1, presets);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // Replaces the text the base class set from toString, which EqualizerPreset does not
        // override.
        row.setText(getItem(position).getName());
        return row;
    }
}
