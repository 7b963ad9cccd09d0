// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator) CommonNavigatorAdapter, written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Supplies a CommonNavigator with its titles and indicator. */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
