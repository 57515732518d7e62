/*
 * Draws a wagon wheel: one coloured line per ball, running from a centre point toward where the
 * ball went and grown step by step as an animation. onSizeChanged must run before drawing. It
 * fixes the centre and scale and stores 30 evenly spaced points along each ball's line in that
 * ScoringPoint. onDraw then draws every ball up to the point at pointIndex, advances pointIndex
 * and calls invalidate() for the next frame. pointIndex, ballIndex and animating are fields, so
 * their values carry from one onDraw call to the next.
 */
package com.brinerio.gsem.scoring;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class WagonWheelView extends View {
    float centerX, centerY;
    Paint paint;
    /**
     * ballIndex goes back to 0 only in the animating branch of onDraw. animating becomes 1 once
     * any line is drawn to an intermediate point, and nothing in this class sets it back to 0.
     */
    int pointIndex = 0, ballIndex = 0, animating = 0;
    float scale = 0;
    private List<ScoringPoint> balls;
    private List<PointF> points;
    int wheelType;

    public WagonWheelView(Context context, List<ScoringPoint> balls, int wheelType) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);

        this.balls = balls;
        this.wheelType = wheelType;

        this.points = new ArrayList<>();
    }

    Paint stylePaint(Paint paint) {
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // This second setStyle replaces the first, so the paint ends up as STROKE.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4);
        return paint;
    }

    /**
     * A wicket value of "1" takes priority over runs. Runs 0 to 6 each pick a colour, and any
     * other value, 7 included, keeps the default white.
     */
    String getBallColor(ScoringPoint ballDetails) {
        String score = ballDetails.getRuns();
        String ballColor = "#FFFFFF";
        if (ballDetails.getWicket().equals("1")) {
            ballColor = "#FF40FF";
        } else if (score.equals("0")) {
            ballColor = "#000000";
        } else if (score.equals("1")) {
            ballColor = "#FFFFFF";
        } else if (score.equals("2")) {
            ballColor = "#F9FF00";
        } else if (score.equals("3")) {
            ballColor = "#00FF00";
        } else if (score.equals("4")) {
            ballColor = "#1362D3";
        } else if (score.equals("6")) {
            ballColor = "#FF0000";
        } else if (score.equals("5")) {
            ballColor = "#FFFFFF";
        } else if (score.equals("7")) {
        }

        return ballColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {


        for (; ballIndex < (balls.size()); ballIndex++) {
            ScoringPoint ballDetails = balls.get(ballIndex);
            points = ballDetails.getPoints();

            // Ones and sixes also get a shadow, and the view switches to a software layer so that
            // the shadow is rendered.
            if (!ballDetails.getRuns().equals("1") && !ballDetails.getRuns().equals("6")) {
                this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint = stylePaint(paint);
            } else {
                this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint = stylePaint(paint);
                this.paint.setShadowLayer(5.0f, 3.0f, 3.0f, 0xFF000000);
                setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
            }

            paint.setColor(Color.parseColor(getBallColor(ballDetails)));


            // While pointIndex is within this ball's points, the line stops at that step. After
            // that it is drawn to the last point, which is the full line.
            if (points.size() > pointIndex) {

                canvas.drawLine(centerX, centerY, points.get(pointIndex).x, points.get(pointIndex).y, paint);
                animating = 1;

            } else {
                canvas.drawLine(centerX, centerY, points.get(points.size() - 1).x, points.get(points.size() - 1).y, paint);
            }


        }

        // Restarts the ball loop from 0 and moves every line one step further on the next frame.
        if (animating == 1) {

            ballIndex = 0;
            pointIndex++;
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The view size is halved with integer division, then the centre is raised by 6% of the
        // width; for example, a 1000 x 1200 view gives a centre of (500, 540).
        centerX = (getWidth() / 2);
        centerY = (getHeight() / 2);

        centerY -= (getWidth() * 6) / 100;

        // Maps ball coordinates to pixels as half the width divided by AppHelper.retryInterval.
        scale = centerX / AppHelper.retryInterval;

        for (int i = 0; i < balls.size(); i++) {

            ScoringPoint ballDetails = balls.get(i);
            List<PointF> points = new ArrayList<PointF>();

            int totalAnimationSpeed = 30;

            float xAxis = (float) ballDetails.getXAxis();
            float yAxis = (float) ballDetails.getYAxis();
            float endX = centerX + (xAxis * scale);
            // Screen y grows downward, so a positive yAxis is subtracted to place the end point
            // above the centre.
            float endY = centerY - (yAxis * scale);

            // split each line into equal steps for the drawing animation
            for (float j = 1; j <= totalAnimationSpeed; j++) {
                // Step j of 30 lies j/30 of the way to the end, so the last step equals (endX,
                // endY); for example, centre x 500 and endX 560 give 502, 504, and so on up to
                // 560.
                PointF point = new PointF(centerX + ((endX - centerX) * j / totalAnimationSpeed), centerY
                        + ((endY - centerY) * j / totalAnimationSpeed));
                points.add(point);
            }

            ballDetails.setPoints(points);

            balls.set(i, ballDetails);
            // Only the view's own points list is cleared; each new list stays with its
            // ScoringPoint for onDraw to read.
            this.points.clear();
        }
    }
}
