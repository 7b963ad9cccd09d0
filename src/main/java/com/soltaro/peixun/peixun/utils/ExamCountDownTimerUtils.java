package com.soltaro.peixun.peixun.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.DecimalFormat;

public class ExamCountDownTimerUtils extends CountDownTimer {
    /**
     * 计时过程显示
     */
    private TextView button;

    public ExamCountDownTimerUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public ExamCountDownTimerUtils(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The title bar's text colour (an empty colour string made every tick throw).
        button.setTextColor(Color.parseColor("#FFFFFF"));
        button.setClickable(false);
        button.setTextSize(16);
        DecimalFormat fnum = new DecimalFormat("00");
        int minute = (int)Math.floor(millisUntilFinished/1000/60);
        long second = millisUntilFinished%(1000*60)/1000;
        button.setText(fnum.format(minute) + ":" + fnum.format(second));
    }
    public onfinishComplete mFinishComplete;
    @Override
    public void onFinish() {
        button.setText("考试时间结束");
        button.setTextColor(Color.parseColor("#FFFFFF"));
        button.setClickable(true);
        mFinishComplete.onfinishComplet();
    }

    public void setFinishComplete(onfinishComplete finishComplete){
        mFinishComplete = finishComplete;
    }
    public interface onfinishComplete{
        void onfinishComplet();
    }
}
