/*
 * Flattens a GroupAdapter into one list in which each group gives a title row followed by its
 * child rows. getCount adds up the rows. Every per-row method calls locate to turn a flat position
 * back into a group index and a child index. That pair sets the view type and picks getGroupView
 * or getChildView. Nothing is cached, so each call walks the groups from the first.
 */
package app.framework.ui.widget.pulltorefresh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 把分类列表展开成一行一项：每个分类先是分类标题行，再是它的子项
 */
class GroupAdapterWrapper extends BaseAdapter {
    private final GroupListView listView;
    private final GroupAdapter adapter;

    GroupAdapterWrapper(GroupListView listView, GroupAdapter adapter) {
        this.listView = listView;
        this.adapter = adapter;
    }

    /**
     * Returns {group, child} for a row; child is -1 for a group title row.
     */
    private int[] locate(int position) {
        // Each group uses one position for its title and then one per child. With child counts 2
        // and 1, position 2 gives {0, 1} and position 3 gives {1, -1}.
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            if (position == 0) {
                return new int[] { group, -1 };
            }
            position--;
            int count = adapter.getChildCount(group);
            if (position < count) {
                return new int[] { group, position };
            }
            position -= count;
        }
        return null;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            count += 1 + adapter.getChildCount(group);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? adapter.getGroupName(at[0]) : adapter.getChild(at[0], at[1]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a title row and type 1 a child row, matching the two types from
        // getViewTypeCount.
        return locate(position)[1] < 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] at = locate(position);
        if (at[1] < 0) {
            return adapter.getGroupView(at[0], convertView, listView);
        }
        return adapter.getChildView(at[0], at[1], convertView, listView);
    }
}
