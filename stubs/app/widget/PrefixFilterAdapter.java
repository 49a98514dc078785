// Stand-in for MaterialSearchView's suggestion adapter: one text row per suggestion in items, which its
// filter narrows to the entries of allItems starting with the query.
package app.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import app.shortcut2.ListFilter;

import java.util.ArrayList;

public class PrefixFilterAdapter extends BaseAdapter implements Filterable {
    public String[] allItems = new String[0];
    public ArrayList items = new ArrayList();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView != null ? (TextView) convertView : (TextView) LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        row.setText(String.valueOf(items.get(position)));
        return row;
    }

    @Override
    public Filter getFilter() {
        return new ListFilter(this, 3);
    }
}
