/*
 * Turns a list of Item into grid tiles: it inflates the layout passed in only when the grid offers
 * no view to reuse, then sets that tile's text and image from the item at its position.
 */
package nasir.gridview.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import nasir.email.manager.R;

/**
 * Binds each Item into a tile laid out by the given layout: its image and its title.
 */
public class CustomGridViewAdapter extends ArrayAdapter<Item> {

	/**
	 * Layout inflated for new tiles; it must hold a TextView item_text and an ImageView
	 * item_image, or the lookups in getView fail.
	 */
	int layoutResourceId;

	public CustomGridViewAdapter(Context context, int layoutResourceId, ArrayList<Item> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			// attachToRoot is false because the grid adds the returned view itself; parent only
			// supplies the layout params.
			row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		}
		// A recycled tile is rebound to the item at this position.
		Item item = getItem(position);
		((TextView) row.findViewById(R.id.item_text)).setText(item.getTitle());
		((ImageView) row.findViewById(R.id.item_image)).setImageResource(item.getImage());
		return row;
	}

}
