/*
 * One flake of a SnowfallView: a round dot of random size and opacity that falls at a speed
 * growing with its size, slightly sideways. reset puts it back at a random place along the top,
 * at the given height, or anywhere in the view when none is given and the snow is already falling.
 */
package snowfall;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class Snowflake {

    /** What every flake of one view shares. */
    public static class Params {
        public int parentWidth;
        public int parentHeight;
        public int sizeMin;
        public int sizeMax;
        public int speedMin;
        public int speedMax;
        public int alphaMin = 150;
        public int alphaMax = 250;
        public int angleMax = 10;
        public boolean fadingEnabled = true;
        public boolean alreadyFalling = true;
    }

    public final Params params;
    private final Random random;
    private Paint paint;
    public int size;
    public int alpha;
    public double speedX;
    public double speedY;
    public double positionX;
    public double positionY;
    public boolean shouldRecycle = true;
    public boolean parked;

    public Snowflake(Random random, Params params) {
        this.random = random;
        this.params = params;
        reset(null);
    }

    public Paint getPaint() {
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
        }
        return paint;
    }

    public void reset(Double positionY) {
        size = params.sizeMin + random.nextInt(params.sizeMax - params.sizeMin + 1);
        alpha = params.alphaMin + random.nextInt(params.alphaMax - params.alphaMin + 1);
        getPaint().setAlpha(alpha);
        double sizeRatio = (size - params.sizeMin) / (double) Math.max(1, params.sizeMax - params.sizeMin);
        double speed = params.speedMin + sizeRatio * (params.speedMax - params.speedMin);
        double angle = Math.toRadians((random.nextDouble() * 2 - 1) * params.angleMax);
        speedX = speed * Math.sin(angle);
        speedY = speed * Math.cos(angle);
        positionX = random.nextDouble() * params.parentWidth;
        if (positionY != null) {
            this.positionY = positionY;
        } else {
            this.positionY = params.alreadyFalling ? random.nextDouble() * params.parentHeight : -size;
        }
    }

    public void draw(Canvas canvas) {
        canvas.drawCircle((float) positionX, (float) positionY, size, getPaint());
    }
}
