/*
 * Overloads setAdapter so a ListView can take a GroupAdapter, wrapping it in a
 * GroupAdapterWrapper.
 */
package app.framework.ui.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class GroupListView extends ListView {

    public GroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(GroupAdapter adapter) {
        GroupAdapterWrapper wrapper = new GroupAdapterWrapper(this, adapter);
        // Links the wrapper back into the GroupAdapter before the list receives it, so both share
        // one BaseAdapter.
        adapter.setAdapter(wrapper);
        super.setAdapter(wrapper);
    }
}
