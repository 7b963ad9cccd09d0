// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator) IPagerIndicator, written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** Drawn over the tab strip; follows the pager between the titles' bounds. */
public interface IPagerIndicator {

    /** The bounds of each title, in the indicator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
