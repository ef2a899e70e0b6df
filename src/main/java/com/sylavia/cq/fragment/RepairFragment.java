/*
 * Repair screen with eleven type buttons that act as a single-choice group, plus a location box
 * that opens RepairFindActivity. Tapping a type button repaints all eleven as unselected,
 * highlights the tapped one and records its Integer tag as selectedType. Tapping the box passes
 * selectedType on as an Integer extra. The view holder is created in onCreateView, so initViews
 * and clearSelection work only after that.
 */
package com.sylavia.cq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a.a_2;
import com.sylavia.cq.R;
import com.sylavia.cq.activity.RepairFindActivity;

public class RepairFragment extends BaseFragment implements View.OnClickListener {
    private a_2 viewHolder;
    private Context hostActivity;
    /**
     * Repair type from 1 to 11, read from the tapped button's tag. It defaults to 1, matching the
     * first button highlighted at start.
     */
    private int selectedType;

    private void initViews() {
        this.resetSelection();
        viewHolder.a(R.id.locInfoBox).a(this);

        viewHolder.a(R.id.btnRepair1).a(this);
        viewHolder.a(R.id.btnRepair2).a(this);
        viewHolder.a(R.id.btnRepair3).a(this);
        viewHolder.a(R.id.btnRepair4).a(this);
        viewHolder.a(R.id.btnRepair5).a(this);
        viewHolder.a(R.id.btnRepair6).a(this);
        viewHolder.a(R.id.btnRepair7).a(this);
        viewHolder.a(R.id.btnRepair8).a(this);
        viewHolder.a(R.id.btnRepair9).a(this);
        viewHolder.a(R.id.btnRepair10).a(this);
        viewHolder.a(R.id.btnRepair11).a(this);

        // The values 1 to 11 follow the button numbers, and onClick reads the selection back from
        // view.getTag() as an Integer.
        viewHolder.a(R.id.btnRepair1).a(Integer.valueOf(1));
        viewHolder.a(R.id.btnRepair2).a(Integer.valueOf(2));
        viewHolder.a(R.id.btnRepair3).a(Integer.valueOf(3));
        viewHolder.a(R.id.btnRepair4).a(Integer.valueOf(4));
        viewHolder.a(R.id.btnRepair5).a(Integer.valueOf(5));
        viewHolder.a(R.id.btnRepair6).a(Integer.valueOf(6));
        viewHolder.a(R.id.btnRepair7).a(Integer.valueOf(7));
        viewHolder.a(R.id.btnRepair8).a(Integer.valueOf(8));
        viewHolder.a(R.id.btnRepair9).a(Integer.valueOf(9));
        viewHolder.a(R.id.btnRepair10).a(Integer.valueOf(10));
        viewHolder.a(R.id.btnRepair11).a(Integer.valueOf(11));

        // Start state: every button is painted plain, then button 1 is highlighted to agree with
        // the selectedType of 1 set by resetSelection.
        this.clearSelection();
        this.setItemSelected(viewHolder.a(R.id.btnRepair1), 0);
    }

    /**
     * isReleased 0 paints the blue pressed drawable, marking the selection; any other value paints
     * the plain one.
     */
    private void setItemSelected(a_2 target, int isReleased) {
        if (isReleased == 0)
            target.e(R.drawable.pressed_button_blue);
        else
            target.e(R.drawable.pressed_button);
    }

    private void resetSelection() {
        this.selectedType = 1;
    }

    private void clearSelection() {
        this.setItemSelected(viewHolder.a(R.id.btnRepair1), 1);
        this.setItemSelected(viewHolder.a(R.id.btnRepair2), 1);
        this.setItemSelected(viewHolder.a(R.id.btnRepair3), 1);
        this.setItemSelected(viewHolder.a(R.id.btnRepair4), 1);
        this.setItemSelected(viewHolder.a(R.id.btnRepair5), 1);
        this.setItemSelected(viewHolder.a(R.id.btnRepair6), 1);
        this.setItemSelected(viewHolder.a(R.id.btnRepair7), 1);
        this.setItemSelected(viewHolder.a(R.id.btnRepair8), 1);
        this.setItemSelected(viewHolder.a(R.id.btnRepair9), 1);
        this.setItemSelected(viewHolder.a(R.id.btnRepair10), 1);
        this.setItemSelected(viewHolder.a(R.id.btnRepair11), 1);
    }

    @Override
    public void onClick(View view) {
        // Any click that is not on the location box is treated as a type button, so only views
        // whose tag is an Integer should get this listener.
        if (view.getId() == R.id.locInfoBox) {
            this.startActivityWithValue(this.hostActivity, RepairFindActivity.class,
                    Integer.valueOf(this.selectedType));
        } else {
            this.clearSelection();
            this.setItemSelected(viewHolder.a(view), 0);
            // Example: tapping btnRepair4 sets selectedType to 4, which a later location-box tap
            // sends as the "int" extra.
            this.selectedType = ((Integer) view.getTag()).intValue();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hostActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_fragment_repair, container, false);
        this.viewHolder = new a_2(rootView);
        this.setupTitleBar(viewHolder, "维修", 0, 0, 0);
        this.initViews();

        return rootView;
    }
}
