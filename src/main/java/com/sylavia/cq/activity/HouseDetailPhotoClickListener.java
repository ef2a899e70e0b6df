/*
 * Opens a full-screen popup gallery of the house photos, starting at the thumbnail that was
 * tapped. The popup's gallery and indicator radio group are stored on the activity, where the
 * gallery-selection and radio listeners read them to move each other. Indicators are shown for at
 * most five photos. The gallery uses the large crops, so a gallery position equals a thumbnail
 * tag.
 */
package com.sylavia.cq.activity;

import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Gallery;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylavia.cq.R;
import com.sylavia.cq.adapter.BitmapAdapter;

import java.util.ArrayList;
import java.util.List;

class HouseDetailPhotoClickListener implements View.OnClickListener {

	final HouseDetailActivity activity;

	HouseDetailPhotoClickListener(HouseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// The tag is the photo index; a view with no Integer tag would fail here while unboxing.
		int pos = (Integer) v.getTag();

		View popupView = activity.inflater.inflate(
				R.layout.popup_house_photo_view, null);
		TextView close = (TextView) popupView.findViewById(R.id.housephoto_close_textview);
		// The activity itself handles the click on the close text.
		close.setOnClickListener(activity);

		// Both fields are replaced on each tap, so the listeners always act on the popup shown
		// last.
		activity.gallery = (Gallery) popupView.findViewById(R.id.photo_gallery);
		activity.radioGroup = (RadioGroup) popupView.findViewById(R.id.select_radio_group);

		RadioButton radio1 = (RadioButton) popupView.findViewById(R.id.radio1);
		RadioButton radio2 = (RadioButton) popupView.findViewById(R.id.radio2);
		RadioButton radio3 = (RadioButton) popupView.findViewById(R.id.radio3);
		RadioButton radio4 = (RadioButton) popupView.findViewById(R.id.radio4);
		RadioButton radio5 = (RadioButton) popupView.findViewById(R.id.radio5);

		// five indicators in fixed order
		List<RadioButton> radios = new ArrayList<RadioButton>();
		radios.add(radio1);
		radios.add(radio2);
		radios.add(radio3);
		radios.add(radio4);
		radios.add(radio5);

		// one indicator per photo, for the first five photos
		for (int i = 0; i < activity.bitmaps.size() && i < radios.size(); i++) {
			radios.get(i).setVisibility(View.VISIBLE);
		}

		// Selecting a photo checks its indicator, and checking an indicator selects its photo.
		activity.gallery.setOnItemSelectedListener(activity.itemSelectedListener);
		activity.radioGroup.setOnCheckedChangeListener(activity.checkedChangeListener);

		// The adapter holds the large crops in the same order as the thumbnails.
		BitmapAdapter adapter = new BitmapAdapter(activity);
		adapter.setItems(activity.bitmaps);

		activity.gallery.setAdapter(adapter);
		// Tapping the third thumbnail (tag 2) opens the gallery at position 2.
		activity.gallery.setSelection(pos);

		// The popup fills the window; focusable so it receives key events such as back.
		activity.popupWindow = new PopupWindow(popupView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		activity.popupWindow.setFocusable(true);
		activity.popupWindow.setOutsideTouchable(true);

		// Black background behind the photos, with the popup's animation style.
		PaintDrawable dw = new PaintDrawable(activity.getResources().getColor(R.color.black));
		activity.popupWindow.setBackgroundDrawable(dw);
		activity.popupWindow.setAnimationStyle(R.style.AnimationPopup);
		activity.popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

	}

}
