/*
 * Describes grouped list data: subclasses report group and child counts, child items and group
 * names, and build group and child views, while GroupListView hands in the BaseAdapter that it
 * installs on the list.
 */
package app.framework.ui.widget.pulltorefresh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 分类列表适配器
 */
public abstract class GroupAdapter {
    private BaseAdapter adapter;

    /**
     * Package-private, so only this package, such as GroupListView, attaches the wrapper.
     */
    void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract Object getChild(int groupPosition, int childPosition);

    public abstract String getGroupName(int groupPosition);

    public abstract View getChildView(int groupPosition, int childPosition, View contentView, ViewGroup parent);

    public abstract View getGroupView(int groupPosition, View contentView, ViewGroup parent);
}
