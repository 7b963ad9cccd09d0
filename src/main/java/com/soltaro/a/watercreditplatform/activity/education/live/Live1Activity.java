/*
 * Supplies the bar title and the stream file name that LivePlayActivity appends to LIVE_ROOT and
 * plays.
 */
package com.soltaro.a.watercreditplatform.activity.education.live;

/**
 * 直播一: the education tab's live tile.
 */
public class Live1Activity extends LivePlayActivity {

    @Override
    protected String liveTitle() {
        return "直播一";
    }

    @Override
    protected String streamName() {
        return "live1.mp4";
    }
}
