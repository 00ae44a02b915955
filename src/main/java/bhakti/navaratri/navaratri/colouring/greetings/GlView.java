/*
 * A drawing surface for glowing strokes. Each touch builds the live path mPath, which onDraw
 * paints with two paints: mPaint for a thin core and outlinePaint for the coloured, blurred glow.
 * On finger lift, or on every move in eraser mode, the path is committed into the offscreen
 * strokeBitmap through mCanvas. The glow style, widths and random-colour mode are read from
 * GlowActivity static fields on each touch-down. The mask and colored bitmaps must be assigned
 * before the view is sized, because onSizeChanged scales them to the view while maskProcessed is
 * 0. The background task later recolours colored from the mask.
 */
package bhakti.navaratri.navaratri.colouring.greetings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class GlView extends View implements View.OnTouchListener {
    
    /**
     * A pixel matches the sample colour when each of its red, green and blue values is less than
     * 100 away from the sample. For example, with sample (6,0,11), the pixel (90,40,60) matches
     * because 84, 40 and 49 are all below 100.
     */
    int ANTIALIASING_TOLERANCE = 100;
    private Canvas mCanvas;
    private Path mPath;
    private Paint mPaint;
    /**
     * Minimum movement, in pixels along either axis, before touch_move extends the path.
     */
    private static final float TOUCH_TOLERANCE = 4;
    /**
     * Last accepted touch point; touch_move uses it as the curve control point and touch_up uses
     * it as the final line end.
     */
    private float mX, mY;
    private int red,green,blue;
    /**
     * Reference colour that the mask scans compare each pixel against.
     */
    private int sampleRed,sampleGreen,sampleBlue;
    private Bitmap imageBitmap;

    public Bitmap mask;
    public Bitmap original;
    public Bitmap original1;
    /**
     * 0 until DownloadFileAsync starts processing, then 1. It keeps the scan to a single run and
     * stops onSizeChanged from rescaling mask and colored afterwards.
     */
    int maskProcessed = 0;
    public Bitmap colored;
    /**
     * "in" draws colored under the strokes, "out" draws it over them, and any other value leaves
     * it undrawn.
     */
    public  String glow = "out";

    private Paint outlinePaint;
    /**
     * Offscreen layer holding committed strokes. It is created in onSizeChanged, so it is null
     * before the first layout.
     */
    Bitmap strokeBitmap;    
    private PathEffect effects;
    private Canvas canvas;

    /**
     * Starts with the first live path; each touch_up appends a new one, and undo/redo move entries
     * between this list and undonePaths.
     */
    private ArrayList<Path> paths = new ArrayList<Path>();
    private ArrayList<Path> undonePaths = new ArrayList<Path>();
    
    private ProgressDialog mProgressBar;

    Bitmap screenBufferA, screenBufferB;      
    
    public enum PenType {
        PEN, ERASER;
    }

    PenType penType = PenType.PEN;

    /**
     * CLEAR wipes destination pixels under the stroke instead of painting, which is how the eraser
     * removes committed strokes from strokeBitmap.
     */
    public PorterDuffXfermode eraserMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    int[] palette = {
        Color.CYAN,
        Color.BLUE,
        Color.RED,
        Color.YELLOW,
        Color.GREEN,
        Color.MAGENTA
    };

    public GlView(Context c, AttributeSet a) {
        super(c, a);
        init(c);
    }
    
    /**
     * Only this constructor stores the context in cont, which DownloadFileAsync needs for its
     * dialog.
     */
    public GlView(Context c) {
        super(c);
        cont=c;
        init(c);
    }
    
    /**
     * The context must be an Activity, since it is cast to one to read the display size.
     * outlinePaint copies mPaint's settings first, then overrides colour and width.
     */
    private void init(Context c) {
        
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
    	outlinePaint.set(mPaint);
    	outlinePaint.setColor(Color.YELLOW);
    	outlinePaint.setStrokeWidth(10); //outline tickness
        outlinePaint.setAntiAlias(true);
    	outlinePaint.setDither(true);
    	outlinePaint.setStyle(Paint.Style.STROKE);
    	outlinePaint.setStrokeJoin(Paint.Join.ROUND);
    	outlinePaint.setStrokeCap(Paint.Cap.ROUND);
    	
        mPath = new Path();
        paths.add(mPath);
        Display display = ((Activity)c).getWindowManager().getDefaultDisplay();
        // Both buffers are sized to the whole display rather than to this view.
        screenBufferA = Bitmap.createBitmap(display.getWidth(), display.getHeight(), Bitmap.Config.ARGB_8888);
        screenBufferB = Bitmap.createBitmap(display.getWidth(), display.getHeight(), Bitmap.Config.ARGB_8888);
    }
    
    public void clearview(){
    	 paths.clear();
         undonePaths.clear();
         Canvas c = new Canvas(strokeBitmap);        
    	// CLEAR mode zeroes every pixel, including alpha. Drawing TRANSPARENT with the default
    	// blending would leave the strokes unchanged.
    	c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A fresh stroke layer is made on every size change, so previously committed strokes are
        // dropped. mCanvas is rebound to the new layer.
        strokeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(strokeBitmap);        
		// Scaling colored and mask to the view size lines their pixel coordinates up with the
		// strokes and with each other. Any exception, such as from a null bitmap, is ignored.
		try{if(maskProcessed == 0){
        colored = Bitmap.createScaledBitmap(colored, this.getWidth(), this.getHeight(),true);
        }
        }catch(Exception e){}
		try{
        if(maskProcessed == 0){mask = Bitmap.createScaledBitmap(mask , this.getWidth(), this.getHeight(),true);        
        }} catch(Exception e) {}       
    }
    
    Context cont;
    @Override
    protected void onDraw(Canvas canvas) {
    	try{if (glow.equals("in")){
    	canvas.drawBitmap(colored, 0,0, null); }
    	}catch(Exception e){}
        canvas.drawPath(mPath, mPaint);
        canvas.drawPath(mPath, outlinePaint);
        canvas.drawBitmap(strokeBitmap, 0, 0, null);
        
        try{if (glow.equals("out")){
        canvas.drawBitmap(colored, 0,0, null);}
        }catch(Exception e){}
    }
    
    
    /**
     * Returns false when the type is unchanged. PEN restores normal blending and full alpha;
     * ERASER switches both paints to CLEAR with zero alpha.
     */
    boolean setPenType(PenType type) {
        if (type == penType) {
            return false;
        }
        penType = type;
        switch (penType) {
            case PEN:
                mPaint.setXfermode(null);
                outlinePaint.setXfermode(null);
                mPaint.setAlpha(0xFF);
                outlinePaint.setAlpha(0xFF);
                break;
            case ERASER:
                mPaint.setXfermode(eraserMode);
                outlinePaint.setMaskFilter(new BlurMaskFilter(15,BlurMaskFilter.Blur.NORMAL));
                outlinePaint.setXfermode(eraserMode);
                mPaint.setAlpha(0x00);
                outlinePaint.setAlpha(0x00);
                break;
            default:
                break;
        }
        return true;
    }

    private void touch_start(float x, float y) {
        mPath.reset();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    /**
     * Each accepted point adds a quadratic curve, using the previous point as control and the
     * midpoint as end, which smooths the stroke. From (10,10), a move to (20,14) adds
     * quadTo(10,10,15,12). A move to (12,13) is ignored because both offsets are below 4.
     */
    private void touch_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
    }

    private void touch_up() {
        // The curve ends at the last midpoint, so this line reaches the final touch point before
        // the path is painted into strokeBitmap.
        mPath.lineTo(mX, mY);
        // commit the path to our offscreen
        mCanvas.drawPath(mPath, mPaint);
        mCanvas.drawPath(mPath, outlinePaint);

        // The committed path object is reset, and a fresh Path becomes the live one and is
        // appended to paths.
        mPath.reset();
        // create
        mPath = new Path();

        paths.add(mPath);
    }

    /**
     * Moves the most recent path to undonePaths; does nothing on an empty list.
     */
    public void onClickUndo() {
        if (paths.size() > 0) {
            undonePaths.add(paths.remove(paths.size() - 1));
            invalidate();
        }
    }

    public void onClickRedo() {
        if (undonePaths.size() > 0) {
            paths.add(undonePaths.remove(undonePaths.size() - 1));
            invalidate();
        }
    }

    /**
     * Only the glow paint takes the chosen colour; the core paint keeps its own colour.
     */
    public void setColor(int color) {        
        outlinePaint.setColor(color);
    }
    
    public int getColor() {        
    			return outlinePaint.getColor();

    }
    
       
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
       
		// In style 6 with random colour on, every touch event picks a new palette colour, so the
		// colour changes along the stroke.
		if(GlowActivity.stylevalue == 6){
        if(GlowActivity.colbool == true)
        	{
        	outlinePaint.setColor(palette[new Random().nextInt(palette.length)]);
        	}
        }
        
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            	   
            	   // colbool is static and stays true once style 6 sets it, so later strokes in
            	   // other styles also start with a random colour.
            	   if(GlowActivity.colbool == true)                
            	  	{
            	  	outlinePaint.setColor(palette[new Random().nextInt(palette.length)]);
            	  	}
            	   
                   // The eraser settings are reapplied on every touch-down because the style
                   // branches below replace the mask filters. Eraser width comes from eraservalue
                   // and pen width from brushvalue.
                   if (penType == PenType.ERASER) {
                	   mPaint.setXfermode(eraserMode);
                   	   outlinePaint.setXfermode(eraserMode);
                   	   mPaint.setAlpha(0x00);
                   	   outlinePaint.setAlpha(0x00);
                   	   outlinePaint.setStrokeWidth(GlowActivity.eraservalue);
                   } else {
                   	outlinePaint.setStrokeWidth(GlowActivity.brushvalue);
                   }
                   
            	// Styles map to blur kinds: 1 INNER, 2 SOLID, 3 and 5 NORMAL, 4 OUTER. Blur radius
            	// is brushvalue/2 with integer division, so brushvalue 25 gives 12. In styles 1
            	// and 2 both branches set the same values.
            	if (GlowActivity.stylevalue == 1){
            		if (GlowActivity.brushvalue/2 < 10 ){
                    	mPaint.setStrokeWidth(5);
                    	mPaint.setMaskFilter(new BlurMaskFilter(1,BlurMaskFilter.Blur.INNER));
                    	outlinePaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushvalue/2,BlurMaskFilter.Blur.INNER));                    	
                    } else {
                    	mPaint.setStrokeWidth(5);
                    	mPaint.setMaskFilter(new BlurMaskFilter(1,BlurMaskFilter.Blur.INNER));
                    	outlinePaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushvalue/2,BlurMaskFilter.Blur.INNER));
                    }
            	   }
            	else if (GlowActivity.stylevalue == 2){
					Log.v("GlView","");
            		if (GlowActivity.brushvalue/2 < 10 ){
            			mPaint.setStrokeWidth(5);
                    	mPaint.setMaskFilter(new BlurMaskFilter(1,BlurMaskFilter.Blur.SOLID));                    	
                    	outlinePaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushvalue/2,BlurMaskFilter.Blur.SOLID));
                    } else {
                    	mPaint.setStrokeWidth(5);
                    	mPaint.setMaskFilter(new BlurMaskFilter(1,BlurMaskFilter.Blur.SOLID));                    	
                    	outlinePaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushvalue/2,BlurMaskFilter.Blur.SOLID));
                    }
            	   } 
            	else if (GlowActivity.stylevalue == 4){
					
                    	// Small brushes get a 2-pixel core with a fixed 5-pixel outer glow. Larger
                    	// ones use half the brush width for both, e.g. brushvalue 40 gives core
                    	// width 20 and radius 20.
                    	if (GlowActivity.brushvalue/2 < 10 ){
							mPaint.setStrokeWidth(2);
                    		outlinePaint.setMaskFilter(new BlurMaskFilter(5,BlurMaskFilter.Blur.OUTER));
                    } else {
                    	mPaint.setStrokeWidth(GlowActivity.brushvalue/2);   
                    	outlinePaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushvalue/2,BlurMaskFilter.Blur.OUTER));
                    }
            	   }
            	else if (GlowActivity.stylevalue == 3){
            		if (GlowActivity.brushvalue/2 < 10 ){
                    	mPaint.setStrokeWidth(5);
                    	mPaint.setMaskFilter(new BlurMaskFilter(1,BlurMaskFilter.Blur.NORMAL));
                    	outlinePaint.setMaskFilter(new BlurMaskFilter(15,BlurMaskFilter.Blur.NORMAL));
                    } else {
                    	mPaint.setStrokeWidth(5);
                    	mPaint.setMaskFilter(new BlurMaskFilter(1,BlurMaskFilter.Blur.NORMAL));
                    	outlinePaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushvalue/2,BlurMaskFilter.Blur.NORMAL));
                    }
            	   } else if (GlowActivity.stylevalue == 5){
            		   // Small brushes blur both paints by a fixed 15. Otherwise the core takes
            		   // the full brush width and both paints blur by half of it.
            		   if (GlowActivity.brushvalue/2 < 10 ){
                       	mPaint.setMaskFilter(new BlurMaskFilter(15,BlurMaskFilter.Blur.NORMAL));
                       	outlinePaint.setMaskFilter(new BlurMaskFilter(15,BlurMaskFilter.Blur.NORMAL));
                       } else {
                    	   mPaint.setStrokeWidth(GlowActivity.brushvalue);
                       	mPaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushvalue/2,BlurMaskFilter.Blur.NORMAL));
                       	outlinePaint.setMaskFilter(new BlurMaskFilter(GlowActivity.brushvalue/2,BlurMaskFilter.Blur.NORMAL));
                       }
               	    	} else if (GlowActivity.stylevalue == 6){
            	
            		   // Turns on random colouring for the remaining events of this stroke and all
            		   // later strokes.
            		   GlowActivity.colbool = true;
							Log.v("GlView","");
            	}
                                
                touch_start(x, y);
                invalidate();
               
                break;
            case MotionEvent.ACTION_MOVE:               

                touch_move(x, y);
                // In eraser mode each segment is committed immediately and the path restarts at
                // the current point, so erasing shows while the finger moves instead of only at
                // lift.
                if (penType == PenType.ERASER) {
                	
                	outlinePaint.setMaskFilter(new BlurMaskFilter(15,BlurMaskFilter.Blur.NORMAL));
	            	mPath.lineTo(mX, mY);
	            	// commit the path to our offscreen
	            	mCanvas.drawPath(mPath, mPaint);
	            	mCanvas.drawPath(mPath, outlinePaint);
	  
	            	mPath.reset();
	            	mPath.moveTo(x, y);
                }
          
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touch_up();
                
                invalidate();
                break;
        }
        return true;
    }
    
    
    public void setBgColor(int color){           
           setBackgroundColor(color);
    }
    
    public void setBgImage(Drawable drawable){        
        setBackgroundDrawable(drawable);
   }
    
    /**
     * Uses a fixed sample colour of (6,0,11) rather than reading one from the mask. colored must
     * be at least as large as mask, since the same coordinates are written there.
     */
    public boolean onTouchB() {
       {
        	sampleGreen = 0;
        	sampleRed = 6;
        	sampleBlue = 11;
        	System.out.println("SG :"+sampleGreen);
        	System.out.println("SR :"+sampleRed);
        	System.out.println("SB :"+sampleBlue);
        	for (int x=0;x<mask.getWidth();x++)
        	{
        		for (int y=0;y<mask.getHeight();y++)
        		{
        			// Extracts channels from the ARGB int, ignoring alpha. For 0xFF1A2B3C, red is
        			// 26, green 43 and blue 60.
        			green = (mask.getPixel(x, y) & 0xff00) >> 8;
        			red = (mask.getPixel(x, y) & 0xff0000) >> 16;
        			blue = mask.getPixel(x, y) & 0xff;
        			
        			if( 
        					Math.abs(sampleRed - red) < ANTIALIASING_TOLERANCE &&
        					Math.abs(sampleGreen - green) < ANTIALIASING_TOLERANCE &&
        					Math.abs(sampleBlue - blue) < ANTIALIASING_TOLERANCE
        			  )  			
        				colored.setPixel(x, y, getResources().getColor(android.R.color.holo_purple));		
        				
        		}
        	}
        }
        
        
        return true;
    }

    
    /**
     * Builds a bitmap the size of source, filled with endcolor. Drawing source over it with DST_IN
     * keeps that colour only where source has alpha, scaled by that alpha, so the result is a
     * solid-colour silhouette of source. The result replaces colored and triggers a redraw.
     */
    private Bitmap Bitmapmask(Bitmap source, int startcolor, int endcolor){      	   
    
    	Bitmap mask = Bitmap.createBitmap(source.getWidth(),
                source.getHeight(),
                Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(mask);

    Paint paint = new Paint();
    paint.setAntiAlias(true);

    canvas.drawARGB(0,0,0,0);

    canvas.drawColor(endcolor);

    Bitmap bmpResult = Bitmap.createBitmap(source.getWidth(),
    		source.getHeight(),
            Bitmap.Config.ARGB_8888);
    Canvas canvasResult = new Canvas(bmpResult);

    // keep the source pixels only where the solid colour layer is drawn
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

    // The colour layer must be drawn first, because DST_IN keeps destination pixels according to
    // the source's alpha.
    canvasResult.drawBitmap(mask, 0, 0, null);
    canvasResult.drawBitmap(source, 0, 0, paint);
    paint.setXfermode(null);
    colored = bmpResult;
    invalidate();
    return bmpResult;
 }
    

@SuppressWarnings("deprecation")
private void startDownload() {            	                                	          
	    
	    new DownloadFileAsync().execute(" ");
	}
    
    
/**
 * onPreExecute shows a dialog built on cont, doInBackground does the mask scan, and onPostExecute
 * dismisses the dialog and redraws.
 */
class DownloadFileAsync extends AsyncTask<String, String, String> {

		@Override
	    protected void onPreExecute() {
	        super.onPreExecute(); 
	    
	        mProgressBar = new ProgressDialog(cont);
	        mProgressBar.setMessage("Loading...");
            mProgressBar.setIndeterminate(false);
            mProgressBar.show();
	    	           
	       }
	 
	    @Override
	    protected String doInBackground(String... params) {
	    	                 if (maskProcessed == 0){
	    	                	 // Set before the scan begins, so onSizeChanged stops rescaling
	    	                	 // the bitmaps this loop is reading and writing.
	    	                	 maskProcessed = 1;
	    	      	        	// Takes the reference colour from the mask pixel at (4,4), so the
	    	      	        	// mask must be at least 5 by 5 pixels.
	    	      	        	int myPixel = mask.getPixel(4, 4);
		                        sampleGreen = (myPixel & 0xff00) >> 8;
		                        sampleRed = (myPixel & 0xff0000) >> 16;
		                        sampleBlue = myPixel & 0xff;
	    	      	        	System.out.println("SG :"+sampleGreen);
	    	      	        	System.out.println("SR :"+sampleRed);
	    	      	        	System.out.println("SB :"+sampleBlue);
	    	      	        	for (int x=0;x<mask.getWidth();x++)
	    	      	        	{
	    	      	        		for (int y=0;y<mask.getHeight();y++)        		
	    	      	        		{
	    	      	        			green = (mask.getPixel(x, y) & 0xff00) >> 8;
	    	      	        			red = (mask.getPixel(x, y) & 0xff0000) >> 16;
	    	      	        			blue = mask.getPixel(x, y) & 0xff;
	    	      	        			
	    	      	        			if( 
	    	      	        					Math.abs(sampleRed - red) < ANTIALIASING_TOLERANCE &&
	    	      	        					Math.abs(sampleGreen - green) < ANTIALIASING_TOLERANCE &&
	    	      	        					Math.abs(sampleBlue - blue) < ANTIALIASING_TOLERANCE
	    	      	        			  )  			
	    	      	        				colored.setPixel(x, y, android.R.color.holo_purple);		
	    	      	        			
	    	      	        		}
	    	      	        	}
	    	                 	          try{
	    			                 // Replaces colored with a green silhouette of itself; any
	    			                 // failure is ignored and colored stays as the scan left it.
	    			                 Bitmapmask(colored,10, Color.GREEN);
	    			                  }catch(Exception e){}
	    	                 	
                }

	    	           return null;
	    }
 
	    @Override
	    protected void onProgressUpdate(String... progress) {
	         Log.d("ANDRO_ASYNC", progress[0]);                       
	    }
 
	    @Override
	    protected void onPostExecute(String unused) {	                            
            // Exceptions from dismissing the dialog or redrawing are ignored.
            try{
            mProgressBar.dismiss();   
            invalidate();
            }catch(Exception e){}
	    }
 
	 
	}
 

}
