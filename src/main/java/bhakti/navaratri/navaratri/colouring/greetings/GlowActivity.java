/*
 * Runs a glow-painting screen: it loads one of 36 drawable pictures chosen by the "stateId" extra,
 * recolours it on a worker thread and hands a single-colour silhouette of it to the GlView the
 * user paints on. onCreate works in a fixed order: ads, source bitmaps, the colored copy, then
 * DownloadFileAsync, which needs mask and colored to exist already. Brush, colour, background and
 * eraser controls write either into the view or into public static fields that outlive one
 * instance of the activity. Clearing wipes the view after a confirmation. Saving goes through
 * CustomDialogCreateGif, which stores a name in fileName, captures the view's drawing cache and
 * passes it to saveBitmap, while a gallery pick comes back through onActivityResult with request
 * code 12.
 */
package bhakti.navaratri.navaratri.colouring.greetings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import bhakti.navaratri.navaratri.colouring.greetings.GlView.PenType;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;

public class GlowActivity extends Activity {
	private LinearLayout colorLayout, toolTipLayout, brushLayout;
	private GlView glowView;
	/**
	 * Canvas over colored, used once in onCreate to copy original into it before any pixel
	 * matching runs.
	 */
	private Canvas cv;
	/**
	 * mask is only read, as the sample for colour matching; colored has mask's size and is the
	 * bitmap the matching loops overwrite; original is drawn into colored at start.
	 */
	private Bitmap mask, colored, original;
	/**
	 * Scratch channel values rewritten for every pixel by the matching loops, including from
	 * DownloadFileAsync's worker thread.
	 */
	private int redValue, blueValue, greenValue;
	private ImageButton currPaintColorBtn;
	/**
	 * Public static, so a value set here stays for the next instance in the same process:
	 * brushvalue is at least 7 from the seek bar and is forced to 40 in "out" mode; eraservalue is
	 * at least 10.
	 */
	public static int mycolor, brushvalue = 7, lastColor = Color.RED,
			eraservalue = 30, bgcolor = Color.BLACK;
	/**
	 * True after "Random Colors" is chosen; set false as soon as the colour picker path is taken.
	 */
	public static boolean colbool = true;
	Button first, second, third, fourth, fifth, sixth, seventh, eighth;
	private Button bg, color1, brush, refresh, saveimage;
	private Button brushSizeButton;
	/**
	 * Seed channels that every pixel's red, green and blue are compared against.
	 */
	private int seedRed, seedBlue, seedGreen;
	SeekBar seeksize, seekerase;
	/**
	 * Brush style from 1 to 8, one value per button in the brush dialog; starts at 3.
	 */
	public static int stylevalue = 3;
	private Bitmap original1;
	AdView mAdView;
	private InterstitialAd mInterstitial = null;
	/**
	 * The clear confirmation shows the interstitial only while this is 0; the back key sets it to
	 * 11.
	 */
	int interstitialBlock = 0;
	ToggleButton eraseToggle;
	private Button redo;
	private Button undo;
	private ProgressDialog mProgressBar;
	/**
	 * Stays "out" unless the "glow" extra gives another value; "out" gives a white layer and brush
	 * size 40, anything else a magenta layer.
	 */
	String glow = "out";
	TextView title1dialog;
	/**
	 * Compared with strict less-than per channel: a difference of 69 matches, 70 does not.
	 */
	int ANTIALIASING_TOLERANCE = 70;
	/**
	 * Set by the save dialog before saveBitmap reads it, so that order of calls must be kept.
	 */
	static String fileName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_glow);
		// A VmPolicy built with no detections replaces whatever VM policy was set before, so no
		// VM-policy checks stay active in this process.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		glowView = (GlView) findViewById(R.id.glowView);
		glowView.setBackgroundColor(Color.BLACK);
		// The banner is built in code and appended after the existing children of rootViewGroup.
		mAdView = new AdView(this);
		mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdListener(new ToastAdListener(this));
		LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(mAdView, params);
		mAdView.loadAd(new AdRequest.Builder().build());
		// Loaded here so it can already be ready when the user confirms a clear; both listener
		// overrides below only call through to ToastAdListener.
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		mInterstitial.loadAd(new AdRequest.Builder().build());
		mInterstitial.setAdListener(new ToastAdListener(this) {

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
		});
		// Defaults used when no branch below matches, for example when extras exist but have no
		// "stateId" key and getInt returns 0; these decodes are not copied to a mutable config.
		mask = BitmapFactory.decodeResource(getResources(), R.drawable.ga3);
		original = BitmapFactory.decodeResource(getResources(), R.drawable.ga3);
		// With no extras at all, getExtras returns null, the call below throws, the catch swallows
		// it and stateId stays 1.
		int stateId = 1;
		try {
			Bundle bundle = this.getIntent().getExtras();
			stateId = bundle.getInt("stateId");
		} catch (Exception e) {
		}
		// On the same failure glow keeps "out" and glowView.glow is left as the view had it.
		try {
			Bundle bundle = this.getIntent().getExtras();
			glow = bundle.getString("glow", "out");
			glowView.glow = glow;
		} catch (Exception e) {
		}
		// Each id from 1 to 36 selects ga<id>; mask and original are decoded separately into
		// mutable ARGB_8888 copies, so writing to one never touches the other.
		if (stateId == 1) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga1).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga1).copy(Bitmap.Config.ARGB_8888, true);

		}
		if (stateId == 2) {
			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga2).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga2).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 3) {
			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga3).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga3).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 4) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga4).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga4).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 5) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga5).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga5).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 6) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga6).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga6).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 7) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga7).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga7).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 8) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga8).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga8).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 9) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga9).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga9).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 10) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga10).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga10).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 11) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga11).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga11).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 12) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga12).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga12).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 13) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga13).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga13).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 14) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga14).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga14).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 15) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga15).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga15).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 16) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga16).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga16).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 17) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga17).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga17).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 18) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga18).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga18).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 19) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga19).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga19).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 20) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga20).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga20).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 21) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga21).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga21).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 22) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga22).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga22).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 23) {
			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga23).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga23).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 24) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga24).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga24).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 25) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga25).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga25).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 26) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga26).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga26).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 27) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga27).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga27).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 28) {
			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga28).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga28).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 29) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga29).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga29).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 30) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga30).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga30).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 31) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga31).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga31).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 32) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga32).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga32).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 33) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga33).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga33).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 34) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga34).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga34).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 35) {

			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga35).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga35).copy(Bitmap.Config.ARGB_8888, true);
		}
		if (stateId == 36) {
			mask = BitmapFactory
					.decodeResource(getResources(), R.drawable.ga36).copy(
							Bitmap.Config.ARGB_8888, true);
			original = BitmapFactory.decodeResource(getResources(),
					R.drawable.ga36).copy(Bitmap.Config.ARGB_8888, true);
		}
		// colored takes mask's dimensions so the loops that index mask by (x, y) never step
		// outside colored.
		colored = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(),
				Bitmap.Config.ARGB_8888);

		cv = new Canvas(colored);
		// original is drawn unscaled at the origin; since it comes from the same resource as mask,
		// its pixels line up with mask's.
		cv.drawBitmap(original, 0, 0, null);
		// Must come after colored is built, because the task writes into it; it runs on its own
		// thread while the rest of onCreate keeps wiring buttons.
		startDownload();
		eraseToggle = (ToggleButton) findViewById(R.id.erase);
		color1 = (Button) findViewById(R.id.color);
		brush = (Button) findViewById(R.id.brush);
		refresh = (Button) findViewById(R.id.refresh);
		saveimage = (Button) findViewById(R.id.done1);
		refresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				new AlertDialog.Builder(GlowActivity.this)
						.setTitle("Confirmation!")
						.setMessage("Are you sure you want to Clear this Painting?")
						.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
										glowView.clearview();
										// The interstitial appears after a confirmed clear only
										// when it has loaded and the back key has not set
										// interstitialBlock.
										if (mInterstitial.isLoaded()
												&& interstitialBlock == 0) {
											mInterstitial.show();
										}

									}
								})
						.setNegativeButton(android.R.string.no,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
									}
								}).setIcon(android.R.drawable.ic_dialog_alert)
						.show();

			}
		});
		saveimage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Only opens the name prompt; the actual save happens from that dialog's yes
				// button.
				CustomDialogCreateGif customDialog = new CustomDialogCreateGif(
						GlowActivity.this);
				customDialog.show();

			}

		});
		bg = (Button) findViewById(R.id.bg);
		brush.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				LayoutInflater myinflater = LayoutInflater
						.from(GlowActivity.this);
				// The layout is inflated afresh on every tap, so the eight button fields and two
				// seek bar fields always point at the newest dialog's views.
				View myview = myinflater.inflate(R.layout.glbrushlayout, null);
				AlertDialog.Builder mybuilder = new AlertDialog.Builder(
						GlowActivity.this, R.style.NewDialog);
				mybuilder.setView(myview);
				mybuilder.setCancelable(true);
				final AlertDialog dialogb = mybuilder.create();
				final Window window = dialogb.getWindow();
				WindowManager.LayoutParams wlp = window.getAttributes();
				first = (Button) myview.findViewById(R.id.first);
				second = (Button) myview.findViewById(R.id.second);
				third = (Button) myview.findViewById(R.id.third);
				fourth = (Button) myview.findViewById(R.id.fourth);
				fifth = (Button) myview.findViewById(R.id.fifth);
				sixth = (Button) myview.findViewById(R.id.sixth);
				seventh = (Button) myview.findViewById(R.id.seventh);
				eighth = (Button) myview.findViewById(R.id.Eighth);
				seeksize = (SeekBar) myview.findViewById(R.id.width);
				seekerase = (SeekBar) myview.findViewById(R.id.erasersize);
				// The progress is set before the listener is attached, so showing the current size
				// does not rewrite brushvalue.
				seeksize.setProgress(brushvalue);
				seeksize.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// Any progress below 7 gives 7, so 7 is the smallest brush; for example,
						// progress 3 gives 7 and progress 12 stays 12.
						if (progress < 7) {
							brushvalue = 7;
						} else {
							brushvalue = progress;
						}
					}
				});
				seekerase.setProgress(eraservalue);
				seekerase
						.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {

							}

							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {

							}

							@Override
							public void onProgressChanged(SeekBar seekBar,
									int progress, boolean fromUser) {
								// Progress below 10 is shifted up by 10: progress 4 gives 14 and
								// progress 10 stays 10, so the eraser is never smaller than 10.
								if (progress < 10) {
									eraservalue = progress + 10;
								} else {
									eraservalue = progress;
								}
							}
						});
				// Each of the eight style buttons stores its own number in stylevalue and closes
				// the dialog.
				first.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						stylevalue = 1;
						dialogb.dismiss();
					}
				});
				second.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						dialogb.dismiss();
						stylevalue = 2;
					}
				});
				third.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						dialogb.dismiss();
						stylevalue = 3;
					}
				});
				fourth.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						dialogb.dismiss();
						stylevalue = 4;
					}
				});
				fifth.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						dialogb.dismiss();
						stylevalue = 5;
					}
				});

				sixth.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						dialogb.dismiss();
						stylevalue = 6;
					}
				});
				seventh.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						dialogb.dismiss();
						stylevalue = 7;
					}
				});
				eighth.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						dialogb.dismiss();
						stylevalue = 8;
					}
				});
				// Dimming is switched off and the dialog centred; these attributes take effect
				// through setAttributes below, before show.
				wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
				wlp.gravity = Gravity.CENTER;
				dialogb.setOnShowListener(new DialogInterface.OnShowListener() {
					@Override
					public void onShow(DialogInterface arg0) {
						// The divider is looked up by name in the android package; when the
						// platform has no such view, divider is null and nothing changes.
						int dividerId = getResources().getIdentifier(
								"titleDivider", "id", "android");
						View divider = dialogb.findViewById(dividerId);
						if (divider != null) {
							divider.setBackgroundColor(Color.TRANSPARENT);
						}
					}
				});
				window.setAttributes(wlp);
				// A transparent window background leaves only the inflated layout visible.
				dialogb.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
				dialogb.show();

			}
		});

		color1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final CharSequence[] items = { "Select Color", "Random Colors" };
				AlertDialog.Builder builder = new AlertDialog.Builder(
						GlowActivity.this);
				builder.setTitle("Choose Brush Color");
				builder.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						// Item 1 only sets colbool and leaves lastColor alone; item 0 opens the
						// picker on lastColor and sets colbool false before it is shown, so a
						// later cancel still leaves it false.
						if (item != 0) {
							colbool = true;
						} else {
							AmbilWarnaDialog cwdialog = new AmbilWarnaDialog(
									GlowActivity.this, lastColor,
									new OnAmbilWarnaListener() {
										@Override
										public void onOk(AmbilWarnaDialog dialog,
												int color) {
											colorChanged(color);
										}

										@Override
										public void onCancel(
												AmbilWarnaDialog dialog) {
										}
									});

							colbool = false;
							cwdialog.show();
						}
					}
				});
				AlertDialog alert = builder.create();
				alert.show();

			}
		});

		bg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final CharSequence[] items = { "Select Background Color",
						"Select Background From Gallery" };
				AlertDialog.Builder builder = new AlertDialog.Builder(
						GlowActivity.this);
				builder.setTitle("Choose Background");
				builder.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int item) {
						// A colour choice is kept in static bgcolor, so the next picker opens on
						// it; the other choice starts a gallery pick answered in onActivityResult.
						if (item == 0) {
							new AmbilWarnaDialog(GlowActivity.this, bgcolor,
									new OnAmbilWarnaListener() {

										@Override
										public void onCancel(
												AmbilWarnaDialog dialog) {
										}

										@Override
										public void onOk(
												AmbilWarnaDialog dialog,
												int color) {
											bgcolor = color;
											glowView.setBgColor(bgcolor);
										}
									}).show();
						} else {
							Intent intent = new Intent(Intent.ACTION_PICK,
									android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							startActivityForResult(intent, 12);
						}
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
		eraseToggle
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// The state is read from buttonView rather than from isChecked, which
						// carries the same value here.
						if (buttonView.isChecked()) {
							glowView.setPenType(PenType.ERASER);
						} else {
							glowView.setPenType(PenType.PEN);
						}
					}
				});


		colorLayout = (LinearLayout) findViewById(R.id.color_layout);
	}

	/**
	 * Keeps the colour in static lastColor, so later picker dialogs open on it, and passes it on
	 * to the view.
	 */
	public void colorChanged(int color) {
		lastColor = color;
		glowView.setColor(lastColor);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 12 with RESULT_OK and non-null data is acted on; every other result is
		// ignored.
		if (requestCode == 12) {
			if (resultCode == RESULT_OK) {
				if (data != null) {
					Uri uri = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					// A picture with no row or no DATA column is told, and the cursor is closed.
					Cursor cursor = getContentResolver().query(uri,
							filePathColumn, null, null, null);
					try {
						cursor.moveToFirst();
						// The file path comes from the DATA column and is decoded at full size by
						// decodeFile, then wrapped as the view's background image.
						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						String filePath = cursor.getString(columnIndex);
						Bitmap thumbnail = BitmapFactory.decodeFile(filePath);
						BitmapDrawable background = new BitmapDrawable(
								getResources(), thumbnail);
						glowView.setBgImage(background);
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(), "Picture could not be opened", Toast.LENGTH_SHORT).show();
					}
					cursor.close();
				}
			}
		}
	}

	/**
	 * Captures what the view has drawn; createBitmap makes a separate bitmap from the cache before
	 * caching is switched off again, so the result outlives the cache.
	 */
	protected Bitmap ConvertToBitmap(GlView myview) {
		myview.buildDrawingCache();
		myview.setDrawingCacheEnabled(true);
		Bitmap b = Bitmap.createBitmap(myview.getDrawingCache());
		myview.setDrawingCacheEnabled(false);
		return b;
	}

	/**
	 * Writes <external storage>/<app name>/<fileName>.jpg at JPEG quality 100, clears the
	 * painting, and then adds the file to the MediaStore. The toast names the file once it is
	 * written; a failure to write it is told instead.
	 */
	public void saveBitmap(Bitmap meriCanvas) {
		try {
			// The folder is the external storage root plus the app name from resources.
			String storage = Environment.getExternalStorageDirectory()
					+ "/"
					+ getString(R.string.app_name)
					+ "/";
			File saveDir = new File(storage);
			String namesf = fileName + ".jpg";
			// A mkdirs failure is ignored; if the folder still does not exist, FileOutputStream
			// throws and the outer catch shows "Image not saved".
			try {
				saveDir.mkdirs();
			} catch (Exception e) {
			}
			File file = new File(saveDir, namesf);
			FileOutputStream fOut = new FileOutputStream(file);
			// JPEG carries no alpha, so transparent areas of the capture lose their transparency
			// in the file.
			meriCanvas.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			// The stream is flushed and closed before MediaStore is asked to read the file.
			fOut.flush();
			fOut.close();
			Toast.makeText(getApplicationContext(),
					"Snap" + saveDir + namesf, Toast.LENGTH_SHORT).show();
			// Clearing comes after the file is written, so the saved image is unaffected; a
			// failure here is swallowed so the MediaStore step still runs.
			try {
				glowView.clearview();
			} catch (Exception e) {
			}
			ContentResolver cr = getContentResolver();
			// Registers the written file with MediaStore, using its file name as both title and
			// description.
			MediaStore.Images.Media.insertImage(cr, file.getAbsolutePath(),
					file.getName(), file.getName());
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets interstitialBlock so no interstitial can appear, then finishes; the method
		// returns false for every key, back included.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			interstitialBlock = 11;
			finish();
		}
		return false;
	}

	/**
	 * Unlike DownloadFileAsync, the seed is fixed at red 6, green 0, blue 11, and matching pixels
	 * become transparent; the scan runs on the calling thread over every pixel and the result
	 * always returns true.
	 */
	public boolean onTouchB() {
		seedGreen = 0;
		seedRed = 6;
		seedBlue = 11;
		System.out.println("SG :" + seedGreen);
		System.out.println("SR :" + seedRed);
		System.out.println("SB :" + seedBlue);
		for (int x = 0; x < mask.getWidth(); x++) {
			for (int y = 0; y < mask.getHeight(); y++) {
				// Alpha is ignored: a pixel of red 40, green 30, blue 50 differs by 34, 30 and 39
				// and is cleared, while red 80 differs by 74 and is kept.
				greenValue = (mask.getPixel(x, y) & 0xff00) >> 8;
				redValue = (mask.getPixel(x, y) & 0xff0000) >> 16;
				blueValue = mask.getPixel(x, y) & 0xff;

				if (Math.abs(seedRed - redValue) < ANTIALIASING_TOLERANCE
						&& Math.abs(seedGreen - greenValue) < ANTIALIASING_TOLERANCE
						&& Math.abs(seedBlue - blueValue) < ANTIALIASING_TOLERANCE) {
					colored.setPixel(x, y, Color.TRANSPARENT);
				}
			}
		}
		// colored, now with holes where pixels matched, becomes the view's background image and
		// the view is redrawn.
		BitmapDrawable background = new BitmapDrawable(getResources(), colored);
		glowView.setBgImage(background);
		glowView.invalidate();
		return true;
	}

	/**
	 * Fills a layer of the same size with a single colour, then keeps that colour only where the
	 * given bitmap is opaque. The pixels argument is not used.
	 */
	private Bitmap Bitmapmask(Bitmap bitmap, int pixels, int color) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// The transparent clear is then covered by drawColor; with the opaque WHITE and MAGENTA
		// passed here the whole layer ends up that colour.
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawColor(color);

		Bitmap bitmap2 = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas1 = new Canvas(bitmap2);

		// keep only the parts of the filled layer covered by the source bitmap
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		// The plain fill goes in first so that bitmap2 holds the colour as destination for the
		// DST_IN draw.
		canvas1.drawBitmap(output, 0, 0, null);
		// DST_IN scales the fill by the source alpha: alpha 0 leaves a transparent pixel, 255
		// keeps the full colour, 128 about half.
		canvas1.drawBitmap(bitmap, 0, 0, paint);
		paint.setXfermode(null);
		// The masked layer is handed to the view stretched to the view's current size; before the
		// view's first layout it goes as it is, and the view's onSizeChanged stretches it. The
		// returned bitmap2 keeps the bitmap's own size.
		glowView.colored = glowView.getWidth() == 0 ? bitmap2 : Bitmap.createScaledBitmap(bitmap2,
				glowView.getWidth(), glowView.getHeight(), true);
		return bitmap2;
	}

	/**
	 * The single " " argument is never read by doInBackground.
	 */
	private void startDownload() {
		new DownloadFileAsync()
				.execute(" ");
	}

	/**
	 * onPreExecute shows a blocking progress dialog on the UI thread, doInBackground recolours
	 * colored and builds the mask layer, and onPostExecute closes the dialog and redraws the view.
	 */
	class DownloadFileAsync extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressBar = new ProgressDialog(GlowActivity.this);
			mProgressBar.setMessage("Loading...");
			mProgressBar.setIndeterminate(false);
			mProgressBar.show();
			// Not cancelable, so only onPostExecute can close it once the work is done.
			mProgressBar.setCancelable(false);

		}

		@Override
		protected String doInBackground(String... aurl) {

			// The pixel at (4, 4) is the seed, so mask must be at least 5 by 5 or getPixel throws.
			int pixelTemp = mask.getPixel(4, 4);
			seedGreen = (pixelTemp & 0xff00) >> 8;
			seedRed = (pixelTemp & 0xff0000) >> 16;
			seedBlue = pixelTemp & 0xff;

			System.out.println("SG :" + seedGreen);
			System.out.println("SR :" + seedRed);
			System.out.println("SB :" + seedBlue);

			// Every pixel whose red, green and blue each differ from the seed by less than 70 is
			// matched; with seed 250,250,250 a pixel 200,190,230 differs by 50, 60 and 20 and
			// matches, while 170 in any channel does not.
			for (int x = 0; x < mask.getWidth(); x++) {
				for (int y = 0; y < mask.getHeight(); y++) {

					greenValue = (mask.getPixel(x, y) & 0xff00) >> 8;
					redValue = (mask.getPixel(x, y) & 0xff0000) >> 16;
					blueValue = mask.getPixel(x, y) & 0xff;

					if (Math.abs(seedRed - redValue) < ANTIALIASING_TOLERANCE
							&& Math.abs(seedGreen - greenValue) < ANTIALIASING_TOLERANCE
							&& Math.abs(seedBlue - blueValue) < ANTIALIASING_TOLERANCE) {
						// Matched pixels receive the constant android.R.color.holo_purple as a raw
						// ARGB int, and its alpha is what Bitmapmask later sees at those spots.
						colored.setPixel(x, y, android.R.color.holo_purple);

					}

				}
			}
			// Bitmapmask runs on the worker thread; a failure there leaves glowView.colored as it
			// was, and brushvalue then keeps its old value.
			try {
				// brushvalue is static, so the size 40 set in "out" mode also stays for later
				// screens in the same process.
				if (glow.equals("out")) {
					Bitmapmask(colored, 10, Color.WHITE);
					brushvalue = 40;
				} else {
					Bitmapmask(colored, 10, Color.MAGENTA);
				}
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(String... progress) {
			Log.d("ANDRO_ASYNC", progress[0]);
		}

		@Override
		protected void onPostExecute(String unused) {
			// Redrawing makes the view show the colored layer Bitmapmask assigned; any exception,
			// such as a dialog that is gone, is swallowed.
			try {
				mProgressBar.dismiss();
				glowView.invalidate();

			} catch (Exception e) {
			}
		}
	}

	/**
	 * Name prompt for saving; it calls the outer activity's ConvertToBitmap and saveBitmap and
	 * reads its glowView and mInterstitial.
	 */
	public class CustomDialogCreateGif extends Dialog implements
			android.view.View.OnClickListener {
		public Activity c;
		public Dialog d;
		public Button yes, no;
		public EditText edit;

		public CustomDialogCreateGif(Activity c) {
			super(c);
			this.c = c;
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The title feature has to be requested before setContentView, or the window has
			// already been built.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.gfprompt);
			yes = (Button) findViewById(R.id.btn_yes);
			no = (Button) findViewById(R.id.btn_no);
			edit = (EditText) findViewById(R.id.edit);
			yes.setOnClickListener(this);
			no.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_yes:
				// The keyboard is hidden through whichever view currently has focus in the dialog;
				// with none focused this step is skipped.
				View view = getCurrentFocus();
				if (view != null) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				// Any non-empty text, spaces included, is accepted as the name; fileName is
				// assigned before saveBitmap runs because saveBitmap reads it from the static
				// field.
				if (!edit.getText().toString().equals("")) {
					fileName=edit.getText().toString();
					Bitmap b = ConvertToBitmap(glowView);
					saveBitmap(b);
					// A new interstitial is requested after each save so one can be ready for the
					// next clear.
					mInterstitial.loadAd(new AdRequest.Builder().build());
					dismiss();
				} else {
					// With an empty name the dialog stays open and only the toast is shown.
					Toast.makeText(getApplicationContext(),
							"Please Enter Name", Toast.LENGTH_LONG).show();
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
}
