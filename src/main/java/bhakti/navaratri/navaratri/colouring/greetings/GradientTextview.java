package bhakti.navaratri.navaratri.colouring.greetings;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * Demo screen: each button press renders "ANDROID" as embossed bold-italic text with a random
 * radial gradient into a new 600×300 bitmap.
 */
public class GradientTextview extends Activity
{
    private Context mContext;
    
    // Resource variable
    private Resources mResources;
    
    // Layout component that holds other components
    private RelativeLayout mRelativeLayout;
    
    // Button
    private Button mButton;
    
    // ImageView
    private ImageView mImageView;
    
    // Customized Random Object
    private Random mRandom = new Random();
    
    @Override
    protected void onCreate(Bundle b)
    {
        super.onCreate(b);
        
        // Set the content view to clrnggradient.xml file
        setContentView(R.layout.clrnggradient);
        
        // Initialize the context
        mContext = getApplicationContext();
        
        // Get the application's resources
        mResources = getResources();
        
        // Get the RelativeLayout  from clrnggradient.xml file
        mRelativeLayout = (RelativeLayout)findViewById(R.id.rl);
        
        // Get the Button from clrnggradient.xml file
        mButton = (Button)findViewById(R.id.btn);
        
        // Get the ImageView from clrnggradient.xml file
        mImageView = (ImageView) findViewById(R.id.iv);
        
        // OnClick listener for the button
        mButton.setOnClickListener(new View.OnClickListener()
        {
            // The baseline is half the text height below the canvas centre, which centres the caps
            // vertically: a 90 px tall text lands at 150 + 45 = 195. Emboss arguments are light
            // direction {1,5,1}, ambient 0.5, specular 10 and blur radius 7.5.
            @Override
            public void onClick(View v)
            {
                // Create a bitmap
                Bitmap _bitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888);
                
                // Create a canvas
                Canvas _canvas = new Canvas(_bitmap);
                
                // Fill the canvas with white background color
                _canvas.drawColor(Color.WHITE);
                
                // Create a paint object
                Paint _textPaint = new Paint();
                
                // Define the Paint style
                _textPaint.setStyle(Paint.Style.FILL);
                
                // Define the Paint color
                _textPaint.setColor(Color.RED);
                
                // Define the Anti aliasing property
                _textPaint.setAntiAlias(true);
                
                // Define the Text size
                _textPaint.setTextSize(125);
                
                // Set the Paint text alignment
                _textPaint.setTextAlign(Paint.Align.CENTER);
                
                // Set the Paint Typeface
                _textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF,Typeface.BOLD_ITALIC));
                
                // Apply emboss Mask to the painted text
                _textPaint.setMaskFilter(new EmbossMaskFilter(
                        new float[] { 1, 5, 1 }, 0.5f, 10, 7.5f
                        ));
                
                // Get the text bounds with respect to the Paint style
                Rect _textRect = new Rect();
                // Bounds are relative to the text origin. nextInt needs a positive bound, so right
                // and bottom must both exceed zero. The radius is one more than its draw, as a
                // gradient needs a radius above zero. The gradient is placed in canvas coordinates,
                // so its centre falls in the top-left area of that size rather than on the centred
                // text. MIRROR reflects the colours beyond the random radius.
                _textPaint.getTextBounds("ANDROID",0,7,_textRect);
                
                // Create a RadialGradient object
                RadialGradient _radialGradient = new RadialGradient(
                        // It's cx point
                        mRandom.nextInt(_textRect.right), 
                        // It's cy point
                        mRandom.nextInt(_textRect.bottom), 
                        // It's radius. Randomize it
                        mRandom.nextInt(_textRect.right) + 1, 
                        // Colors array for RadialGradient
                        new int[]{ 
                                // Any random Hue color in HSV color space 
                                getRandomHSVColor(), 
                                // Any random Hue color in HSV color space 
                                getRandomHSVColor(), 
                                // Any random Hue color in HSV color space 
                                getRandomHSVColor(),
                                // Any random Hue color in HSV color space 
                                getRandomHSVColor(),
                                // Any random Hue color in HSV color space 
                                getRandomHSVColor()
                                }, 
                        // No explicit stop positions
                        null, 
                        // Shader's Tile Mode
                        Shader.TileMode.MIRROR
                        );
                
                // Set RadialGradient as Shader for the text paint object
                _textPaint.setShader(_radialGradient);
                
                // Draw the "ANDROID" text on canvas with text paint object
                _canvas.drawText(
                        // Message to be drawn
                        "ANDROID",
                        // x coordinate of the drawn message
                        _canvas.getWidth()/2, 
                        // y coordinate of the drawn message
                        _canvas.getHeight()/2 + Math.abs(_textRect.height())/2,
                        // Paint object with gradient
                        _textPaint
                        );
                
                // Set the canvas image to ImageView
                mImageView.setImageBitmap(_bitmap);
            }
        });
    }
    
    // Custom method to generate any random Hue color
    // in HSV (Hue-Saturation-Value) color space
    protected int getRandomHSVColor(){
        // SV color spaces range from 0 to 1
        // Hue range from 0 to 360
        int _alpha = 255;
        // nextInt(361) gives 0 to 360, where both ends are the same red. Saturation and value of 1
        // give fully saturated, full-brightness colours.
        float[] _hsv = new float[]{
                mRandom.nextInt(361),// Hue 
                1,// Saturation
                1 // Value
                };
        
        // Return the resultant color in HSV
        return Color.HSVToColor(_alpha, _hsv);
    }
}
