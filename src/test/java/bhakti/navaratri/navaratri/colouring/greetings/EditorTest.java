/*
 * Robolectric tests for the greeting editor ClrngHindiFrbgSimpleActivity. They cover choosing a
 * frame, adding sticker overlays, dragging, scaling, flipping and deleting them, adding styled
 * text through the typer result and the text dialog, and saving, setting as wallpaper or sharing
 * the card. A fresh activity is built before each test, and overlays points at its
 * DraggableImageView, whose overlay list and active bitmap most checks read. The text helpers
 * answer the typer's request with a fixed result, so the dialog opens without the typer running.
 * The save checks look in the app-named folder on external storage.
 */
package bhakti.navaratri.navaratri.colouring.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ktmt.vlcamera.custom.DraggableImageView;
import com.ktmt.vlcamera.model.DraggableBitmap;

import static bhakti.navaratri.navaratri.colouring.greetings.Gestures.touch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Both fields are rebuilt by start before every test, so no overlay or visibility state
     * carries over.
     */
    private ClrngHindiFrbgSimpleActivity activity;
    private DraggableImageView overlays;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(ClrngHindiFrbgSimpleActivity.class).setup().get();
        overlays = activity.findViewById(R.id.edit_imageview);
    }

    /**
     * Resolves a view id by name, so numbered controls such as fm7 or st12 can be reached in a
     * loop.
     */
    private int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private Bitmap drawable(String name) {
        return BitmapFactory.decodeResource(activity.getResources(),
                activity.getResources().getIdentifier(name, "drawable", activity.getPackageName()));
    }

    /**
     * A 40 × 20 red bitmap whose bottom-right quarter (x 20–39, y 10–19) is blue, so each flip
     * moves the blue to a corner that can be checked.
     */
    private Bitmap halves() {
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        for (int x = 20; x < 40; x++) {
            for (int y = 10; y < 20; y++) {
                b.setPixel(x, y, Color.BLUE);
            }
        }
        return b;
    }

    @Test
    public void opensOnTheFrameStrip() {
        // At start only the frame strip is visible, overlays ignore touches, and the base layer is
        // the trans480 drawable.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scroll).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.lineartxt).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.scrollstk).getVisibility());
        assertFalse(overlays.isEnabled());
        assertTrue(overlays.mBaseBitmap.sameAs(drawable("trans480")));
    }

    @Test
    public void framesSetTheBackground() {
        // Frame buttons do not show pictures of the same number: fmN shows ga of frames[N − 1], so
        // fm1 shows ga2 and fm8 shows ga1.
        int[] frames = {2, 3, 4, 5, 6, 7, 8, 1, 9, 10, 11, 12, 13, 14, 15};
        for (int n = 1; n <= 15; n++) {
            // rate is expected to bring back the frame strip and disable overlays; picking a frame
            // then enables them and hides the strip.
            activity.rate(null);
            assertFalse(overlays.isEnabled());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.scroll).getVisibility());
            activity.findViewById(id("fm" + n)).performClick();
            Bitmap shown = ((BitmapDrawable) activity.findViewById(R.id.imageView1).getBackground()).getBitmap();
            assertTrue("fm" + n, shown.sameAs(drawable("ga" + frames[n - 1])));
            assertTrue(overlays.isEnabled());
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.scroll).getVisibility());
        }
    }

    @Test
    public void stickersAddOverlays() {
        // setwall reopens the sticker strip. stN adds one overlay drawn from pN, so after the nth
        // click there are n overlays and the newest is the active one.
        for (int n = 1; n <= 40; n++) {
            activity.setwall(null);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.scrollstk).getVisibility());
            activity.findViewById(id("st" + n)).performClick();
            assertEquals(n, overlays.getOverlays().size());
            assertTrue("p" + n, overlays.mActiveBitmap.mBitmap.sameAs(drawable("p" + n)));
        }
    }

    @Test
    public void overlaysDragAndScaleOnlyWhenEnabled() {
        // The drag from (20, 20) to (60, 50) must move the active overlay by (40, 30); matrix
        // entries 2 and 5 are the x and y translation.
        activity.st1(null);
        float[] at = new float[9];
        overlays.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 20, 20));
        overlays.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 60, 50));
        overlays.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 60, 50));
        overlays.mActiveBitmap.mMatrix.getValues(at);
        assertEquals(40f, at[2], 0.01f);
        assertEquals(30f, at[5], 0.01f);

        // A second finger 10 px from the first, with both then moved to 20 px apart, doubles the
        // spacing, so scale entry 0 must read 2.
        overlays.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 40));
        overlays.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 40, 60, 40));
        overlays.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 45, 40, 65, 40));
        overlays.mActiveBitmap.mMatrix.getValues(at);
        assertEquals(2f, at[0], 0.01f);

        // Once rate has disabled overlays, a drag must leave the translation unchanged.
        activity.rate(null);
        overlays.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 40));
        overlays.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 150, 140));
        float[] after = new float[9];
        overlays.mActiveBitmap.mMatrix.getValues(after);
        assertEquals(at[2], after[2], 0.01f);
    }

    @Test
    public void deleteAndFlipActOnTheActiveOverlay() {
        // halves() is added as a second overlay and becomes active. flip mirrors it left to right,
        // putting blue at (5, 15), and flipv then mirrors it top to bottom, putting blue at (5,
        // 5); neither adds an overlay. delete removes the active overlay and makes st1's overlay
        // active again.
        activity.st1(null);
        DraggableBitmap first = overlays.mActiveBitmap;
        overlays.addOverlayBitmap(new DraggableBitmap(halves()), 1f);
        activity.flip(null);
        assertEquals(2, overlays.getOverlays().size());
        Bitmap flipped = overlays.mActiveBitmap.mBitmap;
        assertEquals(Color.BLUE, flipped.getPixel(5, 15));
        assertEquals(Color.RED, flipped.getPixel(35, 15));
        activity.flipv(null);
        assertEquals(2, overlays.getOverlays().size());
        assertEquals(Color.BLUE, overlays.mActiveBitmap.mBitmap.getPixel(5, 5));
        assertEquals(Color.RED, overlays.mActiveBitmap.mBitmap.getPixel(5, 15));
        activity.delete(null);
        assertEquals(1, overlays.getOverlays().size());
        assertSame(first, overlays.mActiveBitmap);
    }

    @Test
    public void flipMirrorsByType() {
        // The static flip puts blue at (5, 15) for horizontal and at (25, 5) for vertical, returns
        // null for type 3, and leaves the source red at (5, 15).
        Bitmap source = halves();
        assertEquals(Color.BLUE, ClrngHindiFrbgSimpleActivity.flip(source, ClrngHindiFrbgSimpleActivity.FLIP_HORIZONTAL).getPixel(5, 15));
        assertEquals(Color.BLUE, ClrngHindiFrbgSimpleActivity.flip(source, ClrngHindiFrbgSimpleActivity.FLIP_VERTICAL).getPixel(25, 5));
        assertNull(ClrngHindiFrbgSimpleActivity.flip(source, 3));
        assertEquals(Color.RED, source.getPixel(5, 15));
    }

    /**
     * Clicking facebook must start MainActivityTT for a result with request code 12. The test
     * answers with a hindi extra holding a Devanagari word, after which the editor shows its text
     * dialog.
     */
    private Dialog textDialog() {
        activity.findViewById(R.id.facebook).performClick();
        ShadowActivity.IntentForResult request = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(12, request.requestCode);
        assertEquals(MainActivityTT.class.getName(), request.intent.getComponent().getClassName());
        // The result is delivered with the same intent that started the request.
        Shadows.shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("hindi", "नमस्ते"));
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Opens the picker from a text-dialog button, then walks down through single-child views from
     * the content frame until it reaches the view with several children, which is the swatch row.
     */
    private ViewGroup swatches(View button) {
        button.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof ColorPickerDialog2);
        ShadowLooper.idleMainLooper();
        ViewGroup row = (ViewGroup) picker.findViewById(android.R.id.content);
        while (row.getChildCount() == 1) {
            row = (ViewGroup) row.getChildAt(0);
        }
        return row;
    }

    /**
     * Clicking any swatch must dismiss the picker.
     */
    private void pick(View button, int swatch) {
        swatches(button).getChildAt(swatch).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void everyColourSwatchIsReachable() {
        // Ten swatches are expected, the initial colour plus the nine fixed colours, and each must
        // pass Gestures.reachable.
        ViewGroup row = swatches(textDialog().findViewById(R.id.button1));
        assertEquals(10, row.getChildCount());
        for (int i = 0; i < row.getChildCount(); i++) {
            assertTrue("swatch " + i, Gestures.reachable(row.getChildAt(i)));
        }
    }

    @Test
    public void textDialogStylesAndAddsTheText() {
        Dialog dialog = textDialog();
        TextView sample = dialog.findViewById(R.id.textView1);
        // The sample shows the returned word followed by one space.
        assertEquals("नमस्ते ", sample.getText().toString());
        // txt3 must apply the shared static typeface tf.
        dialog.findViewById(R.id.txt3).performClick();
        assertSame(ClrngHindiFrbgSimpleActivity.tf, sample.getTypeface());
        assertNotNull(sample.getTypeface());
        // Swatch 3 is RED, because index 0 holds the initial colour, then BLACK, WHITE, RED,
        // GREEN, BLUE. The choice is stored under key color in the default preferences. Swatch 5
        // later sets the shadow to BLUE and leaves the text colour as it was.
        pick(dialog.findViewById(R.id.button1), 3);
        assertEquals(Color.RED, sample.getCurrentTextColor());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(Color.RED, prefs.getInt("color", 0));
        pick(dialog.findViewById(R.id.button2), 5);
        assertEquals(Color.BLUE, sample.getShadowColor());
        assertEquals(Color.RED, sample.getCurrentTextColor());
        // OK must close the dialog and add the text as one overlay whose bitmap is as wide as the
        // sample view.
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, overlays.getOverlays().size());
        assertEquals(sample.getWidth(), overlays.mActiveBitmap.mBitmap.getWidth());
    }

    @Test
    public void textDialogCancelAddsNothing() {
        Dialog dialog = textDialog();
        // Cancel must close the dialog and add no overlay.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, overlays.getOverlays().size());
    }

    /**
     * Returns the first file in the app-named folder, or null when the folder is missing or empty;
     * the tests rely on fresh storage holding at most the one file they write.
     */
    private File saved() {
        File[] files = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)).listFiles();
        return files == null || files.length == 0 ? null : files[0];
    }

    @Test
    public void saveWithoutPermissionAsksForIt() {
        // button1 is the save control. Without permission it must only request
        // WRITE_EXTERNAL_STORAGE, writing nothing and keeping the editor open.
        activity.findViewById(R.id.button1).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(saved());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void saveWritesTheCardAndOpensColouring() {
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The saved name must be digits followed by no.jpg and the image must match the card
        // view's size. It must be reported in a toast and passed as state to ClrngMain before the
        // editor finishes.
        activity.findViewById(R.id.fm1).performClick();
        activity.findViewById(R.id.button1).performClick();
        File file = saved();
        assertTrue(file.getName().matches("\\d+no\\.jpg"));
        View card = activity.findViewById(R.id.iv_gesture1);
        Bitmap jpeg = BitmapFactory.decodeFile(file.getPath());
        assertEquals(card.getWidth(), jpeg.getWidth());
        assertEquals(card.getHeight(), jpeg.getHeight());
        assertEquals("File is Saved in  " + file, ShadowToast.getTextOfLatestToast());
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ClrngMain.class.getName(), next.getComponent().getClassName());
        assertEquals(file.toString(), next.getStringExtra("state"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wallpaperAndShareHandOnTheCardAsItIsNow() {
        // set must save the card as it is now and record in cube2settings that is is false,
        // set_background is paths and pathsownkiss is the file path. It must also show the share
        // row and start a live-wallpaper request.
        activity.findViewById(R.id.fm1).performClick();
        activity.set(null);
        File file = saved();
        assertEquals(activity.findViewById(R.id.iv_gesture1).getWidth(), BitmapFactory.decodeFile(file.getPath()).getWidth());
        SharedPreferences settings = activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
        assertFalse(settings.getBoolean("is", true));
        assertEquals("paths", settings.getString("set_background", null));
        assertEquals(file.getPath(), settings.getString("pathsownkiss", null));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lineartxt).getVisibility());
        ShadowActivity.IntentForResult wallpaper = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // The editor reuses its intent object after starting it; the host keeps that object.
        assertEquals(0, wallpaper.requestCode);
        assertNotNull(wallpaper.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        ((ViewGroup) activity.findViewById(R.id.lineartxt)).getChildAt(0).performClick();
        // Clicking the share row's first child must start a chooser around an ACTION_SEND intent
        // whose stream decodes as an image, and the editor must stay open.
        Intent share = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri card = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(BitmapFactory.decodeFile(card.getPath()));
        assertFalse(activity.isFinishing());
    }
}
