// Stand-in for AllAngleExpandableButton (com.fangxu.allangleexpandablebutton), written from the app's calls.
package com.fangxu.allangleexpandablebutton;

public interface ButtonEventListener {
    /** A button of the expanded menu was tapped: its index in the button list (1 and up). */
    void onButtonClicked(int index);

    void onExpand();

    void onCollapse();
}
