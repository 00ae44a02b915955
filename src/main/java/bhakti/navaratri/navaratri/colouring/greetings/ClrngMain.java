/*
 * Runs a colouring screen. A picture chosen by intent extras, either a built-in drawable or an
 * image file, is scaled to the dashboard for MyView, which pans, zooms and flood-fills the tapped
 * region. A tap goes through FloodFillThread to QueueLinearFloodFiller, which finds the region in
 * the unpainted mBitmapundo and paints it onto mBitmap. When bpath is set it also lays the paintsh
 * shader over the fill, then pushes a view snapshot onto pathLists for undo and redo. Swatches,
 * the colour picker and the shader dialog set the state that fills read, and MyView exists only
 * after the first window focus has measured the dashboard.
 */
package bhakti.navaratri.navaratri.colouring.greetings;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.yskang.colorpicker.ColorPicker;
import com.yskang.colorpicker.OnColorSelectedListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

public class ClrngMain extends Activity {

    /**
     * Created by MyView's constructor with a ScaleListener; every touch is passed to it while
     * interactionLocked is 0, and it multiplies scaleFactor.
     */
    ScaleGestureDetector detector;
    // mode==1 - DRAG mode, mode==2 - ZOOM mode
    int mode;
    static int NONE = 0;
    static int DRAG = 1;
    static int ZOOM = 2;
    /**
     * ScaleListener clamps scaleFactor to this range, so the picture is never drawn smaller than
     * the view it sits in.
     */
    static float MIN_ZOOM = 1.0f;
    static float MAX_ZOOM = 5.0f;
    /**
     * scaleFactor is the live zoom used by onDraw and by touch mapping; scaleFactor1 only holds it
     * while a history snapshot is taken at zoom 1.
     */
    float scaleFactor = 1.0f, scaleFactor1 = 1.0f;
    private MyView myView;
    public ImageView image;
    ImageView imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15;
    String label;
    String sid;
    /**
     * Every touch branch in MyView checks this for 0; while it is nonzero the view neither pans,
     * zooms nor fills, and is not redrawn on touch.
     */
    int interactionLocked = 0;
    private RelativeLayout dashBoard;
    /**
     * finalBm holds the shader layer laid down by the first shaded fill, and it has its own
     * history in pathListsB.
     */
    Bitmap map, finalBm;
    AdView mAdView;
    /**
     * mBitmap is the painted picture MyView draws. mBitmapundo is the unpainted picture at the
     * same size: fills look up the region and its colour in it, and clears and undo rebuild
     * mBitmap from it.
     */
    public Bitmap mBitmap, mBitmapundo;
    private static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * pathLists holds full-view snapshots for undo and redo, with entry 0 the starting picture;
     * pathListsB does the same for finalBm. MyView's historyPointer and historyPointerB count the
     * entries currently in effect.
     */
    ArrayList<Bitmap> pathLists = new ArrayList<Bitmap>();
    ArrayList<Bitmap> pathListsB = new ArrayList<Bitmap>();
    ArrayList<Paint> paintLists = new ArrayList<Paint>();
    /**
     * Paths is the save name: "ga" plus the picture number, or the file path from the state extra.
     * PathsOLD becomes "yes" when the picture came from a file, and Save2 then writes back to that
     * same file.
     */
    String Paths = "";
    String PathsOLD = "";
    Button b_clear, Clear, Clear1, b_blue, b_green, b_red, b_orange;
    /**
     * When true, each fill lays the paintsh shader over its solid colour; solid colour choices
     * clear it, while textures and gradients set it.
     */
    Boolean bpath = false;
    /**
     * Shared shader paint. setColor, setShadeColor, the shader dialog and DrawView2 set it,
     * MyView's constructor replaces it with a new Paint, and fills and the preview circle read it.
     */
    private Paint paintsh = new Paint();
    private ColorPicker colorPicker_1;
    private ColorPicker colorPicker_2;
    private int color_1 = Color.rgb(55, 128, 128);
    private int color_2 = Color.argb(128, 128, 128, 255);
    private InterstitialAd mInterstitial = null;
    private Random mRandom = new Random();

    /**
     * Ends of the sweep, linear and radial gradients; touching the palette in the shader dialog
     * overwrites one of them, picked by paletteTarget.
     */
    int gradientStart = Color.RED;
    int gradientEnd = Color.WHITE;
    DrawView2 drawView2;
    Button blur4, emboss;
    /**
     * 0 makes the palette edit gradientStart, 1 makes it edit gradientEnd.
     */
    int paletteTarget = 0;
    /**
     * shadeX and shadeY are the gradient centre, moved to the seed point of each shaded fill.
     * sizeInitialized makes updateSizeInfo run its body only once.
     */
    int dashWidth, dashHeight, shadeX = 120, shadeY = 180, sizeInitialized = 0;
    /**
     * When 1, each shaded fill calls setShadeColor before drawing, so the gradient is rebuilt
     * around the point just tapped.
     */
    int randomshade = 0;

    /**
     * Sizing waits for a focus change because onCreate runs before layout, when getWidth and
     * getHeight still give 0. The callback also fires when focus is lost, which updateSizeInfo
     * ignores after its first run.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updateSizeInfo();
    }
    /**
     * Runs once. It records the dashboard size that DownloadFileAsync5 scales both bitmaps to,
     * sets the pan limits onDraw uses, and starts the task that creates MyView.
     */
    private void updateSizeInfo() {
        if (sizeInitialized == 0) {
            RelativeLayout dashBoardPlaceHolder = (RelativeLayout) findViewById(R.id.dashBoard);
            dashWidth = dashBoardPlaceHolder.getWidth();
            dashHeight = dashBoardPlaceHolder.getHeight();
            displayWidth = 480;
            displayHeight = 800;
            startDownload5();
            sizeInitialized = 1;
        }
    }
    /**
     * Gradient kind for setShadeColor and the palette: 1 is a radial of random hues, 2 a sweep, 3
     * a linear and 4 a radial between gradientStart and gradientEnd; 0 until a gradient is chosen.
     */
    int shadetype = 0;
    /**
     * Pan limits for onDraw's clamp; updateSizeInfo replaces these defaults with fixed values
     * rather than the measured dashboard size.
     */
    int displayWidth = 320, displayHeight = 530;
    /**
     * Holds the last "#" colour picked through setColor.
     */
    private int paintColor = 0xFF660000;
    private int paintAlpha = 255;
    /**
     * Swatches handed to ColorPicker, filled in onCreate.
     */
    private ArrayList<Integer> presetColors = new ArrayList<Integer>();

    /**
     * Builds the layout, the ad banner, the swatch and button handlers, and loads the picture's
     * two bitmaps. MyView does not exist yet, so handlers that use myView only work after
     * DownloadFileAsync5 has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.clrngactivity_main);
        // Installs a VM policy built with no checks enabled, replacing whatever VM policy was set
        // before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        RelativeLayout dashBoardPlaceHolder = (RelativeLayout) findViewById(R.id.dashBoard);
        // The banner is built in code and appended to rootViewGroup; ToastAdListener receives its
        // events.
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdListener(new ToastAdListener(this));
        LinearLayout rootViewGroup = (LinearLayout) findViewById(R.id.rootViewGroup);
        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        rootViewGroup.addView(mAdView, adParams);
        mAdView.loadAd(new AdRequest.Builder().build());
        ImageView img = (ImageView) findViewById(R.id.myImage);
        // All six swatch images share one listener, which takes the touched pixel of the image as
        // the solid fill colour.
        imageView = (ImageView) findViewById(R.id.imageView);
        imageView.setOnTouchListener(imageViewOnTouchListener);
        imageView2 = (ImageView) findViewById(R.id.imageView2);
        imageView2.setOnTouchListener(imageViewOnTouchListener);
        imageView3 = (ImageView) findViewById(R.id.imageView3);
        imageView3.setOnTouchListener(imageViewOnTouchListener);
        imageView13 = (ImageView) findViewById(R.id.imageView13);
        imageView13.setOnTouchListener(imageViewOnTouchListener);
        imageView14 = (ImageView) findViewById(R.id.imageView14);
        imageView14.setOnTouchListener(imageViewOnTouchListener);
        imageView15 = (ImageView) findViewById(R.id.imageView15);
        imageView15.setOnTouchListener(imageViewOnTouchListener);
        // Preset swatches passed to ColorPicker together with the starting colour color_1.
        presetColors.add(Color.BLUE);
        presetColors.add(Color.CYAN);
        presetColors.add(Color.argb(0xFF, 0xDE, 0x64, 0x12));
        presetColors.add(Color.argb(0x80, 0xDE, 0x64, 0x12));
        presetColors.add(Color.argb(0x0A, 0x80, 0x80, 0x80));
        b_red = (Button) findViewById(R.id.b_red);
        b_blue = (Button) findViewById(R.id.b_blue);
        b_green = (Button) findViewById(R.id.b_green);
        b_orange = (Button) findViewById(R.id.b_orange);
        // b_red shares the view as it is on screen, zoom and pan included, since getBitmap renders
        // MyView at its current scale.
        b_red.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0)
            {

                // Share inserts the current canvas into MediaStore to get a content URI.
                // insertImage returns null on failure and Uri.parse(null) throws; that is told and
                // nothing goes out.
                Bitmap tempBitmap = myView.getBitmap();
                // Other exceptions raised while building or launching the share are caught and
                // dropped without a message.
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpg");

                    share.putExtra(Intent.EXTRA_EMAIL, "https://play.google.com/store/search?q=" + getPackageName());
                    share.putExtra(Intent.EXTRA_SUBJECT, "Paitings & More apps by Sample Studio");
                    share.putExtra(Intent.EXTRA_TEXT, "Thanks https://play.google.com/store/search?q=" + getPackageName());


                    Uri bmpUri =null;
                    try {
                        bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), tempBitmap, null, null));
                    }   catch (NullPointerException e){
                        Toast.makeText(getApplicationContext(), "The picture could not be shared", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    share.putExtra(Intent.EXTRA_STREAM, bmpUri);

                    startActivity(Intent.createChooser(share, "Send Email"));
                } catch (Exception e) {

                }
            }
        });
        // b_blue steps forward in pathLists and b_green steps back; both replace mBitmap with a
        // mutable copy of the chosen snapshot.
        b_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 myView.redo();
            }
        });
        b_green.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  myView.undo();
            }
        });

        // A colour from the picker becomes a solid fill: bpath is cleared, so no shader is laid
        // over it.
        OnColorSelectedListener listener = new OnColorSelectedListener()
        {
          @Override
            public void onSelected(int color)
          {
              bpath = false;
              myView.changePaintColor(color);
            }
        };
        // colorPicker_1 starts at color_1 with the preset swatches; b_orange hands its dialog to
        // OnStartButton.
        colorPicker_1 = new ColorPicker(this,color_1,listener,presetColors);
        b_orange.setOnClickListener(new OnStartButton(colorPicker_1.getDialog()));
        dashBoard = (RelativeLayout) findViewById(R.id.dashBoard);
        image = (ImageView) findViewById(R.id.myImage);
        int value;
        // stateId picks ga1..ga36, and with no extras at all value falls back to 1. With extras
        // but no stateId, getInt gives 0 and no picture is loaded here; DownloadFileAsync5 then
        // opens ga1. A state extra longer than three characters forces 1222, which matches no
        // branch, so both bitmaps stay null until DownloadFileAsync5 loads that file.
        Bundle extras = getIntent().getExtras();
        try {
            value = extras.getInt("stateId");
        }catch (Exception e){
            value = 1;
        }
        // Paths is set before the state check, so a file picture keeps this name only until
        // DownloadFileAsync5 replaces it with the path.
        Paths = "ga" + value;
        try {
            sid = extras.getString("state");
            if(sid.length()>3){
                value = 1222;
            }
        } catch (Exception e) {
        }
        // Each branch decodes the drawable twice into separate mutable ARGB_8888 copies. mBitmap
        // receives the paint, while mBitmapundo stays as the reference that fills read; a value
        // outside 1 to 36 leaves both null.
        if(value == 1) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga1).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga1).copy(Bitmap.Config.ARGB_8888, true);
        }
        if(value == 2) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga2).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga2).copy(Bitmap.Config.ARGB_8888, true);
        }
        if(value == 3) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga3).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga3).copy(Bitmap.Config.ARGB_8888, true);
        } if(value == 4) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga4).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga4).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 5) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga5).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga5).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 6) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga6).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga6).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 7) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga7).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga7).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 8) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga8).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga8).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 9) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga9).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga9).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 10) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga10).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga10).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 11) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga11).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga11).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 12) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga12).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga12).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 13) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga13).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga13).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 14) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga14).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga14).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 15) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga15).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga15).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 16) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga16).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga16).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 17) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga17).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga17).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 18) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga18).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga18).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 19) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga19).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga19).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 20) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga20).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga20).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 21) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga21).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga21).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 22) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga22).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga22).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 23) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga23).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga23).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 24) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga24).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga24).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 25) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga25).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga25).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 26) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga26).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga26).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 27) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga27).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga27).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 28) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga28).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga28).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 29) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga29).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga29).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 30) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga30).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga30).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 31) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga31).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga31).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 32) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga32).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga32).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 33) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga33).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga33).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 34) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga34).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga34).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 35) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga35).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga35).copy(Bitmap.Config.ARGB_8888, true);
        }if(value == 36) {
            mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga36).copy(Bitmap.Config.ARGB_8888, true);
            mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga36).copy(Bitmap.Config.ARGB_8888, true);
        }
    }
    /**
     * nextInt(361) gives a hue from 0 to 360 inclusive, so both ends yield the same colour;
     * saturation and value are full and alpha is 255.
     */
    protected int getRandomHSVColor() {
        float[] hsv = new float[3];
        hsv[0] = mRandom.nextInt(360 + 1);
        hsv[1] = 1f;
        hsv[2] = 1f;
        return Color.HSVToColor(0xff,hsv);
    }

    /**
     * Opens the app's store page through the market scheme. If starting that throws, for example
     * when no app handles the scheme, the web store page is opened instead.
     */
    public void ratep(View view) {

        final String appName = getPackageName();
        String url = "market://details?id=" + appName;
        try {
            Intent rate = new Intent(Intent.ACTION_VIEW);
            rate.setData(Uri.parse(url));
            startActivity(rate);
        } catch (Exception e) {
            /* Play Store Not available, open Web */
            String url1 = "https://play.google.com/store/apps/details?id="
                    + appName;
            Intent rate = new Intent(Intent.ACTION_VIEW);
            rate.setData(Uri.parse(url1));
            startActivity(rate);
        }
    }
    /**
     * Snapshots a view through its drawing cache, in the same way MyView.getBitmap does.
     */
    protected Bitmap ConvertToBitmap(MyView view) {
        view.buildDrawingCache();
        view.setDrawingCacheEnabled(true);
        Bitmap test = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return test;
    }

    /**
     * Resets the picture and history. clear2 pushes mBitmap, then the pointer is set to 0, so the
     * first updateHistory overwrites entry 0 and trims the rest, and the second appends, leaving
     * [original, original] with pointer 2. undo then drops the pointer to 1 and shows a copy of
     * the original, so redo is still possible but lands on the same picture.
     */
    public void clears(View view) {
        myView.clear2();
        myView.historyPointer = 0;
        Bitmap bitmapsq = Bitmap.createBitmap(mBitmapundo.getWidth(), mBitmapundo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvassq = new Canvas(bitmapsq);
        Paint paintsq = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvassq.drawBitmap(mBitmapundo, 0, 0, paintsq);
        myView.updateHistory(bitmapsq);
        myView.updateHistory(bitmapsq);
        myView.undo();
        myView.clear();
    }

    /**
     * The clicked view's tag is either a "#"-prefixed colour or a drawable name, and setColor
     * tells the two apart.
     */
    public void paintClicked(View view) {
        String color = view.getTag().toString();
        myView.setColor(color);
    }

    /**
     * Setting shadetype to 1 first makes setShadeColor build a radial of five random hues; the tag
     * is passed on, but setShadeColor does not read it.
     */
    public void paintGradient(View view) {
        shadetype = 1;
        String color = view.getTag().toString();
        myView.setShadeColor(color);
    }

    /**
     * Opens the shader dialog. It holds a preview circle, a palette image that sets the gradient
     * ends, two buttons that choose which end the palette edits, and sweep, linear and radial
     * buttons that choose the gradient kind for later fills.
     */
    public void shader(View view) {
        // The fill colour becomes a random opaque hue, and shaded fills lay it down under the
        // gradient; the shader is cleared because fills read only the colour of this paint.
        try {
            myView.paint.setColor(getRandomHSVColor());
            myView.paint.setShader(null);
        } catch (Exception e) {

        }
        // Cleared here, then set to a sweep again by the DrawView2 constructor below.
        paintsh.setShader(null);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.clrngshadoemboseactivity, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NewDialog);
        builder.setView(dialogView);
        builder.setCancelable(true);
        final AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        LinearLayout preview = (LinearLayout) dialogView.findViewById(R.id.ImageView01);
        ImageView palette = (ImageView) dialogView.findViewById(R.id.imageViews);
        Button circle = (Button) dialogView.findViewById(R.id.circle);
        Button antialias = (Button) dialogView.findViewById(R.id.antialias);
        Button shadow = (Button) dialogView.findViewById(R.id.shadow);
        Button blur1 = (Button) dialogView.findViewById(R.id.blur1);
        Button blur2 = (Button) dialogView.findViewById(R.id.blur2);
        Button blur3 = (Button) dialogView.findViewById(R.id.blur3);
        blur4 = (Button) dialogView.findViewById(R.id.blur4);
        emboss = (Button) dialogView.findViewById(R.id.emboss);
        Button sweep = (Button) dialogView.findViewById(R.id.sweep);
        Button linear = (Button) dialogView.findViewById(R.id.linear);
        Button radial = (Button) dialogView.findViewById(R.id.radial);
        // Touching the palette recolours one gradient end, as set out above
        // imageViewOnTouchListener1.
        palette.setOnTouchListener(imageViewOnTouchListener1);
        emboss.setBackgroundColor(gradientEnd);
        blur4.setBackgroundColor(gradientStart);
        // Each opening builds a new preview, whose constructor resets paintsh to a sweep and
        // shadetype to 2.
        drawView2 = new DrawView2(this);
        preview.addView(drawView2);
        View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        };
        // These six buttons only close the dialog.
        circle.setOnClickListener(dismissListener);
        antialias.setOnClickListener(dismissListener);
        shadow.setOnClickListener(dismissListener);
        blur1.setOnClickListener(dismissListener);
        blur2.setOnClickListener(dismissListener);
        blur3.setOnClickListener(dismissListener);
        // blur4 picks the gradient start colour, emboss the end colour
        blur4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paletteTarget = 0;
                emboss.setBackgroundColor(gradientEnd);
                blur4.setBackgroundColor(gradientStart);
            }
        });
        emboss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paletteTarget = 1;
                emboss.setBackgroundColor(gradientEnd);
                blur4.setBackgroundColor(gradientStart);
            }
        });
        // The three kind buttons set randomshade, so the next fill rebuilds paintsh through
        // setShadeColor around the tap point. The fixed coordinates used here serve only the
        // preview circle at (120, 90).
        sweep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                randomshade = 1;
                shadetype = 2;
                emboss.setBackgroundColor(gradientEnd);
                blur4.setBackgroundColor(gradientStart);
                bpath = true;
                paintsh.setShader(null);
                paintsh.setAntiAlias(true);
                paintsh.setShader(new SweepGradient(120, 90, gradientStart, gradientEnd));
                drawView2.invalidate();
            }
        });
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                randomshade = 1;
                shadetype = 3;
                emboss.setBackgroundColor(gradientEnd);
                blur4.setBackgroundColor(gradientStart);
                bpath = true;
                paintsh.setShader(null);
                paintsh.setAntiAlias(true);
                paintsh.setShader(new LinearGradient(8, 100, 30, 70, gradientStart, gradientEnd, Shader.TileMode.MIRROR));
                drawView2.invalidate();
            }
        });
        radial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                randomshade = 1;
                shadetype = 4;
                emboss.setBackgroundColor(gradientEnd);
                blur4.setBackgroundColor(gradientStart);
                bpath = true;
                paintsh.setShader(null);
                paintsh.setAntiAlias(true);
                paintsh.setShader(new RadialGradient(40, 30, 90, gradientStart, gradientEnd, Shader.TileMode.MIRROR));
                drawView2.invalidate();
            }
        });
        // Removes the dim behind the dialog and centres it; the changed attributes take effect at
        // setAttributes below, before show.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wlp.gravity = Gravity.CENTER;
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The title divider is looked up by name in the platform package, and the null
                // check skips it when no such view exists.
                int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
                View divider = alertDialog.findViewById(dividerId);
                if (divider != null) {
                    divider.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });
        window.setAttributes(wlp);
        // A transparent window background leaves only the inflated layout visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * The string argument is passed along but doInBackground does not read it.
     */
    private void startDownload5() {
        new DownloadFileAsync5().execute(" ");
    }

    /**
     * Loads a file picture off the UI thread, then on the UI thread scales both bitmaps and builds
     * MyView. It must start after updateSizeInfo has set dashWidth and dashHeight, since the
     * scaling uses them.
     */
    class DownloadFileAsync5 extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... aurl) {
            try {
                    // A null sid throws here and is caught, keeping the bitmaps from onCreate. A
                    // path longer than three characters is decoded twice, so the painted and
                    // reference bitmaps are separate objects; decodeFile gives null for an
                    // unreadable file, which onPostExecute handles.
                    if(sid.length()>3) {
                        try {
                            mBitmap = BitmapFactory.decodeFile(sid);
                            mBitmapundo = BitmapFactory.decodeFile(sid);
                            PathsOLD = "yes";
                            Paths = sid;
                        } catch (Exception e) {
                        }
                    }

            } catch (Exception e) {

            }
            return null;
        }

        protected void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
        }

        @Override
        protected void onPostExecute(String unused) {
            try {
                // No picture from the extras (no stateId, or a file that does not decode): the
                // built-in ga1 is opened and saved as ga1.jpg, so the drawing view still exists.
                if (mBitmap == null) {
                    mBitmapundo = BitmapFactory.decodeResource(getResources(), R.drawable.ga1).copy(Bitmap.Config.ARGB_8888, true);
                    mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga1).copy(Bitmap.Config.ARGB_8888, true);
                    PathsOLD = "";
                    Paths = "ga1";
                }
                // Both bitmaps are scaled to the measured dashboard that MyView is added to and
                // stay the same size, so a point in one is the same point in the other.
                mBitmap = Bitmap.createScaledBitmap(mBitmap, dashWidth, dashHeight, true);
                mBitmapundo = Bitmap.createScaledBitmap(mBitmapundo, dashWidth, dashHeight, true);
                // MyView's constructor seeds the history from mBitmapundo, so the scaled bitmap
                // must already be set.
                myView = new MyView(ClrngMain.this);
                dashBoard.addView(myView);
                myView.invalidate();
                // The first fill uses a solid red with no shader.
                myView.changePaintColor(Color.RED);
                bpath = false;
                // History holds only the starting entry here, so undo takes its else branch and
                // rebuilds mBitmap as a new ARGB_8888 bitmap drawn from mBitmapundo, one that
                // Canvas can paint into whatever decodeFile returned.
                myView.undo();
            } catch (Exception e) {
            }
        }
    }
    /**
     * On every touch event on a swatch, not just the first, the swatch is rendered through its
     * drawing cache and the pixel under the finger becomes the solid fill colour. A point outside
     * the image makes getPixel throw, and that, like a null myView, is caught and ignored.
     */
    View.OnTouchListener imageViewOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                bpath = false;
                v.setDrawingCacheEnabled(true);
                v.buildDrawingCache();
                Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
                v.setDrawingCacheEnabled(false);
                int x = (int) event.getX();
                int y = (int) event.getY();
                myView.changePaintColor(bitmap.getPixel(x, y));
                bitmap.recycle();
            } catch (Exception e) {

            }
            return true;
        }
    };

    /**
     * Sets gradientStart or gradientEnd from the touched palette pixel, chosen by paletteTarget being 0 or
     * 1. paintsh is then rebuilt with the same geometry the sweep, linear and radial buttons use
     * for shadetype 2, 3 and 4.
     */
    View.OnTouchListener imageViewOnTouchListener1 = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The palette is rendered outside the try, so only failures of the pixel lookup and
            // what follows are caught.
            v.setDrawingCacheEnabled(true);
            v.buildDrawingCache();
            Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);
            int x = (int) event.getX();
            int y = (int) event.getY();
            try {
                // A touch off the palette makes getPixel throw, and it is ignored.
                int click = bitmap.getPixel(x, y);
                if (paletteTarget == 0) {
                    gradientStart = click;
                } else {
                    gradientEnd = click;
                }
                emboss.setBackgroundColor(gradientEnd);
                blur4.setBackgroundColor(gradientStart);
                // Only the preview's paintsh is rebuilt here; a fill with randomshade 1 rebuilds
                // it again around the tap point with the new colours.
                if (shadetype == 2) {
                    bpath = true;
                    paintsh.setShader(null);
                    paintsh.setAntiAlias(true);
                    paintsh.setShader(new SweepGradient(120, 90, gradientStart, gradientEnd));

                }
                if (shadetype == 3) {
                    bpath = true;
                    paintsh.setShader(null);
                    paintsh.setAntiAlias(true);
                    paintsh.setShader(new LinearGradient(8, 100, 30, 70, gradientStart, gradientEnd, Shader.TileMode.MIRROR));
                }
                if (shadetype == 4) {
                    bpath = true;
                    paintsh.setShader(null);
                    paintsh.setAntiAlias(true);
                    paintsh.setShader(new RadialGradient(40, 30, 90, gradientStart, gradientEnd, Shader.TileMode.MIRROR));
                }
            } catch (Exception e) {

            }
            // The preview is redrawn even when the touch missed the palette.
            drawView2.invalidate();
            bitmap.recycle();
            return true;
        }
    };

    /**
     * Preview for the shader dialog: a circle of radius 60 at (120, 90) drawn with the shared
     * paintsh, so it shows whatever shader the dialog last set.
     */
    class DrawView2 extends View {
        Paint paint = new Paint();
        final float xPos = 120;
        final float yPos = 90;
        final float radius = 60;
        Context c;

        /**
         * Resets the shared paintsh to a sweep between the current gradient colours and sets
         * shadetype to 2, so each newly opened dialog starts from a sweep.
         */
        public DrawView2(Context context) {
            super(context);
            c = context;
            paint.setColor(Color.WHITE);
            paintsh.setColor(Color.WHITE);
            paintsh.setShader(null);
            paintsh.setAntiAlias(true);
            paintsh.setShader(new SweepGradient(120, 90, gradientStart, gradientEnd));
            shadetype = 2;
            invalidate();
        }

        private View getAntiAlias() {
            //here you can handle Anti-Aliasing of canvas.
            paint.setAntiAlias(true);
            return this;
        }

        private View getShadowEffect() {
            //here you can handle Shadow Effect on canvas.
            paint.setAntiAlias(true);
            paint.setShadowLayer(10, 10, 5, Color.RED);
            return this;
        }

        /**
         * radiOp 1 to 4 pick the inner, outer, solid or normal blur style, each with radius 15;
         * any other value leaves the mask filter as it was.
         */
        private View getBlurMaskFitler(int radiOp) {
            //here you can handle Blur Effect of canvas.
            invalidate();
            paint.setAntiAlias(true);
            switch (radiOp) {
                case 1:
                    paint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.INNER));
                    break;
                case 2:
                    paint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.OUTER));
                    break;
                case 3:
                    paint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
                    break;
                case 4:
                    paint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
                    break;
            }
            return this;
        }

        private View getEmbossMaskFilter() {
            //here you can handle Emboss Effect of canvas.
            paint.setAntiAlias(true);
            paint.setMaskFilter(new EmbossMaskFilter(new float[]{1, 1, 1}, 0.4f, 10, 8.2f));
            return this;
        }

        private View getSweepShaderEffect() {
            //here you can handle Sweep Shader Effect of canvas.
            paint.setAntiAlias(true);
            paint.setShader(new SweepGradient(80, 80, Color.RED, Color.WHITE));
            return this;
        }

        private View getRadialShaderEffect() {
            //here you can handle Radial Shader Effect of canvas.
            paint.setAntiAlias(true);
            paint.setShader(new RadialGradient(8, 80, 90, Color.RED, Color.WHITE, Shader.TileMode.MIRROR));
            return this;
        }

        private View getLinearShaderEffect() {
            //here you can handle Linear Shader Effect of canvas.
            paint.setAntiAlias(true);
            paint.setShader(new LinearGradient(8, 80, 30, 20, Color.RED, Color.WHITE,  Shader.TileMode.MIRROR));
            return this;
        }

        @Override
        public void onDraw(Canvas canvas) {
           canvas.drawCircle(xPos, yPos, radius, paintsh);
        }
    }

    /**
     * Draws mBitmap under pan and zoom, turns a tap into a flood fill and keeps the undo and redo
     * history. Pan lives in translateX and translateY, zoom in the activity's scaleFactor, and
     * history entries are always rendered at zoom 1 with no pan.
     */
    public class MyView extends View {
        private Paint paint;
        public ProgressDialog pd;
        private Path path;
        /**
         * translateX and translateY hold the current pan in screen pixels, which onDraw keeps at
         * or below 0; the X1 and Y1 pair only holds them while a snapshot is taken unpanned.
         */
        float translateX = 0, translateY = 0;
        float translateX1 = 0, translateY1 = 0;
        public Canvas canvas;
        /**
         * The entry shown is at historyPointer - 1, and any entries after it form the redo tail.
         */
        private int historyPointer = 0;
        private int historyPointerB = 0;
        /**
         * Clip bounds captured by the last onDraw, used when mapping touches to bitmap points.
         */
        Rect mRect;
        float previousTranslateX = 0;
        float previousTranslateY = 0;
        /**
         * Reused for each tap as the fill seed in bitmap coordinates.
         */
        final Point p1 = new Point();
        /**
         * For the current gesture, dragged records whether the finger moved and pinched whether a
         * second finger came down; ACTION_UP reads and then clears both.
         */
        Boolean dragged = false;
        Boolean pinched = false;

        /**
         * Pushes a snapshot; writing below the top drops the redo tail. With [A, B, C, D] and
         * pointer 2, set(2, X) gives [A, B, X, D], the pointer becomes 3, and the loop removes
         * index 3 once, leaving [A, B, X].
         */
        private void updateHistory(Bitmap bitmap) {
            if (historyPointer == pathLists.size()) {
                pathLists.add(bitmap); //extended by one
                historyPointer++;
            } else {
                pathLists.set(historyPointer, bitmap);
                historyPointer++;
                for (int a = historyPointer, b = pathLists.size(); a < b; a++) {
                    pathLists.remove(historyPointer);
                }
            }
        }

        /**
         * The same scheme as updateHistory, applied to the finalBm history in pathListsB.
         */
        private void updateHistoryB(Bitmap bitmap) {
            if (historyPointerB == pathListsB.size()) {
                pathListsB.add(bitmap); //extended by one
                historyPointerB++;

            } else {
                pathListsB.set(historyPointerB, bitmap);
                historyPointerB++;
                for (int a = historyPointerB, b = pathListsB.size(); a < b; a++) {
                    pathListsB.remove(historyPointerB);
                }
            }
        }

        /**
         * Sets up the fill paint and the scale detector, then seeds both histories from the size
         * of mBitmapundo, which must already be scaled.
         */
        public MyView(Context context) {
            super(context);
            // Replaces the shared paintsh, dropping any shader that was set before MyView existed.
            paintsh = new Paint(Paint.DITHER_FLAG);
            paint = new Paint();
            paint.setAntiAlias(true);
            pd = new ProgressDialog(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(5f);
            // Fills take their colour from this paint through getColor, starting at red.
            paint.setColor(Color.RED);
            path = new Path();
            mRect = new Rect();
            detector = new ScaleGestureDetector(getContext(), new ScaleListener());

            // Entry 0 of pathLists is a copy of the unpainted picture, which canUndo never steps
            // past; entry 0 of pathListsB is a blank bitmap of the same size. A null mBitmapundo
            // makes these throw and leaves the lists empty.
            try {
                Bitmap bitmapsq = Bitmap.createBitmap(mBitmapundo.getWidth(), mBitmapundo.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvassq = new Canvas(bitmapsq);
                Paint paintsq = new Paint(Paint.ANTI_ALIAS_FLAG);
                canvassq.drawBitmap(mBitmapundo, 0, 0, paintsq);
                updateHistory(bitmapsq);
            } catch (Exception e) {

            }
            try {
                Bitmap bitmapsqB = Bitmap.createBitmap(mBitmapundo.getWidth(), mBitmapundo.getHeight(), Bitmap.Config.ARGB_8888);
                updateHistoryB(bitmapsqB);
            } catch (Exception e) {

            }

        }

        /**
         * Runs floodFill_array on bmp off the UI thread with tolerance 100 per channel.
         * Afterwards, on the UI thread, it records finalBm in pathListsB and the view in
         * pathLists; the seed and both colours are fixed when the task is built.
         */
        class TheTask extends AsyncTask<Void, Integer, Void> {

            Bitmap bmp;
            Point pt;
            int replacementColor, targetColor;

            public TheTask(Bitmap bm, Point p, int tc, int rc) {
                bmp = bm;
                pt = p;
                replacementColor = rc;
                targetColor = tc;
                pd.setMessage("Filling....");
            }

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    floodFill_array fp = new floodFill_array();
                    fp.floodFill_array(bmp, pt, targetColor, replacementColor, 100);
                } catch (Exception e) {

                }
                return null;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
            }

            @Override
            protected void onPostExecute(Void result) {
                pd.dismiss();
                invalidate();

                // Zoom and pan are set to identity while getBitmap renders the view, so the
                // history holds the unzoomed picture; they are put back afterwards.
                scaleFactor1 = scaleFactor;
                translateX1 = translateX;
                translateY1 = translateY;
                scaleFactor = 1.0f;
                translateX = 0;
                translateY = 0;

                try {
                    // finalBm is drawn into a new bitmap, so later fills that draw into finalBm
                    // leave this history entry as it was. When finalBm is null this throws, and
                    // only pathLists gets the new entry.
                    Bitmap bitmapsqB = Bitmap.createBitmap(getOuter().finalBm.getWidth(), finalBm.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvassqB = new Canvas(bitmapsqB);
                    Paint paintsqB = new Paint(Paint.ANTI_ALIAS_FLAG);
                    canvassqB.drawBitmap(finalBm, 0, 0, paintsqB);
                    myView.updateHistoryB(bitmapsqB);

                } catch (Exception e) {

                }
                Bitmap bitmapsq = getBitmap();
                updateHistory(bitmapsq);
                scaleFactor = scaleFactor1;
                translateX = translateX1;
                translateY = translateY1;
                invalidate();
            }
        }

        public boolean canUndo() {
            return historyPointer > 1; //first one is the original image
        }
        public boolean canUndoB() {
            return historyPointerB > 1; //first one is the original image
        }
        /**
         * True while a redo tail exists, that is, entries past the one in effect.
         */
        public boolean canRedo() {
            return historyPointer < pathLists.size();
        }

        /**
         * Steps back one entry and shows a mutable copy of it. With only the starting entry left
         * it rebuilds mBitmap from mBitmapundo instead, leaves the pointer as it was and returns
         * false.
         */
        public boolean undo() {
            if (canUndo()) {

                --historyPointer;

                // A mutable copy: fills draw into mBitmap, and the history entry must stay as it
                // was.
                mBitmap=pathLists.get(historyPointer - 1).copy(Bitmap.Config.ARGB_8888, true);

                invalidate();
                return true;
            } else {

                try {
                    Bitmap bitmapsq = Bitmap.createBitmap(mBitmapundo.getWidth(), mBitmapundo.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvassq = new Canvas(bitmapsq);
                    Paint paintsq = new Paint(Paint.ANTI_ALIAS_FLAG);
                    canvassq.drawBitmap(mBitmapundo, 0, 0, paintsq);
                    mBitmap=bitmapsq;
                } catch (Exception e) {

                }
                invalidate();
                return false;
            }
        }

        /**
         * Steps finalBm back through pathListsB; at the start it sets finalBm to null, so the next
         * shaded fill begins a new layer.
         */
        public boolean undoB() {
            if (canUndoB()) {
                --historyPointerB;
                finalBm = pathListsB.get(historyPointerB - 1);
                invalidate();
                return true;
            } else {
                finalBm = null;
                invalidate();
                return false;
            }
        }

        /**
         * Steps forward one entry and shows a mutable copy of it; at the newest entry it returns
         * false and changes nothing.
         */
        public boolean redo() {
            if (canRedo()) {
                ++historyPointer;
                mBitmap=pathLists.get(historyPointer - 1).copy(Bitmap.Config.ARGB_8888, true);
                invalidate();
                return true;
            } else {

                return false;
            }
        }

        /**
         * Pushes the current mBitmap into history before clears resets the pointer.
         */
        public void clear2() {
            if (historyPointer == pathLists.size()) {
                pathLists.add(mBitmap); //extended by one
                historyPointer++;

            } else {
                pathLists.set(historyPointer, mBitmap);
                historyPointer++;
                for (int a = historyPointer, b = paintLists.size(); a < b; a++) {
                    pathLists.remove(historyPointer);
                }
            }
            invalidate();
        }

        /**
         * Renders the view through its drawing cache, so the result is what onDraw shows at the
         * current zoom and pan, sized like the view.
         */
        public Bitmap getBitmap() {
            this.setDrawingCacheEnabled(true);
            this.buildDrawingCache();
            Bitmap bmp = Bitmap.createBitmap(this.getDrawingCache());
            this.setDrawingCacheEnabled(false);
            return bmp;
        }

        /**
         * The pan is clamped so the scaled picture never leaves a gap: translateX stays within [(1
         * - scaleFactor) * displayWidth, 0]. For scaleFactor 2 and displayWidth 480 that is [-480,
         * 0], and at zoom 1 the pan is forced to 0.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            canvas.getClipBounds(mRect);
            canvas.scale(scaleFactor, scaleFactor);

            if ((translateX * -1) < 0) {
                translateX = 0;
            } else if ((translateX * -1) > (scaleFactor - 1) * displayWidth) {
                translateX = (1 - scaleFactor) * displayWidth;
            }
            if ((translateY * -1) < 0) {
                translateY = 0;
            } else if ((translateY * -1) > (scaleFactor - 1) * displayHeight) {
                translateY = (1 - scaleFactor) * displayHeight;
            }
            // The canvas is already scaled, so the screen-pixel pan is divided by scaleFactor; a
            // pan of -200 at zoom 2 shifts the picture by 100 bitmap pixels.
            canvas.translate(translateX / scaleFactor,
                    translateY / scaleFactor);
            // No paint: the fill colour's alpha must not fade the picture.
            canvas.drawBitmap(mBitmap, 0, 0, null);
            // Keeps the last onDraw canvas in the public canvas field.
            this.canvas = canvas;
            canvas.save();
            canvas.restore();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Maps the touch into bitmap coordinates by undoing zoom and then pan. At scaleFactor
            // 2, translateX -200, mRect.left 0 and a touch at x 300: 300 / 2 = 150, then 150 -
            // (-200 / 2) = 250, the bitmap column onDraw shows at that spot.
            float x = event.getX();
            x = x / scaleFactor + mRect.left * scaleFactor;
            float y = event.getY();
            y = y / scaleFactor + mRect.top * scaleFactor;
            float x1 = x - (translateX / scaleFactor);
            float y1 = y - (translateY / scaleFactor);
            int action = event.getAction();
            int code = action & MotionEvent.ACTION_MASK;
            switch (code) {
                case MotionEvent.ACTION_DOWN:
                    if (interactionLocked == 0) {
                        mode = DRAG;
                        // startX is set so that on a move translateX equals the previous pan plus
                        // the finger's travel since this down.
                        startX = event.getX() - previousTranslateX;
                        startY = event.getY() - previousTranslateY;
                    }
                    path.moveTo(x1, y1);
                    break;
                case MotionEvent.ACTION_MOVE:
                    path.lineTo(x1, y1);

                    if (interactionLocked == 0) {
                        float distanceX = event.getX() - startX; // calculate distance moved
                        float distanceY = event.getY() - startY;
                        translateX = distanceX;
                        translateY = distanceY;
                        // Mark as dragged once the finger has moved away from the last saved position.
                        double difference = Math.sqrt(Math.pow((event.getX() - (startX + previousTranslateX)), 2) + Math.pow((event.getY() - (startY + previousTranslateY)), 2));
                        // Any nonzero distance counts, with no slop threshold, so a tap with
                        // slight jitter on a zoomed picture pans instead of filling.
                        if (difference > 0) {
                            dragged = true;
                        }
                    }

                    break;

                // A second finger switches to zoom and marks the gesture as pinched, which blocks
                // the fill on release.
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (interactionLocked == 0) {
                        mode = ZOOM;
                        pinched = true;
                    }
                    break;

                // When one of two fingers lifts, the current pan becomes the base for the next
                // drag.
                case MotionEvent.ACTION_POINTER_UP:
                    if (interactionLocked == 0) {
                        mode = DRAG;
                        previousTranslateX = translateX;
                        previousTranslateY = translateY;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (interactionLocked == 0) {
                        // A tap becomes a fill only when mode ends as NONE, meaning no second
                        // finger went down, and no drag happened or the image is not zoomed. A
                        // drag on a zoomed image only pans.
                        if ((!dragged || scaleFactor == 1.0f) && !pinched) {
                            mode = NONE;
                        }
                        dragged = false;
                        pinched = false;
                        if (interactionLocked == 0 && mode == NONE) {
                            // The release point is mapped the same way as at the top of this
                            // method.
                            float x2 = event.getX();
                            x2 = x2 / scaleFactor + mRect.left * scaleFactor;
                            float y2 = event.getY();
                            y2 = y2 / scaleFactor + mRect.top * scaleFactor;
                            float x1a = x2 - (translateX / scaleFactor);
                            float y1a = y2 - (translateY / scaleFactor);
                            p1.x = (int) x1a;
                            p1.y = (int) y1a;
                            try {
                                // click is the colour of the unpainted picture under the tap, so
                                // the region comes from the original picture whatever has been
                                // painted there. A point outside mBitmapundo makes getPixel throw,
                                // and then no fill happens.
                                int click = mBitmapundo.getPixel(p1.x, p1.y);
                                int paintcol = paint.getColor();
                                Thread thread = new Thread();
                                FloodFillThread fThread = new FloodFillThread(pd, thread, mBitmapundo, p1, click, paintcol);
                                // run is called directly, not start, so the fill and its history
                                // snapshot finish on the UI thread before this handler returns.
                                fThread.run();
                            } catch (Exception e) {

                            }
                        }
                        // The released pan becomes the base for the next gesture.
                        previousTranslateX = translateX;
                        previousTranslateY = translateY;
                    }
                    break;
            }
            // Every event also goes to the scale detector, which drives ScaleListener.
            if (interactionLocked == 0) {
                detector.onTouchEvent(event);
            }
            if (interactionLocked == 0 && ((mode == DRAG && scaleFactor != 1f && dragged) || mode == ZOOM)) {
                invalidate();
            }

            if (interactionLocked == 0) {
                invalidate();
            }

            return true;

        }

        /**
         * Resets the touch path and redraws; mBitmap and the history are left alone.
         */
        public void clear() {
            path.reset();
            invalidate();
        }

        float startX = 0;
        float startY = 0;

        public int getCurrentPaintColor() {
            return paint.getColor();
        }

        public void changePaintColor(int newColor) {
           paint.setColor(newColor);
        }

       /**
        * A string starting with "#" is a solid colour for paint; bpath is cleared so fills use it
        * alone. Any other string names a
        * drawable, used as a mirrored tile texture in paintsh; bpath is set so fills apply the
        * texture.
        */
       public void setColor(String color) {
            randomshade = 0;
            // For a texture the paint keeps this random hue, which the fill lays down under the
            // texture overlay.
            paint.setColor(getRandomHSVColor());
            paint.setShader(null);
            if (color.startsWith("#")) {
                int color1 = Color.parseColor(color);
                paintColor = color1;
                paint.setColor(paintColor);
                paint.setShader(null);
                bpath = false;
            } else {
                // The name is looked up among this package's drawables.
                final int resourceId = getResources().getIdentifier(color, "drawable", getPackageName());
                Bitmap b1 = BitmapFactory.decodeResource(getResources(), resourceId);
                BitmapShader fillBMPshader = new BitmapShader(b1, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                paintsh.setColor(Color.WHITE);
                paintsh.setShader(fillBMPshader);
                bpath = true;
            }

        }

        /**
         * Rebuilds paintsh for the current shadetype around shadeX and shadeY, the last seed
         * point, and sets bpath; the argument is not read. The fill colour under the gradient
         * becomes a random hue, and a shadetype outside 1 to 4 leaves paintsh as it was.
         */
        public void setShadeColor(String color) {
          randomshade = 1;
            try {
               paint.setColor(getRandomHSVColor());
                paint.setShader(null);
            } catch (Exception e) {

            }
            if (shadetype == 1) {
                paintsh.setShader(null);
                // Five random hues spread evenly out to radius 150 and mirrored beyond it; each
                // call draws a new set.
                RadialGradient rg = new RadialGradient(shadeX, shadeY, 150, new int[]{getRandomHSVColor(), getRandomHSVColor(), getRandomHSVColor(), getRandomHSVColor(), getRandomHSVColor()}, null, Shader.TileMode.MIRROR);
                paintsh.setColor(Color.WHITE);
                paintsh.setShader(rg);
                bpath = true;
            } else if (shadetype == 2) {
                bpath = true;
                paintsh.setShader(null);
                paintsh.setAntiAlias(true);
                paintsh.setShader(new SweepGradient(shadeX, shadeY, gradientStart, gradientEnd));
            } else if (shadetype == 3) {
                bpath = true;
                paintsh.setShader(null);
                paintsh.setAntiAlias(true);
                float width = getWidth();
                float height = getHeight();
                float x = width / 2;
                float y = height / 2;
                float pointX, pointY;
                // The offset is a quarter of the shorter side: a 480 by 800 view gives 120, so the
                // gradient runs from (240, 400) to (360, 520) and mirrors outward from there.
                if (width > height) {
                    pointX = height / 4;
                    pointY = height / 4;
                } else {
                    pointX = width / 4;
                    pointY = width / 4;
                }
                Shader shader = new LinearGradient(x, y, x + pointX, y + pointY, gradientStart, gradientEnd, Shader.TileMode.MIRROR);
                paintsh.setShader(shader);
            } else if (shadetype == 4) {
                bpath = true;
                paintsh.setShader(null);
                paintsh.setAntiAlias(true);
                paintsh.setShader(new RadialGradient(shadeX, shadeY, 150, gradientStart, gradientEnd, Shader.TileMode.MIRROR));
            }

        }

        private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies in the scale of this event, then clamps: from 4.5 a factor of 1.2
                // gives 5.4, which becomes 5.
                scaleFactor *= detector.getScaleFactor();
                // Don't let the object get too small or too large.
                scaleFactor = Math.max(MIN_ZOOM, Math.min(scaleFactor, MAX_ZOOM));
                return true;
            }
        }

        final ClrngMain getOuter() {
            return ClrngMain.this;
        }
    }

    /**
     * Queue-driven scanline fill with a per-channel tolerance, run by TheTask. The red and green
     * bounds are stored shifted into their channel positions, so isTolerable can test masked
     * channels without shifting them back.
     */
    public class floodFill_array {
        int minR, maxR, minG, maxG, minB, maxB;

        private void floodFill_array(Bitmap img, Point pt, int targetColor, int replacementColor, int tolerance)
        {
            // Without this return, filled pixels would still match the target and the scan would
            // keep finding them.
            if (targetColor == replacementColor) {
                return;
            }

            // For a target red of 48 and tolerance 100, minR is -52 and clamps to 0, and maxR is
            // 148 << 16; a pixel passes when its masked red lies between them. Alpha is not
            // tested.
            int TR = (targetColor & 0xff0000) >> 0x10;
            minR = TR - tolerance;
            if(minR < 0) minR = 0;
            else minR = minR << 0x10;
            maxR = TR + tolerance;
            if(maxR > 255) maxR = 255 << 0x10;
            else maxR = maxR << 0x10;
            int TG = (targetColor & 0xff00) >> 0x8;
            minG = TG - tolerance;
            if(minG < 0) minG = 0;
            else minG = minG << 0x8;
            maxG = TG + tolerance;
            if(maxG > 255) maxG = 255 << 0x8;
            else maxG = maxG << 0x8;
            int TB = targetColor & 0xff;
            minB = TB - tolerance;
            if(minB < 0) minB = 0;
            maxB = TB + tolerance;
            if(maxB > 255) maxB = 255;
            Point tempPoint = null;


            final int W = img.getWidth();
            final int H = img.getHeight();
            final int[] pix = new int[W * H];
            final int[] pix2 = new int[W * H];
            // pix2 comes from a fresh transparent bitmap, so after the scan it holds
            // replacementColor only on filled pixels and then serves as the shader mask.
            Bitmap finalBm1 = Bitmap.createBitmap(img.getWidth(), img.getHeight(), Bitmap.Config.ARGB_8888);
            finalBm1.getPixels(pix2, 0, W, 0, 0, W, H);
            img.getPixels(pix, 0, W, 0, 0, W, H);
            // Used as a first-in first-out queue through add and poll.
            Queue<Point> stack = new LinkedList<Point>();
            stack.add(pt);
            while (!stack.isEmpty()) {
                tempPoint = stack.poll();
                // Seeds whose pixel has been filled since they were queued, or that fail the
                // tolerance, are skipped.
                if (!isTolerable(pix[tempPoint.x + tempPoint.y * W]))
                    continue;
                Point lpt = new Point(tempPoint.x + 1, tempPoint.y);
                //scan left until change in color
                while (tempPoint.x > 0 && isTolerable(pix[tempPoint.x + tempPoint.y * W])) {
                    pix[tempPoint.x + tempPoint.y * W] = replacementColor;
                    pix2[tempPoint.x + tempPoint.y * W] = replacementColor;
                    if (tempPoint.y > 0 && isTolerable(pix[tempPoint.x + (tempPoint.y - 1) * W]))
                        stack.add(new Point(tempPoint.x, tempPoint.y - 1));
                    if (tempPoint.y < H - 1 && isTolerable(pix[tempPoint.x + (tempPoint.y + 1) * W]))
                        stack.add(new Point(tempPoint.x, tempPoint.y + 1));
                    tempPoint.x--;
                }
                //scan right until change in color
                while (lpt.x < W - 1 && isTolerable(pix[lpt.x + lpt.y * W])) {
                    pix[lpt.x + lpt.y * W] = replacementColor;
                    pix2[lpt.x + lpt.y * W] = replacementColor;
                    if (lpt.y > 0 && isTolerable(pix[lpt.x + (lpt.y - 1) * W]))
                        stack.add(new Point(lpt.x, lpt.y - 1));
                    if (lpt.y < H - 1 && isTolerable(pix[lpt.x + (lpt.y + 1) * W]))
                        stack.add(new Point(lpt.x, lpt.y + 1));
                    lpt.x++;
                }
            }
            // The fill is written back into img, the bitmap that was passed in.
            img.setPixels(pix, 0, W, 0, 0, W, H);
            // Shaded fills centre the gradient on the seed and rebuild paintsh when randomshade is
            // 1. paintsh then covers all of alphaImage, and the DST_IN step keeps it only where
            // pix2 was filled.
            if (bpath) {
                shadeX = pt.x;
                shadeY = pt.y;
                try{
                if (randomshade==1) {myView.setShadeColor("sf");}} catch (Exception e) {}
                finalBm1.setPixels(pix2, 0, W, 0, 0, W, H);
                Bitmap alphaImage = Bitmap.createBitmap(finalBm1.getWidth(), finalBm1.getHeight(), Bitmap.Config.ARGB_8888);
                Bitmap maskImage = Bitmap.createBitmap(finalBm1.getWidth(), finalBm1.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(alphaImage);
                Path circlePath = new Path();
                circlePath.moveTo(W * 0.27f,0);
                circlePath.lineTo(W * 0.73f,0);
                circlePath.lineTo(W * 0.92f,H);
                circlePath.lineTo(W * 0.08f,H);
                circlePath.lineTo(W * 0.27f,0);
                paintsh.setColor(0xff800000);
                canvas.drawPath(circlePath, paintsh);
                canvas.drawCircle(200, 200, 200, paintsh);
                canvas.drawRect(0, 0, W, H, paintsh);
                Canvas maskCanvas = new Canvas(alphaImage);
                Paint maskedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // DST_IN keeps alphaImage weighted by the alpha of finalBm1, which is zero
                // everywhere outside the filled region.
                maskedPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                maskCanvas.drawBitmap(maskImage, 0, 0, null);
                maskCanvas.drawBitmap(finalBm1, 0, 0, maskedPaint);
                maskedPaint.setXfermode(null);

                // The first shaded fill becomes finalBm; later ones are drawn into it.
                if (finalBm != null) {
                    Canvas canvasd = new Canvas(finalBm);
                    Paint paintsd = new Paint(Paint.ANTI_ALIAS_FLAG);
                    canvasd.drawBitmap(finalBm, 0, 0, paintsd);
                    canvasd.drawBitmap(alphaImage, 0, 0, paintsd);
                } else {
                    finalBm = alphaImage;
                }
                finalBm1.recycle();
                maskImage.recycle();
            }

        }

        /**
         * Masked but unshifted channels are compared with the positioned bounds: red 64 masks to
         * 64 << 16, which lies within [0, 148 << 16] for the example above.
         */
        private boolean isTolerable(int check) {
            int Cr = (check & 0xff0000);
            int Cg = (check & 0xff00);
            int Cb = (check & 0xff);
            if (Cr >= minR && Cr <= maxR
                    && Cg >= minG && Cg <= maxG
                    && Cb >= minB && Cb <= maxB
                    )
                return true;
            return false;
        }

    }

    /**
     * Exact-match scanline fill straight on the bitmap. From each seed it walks left to the start
     * of the run, then right, painting and queueing one seed per run of target pixels in the rows
     * above and below; spanUp and spanDown stop a run from queueing more than one.
     */
    public class FloodFill {
        public void floodFill(Bitmap image, Point node, int target, int replacement) {
            int width = image.getWidth();
            int height = image.getHeight();
            // Equal colours return at once, since painted pixels would otherwise keep matching.
            if (target != replacement) {
                Queue<Point> queue = new LinkedList<Point>();
                do {
                    int x = node.x;
                    int y = node.y;
                    while (x > 0 && image.getPixel(x - 1, y) == target) {
                        x--;
                    }
                    boolean spanUp = false;
                    boolean spanDown = false;
                    while (x < width && image.getPixel(x, y) == target) {
                        image.setPixel(x, y, replacement);
                        if (!spanUp && y > 0 && image.getPixel(x, y - 1) == target) {
                            queue.add(new Point(x, y - 1));
                            spanUp = true;
                        } else if (spanUp && y > 0 && image.getPixel(x, y - 1) != target) {
                            spanUp = false;
                        }
                        if (!spanDown && y < height - 1 && image.getPixel(x, y + 1) == target) {
                            queue.add(new Point(x, y + 1));
                            spanDown = true;
                        } else if (spanDown && y < height - 1 && image.getPixel(x, y + 1) != target) {
                            spanDown = false;
                        }
                        x++;
                    }
                } while ((node = queue.poll()) != null);
            }
        }
    }

    /**
     * Carries one tap's fill. run builds a QueueLinearFloodFiller over the bitmap passed in with
     * tolerance 100, then posts a message whose handler dismisses the progress dialog and runs the
     * callback.
     */
    public class FloodFillThread extends Thread {
        int mTargetColor;

        int mNewColor;

        Bitmap mBitmap;

        Point mPoint;

        ProgressDialog mProgressDialog;

        Runnable mCallback;

        /**
         * Built with no looper argument, so it is bound to the thread that creates this object,
         * and handleMessage runs there after the current event has finished.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                mProgressDialog.dismiss();

                // Callback to update the bitmap in view.
                mCallback.run();
            }
        };

        public FloodFillThread(ProgressDialog dlg, Runnable r, Bitmap fillBitmap, Point pt, int targetColor, int newColor) {

            mBitmap = fillBitmap;

            mPoint = pt;

            mTargetColor = targetColor;

            mNewColor = newColor;

            mProgressDialog = dlg;

            mCallback = r;
            // For shaded fills the gradient centre moves to the seed before the fill runs.
            if (bpath) {
                shadeX = pt.x;
                shadeY = pt.y;
            }
        }

        @Override
        public void run() {
            // The target colour sets only the alpha to match; the RGB part is read from the seed
            // in floodFill.
            QueueLinearFloodFiller filler = new QueueLinearFloodFiller(mBitmap, mTargetColor, mNewColor);
            filler.setTolerance(100);
            filler.floodFill(mPoint.x, mPoint.y);

            // send the finish message by handler to tell the UI thread to update the bitmap view.
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Scanline fill over an int copy of the image. LinearFill fills one row run and queues it, and
     * floodFill expands each queued run up and down until none remain. pixels is the working copy
     * the scan tests; pixels2, zero elsewhere, gathers only the filled pixels in fillColor and is
     * composited onto the activity's mBitmap, and setPixels is never called on image itself.
     */
    public class QueueLinearFloodFiller {
        protected Bitmap image = null;
        Bitmap finalBm1 = null;
        protected int width = 0;
        protected int height = 0;
        protected int[] pixels = null;
        protected int[] pixels2 = null;
        protected int fillColor = 0;
        /**
         * Red, green, blue and alpha of the region colour: alpha comes from setTargetColor and the
         * rest from the seed pixel in floodFill.
         */
        protected int[] startColor = new int[]{0, 0, 0, 0};
        protected int[] tolerance = new int[]{0, 0, 0, 0};

        /**
         * Marks filled pixels so that each is filled once, since filled pixels can still pass
         * CheckPixel when fillColor lies near the start colour.
         */
        protected boolean[] pixelsChecked;
        protected Queue<FloodFillRange> ranges;

        protected class FloodFillRange {
            public int startX;
            public int endX;
            public int Y;

            public FloodFillRange(int startX, int endX, int y) {
                this.startX = startX;
                this.endX = endX;
                this.Y = y;
            }
        }


        /**
         * Passes when all four channels lie within tolerance of startColor; with a start red of
         * 250 and tolerance 100, any red from 150 to 255 passes.
         */
        protected boolean CheckPixel(int px) {
            int red = (pixels[px] >>> 16) & 0xFF;
            int green = (pixels[px] >>> 8) & 0xFF;
            int blue = pixels[px] & 0xFF;
            int alpha = Color.alpha(pixels[px]);

            return (red >= startColor[0] - tolerance[0] && red <= startColor[0] + tolerance[0] &&
                    green >= startColor[1] - tolerance[1] && green <= startColor[1] + tolerance[1] &&
                    blue >= startColor[2] - tolerance[2] && blue <= startColor[2] + tolerance[2] &&
                    alpha >= startColor[3] - tolerance[3] && alpha <= startColor[3] + tolerance[3]);
        }

        public int getFillColor() {
            return fillColor;
        }

        public void setFillColor(int fillColor) {
            this.fillColor = fillColor;
        }

        public int[] getTolerance() {
            return tolerance;
        }

        public void setTolerance(int[] tolerance) {
            this.tolerance = tolerance;
        }

        /**
         * One value for all four channels; FloodFillThread uses 100.
         */
        public void setTolerance(int tolerance) {
            this.tolerance = new int[]{tolerance, tolerance, tolerance, tolerance};
        }

        public Bitmap getImage() {
            return image;
        }

        protected void prepare() {
            pixelsChecked = new boolean[pixels.length];
            ranges = new LinkedList<FloodFillRange>();
        }

        public void setTargetColor(int targetColor) {
            startColor[3] = Color.alpha(targetColor);
        }

        public QueueLinearFloodFiller(Bitmap img) {
            copyImage(img);
        }

        public QueueLinearFloodFiller(Bitmap img, int targetColor, int newColor) {
            useImage(img);
            setFillColor(newColor);
            setTargetColor(targetColor);

        }

        /**
         * Draws img into a new RGB_565 image and reads from that copy, so img itself is not
         * changed; pixels2 is read from a new transparent bitmap.
         */
        public void copyImage(Bitmap img) {
            //copy the bitmap as mutable and work on it
            width = img.getWidth();
            height = img.getHeight();
            image = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas c = new Canvas(image);
            c.drawBitmap(img, 0, 0, null);
            pixels = new int[width * height];
            pixels2 = new int[width * height];
            finalBm1 = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            // Reading starts at source pixel (1, 1) with row stride width, so array index width *
            // y + x holds source pixel (x + 1, y + 1) and the last entry of each row stays 0.
            // setPixels later uses the same offset, so written pixels land where they were read.
            image.getPixels(pixels, 0, width, 1, 1, width - 1, height - 1);
            finalBm1.getPixels(pixels2, 0, width, 1, 1, width - 1, height - 1);
        }

        /**
         * Keeps a reference to img and reads its pixels into a new array with the same one-pixel
         * offset as copyImage; pixels2 starts all zero, that is, transparent.
         */
        public void useImage(Bitmap img) {
            width = img.getWidth();
            height = img.getHeight();
            image = img;
            pixels = new int[width * height];
            image.getPixels(pixels, 0, width, 1, 1, width - 1, height - 1);
            pixels2 = new int[width * height];
        }

        public void floodFill(int x, int y) {

            prepare();
            // A new filler starts with startColor all zero, so this reads the seed's RGB from the
            // working array.
            if (startColor[0] == 0) {
                //get starting color
                int startPixel = pixels[(width * y) + x];
                startColor[0] = (startPixel >> 16) & 0xFF;
                startColor[1] = (startPixel >> 8) & 0xFF;
                startColor[2] = (startPixel) & 0xFF;
            }
            //do first call to floodfill
            LinearFill(x, y);
            //ranges now contains all the ranges to fill
            while (ranges.size() > 0) {
                //get next range off the stack
                FloodFillRange range = ranges.remove();


                //check above and below each pixel in the floodfill range
                int upY = range.Y - 1;
                int downY = range.Y + 1;
                int upPixel = (width * (range.Y - 1)) + range.startX;
                int downPixel = (width * (range.Y + 1)) + range.startX;

                // upPixel and downPixel advance along with i, so each column of the run is tested
                // in the rows above and below, and a passing unchecked pixel there starts a new
                // LinearFill.
                for (int i = range.startX; i <= range.endX; i++) {
                    //start fill upwards
                    if (range.Y > 0) {
                        if ((!pixelsChecked[upPixel]) && CheckPixel(upPixel))
                            LinearFill(i, upY);
                    }

                    //start fill downwards
                    if (range.Y < (height - 1)) {
                        if ((!pixelsChecked[downPixel]) && CheckPixel(downPixel))
                            LinearFill(i, downY);
                    }
                    //scan next pixel
                    downPixel++;
                    upPixel++;
                }
            }
            // finBm1 is transparent except on the filled pixels, so drawing it onto the activity's
            // mBitmap paints only the region, at fillColor's alpha.
            try {
                Bitmap finBm1 = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
                finBm1.setPixels(pixels2, 0, width, 1, 1, width - 1, height - 1);
                Canvas canvasd = new Canvas(mBitmap);
                Paint paintsd = new Paint(Paint.ANTI_ALIAS_FLAG);
                canvasd.drawBitmap(mBitmap, 0, 0, paintsd);
                canvasd.drawBitmap(finBm1, 0, 0, paintsd);
            } catch (Exception e) {

            }
            try {
                // Shaded fills first rebuild paintsh when randomshade is 1. They then cover
                // alphaImage with it and keep it only where finBm1 is filled, before drawing the
                // result over the solid fill already on mBitmap.
                if (bpath) {
                    try {
                            if (randomshade==1) {myView.setShadeColor("sf");}} catch (Exception e) {}
                    Bitmap finBm1 = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
                    finBm1.setPixels(pixels2, 0, width, 1, 1, width - 1, height - 1);

                    Bitmap alphaImage = Bitmap.createBitmap(finBm1.getWidth(), finBm1.getHeight(), Bitmap.Config.ARGB_8888);
                    Bitmap maskImage = Bitmap.createBitmap(finBm1.getWidth(), finBm1.getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(alphaImage);
                    Path circlePath = new Path();
                    circlePath.moveTo(width * 0.27f,0);
                    circlePath.lineTo(width * 0.73f,0);
                    circlePath.lineTo(width * 0.92f,height);
                    circlePath.lineTo(width * 0.08f,height);
                    circlePath.lineTo(width * 0.27f,0);
                    paintsh.setColor(0xff800000);
                    canvas.drawPath(circlePath, paintsh);
                    canvas.drawCircle(200, 200, 200, paintsh);
                    canvas.drawRect(0, 0, width, height, paintsh);
                    Canvas maskCanvas = new Canvas(alphaImage);
                    Paint maskedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // DST_IN keeps alphaImage weighted by the alpha of finBm1, which is zero
                    // outside the region.
                    maskedPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    maskCanvas.drawBitmap(maskImage, 0, 0, null);
                    maskCanvas.drawBitmap(finBm1, 0, 0, maskedPaint);
                    maskedPaint.setXfermode(null);

                    // Both branches draw the overlay onto mBitmap; finalBm is set only when it is
                    // still null.
                    if (finalBm != null) {
                        Canvas canvasd = new Canvas(mBitmap);
                        Paint paintsd = new Paint(Paint.ANTI_ALIAS_FLAG);
                        canvasd.drawBitmap(mBitmap, 0, 0, paintsd);
                        canvasd.drawBitmap(alphaImage, 0, 0, paintsd);
                    } else {
                        finalBm = alphaImage;
                        Canvas canvasd = new Canvas(mBitmap);
                        Paint paintsd = new Paint(Paint.ANTI_ALIAS_FLAG);
                        canvasd.drawBitmap(mBitmap, 0, 0, paintsd);
                        canvasd.drawBitmap(alphaImage, 0, 0, paintsd);
                    }

                    finBm1.recycle();
                    maskImage.recycle();
                }
            } catch (Exception e) {

            }
            // Zoom and pan are reset while the view is rendered for history, so the snapshot is
            // the unzoomed picture, and are restored after. With myView null, the catch skips all
            // of it.
            try{
            myView.invalidate();
            scaleFactor1 = scaleFactor;
            myView.translateX1 = myView.translateX;
            myView.translateY1 = myView.translateY;
            scaleFactor = 1.0f;
            myView.translateX = 0;
            myView.translateY = 0;
            myView.updateHistory(myView.getBitmap());
            scaleFactor = scaleFactor1;
            myView.translateX = myView.translateX1;
            myView.translateY = myView.translateY1;
            myView.invalidate();}catch (Exception e){}


        }

        /**
         * Fills from (x, y) leftward, then rightward, while pixels stay inside the row, unchecked
         * and passing, then queues the run. If columns 3 to 7 pass and x is 5, the left loop fills
         * 5, 4 and 3, stops at 2, and fillL++ gives 3; the right loop fills 5 to 7, stops at 8,
         * and the range is 3 to 7.
         */
        protected void LinearFill(int x, int y) {
            //find left side, filling along the way
            int fillL = x;
            int fillR = x;

            int currentPixel = (width * y) + x;
            do {
                pixels[currentPixel] = fillColor;
                pixels2[currentPixel] = fillColor;
                pixelsChecked[currentPixel] = true;
                fillL--;
                currentPixel--;
            } while (fillL >= 0 && !pixelsChecked[currentPixel] && CheckPixel(currentPixel));
            fillL++;

            //find right side, filling along the way
            currentPixel = (width * y) + x;
            do {
                pixels[currentPixel] = fillColor;
                pixels2[currentPixel] = fillColor;
                pixelsChecked[currentPixel] = true;
                fillR++;
                currentPixel++;
            } while (fillR < width && !pixelsChecked[currentPixel] && CheckPixel(currentPixel));
            fillR--;
            //add range to queue
            FloodFillRange r = new FloodFillRange(fillL, fillR, y);
            ranges.offer(r);
        }


    }

    /**
     * Back shows the exit dialog; super is not called, and the method returns false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            CustomDialogCreateGif cdd = new CustomDialogCreateGif(
                    ClrngMain.this);
            cdd.show();

        }

        return false;

    }

    /**
     * Exit prompt with the text field hidden: yes saves the picture and finishes the activity,
     * while no only closes the prompt.
     */
    public class CustomDialogCreateGif extends Dialog implements View.OnClickListener {
        public Activity c;

        public Dialog d;

        public Button yes, no;
        public EditText edit;

        public CustomDialogCreateGif(Activity a) {

            super(a);
            this.c = a;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.gfprompt);

            yes = (Button) findViewById(R.id.btn_yes);
            no = (Button) findViewById(R.id.btn_no);

            edit = (EditText) findViewById(R.id.edit);

            yes.setOnClickListener(this);
            no.setOnClickListener(this);
            TextView rate = (TextView) findViewById(R.id.txt_dia);
            rate.setText("You want to Exit ?");
            edit.setVisibility(View.INVISIBLE);

        }

        /**
         * Saves what MyView shows, at its current zoom, as a quality-100 JPEG. A file picture is
         * overwritten in place, while a built-in one goes to an app-named folder on external
         * storage as Paths plus ".jpg". The file is then added to MediaStore, and finish runs even
         * if the file cannot be opened.
         */
        public void Save2() {
            View editView2 = getCurrentFocus();
            if (editView2 != null) {
                InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm2.hideSoftInputFromWindow(editView2.getWindowToken(), 0);
            }
            Bitmap b = null;
            FileOutputStream fOutputStream = null;
            try {
                b = myView.getBitmap();
                File dir = new File(Environment.getExternalStorageDirectory()
                        + "/" + getString(R.string.app_name) + "/");
                dir.mkdirs();
                File file = null;
                String fileName;
                if (PathsOLD.equals("yes")) {
                    fileName = sid;
                    file = new File(sid);
                } else {
                    fileName = Paths + ".jpg";
                    file = new File(dir, fileName);
                }
                Log.d("image", "" + fileName);
                fOutputStream = new FileOutputStream(file);
                b.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
                try {
                    fOutputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    fOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                MediaStore.Images.Media.insertImage(getContentResolver(),
                        file.getAbsolutePath(), file.getName(), file.getName());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            finish();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.btn_yes:

                    // From API 23 the write permission is checked at run time. Without it a
                    // request is made, and a grant leads onRequestPermissionsResult to do nothing
                    // more, so saving waits for another tap on yes.
                    if (android.os.Build.VERSION.SDK_INT >= 23) {
                        if (checkPermission()) {
                            Save2();

                        } else {
                            requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                                    PERMISSION_REQUEST_CODE);

                        }
                    } else {
                        Save2();
                    }

                    break;

                case R.id.btn_no:
                    dismiss();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE has been granted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(ClrngMain.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (result == PackageManager.PERMISSION_GRANTED) {

            return true;

        } else {

            return false;

        }
    }

    /**
     * When the system says a rationale should be shown, only a toast appears and no request is
     * made; otherwise the permission is requested with PERMISSION_REQUEST_CODE.
     */
    private void requestPermission() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(ClrngMain.this, "Write External Storage permission allows us to save files. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * A denial, or an empty result from a cancelled request, shows a toast and ends the activity;
     * a grant does nothing further here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(ClrngMain.this,"The app was not allowed to write in your storage",Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
        }
    }
}
