// The app's short name for support-v4's ViewPager.OnPageChangeListener: a(int, float, int) is
// onPageScrolled, a(int) onPageSelected and b(int) onPageScrollStateChanged.
package android.support.v4.view;

public interface aj extends ViewPager.OnPageChangeListener {

	void a(int position, float offset, int offsetPixels);

	void a(int position);

	void b(int state);

	default void onPageScrolled(int position, float offset, int offsetPixels) {
		a(position, offset, offsetPixels);
	}

	default void onPageSelected(int position) {
		a(position);
	}

	default void onPageScrollStateChanged(int state) {
		b(state);
	}
}
