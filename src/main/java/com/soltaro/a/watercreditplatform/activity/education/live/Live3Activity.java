/*
 * Only the title and file name differ from the other tiles; LivePlayActivity plays LIVE_ROOT plus
 * live3.mp4.
 */
package com.soltaro.a.watercreditplatform.activity.education.live;

/**
 * 直播三: the education tab's live tile.
 */
public class Live3Activity extends LivePlayActivity {

    @Override
    protected String liveTitle() {
        return "直播三";
    }

    @Override
    protected String streamName() {
        return "live3.mp4";
    }
}
