/*
 * ViewPager.OnPageChangeListener under its shrunk name: a(offset, offsetPixels) is onPageScrolled
 * without the position, b(position) is onPageSelected.
 */
package androidx.viewpager.widget;

public interface g_2 extends ViewPager.OnPageChangeListener {

    void a(float positionOffset, int positionOffsetPixels);

    void b(int position);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a(positionOffset, positionOffsetPixels);
    }

    @Override
    default void onPageSelected(int position) {
        b(position);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
