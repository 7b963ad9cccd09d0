// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator) IPagerTitleView, written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title; the navigator tells it when its page is selected or not. */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
