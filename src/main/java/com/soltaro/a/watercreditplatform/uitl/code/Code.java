/*
 * Makes a picture captcha on one shared instance. Each createBitmap call picks a new random
 * four-character code, stores it in code, and draws it in random dark colours on a light grey
 * 200×70 bitmap with noise lines on top. getCode then returns the text of the picture drawn last,
 * so the check must use the same instance, after the latest draw.
 */
package com.soltaro.a.watercreditplatform.uitl.code;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Picture captcha: createBitmap() picks a new random code and draws it with some noise lines;
 * getCode() returns the code last drawn.
 */
public class Code {

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 70;
    private static final int FONT_SIZE = 48;
    private static final int LINE_COUNT = 4;

    private static Code instance;

    private final Random random = new Random();
    /**
     * Holds "" until the first createBitmap call, so getCode returns an empty code before any
     * picture is drawn.
     */
    private String code = "";

    public static synchronized Code getInstance() {
        if (instance == null) {
            instance = new Code();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        // The code is stored before drawing, and each call replaces the code of the previous
        // picture.
        code = builder.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        paint.setFakeBoldText(true);
        // Divides the width into five slots of 40 px for four characters, leaving room for the
        // random shift.
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            // Character i starts between 40i + 20 and 40i + 39 px; for example, the last one
            // starts between 140 and 159.
            float x = step * i + step / 2f + random.nextInt(step / 2);
            // The baseline lies between 46 and 55 px: 35 + 16, shifted by −5 to +4.
            float y = HEIGHT / 2f + FONT_SIZE / 3f + random.nextInt(10) - 5;
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
        }

        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT),
                    random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private int randomColor() {
        // Each channel lies in 0..159, so the text and lines stay darker than the 238 grey
        // background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
