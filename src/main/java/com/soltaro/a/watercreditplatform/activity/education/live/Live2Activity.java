/*
 * Gives LivePlayActivity its title and file name; the stream address becomes LIVE_ROOT followed by
 * live2.mp4.
 */
package com.soltaro.a.watercreditplatform.activity.education.live;

/**
 * 直播二: the education tab's live tile.
 */
public class Live2Activity extends LivePlayActivity {

    @Override
    protected String liveTitle() {
        return "直播二";
    }

    @Override
    protected String streamName() {
        return "live2.mp4";
    }
}
