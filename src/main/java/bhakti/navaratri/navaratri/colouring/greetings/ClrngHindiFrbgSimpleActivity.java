/*
 * Composes a greeting card on screen and writes it out as a JPEG. The user picks one of fifteen
 * frames, which becomes the background of img, and adds sticker bitmaps and rendered text as
 * movable overlays on the DraggableImageView; the overlay view starts disabled and is re-enabled
 * by the frame buttons, among others. Text comes from a template screen: its "hindi" extra fills
 * the preview in a font and colour dialog, colour picks return through colorChanged, and OK turns
 * the preview into an overlay bitmap. Save2, shares and set each capture the iv_gesture1
 * FrameLayout's drawing cache into a timestamped file in a folder named after the app under
 * external storage, track its name in cardFileName, and hand the path on to ClrngMain, a share
 * chooser or the live wallpaper settings. Static fields such as tf, FontColor and TextToShow carry
 * text styling between the dialog and createAText.
 */
package bhakti.navaratri.navaratri.colouring.greetings;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import bhakti.navaratri.navaratri.colouring.greetings.ColorPickerDialog2.OnColorChangedListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ktmt.vlcamera.activities.helper.GestureEditActivityHelper;
import com.ktmt.vlcamera.custom.BaseActivity;
import com.ktmt.vlcamera.custom.DraggableImageView;
import com.ktmt.vlcamera.model.DraggableBitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ClrngHindiFrbgSimpleActivity extends BaseActivity implements OnClickListener, OnColorChangedListener {
	TextView tv2;
	public static Bitmap refresh;
	public Bitmap defaultBitmap;
	public static Bitmap refreshbmp;
	public static Bitmap changedbitmap;
	/**
	 * Typeface picked last in the text dialog and read by createAText; it stays null until a font
	 * label is tapped and, being static, keeps its value across instances of this activity.
	 */
	public static Typeface tf;
	/**
	 * Set by the dialog's OK button from the hidden EditText and read by createAText as the text
	 * it draws.
	 */
	public static String TextToShow;
	public static int ii;
	/**
	 * Created in onCreate with this activity; it shows the blank starting background and draws
	 * text accepted through addtextListener.
	 */
	GestureEditActivityHelper mActivityHelper;
	/**
	 * Callback for the helper's text popup: non-empty text is drawn with getCurrentTextColor(),
	 * which returns mCurrentTextColor, not the FontColor that colorChanged sets; cancel does
	 * nothing.
	 */
	GestureEditActivityHelper.popupTextEditListener addtextListener = new GestureEditActivityHelper.popupTextEditListener() {

		public void onOkClick(String gettext) {
			if (gettext.length() == 0)
				return;
			mActivityHelper.addTextToBitmap(gettext, getCurrentTextColor());
		}

		public void onCancelClick(){
		}
	};
	private SparseArray<TextView> mTextViews;
	/** Current texts color. */
	private int mCurrentTextColor;
	public static int bordercolor;
	/**
	 * Last colour from the picker, whether it was meant for text or shadow; colorChanged writes it
	 * and createAText reads it, and it starts at 0.
	 */
	public static int FontColor;
	/**
	 * Only logged by createAText, which sets a fixed 30 sp text size instead.
	 */
	public static int FontSize = 18;// size
	public static double border = 0.01;
	private float curScale = 1F;
	private float curRotate = 0F;
	/**
	 * Overlay view for stickers and text; its enabled flag is turned off while a frame is chosen
	 * or a card is saved, and turned on again by the buttons that add to the card.
	 */
	private DraggableImageView mImageView;
	/**
	 * Request codes; TEMPLATE_SELECTION (12), the one onActivityResult matches, must keep a value
	 * different from these, or a result under one would be taken for the other.
	 */
	private static int RESULT_LOAD_CAMERA = 111;
	Bitmap loadedBitmap = null;
	private static int RESULT_LOAD_IMAGE = 1;
	private static int RESULT_LOAD_IMAGE1 = 2;
	Uri selectedImage;
	int height, width;
	String bpath = " ";
	/**
	 * The iv_gesture1 frame whose drawing cache becomes the card file, so only what lies inside
	 * this layout ends up in the JPEG.
	 */
	FrameLayout drawingLayout;
	ImageView imageView;
	private Bitmap mBitmap = null;
	Bitmap bitmap;
	/**
	 * Replaced in onCreate by the app_name string; it names the folder under the external storage
	 * root where each card is written and from which shares and set rebuild the path.
	 */
	String appname = "app";
	CustomTextView textsample;
	private String mPath;
	String packagename="app";
	ImageView img;
	String imgSaved;
	FileOutputStream out;
	ByteArrayOutputStream byteStream;
	File imgFile;
	RelativeLayout relativeLayout;
	private Bitmap mRawBitmap;
	public  LinearLayout pictureLayout;
	private static final int SELECT_PICTURE = 1;
	private int CAMERA_REQUEST1=1;
	String name;
	/**
	 * Chooses what colorChanged recolours: 0, set by the font colour button, changes the preview's
	 * text colour; 1, set by the shadow button, changes its shadow. Each button sets it just
	 * before opening the picker.
	 */
	int shadowortext=0;
	Bitmap myBitmap;
	HorizontalScrollView sticks;
	HorizontalScrollView frames;
	Button facebookimg;
	Button camera;
	/**
	 * Looked up with the same id as drawingLayout, so both fields refer to one view.
	 */
	public FrameLayout createTextFrameLayout;
	float[] floatScale;
	int defaultSpinnerScaleSelection;
	String[] strScale;
	private ArrayAdapter<String> adapterScale;
	Uri chosenImageUri;
	Uri contentUri;
	LinearLayout lineartxt, lintext;
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	int mode = 0;
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	PointF start = new PointF();
	PointF mid = new PointF();
	float oldDist = 1f;
	Bitmap share;
	/**
	 * The activity itself, kept as a Context for building the text dialog.
	 */
	final Context context = this;
	private int offset_x = 0;
	private int offset_y = 0;	
	/**
	 * Values accepted by the static flip; any other type makes it return null.
	 */
	public static final int FLIP_VERTICAL = 1;
	public static final int FLIP_HORIZONTAL = 2;
	int bmpWidth, bmpHeight;
	/**
	 * File name, without folder, of the last card written; Save2 and writeCard give it the form of
	 * current millis plus "no.jpg", and shares and set join it to the app folder right after
	 * writeCard has set it.
	 */
	String cardFileName;
	TextView framedown3text;
	SeekBar framedown3seek;
	int index;
	protected View MyView;
	/**
	 * Default-preferences key under which colorChanged stores the last pick; both colour buttons
	 * start the picker from it, or from black when nothing is stored yet.
	 */
	private static final String COLOR_PREFERENCE_KEY = "color";
	/**
	 * Text shown in the dialog preview; onActivityResult replaces this default with the template's
	 * "hindi" extra plus a trailing space.
	 */
	String textsamplestr="Hindi";
	int facebookStarted=0;
	private ProgressDialog mProgressBar;
	/**
	 * Request code for the storage permission prompt; onRequestPermissionsResult matches on it.
	 */
	private static final int PERMISSION_REQUEST_CODE = 100;

	AdView mAdView;

	/**
	 * Sets up the full-screen editor: loads the layout, adds a banner ad, gives the helper a blank
	 * background, hides the sticker and text strips, and wires the fifteen frame buttons, the save
	 * button and the template button. Anonymous listeners do the work; the activity's own onClick
	 * is empty.
	 */
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Window features must be requested before setContentView, so these calls come first; the
		// flag hides the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Views are looked up only after this, since findViewById searches the content view set
		// here.
		setContentView(R.layout.clrngfrbgactivity_gesture);

		mActivityHelper = new GestureEditActivityHelper( this);

		mImageView = (DraggableImageView) findViewById(R.id.edit_imageview);

		// Create an ad.
		mAdView = new AdView(this);
		// The ad unit id comes from the ad_unit_idb string resource, and the banner is added in
		// code as the last child of rootViewGroup.
		mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdListener(new ToastAdListener(this));

		// Add the AdView to the view hierarchy.
		LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(  WindowManager.LayoutParams.MATCH_PARENT,  WindowManager.LayoutParams.WRAP_CONTENT);
		layout.addView(mAdView, params);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		// Loads an ad with a default request; ToastAdListener, set above, receives the ad events.
		mAdView.loadAd(adRequest);


		facebookimg = (Button) findViewById(R.id.facebook);
		
		mTextViews = new SparseArray<TextView>();

		// Taken here so the save folder is named after the app; until now the field holds "app".
		appname = getResources().getString(R.string.app_name);
		packagename = getPackageName();

		// trans480 is decoded and handed to the helper as the starting background, with null as
		// its first argument.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.trans480);
		mActivityHelper.displayPreviewImagebg(null, ClrngHindiFrbgSimpleActivity.this, bitmap);
		
		frames = (HorizontalScrollView) findViewById(R.id.scroll);
		sticks = (HorizontalScrollView) findViewById(R.id.scrollstk);

		lineartxt = (LinearLayout) findViewById(R.id.lineartxt);
	
		// Only the frame strip stays visible at start, so the first choice offered is a frame.
		lineartxt.setVisibility(View.INVISIBLE);
		sticks.setVisibility(View.INVISIBLE);

		createTextFrameLayout = (FrameLayout) findViewById(R.id.iv_gesture1);

		// Same id as createTextFrameLayout; Save2 looks it up again before each capture.
		drawingLayout = (FrameLayout) findViewById(R.id.iv_gesture1);	
		img = (ImageView) findViewById(R.id.imageView1);


			// Overlays cannot be moved until a frame is chosen; every frame button enables the
			// view again.
			mImageView.setEnabled(false);

			// Button fmN does not always show gaN: fm1 to fm7 show ga2 to ga8, fm8 shows ga1, and
			// fm9 to fm15 show ga9 to ga15.
			final ImageButton frm1 = (ImageButton) findViewById(R.id.fm1);
			final ImageButton frm2 = (ImageButton) findViewById(R.id.fm2);
			final ImageButton frm3 = (ImageButton) findViewById(R.id.fm3);
			final ImageButton frm4 = (ImageButton) findViewById(R.id.fm4);
			final ImageButton frm5 = (ImageButton) findViewById(R.id.fm5);
			final ImageButton frm6 = (ImageButton) findViewById(R.id.fm6);
			final ImageButton frm7 = (ImageButton) findViewById(R.id.fm7);
			final ImageButton frm8 = (ImageButton) findViewById(R.id.fm8);
			final ImageButton frm9 = (ImageButton) findViewById(R.id.fm9);
			final ImageButton frm10 = (ImageButton) findViewById(R.id.fm10);
			final ImageButton frm11 = (ImageButton) findViewById(R.id.fm11);
			final ImageButton frm12 = (ImageButton) findViewById(R.id.fm12);
			final ImageButton frm13 = (ImageButton) findViewById(R.id.fm13);
			final ImageButton frm14 = (ImageButton) findViewById(R.id.fm14);
			final ImageButton frm15 = (ImageButton) findViewById(R.id.fm15);
			

			// Each frame listener does the same three steps: set the frame drawable as img's
			// background, enable the overlay view, and hide the frame strip so the whole card is
			// visible.
			frm15.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					img.setBackgroundResource(R.drawable.ga15);
					mImageView.setEnabled(true);
					frames.setVisibility(View.INVISIBLE);
				}
			});
			frm14.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					img.setBackgroundResource(R.drawable.ga14);
					mImageView.setEnabled(true);
					frames.setVisibility(View.INVISIBLE);
				}
			});
			frm13.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					img.setBackgroundResource(R.drawable.ga13);
					mImageView.setEnabled(true);					
					frames.setVisibility(View.INVISIBLE);
				}
			});
			frm1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					img.setBackgroundResource(R.drawable.ga2);
					mImageView.setEnabled(true);
					frames.setVisibility(View.INVISIBLE);
				}
			});

			frm2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					img.setBackgroundResource(R.drawable.ga3);
					mImageView.setEnabled(true);
					frames.setVisibility(View.INVISIBLE);
				}
			});
			frm3.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					img.setBackgroundResource(R.drawable.ga4);
					mImageView.setEnabled(true);
					frames.setVisibility(View.INVISIBLE);
				}
			});
			frm4.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					img.setBackgroundResource(R.drawable.ga5);
					mImageView.setEnabled(true);
					frames.setVisibility(View.INVISIBLE);
				}
			});

			frm5.setOnClickListener(new OnClickListener() {

				
				@Override
				public void onClick(View arg0) {
					img.setBackgroundResource(R.drawable.ga6);	
					mImageView.setEnabled(true);
					frames.setVisibility(View.INVISIBLE);
				}
			});

			frm6.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					img.setBackgroundResource(R.drawable.ga7);
					mImageView.setEnabled(true);
					frames.setVisibility(View.INVISIBLE);
				}
			});
			frm7.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {					
					img.setBackgroundResource(R.drawable.ga8);
					mImageView.setEnabled(true);
					frames.setVisibility(View.INVISIBLE);
				}
			});
			frm8.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {					
					img.setBackgroundResource(R.drawable.ga1);	
					mImageView.setEnabled(true);
					frames.setVisibility(View.INVISIBLE);
				}
			});
			frm9.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					img.setBackgroundResource(R.drawable.ga9);
					mImageView.setEnabled(true);
					frames.setVisibility(View.INVISIBLE);
				}
			});
			frm10.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					img.setBackgroundResource(R.drawable.ga10);
					mImageView.setEnabled(true);
					frames.setVisibility(View.INVISIBLE);
				}
			});
			frm11.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					img.setBackgroundResource(R.drawable.ga11);
					mImageView.setEnabled(true);			
					frames.setVisibility(View.INVISIBLE);
				}
			});
			frm12.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					img.setBackgroundResource(R.drawable.ga12);	
					mImageView.setEnabled(true);			
					frames.setVisibility(View.INVISIBLE);
				}
			});
			// Save button: writes the card through Save2, which then leaves this screen.
			final Button picture = (Button) findViewById(R.id.button1);

			picture.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// From API 23 writing external storage needs a runtime grant. Without it the
					// system prompt is shown and nothing is saved; onRequestPermissionsResult only
					// logs the answer, so the user taps again after granting.
					if (Build.VERSION.SDK_INT >= 23) {
						if (checkPermission()) {
							Save2();
						} else {
							requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
									PERMISSION_REQUEST_CODE);

						}
					} else {
						// Below API 23 permissions are granted at install time, so Save2 runs
						// directly.
						Save2();
					}




				}
			});

			// Template button: hides all three strips and opens MainActivityTT; the chosen text
			// returns through onActivityResult under TEMPLATE_SELECTION.
			facebookimg.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					sticks.setVisibility(View.INVISIBLE);
					frames.setVisibility(View.INVISIBLE);
					lineartxt.setVisibility(View.INVISIBLE);
					
					Intent intent = new Intent(ClrngHindiFrbgSimpleActivity.this, MainActivityTT.class);
					startActivityForResult(intent, TEMPLATE_SELECTION);
					facebookStarted = 1;

				}
			});
}

	

		/**
		 * Captures the whole iv_gesture1 FrameLayout (frame background plus overlays) through its
		 * drawing cache and writes it as a JPEG at quality 100. On success it opens ClrngMain with
		 * the absolute path as "state" and finishes this activity. On any exception it stays here,
		 * gives editing back and says the card was not saved.
		 */
		public void Save2() {
			// Editing is switched off for the capture and, on success, not switched back, since
			// the activity finishes.
			mImageView.setEnabled(false);

			sticks.setVisibility(View.INVISIBLE);
			frames.setVisibility(View.INVISIBLE);

			drawingLayout = (FrameLayout) findViewById(R.id.iv_gesture1);
			img = (ImageView) findViewById(R.id.imageView1);
			// getDrawingCache yields a bitmap only while the cache is enabled, so this comes
			// first; both the success and the failure path disable it again.
			drawingLayout.setDrawingCacheEnabled(true);
			Bitmap bitmapp = drawingLayout.getDrawingCache();
			try {
				File sdCardDirectory = new File(Environment
						.getExternalStorageDirectory() + "/" + appname
						+ "/");
				// mkdirs returns false when the folder already exists, so its result is not
				// checked; a folder that truly cannot be made shows up as the FileOutputStream
				// failure below.
				sdCardDirectory.mkdirs();
				// The file name is the current millis followed by "no.jpg", e.g.
				// "123456789no.jpg", the same form that writeCard gives the file that shares() and
				// set() rebuild from appname and cardFileName.
				cardFileName = Long.toString(System.currentTimeMillis())
						+ "no.jpg";
				Log.d("image", "" + cardFileName);
				File image1 = new File(sdCardDirectory, cardFileName);
				FileOutputStream output1 = new FileOutputStream(image1);
				// JPEG has no alpha channel, so transparent parts of the capture are not kept as
				// transparency in the file.
				bitmapp.compress(CompressFormat.JPEG, 100, output1);
				try {
					output1.flush();
				} catch (Exception e) {
				}
				try {
					output1.close();

				} catch (Exception e) {

				}
				drawingLayout.setDrawingCacheEnabled(false);
				Toast.makeText(getApplicationContext(),
						"File is Saved in  " + image1, Toast.LENGTH_SHORT).show();
				Log.d("post wall", "" + bitmapp);

				Intent i = new Intent(ClrngHindiFrbgSimpleActivity.this, ClrngMain.class);
				i.putExtra("state", "" + image1.toString());
				startActivity(i);
				// Finishing removes the editor from the back stack, so Back from ClrngMain does
				// not return to it.
				ClrngHindiFrbgSimpleActivity.this.finish();

			} catch (Exception e) {
				// The failure path switches the cache off and makes the overlays editable again;
				// the strips hidden above stay hidden.
				drawingLayout.setDrawingCacheEnabled(false);
				mImageView.setEnabled(true);
				Toast.makeText(getApplicationContext(), "The card could not be saved", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}

		}
		
	
		private static final String APP_ID = "33333333";
		private static final String TAG = "GestureImageActivity";
		private static final String[] PERMISSIONS = {"publish_stream"};
		private static final String TOKEN = "access_token";
		private static final String EXPIRES = "expires_in";
		private static final String KEY = "facebook-credentials";
		private String messageToPost;
		/**
		 * Request code for MainActivityTT; onActivityResult acts only on this value.
		 */
		public static final int TEMPLATE_SELECTION = 12;
		
	
	/**
	 * Resolves a content uri to a file path through the media DATA column of the first row;
	 * managedQuery ties the cursor's lifetime to the activity. The query must return at least one
	 * row, or reading the column after moveToFirst throws.
	 */
	public String getPath(Uri uri, Activity activity) {
		Cursor cursor = activity.managedQuery(uri, new String[] { MediaStore.Images.Media.DATA }, null,
				null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	/**
	 * Decodes the selected image in two steps so only the header is read first; the second decode
	 * halves each side, e.g. 4000 x 3000 becomes 2000 x 1500, which as ARGB_8888 takes 2000 × 1500
	 * × 4 = 12,000,000 bytes. The result is kept in loadedBitmap.
	 */
	private void setImage() {
		String path = getPath(selectedImage, ClrngHindiFrbgSimpleActivity.this);
		BitmapFactory.Options options3 = new BitmapFactory.Options();
		// With inJustDecodeBounds set, the call fills outWidth and outHeight and returns no
		// bitmap.
		options3.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options3);

		int wWidth = options3.outWidth;

		int wHeight = options3.outHeight;

		int halfWidth = wWidth / 2;
		int halfHeight = wHeight / 2;
		options3.inJustDecodeBounds = false;
		options3.inDither = false;
		options3.inSampleSize =2;
		options3.inScaled = false;
		options3.inPreferredConfig = Config.ARGB_8888;
		loadedBitmap = BitmapFactory.decodeFile(path, options3);

	}

	/**
	 * Acts only on a successful return from the template screen; other request codes and cancelled
	 * results do nothing here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {	
			if (requestCode == TEMPLATE_SELECTION) {
				Bundle b=data.getExtras();
				// data and its extras must be non-null here. The trailing space is added to each
				// template text, and a missing "hindi" extra yields "null " through string
				// concatenation.
				textsamplestr=b.getString("hindi")+" ";
				// The dialog opens with the new text already in its preview.
				customAlertdialog();				
			}
		}
	}

	protected void onActivityResult2(final int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK
				&& null != data) {
			selectedImage = data.getData();	
			setImage();
		}
		if (RESULT_LOAD_CAMERA == 111) {
			if (resultCode == RESULT_OK) {
				selectedImage = data.getData();
				setImage();
			}

		}
	}

	protected void onActivityResult1() {
		Log.e("image", "" + bitmap);
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
		if (mPath != null) {
			bitmap = BitmapFactory.decodeFile("./mnt/sdcard/folder/subfolder/image.jpg", opt);

		}
		try {
			bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), chosenImageUri);
			Log.d("image", "" + bitmap);
		} catch (FileNotFoundException e) {
			Log.d("Exception", "FileNotFoundException");
			e.printStackTrace();
		} catch (IOException e) {
			Log.d("Exception", "IOException");
			e.printStackTrace();
		}
	}

	// And to convert the image URI to the direct file system path of the image
	// file
	private String getRealPathFromURI(Uri uri) {

		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(contentUri, proj, // Which columns to
				// return
				null, // WHERE clause; which rows to return (all rows)
				null, // WHERE clause selection arguments (none)
				null); // Order-by clause (ascending by name)

		if (cursor == null)
			return null;
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();

		return cursor.getString(column_index);
	}

	/**
	 * Removes whichever overlay is active in the view and redraws.
	 */
	public void delete(View view) {
		getImageView().deleteActiveBitmap();
		getImageView().invalidate();
	}

	/**
	 * Returns a new mirrored copy of src and leaves src unchanged. preScale(1, -1) mirrors top to
	 * bottom and (-1, 1) left to right, so in a 100 px wide bitmap the pixel in column 0 ends up
	 * in column 99. Filtering is on.
	 */
	public static Bitmap flip(Bitmap src, int type) {
		Bitmap dst;
		if (type == FLIP_VERTICAL) {
			Matrix m = new Matrix();
			m.preScale(1, -1);
			dst =Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);

		} else if (type == FLIP_HORIZONTAL) {
		
			Matrix m = new Matrix();
			m.preScale(-1, 1);
			dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);

		} else {
			return null;
			}
			return dst;
		}

	/**
	 * Calls the view's FlipActiveBitmap, then replaces the active overlay with a horizontally
	 * mirrored copy of its bitmap, added anew at scale 1f as stickers are. Any exception is
	 * swallowed, and steps already done stay done.
	 */
	public void flip(View view) {
		try {
			getImageView().FlipActiveBitmap();
			getImageView().invalidate();
			// mActiveBitmap is read after FlipActiveBitmap, so the copy starts from whatever that
			// call left in it.
			Bitmap flippedBitmap = flip(getImageView().mActiveBitmap.mBitmap, FLIP_HORIZONTAL);
			getImageView().deleteActiveBitmap();
			getImageView().invalidate();
			DraggableBitmap bitmap = new DraggableBitmap(flippedBitmap);
			getImageView().addOverlayBitmap(bitmap, 1f);
			getImageView().invalidate();
		} catch (Exception e) {
		}
	}
	/**
	 * Same sequence as flip(View), using the vertical mirror.
	 */
	public void flipv(View view) {
		try {
			getImageView().FlipActiveBitmap();
			getImageView().invalidate();
			Bitmap flippedBitmap = flip(getImageView().mActiveBitmap.mBitmap, FLIP_VERTICAL);
			getImageView().deleteActiveBitmap();
			getImageView().invalidate();
			DraggableBitmap bitmap = new DraggableBitmap(flippedBitmap);
			getImageView().addOverlayBitmap(bitmap, 1f);
			getImageView().invalidate();
		} catch (Exception e) {

		}
	}
	
	
	/**
	 * Writes the current card and offers it through the system share chooser as a file uri; the
	 * type, subject and text extras go to whichever app is picked.
	 */
	public void shares(View view) {
	try {	

	 final Intent intent = new Intent(Intent.ACTION_SEND);
	 intent.setType("image/jpg");
	intent.putExtra(Intent.EXTRA_EMAIL, "https://play.google.com/store/search?q="+getPackageName());
	intent.putExtra(Intent.EXTRA_SUBJECT, "Greetings Photo Frames camera & More apps by Example Studio");
	intent.putExtra(Intent.EXTRA_TEXT, "Thanks");
	// The card is written first, and the uri points at that file. A failure is told.
	writeCard();
	Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/"+appname+"/",cardFileName));
	Log.d("imageopen", "" +cardFileName);
	intent.putExtra(Intent.EXTRA_STREAM, uri);
	startActivity(Intent.createChooser(intent, "Send Email"));
	} catch (Exception e) {
		Toast.makeText(getApplicationContext(), "The card could not be shared", Toast.LENGTH_SHORT).show();
	}
	}

	/**
	 * Writes the composed card as Save2 does, under a new cardFileName, but stays on this screen, so
	 * shares() and set() hand on a file that holds the card as it is now.
	 */
	private void writeCard() throws IOException {
		File sdCardDirectory = new File(Environment.getExternalStorageDirectory() + "/" + appname + "/");
		sdCardDirectory.mkdirs();
		// The name stays local until the write succeeds, so a failed write leaves cardFileName
		// naming the last card that was written.
		String name = Long.toString(System.currentTimeMillis()) + "no.jpg";
		drawingLayout.setDrawingCacheEnabled(true);
		try {
			FileOutputStream output1 = new FileOutputStream(new File(sdCardDirectory, name));
			drawingLayout.getDrawingCache().compress(CompressFormat.JPEG, 100, output1);
			output1.close();
		} finally {
			// The cache is switched off even when the write throws, so the next capture starts
			// fresh.
			drawingLayout.setDrawingCacheEnabled(false);
		}
		cardFileName = name;
	}
		
	/**
	 * Shows the text strip, writes the card, records its path in the cube2settings preferences and
	 * opens the system live wallpaper screen. If writing fails, it stops after a toast and nothing
	 * is stored.
	 */
	public void set(View view) {
		mImageView.setEnabled(true);
		sticks.setVisibility(View.INVISIBLE);
		lineartxt.setVisibility(View.VISIBLE);
		frames.setVisibility(View.INVISIBLE);
		
		
		
		
		// The stored path must name a file, so the card is written first.
		try {
			writeCard();
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "The card could not be saved", Toast.LENGTH_SHORT).show();
			return;
		}
		// The key names and the "paths" value are the contract with whatever reads cube2settings,
		// so they must stay unchanged. The wallpaper named below is in this package, so the file
		// is private to it.
		SharedPreferences settings = getSharedPreferences("cube2settings",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putBoolean("is", false);
		editor.putString("set_background", "paths");
		// Built the same way writeCard built the file, e.g. storage root, then app name, then
		// 123456789no.jpg.
		editor.putString("pathsownkiss",Environment.getExternalStorageDirectory() + "/"+appname+"/"+cardFileName);
		// commit writes synchronously, so the values are stored before the wallpaper screen
		// starts.
		editor.commit();
		Intent intent = new Intent();
		try {
			// From API 16 the preview for one named live wallpaper can be opened directly; the
			// component is ClrngMain in this class's Java package.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(
						ClrngHindiFrbgSimpleActivity.class.getPackage().getName(), ClrngMain.class.getCanonicalName()));
				// Request code 0 is not handled by onActivityResult, so whatever that screen
				// returns is dropped.
				startActivityForResult(intent, 0);
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);

			} else {
				// Older versions get the general live wallpaper chooser; when no activity can show
				// it, the exception is swallowed and no toast appears.
				try {
					Intent i = new Intent();
					i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					startActivity(i);
					Toast.makeText(getApplicationContext(),"Set Live Wallpaper", Toast.LENGTH_SHORT).show();

				} catch (ActivityNotFoundException invokeWallpaperIntentFailure) {

				}

			}
		} catch (Exception snaf) {

		}

	}

	/**
	 * Shows only the sticker strip and enables overlay editing.
	 */
	public void setwall(View view) {
		mImageView.setEnabled(true);
		sticks.setVisibility(View.VISIBLE);
		lineartxt.setVisibility(View.INVISIBLE);
		frames.setVisibility(View.INVISIBLE);
	}

	public DraggableImageView getImageView() {
		return mImageView;
	}

	public Bitmap getRawBitmap() {
		return mRawBitmap;
	}

	public void setRawBitmap(Bitmap rawBitmap) {
		mRawBitmap = rawBitmap;
	}

	/**
	 * Read by addtextListener; only setCurrentTextColor changes it, and colorChanged does not call
	 * it.
	 */
	public int getCurrentTextColor() {
		return mCurrentTextColor;
	}

	public void setCurrentTextColor(int currentTextColor) {
		mCurrentTextColor = currentTextColor;
	}
	
	
	
		/**
		 * Shows only the frame strip and disables overlay editing while a frame is chosen; the
		 * frame buttons enable it again.
		 */
		@SuppressLint("NewApi")
		public void rate(View view) {
			mImageView.setEnabled(false);
			lineartxt.setVisibility(View.INVISIBLE);
			sticks.setVisibility(View.INVISIBLE);
			frames.setVisibility(View.VISIBLE);
		}

	/**
	 * st1 to st40 differ only in the drawable: stN adds pN. Each call hides the sticker strip,
	 * decodes a fresh bitmap and adds it as a new overlay at scale 1f, so tapping the same sticker
	 * twice gives two separate overlays.
	 */
	public void st1(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);
		// decodeResource scales the drawable for screen density, so a sticker's pixel size depends
		// on the density folder that holds it.
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p1);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st2(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p2);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st3(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p3);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st4(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p4);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st5(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p5);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st6(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p6);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st7(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p7);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st8(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p8);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st9(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p9);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st10(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p10);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st11(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p11);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st12(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p12);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st13(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p13);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st14(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p14);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st15(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p15);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st16(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p16);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st17(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p17);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st18(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p18);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st19(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p19);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st20(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p20);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st21(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p21);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st22(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p22);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st23(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p23);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st24(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p24);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st25(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p25);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st26(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p26);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st27(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p27);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st28(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p28);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st29(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p29);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st30(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);		
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p30);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st31(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p31);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st32(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p32);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st33(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p33);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st34(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p34);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st35(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p35);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st36(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p36);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st37(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p37);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st38(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p38);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st39(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p39);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}

	public void st40(View view) {
		sticks.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);	
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.p40);
		DraggableBitmap drag = new DraggableBitmap(bitmap);
		getImageView().addOverlayBitmap(drag, 1f);
		getImageView().invalidate();
	}
	

	
	/**
	 * Opens the store page for appId through the market scheme and, when starting that throws, for
	 * example with ActivityNotFoundException, retries with the web address; a failure of the
	 * second start is not caught.
	 */
	public void searchonPlay(String appId) {
		try {
			Intent appintent = new Intent(Intent.ACTION_VIEW);
			String marketUrl = "market://details?id=" + appId;
			appintent.setData(Uri.parse(marketUrl));
			startActivity(appintent);
		} catch (Exception anfe) {
			String webUrl = "https://play.google.com/store/apps/details?id=" + appId;
			Intent appintent1 = new Intent(Intent.ACTION_VIEW);
			appintent1.setData(Uri.parse(webUrl));
			startActivity(appintent1);
		}
	}
	/**
	 * Builds a new full-screen text dialog on each call. The preview textsample shows
	 * textsamplestr; 18 font labels each show their own font and, when tapped, apply it to the
	 * preview and to tf; two buttons open ColorPickerDialog2 for text or shadow colour. OK turns
	 * the preview into an overlay bitmap, and cancel just closes.
	 */
	public void customAlertdialog() {
		
	
		
		// Theme_Light without a title makes the dialog fill the screen.
		final Dialog alert = new Dialog(context, android.R.style.Theme_Light);
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alert.setContentView(R.layout.drawtextcustom);	
		lintext = (LinearLayout) alert.findViewById(R.id.lintext);		
	    // Kept in a field because colorChanged, called later by the picker, recolours this view.
	    textsample = (CustomTextView) alert.findViewById(R.id.textView1);
	    textsample.setText(textsamplestr);
		final EditText addedText = (EditText) alert.findViewById(R.id.editText1);
		addedText.setHint("Type text here...");
		// The box is hidden, so the text comes from the template; its watcher still copies any
		// text set into it onto the preview.
		addedText.setVisibility(View.INVISIBLE);
				
		final Button btn = (Button) alert.findViewById(R.id.button1);
		btn.setText("Select a Font Color");
		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				shadowortext=0;
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ClrngHindiFrbgSimpleActivity.this);
				// Both colour buttons start from the last stored pick, or black on first use.
				int color = prefs.getInt(COLOR_PREFERENCE_KEY, Color.BLACK);
				
				// This activity is passed as the OnColorChangedListener, so the pick comes back
				// through colorChanged.
				new ColorPickerDialog2(ClrngHindiFrbgSimpleActivity.this,
						ClrngHindiFrbgSimpleActivity.this, color).show();
								
			}
		});
		final Button btn1 = (Button) alert.findViewById(R.id.button2);
		btn1.setText("Select Shadow Color");
		btn1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				shadowortext=1;
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ClrngHindiFrbgSimpleActivity.this);
				int color = prefs.getInt(COLOR_PREFERENCE_KEY, Color.BLACK);
				
				new ColorPickerDialog2(ClrngHindiFrbgSimpleActivity.this,
						ClrngHindiFrbgSimpleActivity.this, color).show();
								
			}
		});

		
		final ImageView okIcon = (ImageView) alert.findViewById(R.id.ok);
		final ImageView cancelIcon = (ImageView) alert.findViewById(R.id.cancel);
			
		final TextView ft1 = (TextView) alert.findViewById(R.id.txt1);
		// Each font is loaded once to style its own label and again on each tap. createFromAsset
		// throws when the asset is missing, so each of txt1.ttf to txt18.ttf must exist for the
		// dialog to open.
		Typeface tx = Typeface.createFromAsset(getAssets(), "txt1.ttf");
		ft1.setTypeface(tx);
		ft1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Typeface tx = Typeface.createFromAsset(getAssets(), "txt1.ttf");				
				textsample.setTypeface(tx);
				// tf is static, so createAText and later dialogs see the last font picked; a new
				// dialog does not apply it to its own preview.
				tf=tx;
			}
		});
		final TextView ft2 = (TextView) alert.findViewById(R.id.txt2);
		Typeface tx2 = Typeface.createFromAsset(getAssets(), "txt2.ttf");
		ft2.setTypeface(tx2);
		ft2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Typeface tx = Typeface.createFromAsset(getAssets(), "txt2.ttf");				
				textsample.setTypeface(tx);
				tf=tx;
			}
		});		
		final TextView ft3 = (TextView) alert.findViewById(R.id.txt3);
		Typeface tx3 = Typeface.createFromAsset(getAssets(), "txt3.ttf");
		ft3.setTypeface(tx3);
		ft3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Typeface tx = Typeface.createFromAsset(getAssets(), "txt3.ttf");				
				textsample.setTypeface(tx);
				tf=tx;
			}
		});
		final TextView ft4 = (TextView) alert.findViewById(R.id.txt4);
		Typeface tx4 = Typeface.createFromAsset(getAssets(), "txt4.ttf");
		ft4.setTypeface(tx4);
		ft4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Typeface tx = Typeface.createFromAsset(getAssets(), "txt4.ttf");			
				textsample.setTypeface(tx);
				tf=tx;
			}
		});
		final TextView ft5 = (TextView) alert.findViewById(R.id.txt5);
		Typeface tx5 = Typeface.createFromAsset(getAssets(), "txt5.ttf");
		ft5.setTypeface(tx5);
		ft5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Typeface tx = Typeface.createFromAsset(getAssets(), "txt5.ttf");				
				textsample.setTypeface(tx);
				tf=tx;
			}
		});
		final TextView ft6 = (TextView) alert.findViewById(R.id.txt6);
		Typeface tx6 = Typeface.createFromAsset(getAssets(), "txt6.ttf");
		ft6.setTypeface(tx6);
		ft6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Typeface tx = Typeface.createFromAsset(getAssets(), "txt6.ttf");		
				textsample.setTypeface(tx);
				tf=tx;
			}
		});
		final TextView ft7 = (TextView) alert.findViewById(R.id.txt7);
		Typeface tx7 = Typeface.createFromAsset(getAssets(), "txt7.ttf");
		ft7.setTypeface(tx7);
		ft7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Typeface tx = Typeface.createFromAsset(getAssets(), "txt7.ttf");
				textsample.setTypeface(tx);
				tf=tx;
			}
		});
		final TextView ft8 = (TextView) alert.findViewById(R.id.txt8);
		Typeface tx8 = Typeface.createFromAsset(getAssets(), "txt8.ttf");
		ft8.setTypeface(tx8);
		ft8.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Typeface tx = Typeface.createFromAsset(getAssets(), "txt8.ttf");
				textsample.setTypeface(tx);
				tf=tx;
			}
		});
		final TextView ft9 = (TextView) alert.findViewById(R.id.txt9);
		Typeface tx9 = Typeface.createFromAsset(getAssets(), "txt9.ttf");
		ft9.setTypeface(tx9);
		ft9.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Typeface tx = Typeface.createFromAsset(getAssets(), "txt9.ttf");
				textsample.setTypeface(tx);
				tf=tx;
			}
		});
		final TextView ft10 = (TextView) alert.findViewById(R.id.txt10);
		Typeface tx10 = Typeface.createFromAsset(getAssets(), "txt10.ttf");
		ft10.setTypeface(tx10);
		ft10.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Typeface tx = Typeface.createFromAsset(getAssets(), "txt10.ttf");
				textsample.setTypeface(tx);
				tf=tx;
			}
		});
		final TextView ft11 = (TextView) alert.findViewById(R.id.txt11);
		Typeface tx11 = Typeface.createFromAsset(getAssets(), "txt11.ttf");
		ft11.setTypeface(tx11);
		ft11.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Typeface tx = Typeface.createFromAsset(getAssets(), "txt11.ttf");
				textsample.setTypeface(tx);
				tf=tx;
			}
		});
		final TextView ft12 = (TextView) alert.findViewById(R.id.txt12);
		Typeface tx12 = Typeface.createFromAsset(getAssets(), "txt12.ttf");
		ft12.setTypeface(tx12);
		ft12.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Typeface tx = Typeface.createFromAsset(getAssets(), "txt12.ttf");
				textsample.setTypeface(tx);
				tf=tx;
			}
		});
		final TextView ft13 = (TextView) alert.findViewById(R.id.txt13);
		Typeface tx13 = Typeface.createFromAsset(getAssets(), "txt13.ttf");
		ft13.setTypeface(tx13);
		ft13.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Typeface tx = Typeface.createFromAsset(getAssets(), "txt13.ttf");
				textsample.setTypeface(tx);
				tf=tx;
			}
		});
		final TextView ft14 = (TextView) alert.findViewById(R.id.txt14);
		Typeface tx14 = Typeface.createFromAsset(getAssets(), "txt14.ttf");
		ft14.setTypeface(tx14);
		ft14.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Typeface tx = Typeface.createFromAsset(getAssets(), "txt14.ttf");
				textsample.setTypeface(tx);
				tf=tx;
			}
		});
		final TextView ft15 = (TextView) alert.findViewById(R.id.txt15);
		Typeface tx15 = Typeface.createFromAsset(getAssets(), "txt15.ttf");
		ft15.setTypeface(tx15);
		ft15.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Typeface tx = Typeface.createFromAsset(getAssets(), "txt15.ttf");
				textsample.setTypeface(tx);
				tf=tx;
			}
		});
		final TextView ft16 = (TextView) alert.findViewById(R.id.txt16);
		Typeface tx16 = Typeface.createFromAsset(getAssets(), "txt16.ttf");
		ft16.setTypeface(tx16);
		ft16.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Typeface tx = Typeface.createFromAsset(getAssets(), "txt16.ttf");
				textsample.setTypeface(tx);
				tf=tx;
			}
		});
		final TextView ft17 = (TextView) alert.findViewById(R.id.txt17);
		Typeface tx17 = Typeface.createFromAsset(getAssets(), "txt17.ttf");
		ft17.setTypeface(tx17);
		ft17.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Typeface tx = Typeface.createFromAsset(getAssets(), "txt17.ttf");
				textsample.setTypeface(tx);
				tf=tx;
			}
		});
		final TextView ft18 = (TextView) alert.findViewById(R.id.txt18);
		Typeface tx18 = Typeface.createFromAsset(getAssets(), "txt18.ttf");
		ft18.setTypeface(tx18);
		ft18.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Typeface tx = Typeface.createFromAsset(getAssets(), "txt18.ttf");
				textsample.setTypeface(tx);
				tf=tx;
			}
		});
	
		
		// OK turns the preview view itself into the overlay, so text, font, colour and shadow are
		// kept as shown.
		okIcon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v1) {
				
				Bitmap bitmap;
				// TextToShow gets the hidden box's text, not the preview's, so it is empty unless
				// something filled the box.
				TextToShow=addedText.getText().toString();
				textsample.buildDrawingCache(true);
				textsample.setDrawingCacheEnabled(true);
				// With radius 0, blurfast runs no pass and returns a copy. The copy is taken
				// before the cache is switched off on the next line, so the overlay does not share
				// the view's cache bitmap.
				bitmap = blurfast(textsample.getDrawingCache(true), 0);
				textsample.setDrawingCacheEnabled(false);

				// Enabled so the new overlay can be moved at once.
				mImageView.setEnabled(true);
				DraggableBitmap bitmap12 = new DraggableBitmap(bitmap);				
				getImageView().addOverlayBitmap(bitmap12, 1f);
				getImageView().invalidate();
				
				Log.v("ok",""+TextToShow);
				alert.dismiss();
			}
		});
		
		cancelIcon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				alert.dismiss();
			}
		});
		// Mirrors the EditText into the preview after each change.
		addedText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				textsample.setText(addedText.getText().toString());						
			}
		});
		// Shown last, once every listener is in place.
		alert.show();
	}

	

	/**
	 * Draws TextToShow into a fixed 250 × 80 bitmap with FontColor and tf at 30 sp and adds it as
	 * an overlay. The TextView is never attached to a window, so it is laid out by hand, and text
	 * beyond the 250 × 80 box is cut off. At density 2 and font scale 1, 30 sp is 60 px, leaving
	 * 20 of the 80 rows.
	 */
	public void createAText() {
		Log.v("create start",""+TextToShow);
		Log.v("text",FontColor +""+ FontSize);
		TextView v = new TextView(getApplicationContext());
		Log.v("tv2",FontColor +""+ FontSize);

		v.setGravity(Gravity.TOP);
		v.setText(TextToShow);	
 
		v.setTextSize(30.0F);
		// FontColor starts as 0, which is Color.TRANSPARENT. A picked colour of exactly
		// 0x00000000 is therefore replaced with magenta as well.
		if (FontColor == Color.TRANSPARENT) {
			FontColor = Color.MAGENTA;
		}

		v.setTextColor(FontColor);
		v.setTypeface(tf);
		
		// The view has not been laid out yet, so this logs 0 for both.
		Log.e("values", "height"+v.getHeight() + "width"+v.getWidth());
		
		Bitmap b = Bitmap.createBitmap(250, 80, Config.ARGB_8888);
		Canvas c = new Canvas(b);
		// layout gives the unattached view its 250 × 80 bounds before draw paints it onto the
		// canvas.
		v.layout(0, 0, 250, 80);
		v.draw(c);

		mImageView.setEnabled(true);
		DraggableBitmap bitmap = new DraggableBitmap(b);
		
		getImageView().addOverlayBitmap(bitmap, 1f);
		getImageView().invalidate();
	}


	public void postToWall(String message, Bitmap share) {
		Log.e("image upload bitmap", "" + share);
		ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
		share.compress(Bitmap.CompressFormat.PNG, 100, baos1);
		Log.e("image upload bitmap", "" + share);
		byte[] byteArray = baos1.toByteArray();
		Log.e("image upload", "" + byteArray);
		Bundle parameters = new Bundle();
		parameters.putString("message", "hi..");
		parameters.putByteArray("picture", byteArray);
		Log.e("Test picture", "got response: " + "picture " + byteArray);
		
	}

	private void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Callback from ColorPickerDialog2. The pick is stored under COLOR_PREFERENCE_KEY so the next
	 * picker starts from it, and FontColor takes it whether it was meant for text or shadow.
	 */
	public void colorChanged(int color) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ClrngHindiFrbgSimpleActivity.this);
		prefs.edit().putInt(COLOR_PREFERENCE_KEY, color).commit();			
		FontColor=color;
		if (shadowortext==0) {
			textsample.setTextColor(FontColor);	
		}
		else{
			// Shadow with blur radius 1 px, offset 1 px right and 1 px down.
			textsample.setShadowLayer(1.0f, 1.0f, 1.0f, FontColor);			
		}
		
	}
	
		/**
		 * Averages in place: each pixel becomes the mean of the eight pixels at distance r around
		 * it, centre left out, in passes whose r halves, so radius 5 runs passes 5, 2 and 1 and
		 * radius 0 runs none. Pixels within r of an edge keep their value in that pass, and later
		 * pixels read neighbours already changed in the same pass.
		 */
		private Bitmap blurfast(Bitmap bmp, int radius) {
	          int w = bmp.getWidth();
	          int h = bmp.getHeight();
	          int[] pix = new int[w * h];
	          bmp.getPixels(pix, 0, w, 0, 0, w, h);
				// r /= 2 is integer division, e.g. 3 gives 3 then 1, and 0 ends the loop.
				for (int r = radius; r >= 1; r /= 2) { 
			           for(int i = r; i < h - r; i++) {
			            for(int j = r; j < w - r; j++) {
			             int tl = pix[(i - r) * w + j - r];
			             int tr = pix[(i - r) * w + j + r];
			             int tc = pix[(i - r) * w + j];
			             int bl = pix[(i + r) * w + j - r];
			             int br = pix[(i + r) * w + j + r];
			             int bc = pix[(i + r) * w + j];
			             int cl = pix[i * w + j - r];
			             int cr = pix[i * w + j + r];
			             // Each channel is masked in place and its eight values are summed before
			             // >>3 divides by 8. The largest red sum, 8 × 0xFF0000 = 0x7F80000, stays
			             // under 2^31, so nothing overflows. Eight red bytes of 0x80 sum to
			             // 0x4000000, and >>3 gives 0x800000, red 0x80 again. Alpha is set to
			             // 0xFF, so averaged pixels become opaque.
			             pix[(i * w) + j] =
			                  0xFF000000 | (((tl & 0xFF0000) + (tr & 0xFF0000) + (tc & 0xFF0000) + (bl & 0xFF0000) + (br & 0xFF0000) + (bc & 0xFF0000) + (cl & 0xFF0000) + (cr & 0xFF0000)) >> 3) & 0xFF0000 |
			                           (((tl & 0xFF00) + (tr & 0xFF00) + (tc & 0xFF00) + (bl & 0xFF00) + (br & 0xFF00) + (bc & 0xFF00) + (cl & 0xFF00) + (cr & 0xFF00)) >> 3) & 0xFF00 |
			                           (((tl & 0xFF) + (tr & 0xFF) + (tc & 0xFF) + (bl & 0xFF) + (br & 0xFF) + (bc & 0xFF) + (cl & 0xFF) + (cr & 0xFF)) >> 3);         
			            }
			           }
				}
		
          // The copy uses the source's config; pixels outside the passes, and every pixel when
          // radius is 0, keep their original values including alpha.
          Bitmap cpy = Bitmap.createBitmap(w, h, bmp.getConfig());
          cpy.setPixels(pix, 0, w, 0, 0, w, h);
         return cpy;
		}
		class DownloadFileAsync extends AsyncTask <String, String, String> {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				mProgressBar = new ProgressDialog(ClrngHindiFrbgSimpleActivity.this);
				mProgressBar.setMessage("Loading...");
				mProgressBar.setIndeterminate(false);
				mProgressBar.show();
			}

			@Override
			protected String doInBackground(String... sUrl) {
				try {
					mImageView.setEnabled(false);
					sticks.setVisibility(View.INVISIBLE);
					frames.setVisibility(View.INVISIBLE);
					drawingLayout = (FrameLayout) findViewById(R.id.iv_gesture1);
					img = (ImageView) findViewById(R.id.imageView1);
					drawingLayout.setDrawingCacheEnabled(true);
					Bitmap bitmapp = drawingLayout.getDrawingCache();
					BitmapDrawable bp = new BitmapDrawable(bitmapp);
				try {
							File sdCardDirectory = new File(
									Environment.getExternalStorageDirectory() + "/" + appname
											+ "/");
							sdCardDirectory.mkdirs();
							cardFileName = Long.toString(System.currentTimeMillis())+ "no.jpg";							
							Log.d("image", "" + cardFileName);
							File image1 = new File(sdCardDirectory, cardFileName);
							FileOutputStream output1 = new FileOutputStream(image1);
							bitmapp.compress(CompressFormat.JPEG, 100, output1);
							output1.flush();
							output1.close();								
							Log.d("post wall", "" + bitmapp);
							
							
							drawingLayout.setDrawingCacheEnabled(false);
							bpath = sdCardDirectory+cardFileName;

							Intent i = new Intent(ClrngHindiFrbgSimpleActivity.this, ClrngMain.class);
							i.putExtra("state", "" + image1.toString());
							startActivity(i);

						} catch (Exception e) {
							e.printStackTrace();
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
				try{
					ClrngHindiFrbgSimpleActivity.this.finish();
					mProgressBar.dismiss();
				
				}catch(Exception e){}
			}
		}		
		private void startDownload() {
			new DownloadFileAsync().execute(" ");		 
		}

	/**
	 * Required by OnClickListener; the buttons here have their own listeners, and this body does
	 * nothing.
	 */
	@Override
	public void onClick(View view) {

	}

	/**
	 * True only when the storage write permission is granted at this moment.
	 */
	private boolean checkPermission() {
		int result = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
		if (result == PackageManager.PERMISSION_GRANTED) {
			return true;
		} else {
			return false;
		}
	}

	private void requestPermission() {

		if (ActivityCompat.shouldShowRequestPermissionRationale(this, WRITE_EXTERNAL_STORAGE)) {
			Toast.makeText(this, "Write External Storage permission allows us to save files. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
		} else {
			ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
		}
	}

	/**
	 * Only logs the answer; a grant does not start Save2, so saving waits for the next tap. An
	 * empty result array, as when the request is interrupted, counts as denied.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		switch (requestCode) {
			case PERMISSION_REQUEST_CODE:
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Log.e("value", "Permission Granted, Now you can use local drive .");
				} else {
					Log.e("value", "Permission Denied, You cannot use local drive .");
				}
				break;
		}
	}

}
