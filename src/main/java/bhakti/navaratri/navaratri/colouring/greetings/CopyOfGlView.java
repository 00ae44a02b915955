/*
 * Shows a picture decoded from a drawable and lets the user draw glowing or erasing strokes over
 * it. init decodes the picture twice: mask is only read, and colored is the copy that gets
 * displayed and recoloured. onSizeChanged creates drawingBitmap and its canvas mCanvas, and scales
 * both pictures to the view until the first fill. On the first touch, onTouch recolours every
 * colored pixel whose mask colour is close to the touched one. After that, touch events build
 * mPath, which onDraw previews and touch_up commits onto drawingBitmap. Paint settings are read on
 * each ACTION_DOWN from static fields of GlowActivity, so onSizeChanged must run before any stroke
 * is committed.
 */
package bhakti.navaratri.navaratri.colouring.greetings;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class CopyOfGlView extends View implements View.OnTouchListener {


    /**
     * PEN draws normally, while ERASER uses the CLEAR transfer mode so that strokes wipe pixels
     * out of drawingBitmap.
     */
    public static enum PenType {
        PEN, ERASER,
    }

    /**
     * A new point extends the path only after it moves at least this many pixels on one axis: from
     * (10,10), a touch at (12,13) is ignored but one at (14,10) is added.
     */
    private static final float TOUCH_TOLERANCE = 4;
    private float mX, mY;
    private Path mPath;
    private Paint mPaint;
    private Paint outlinePaint;
    /**
     * Holds the stroke paths: it starts with the first mPath and touch_up appends one per stroke,
     * while undonePaths holds entries moved out by undo for redo.
     */
    private ArrayList<Path> paths = new ArrayList<Path>();
    private ArrayList<Path> undonePaths = new ArrayList<Path>();
    PenType penType = PenType.PEN;
    public PorterDuffXfermode eraserMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private Bitmap mask;
    private Bitmap imageBitmap;
    private Bitmap colored, original;
    private Bitmap original1;
    private Canvas coloredCanvas;
    /**
     * The saved values hold the channels of the touched colour; the other three hold the channels
     * of the pixel currently being scanned.
     */
    private int savedRed;
    private int savedBlue;
    private int savedGreen;
    private int redValue;
    private int blueValue;
    private int greenValue;
    private Canvas mCanvas;
    private PathEffect effects;
    /**
     * Each channel must differ from the touched colour by strictly less than this to count as a
     * match.
     */
    int ANTIALIASING_TOLERANCE = 70;
    /**
     * Stays 0 until the first touch and then becomes 1, which switches off both the fill and the
     * rescaling in onSizeChanged.
     */
    int fillApplied = 0;
    /**
     * Holds the committed strokes and is created in onSizeChanged, so it is null before the first
     * layout.
     */
    Bitmap drawingBitmap;
    Bitmap screenBitmap;
    Bitmap screenBitmapTwo;

    public CopyOfGlView(Context context) {
        super(context);
        init(context);
    }

    public CopyOfGlView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(Context context)
    {
        // The same resource is decoded into two separate bitmaps, so the fill reads the unchanged
        // mask while it writes into colored.
        mask = BitmapFactory.decodeResource(getResources(),R.drawable.ga2);
        original = BitmapFactory.decodeResource(getResources(),R.drawable.ga2);
        // colored is a mutable ARGB_8888 bitmap the size of the image, so setPixel can write any
        // colour into it; it starts as a copy of original.
        colored = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(),
                Bitmap.Config.ARGB_8888);
        coloredCanvas = new Canvas(colored);
        coloredCanvas.drawBitmap(original, 0, 0, null);
        setBackgroundColor(Color.TRANSPARENT);
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.setOnTouchListener(this);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(5);
        outlinePaint = new Paint();
        // outlinePaint copies every setting of mPaint and then becomes a wider yellow stroke; the
        // calls after the colour and width repeat values already copied.
        outlinePaint.set(mPaint);
        outlinePaint.setColor(Color.YELLOW);
        outlinePaint.setStrokeWidth(10);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setDither(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        mPath = new Path();
        paths.add(mPath);

        // The context is cast to Activity, so creating this view with any other context throws
        // ClassCastException. Both screen bitmaps are sized to the display.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        screenBitmap = Bitmap.createBitmap(display.getWidth(), display.getHeight(), Bitmap.Config.ARGB_8888);

        screenBitmapTwo = Bitmap.createBitmap(display.getWidth(), display.getHeight(), Bitmap.Config.ARGB_8888);
    }
    /**
     * Empties both path lists and wipes drawingBitmap through the CLEAR mode. It relies on
     * onSizeChanged having already created drawingBitmap.
     */
    public void clearview(){
        paths.clear();
        undonePaths.clear();
        Canvas canvas = new Canvas(drawingBitmap);//GET AN EMPTY CANVAS.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR); //set transparent
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new blank bitmap is made on every size change, so strokes committed before a resize
        // are not carried over.
        drawingBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(drawingBitmap);

        try {
            // Before the fill, mask and colored are scaled to the view so that the touch
            // coordinates address the matching pixel. Both are scaled together, so they keep equal
            // sizes for the scan.
            if (fillApplied == 0) {
                colored = Bitmap.createScaledBitmap(colored, this.getWidth(), this.getHeight(), true);
            }
        } catch (final Exception e) {

        }
        try {
            if (fillApplied == 0) {
                mask = Bitmap.createScaledBitmap(mask, this.getWidth(), this.getHeight(), true);
            }
        } catch (final Exception e) {

        }
    }


    @Override
    protected void onDraw(Canvas canvas) {


        try {
            // Layers are drawn in order: the recoloured picture, the stroke in progress as a thin
            // core under its wider outline, and the committed strokes on top.
            canvas.drawBitmap(colored, 0, 0, null);
        } catch (final Exception e) {

        }
        canvas.drawPath(mPath, mPaint);
        canvas.drawPath(mPath, outlinePaint);
        canvas.drawBitmap( drawingBitmap, 0, 0, null);
    }


    /**
     * Returns false and changes nothing when the type is already set. ERASER also gives the
     * outline a blur of radius 15.
     */
    boolean setPenType(PenType newPenType)
    {
        if (newPenType == penType)
            return false;
        penType = newPenType;
        switch (newPenType)
        {
            case PEN:
                mPaint.setXfermode(null);
                outlinePaint.setXfermode(null);
                mPaint.setAlpha(0xFF);
                outlinePaint.setAlpha(0xFF);
                break;

            case ERASER:
                mPaint.setXfermode(eraserMode);
                outlinePaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
                outlinePaint.setXfermode(eraserMode);
                mPaint.setAlpha(0);
                outlinePaint.setAlpha(0);
                break;
        }
        return true;
    }

    /**
     * Starts a new stroke by reusing the shared mPath and records the start point for touch_move.
     */
    private void touch_start(float x, float y) {
        mPath.reset();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }
    private void touch_move(float x, float y) {
        final float dx = Math.abs(x - mX);
        final float dy = Math.abs(y - mY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // The last point serves as the control point and the midpoint as the end point, which
            // smooths the line. For example, with the last point (0,0) and a touch at (8,4), the
            // curve ends at (4,2) and the last point becomes (8,4).
            mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
            mX = x;
            mY = y;
        }
    }

    private void touch_up() {
        // The path ends at a midpoint, so the line to the last recorded point finishes it before
        // it is drawn with both paints onto drawingBitmap.
        mPath.lineTo(mX, mY);
        mCanvas.drawPath(mPath, mPaint);
        mCanvas.drawPath(mPath,outlinePaint);
        mPath.reset();
        mPath = new Path();
        paths.add(mPath);
    }
    /**
     * Undo moves the newest entry of paths onto undonePaths, and redo moves it back. Either one
     * does nothing when its source list is empty.
     */
    public void onClickUndo () {
        if (paths.size()>0)
        {
            undonePaths.add(paths.remove(paths.size()-1));
            invalidate();
        }

    }
    public void onClickRedo (){
        if (undonePaths.size()>0)
        {
            paths.add(undonePaths.remove(undonePaths.size()-1));
            invalidate();
        }

    }
    /**
     * Only the outline colour changes, so the thin core keeps the colour of mPaint; getColor reads
     * the outline colour too.
     */
    public void setColor (int newColor) {
        outlinePaint.setColor(newColor);
    }
    public int getColor(){
        return outlinePaint.getColor();
    }


    /**
     * Six opaque colours; the random index runs from 0 to 5.
     */
    int[] palette = {Color.CYAN, Color.BLUE, Color.RED, Color.YELLOW, Color.GREEN, Color.MAGENTA };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            // Runs only on the first touch. fillApplied is set before the scan, so a failure
            // inside it is not retried, and from then on onSizeChanged no longer rescales mask or
            // colored. The sample is taken at the touch point.
            if (fillApplied == 0) {
                fillApplied = 1;
                // A touch outside the mask makes getPixel throw, and the catch then skips the
                // scan. As an example of the channel split, 0xFF336699 gives red 51, green 102 and
                // blue 153.
                final int pixel = mask.getPixel((int) event.getX(), (int) event.getY());
                savedGreen = (pixel & 0xFF00) >> 8;
                savedRed = (pixel & 0xFF0000) >> 16;
                savedBlue = pixel & 0xFF;
                System.out.println("SG :" + savedGreen);
                System.out.println("SR :" + savedRed);
                System.out.println("SB :" + savedBlue);

                // Scans every pixel column by column. With a touched colour of (200,100,50), a
                // pixel of (250,130,20) differs by 50, 30 and 30 and is painted, while a red of
                // 270-style gap of 70 or more is not.
                for (int j = 0; j < mask.getWidth(); j++) {
                    for (int k = 0; k < mask.getHeight(); k++) {
                        greenValue = (mask.getPixel(j, k) & 0xFF00) >> 8;
                        redValue = (mask.getPixel(j, k) & 0xFF0000) >> 16;
                        blueValue = mask.getPixel(j, k) & 0xFF;
                        if ((Math.abs(savedRed - redValue) < ANTIALIASING_TOLERANCE) && (Math.abs(savedGreen - greenValue) < ANTIALIASING_TOLERANCE) && (Math.abs(savedBlue - blueValue) < ANTIALIASING_TOLERANCE)) {
                            colored.setPixel(j, k, getResources().getColor(android.R.color.holo_purple));
                        }
                    }
                }
                invalidate();

            }
        } catch (final Exception e) {

        }
        // Every event is then handled as drawing input, including the touch that started the fill.
        final float x = event.getX();
        final float y = event.getY();

        // With style 6 and colbool set, every event picks a random palette colour, so the colour
        // changes during a drag as well.
        if(GlowActivity.stylevalue==6 ) {

            if(GlowActivity.colbool) {
                int color = palette[new Random().nextInt(palette.length)];
                outlinePaint.setColor(color);
            }

        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                if(GlowActivity.colbool) {
                    int color = palette[new Random().nextInt(palette.length)];
                    outlinePaint.setColor(color);
                }
                // The eraser reapplies the CLEAR mode and zero alpha and takes its width from
                // eraservalue; otherwise the width comes from brushvalue.
                if (penType == PenType.ERASER) {

                    mPaint.setXfermode(eraserMode);
                    outlinePaint.setXfermode(eraserMode);
                    mPaint.setAlpha(0);
                    outlinePaint.setAlpha(0);
                    outlinePaint.setStrokeWidth(GlowActivity.eraservalue);
                }  else  {

                    outlinePaint.setStrokeWidth(GlowActivity.brushvalue);

                }


                // stylevalue chooses the blur type: 1 is INNER, 2 SOLID, 3 NORMAL, 4 OUTER, 5
                // NORMAL on both paints, and 6 enables random colours. Half of brushvalue decides
                // the branch: 18 gives 9 and takes the small branch, while 20 gives 10 and takes
                // the other. In styles 1 and 2, both branches set the same values.
                if (GlowActivity.stylevalue == 1) {

                    if (GlowActivity.brushvalue / 2 < 10) {

                        mPaint.setStrokeWidth(5);
                        mPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.INNER));
                        outlinePaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushvalue / 2, BlurMaskFilter.Blur.INNER));
                    } else {

                        mPaint.setStrokeWidth(5);
                        mPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.INNER));
                        outlinePaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushvalue / 2, BlurMaskFilter.Blur.INNER));
                    }


                } else if (GlowActivity.stylevalue == 2) {
                    Log.v("CopyOfGlView", "");

                    if (GlowActivity.brushvalue / 2 < 10) {
                        mPaint.setStrokeWidth(5);
                        mPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.SOLID));
                        outlinePaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushvalue / 2, BlurMaskFilter.Blur.SOLID));
                    } else {
                        mPaint.setStrokeWidth(5);
                        mPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.SOLID));
                        outlinePaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushvalue / 2, BlurMaskFilter.Blur.SOLID));

                    }

                }  else if (GlowActivity.stylevalue == 4) {

                    if (GlowActivity.brushvalue / 2 < 10) {
                        mPaint.setStrokeWidth(2);
                        outlinePaint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.OUTER));
                    } else {
                        mPaint.setStrokeWidth(GlowActivity.brushvalue/ 2);
                        outlinePaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushvalue / 2, BlurMaskFilter.Blur.OUTER));
                    }


                } else if (GlowActivity.stylevalue == 3) {

                    if (GlowActivity.brushvalue / 2 < 10) {
                        mPaint.setStrokeWidth(5);
                        mPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
                        outlinePaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
                    } else {
                        mPaint.setStrokeWidth(5);
                        mPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.NORMAL));
                        outlinePaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushvalue / 2, BlurMaskFilter.Blur.NORMAL));
                    }

                } else if (GlowActivity.stylevalue == 5) {
                    if (GlowActivity.brushvalue / 2 < 10) {
                        mPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
                        outlinePaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));

                    } else {

                        mPaint.setStrokeWidth(GlowActivity.brushvalue);
                        mPaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushvalue / 2, BlurMaskFilter.Blur.NORMAL));
                        outlinePaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushvalue / 2, BlurMaskFilter.Blur.NORMAL));

                    }

                }else if (GlowActivity.stylevalue == 6) {
                      // Setting colbool here makes later events choose random colours.
                      GlowActivity.colbool = true;

                    Log.v("CopyOfGlView", "");
                                     }


                touch_start(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:

                // The eraser commits each segment right away, so its effect shows while dragging,
                // and then restarts the path at the current touch.
                touch_move(x,y);
                if (penType == PenType.ERASER) {

                    outlinePaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
                    mPath.lineTo(mX, mY);
                    mCanvas.drawPath(mPath, mPaint);
                    mCanvas.drawPath(mPath,outlinePaint);
                    mPath.reset();
                    mPath.moveTo(x, y);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Commits the finished stroke to drawingBitmap and starts a fresh path.
                touch_up();

                invalidate();
                break;
        }
        // Returning true consumes every event, so the view keeps receiving the MOVE and UP events
        // that follow a DOWN.
        return true;
    }

    /**
     * The background shows through wherever colored and drawingBitmap are transparent.
     */
    public void setBgColor(int color) {


        setBackgroundColor(color);
    }

    public void setBgImage(Drawable myimage) {

        setBackgroundDrawable(myimage);

    }

}
