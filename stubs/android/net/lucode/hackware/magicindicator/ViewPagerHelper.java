// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator) ViewPagerHelper, written from the app's calls.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/** Connects a MagicIndicator to a ViewPager: the indicator follows the pager's pages. */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Syncs the current page at once; the library's bind only listens.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
        magicIndicator.onPageScrolled(viewPager.getCurrentItem(), 0f, 0);
    }
}
