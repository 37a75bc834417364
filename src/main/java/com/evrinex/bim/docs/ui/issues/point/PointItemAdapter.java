/*
 * Renders each PointItem as a point_resect_item row showing its name, its formatted deltaH, and
 * its formatted deltaZ in a checked text view that mirrors the item's selected flag.
 */
package com.evrinex.bim.docs.ui.issues.point;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrinex.bim360.docs.layout.R;

import java.util.ArrayList;

public class PointItemAdapter extends ArrayAdapter<PointItem> {

    @NonNull
    private final Context context;
    @NonNull
    private final ArrayList<PointItem> items;

    public PointItemAdapter(@NonNull Context context,
                             @NonNull ArrayList<PointItem> list) {
        super(context, R.layout.point_resect_item, list);

        this.context = context;
        items = list;
    }

    @NonNull
    @Override
    public View getView(int index, View convertView, @NonNull ViewGroup parent) {
        View rowView;

        // Reuses a recycled row when one is given; otherwise it inflates without attaching, since
        // the list attaches the returned view itself.
        if( convertView == null ) {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            rowView = inflater.inflate(R.layout.point_resect_item,
                        parent, false);
        } else {
            rowView = convertView;
        }

        PointItem item = items.get(index);

        TextView labelView = rowView.findViewById(R.id.point);
        labelView.setGravity(Gravity.LEFT);
        labelView.setText(item.name);

        TextView valueView = rowView.findViewById(R.id.deltah);
        valueView.setText(RobotPointController.formatDistance(item.deltaH));

        CheckedTextView switchView = rowView.findViewById(R.id.deltav);
        switchView.setText(RobotPointController.formatDistance(item.deltaZ));
        // Set on every call because a recycled row keeps the checked state of whatever item it
        // last showed.
        switchView.setChecked(item.selected);

        return rowView;
    }

}
