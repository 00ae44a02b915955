/*
 * Robolectric tests of GlowActivity and its GlView, plus GradientTextview and CopyOfGlView. Each
 * GlowActivity test first calls open, which builds the activity and waits for its loading dialog
 * to close. The test then drives it by clicks, dialog choices and synthetic strokes, and checks
 * pixels in the view's bitmaps or the activity's static brush fields. Those fields are static, so
 * they are reset before every test; otherwise a size, style or colour set by one test would leak
 * into the next.
 */
package bhakti.navaratri.navaratri.colouring.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import static bhakti.navaratri.navaratri.colouring.greetings.Gestures.touch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class GlowTest {
    /**
     * Set by open; tests that never call open leave both null and build their own screen.
     */
    private GlowActivity activity;
    private GlView view;

    @Before
    public void resetSharedBrush() {
        GlowActivity.brushvalue = 7;
        GlowActivity.eraservalue = 30;
        GlowActivity.stylevalue = 3;
        GlowActivity.colbool = true;
        GlowActivity.lastColor = Color.RED;
    }

    /**
     * setup runs the activity through create, start and resume. The loading dialog is taken to be
     * the latest one shown. It is polled up to 250 times at 20 ms, about 5 seconds, idling the
     * main looper each round so work posted back from another thread can dismiss it. If it is
     * still showing after that, the test fails here.
     */
    private void open(Intent intent) throws InterruptedException {
        activity = Robolectric.buildActivity(GlowActivity.class, intent).setup().get();
        view = activity.findViewById(R.id.glowView);
        Dialog loading = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 250 && loading.isShowing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(loading.isShowing());
    }

    private void open() throws InterruptedException {
        // Default picture: state 5, drawn with the glow set to in.
        open(new Intent().putExtra("stateId", 5).putExtra("glow", "in"));
    }

    /**
     * A horizontal line at height y: down at x 20, eighteen moves from 30 to 200 in steps of 10,
     * and up at 200, so the pixel at (100, y) always lies on it.
     */
    private void stroke(View target, float y) {
        target.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 20, y));
        for (int x = 30; x <= 200; x += 10) {
            target.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x, y));
        }
        target.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 200, y));
    }

    /**
     * Counts the pixels with any alpha in column x, which measures how thick a horizontal stroke
     * is where it crosses that column.
     */
    private static int inked(Bitmap strokes, int x) {
        int count = 0;
        for (int y = 0; y < strokes.getHeight(); y++) {
            if (Color.alpha(strokes.getPixel(x, y)) > 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * Clicks the bar button, picks the list item at index item from the menu it opens, and returns
     * whichever dialog is latest afterwards: the picker the item opened, or the menu itself if the
     * item opened nothing.
     */
    private AlertDialog menu(int button, int item) {
        activity.findViewById(button).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        Shadows.shadowOf(menu).clickOnItem(item);
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Touches AmbilWarna's hue bar and its brightest, fullest corner, as a finger would, and presses OK. */
    private static void pickHue(AlertDialog picker) {
        View hue = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
        // A point a third of the way down the bar; callers then assert that the chosen colour is
        // not the red or black that was set before.
        hue.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 2, hue.getHeight() / 3f));
        hue.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 2, hue.getHeight() / 3f));
        View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        // Top right of the saturation and brightness square, one pixel in from the edges.
        square.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, square.getWidth() - 1, 1));
        square.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, square.getWidth() - 1, 1));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets whatever the OK listener posted run before the caller reads the result.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensThePictureInTheGlowModeGiven() throws Exception {
        // Each pass builds a new activity. The centre pixel must be magenta for in and white for
        // out, and the corner at (2, 2) must be nearly transparent (alpha below 16), so the
        // picture is drawn at full view size with clear edges.
        for (String glow : new String[] {"in", "out"}) {
            open(new Intent().putExtra("stateId", 7).putExtra("glow", glow));
            assertEquals(glow, view.glow);
            assertEquals(view.getWidth(), view.colored.getWidth());
            int centre = view.colored.getPixel(view.getWidth() / 2, view.getHeight() / 2);
            assertEquals(glow.equals("in") ? Color.MAGENTA : Color.WHITE, centre);
            assertTrue(Color.alpha(view.colored.getPixel(2, 2)) < 0x10);
        }
        // With no extras, the glow falls back to out.
        open(new Intent());
        assertEquals("out", view.glow);
        assertEquals(view.getHeight(), view.colored.getHeight());
    }

    @Test
    public void strokeLeavesColourAlongItsPath() throws Exception {
        open();
        // (100, 100) is on the stroke; (100, 10) is 90 pixels above it and must stay untouched.
        stroke(view, 100);
        assertTrue(Color.alpha(view.strokeBitmap.getPixel(100, 100)) > 0);
        assertEquals(0, Color.alpha(view.strokeBitmap.getPixel(100, 10)));
    }

    @Test
    public void brushDialogSetsSizesAndStyles() throws Exception {
        open();
        String[] styles = {"first", "second", "third", "fourth", "fifth", "sixth", "seventh", "Eighth"};
        // Each style button must set stylevalue to its position, 1 to 8, and close the dialog, so
        // the dialog is opened afresh each round.
        for (int n = 1; n <= 8; n++) {
            activity.findViewById(R.id.brush).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(activity.getResources().getIdentifier(styles[n - 1], "id", activity.getPackageName())).performClick();
            assertEquals(n, GlowActivity.stylevalue);
            assertFalse(dialog.isShowing());
        }
        // This stroke uses the reset brush size 7 with style 8, the last one clicked.
        stroke(view, 100);
        int thin = inked(view.strokeBitmap, 100);
        view.clearview();
        activity.findViewById(R.id.brush).performClick();
        // Width 80, then style 3, which also closes the dialog; the new stroke must be more than
        // 20 pixels thicker in column 100 than the first.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.width)).setProgress(80);
        dialog.findViewById(R.id.third).performClick();
        stroke(view, 100);
        assertTrue(inked(view.strokeBitmap, 100) > thin + 20);
    }

    @Test
    public void everyBarButtonIsReachable() throws Exception {
        open();
        // Each bar button must be at least 40 dp square and must fit the screen or sit in a
        // sideways scroller, as Gestures.reachable checks.
        for (int id : new int[] {R.id.erase, R.id.color, R.id.brush, R.id.bg, R.id.refresh, R.id.done1}) {
            assertTrue(Gestures.reachable(activity.findViewById(id)));
        }
    }

    @Test
    public void brushDialogOpensWideEnoughToUse() throws Exception {
        open();
        activity.findViewById(R.id.brush).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        // Both seek bars must take more than half the screen, and the row holding the style
        // buttons must be at least twice a button's width.
        assertTrue(dialog.findViewById(R.id.width).getWidth() > screen / 2);
        assertTrue(dialog.findViewById(R.id.erasersize).getWidth() > screen / 2);
        View style = dialog.findViewById(R.id.first);
        assertTrue(((View) style.getParent().getParent()).getWidth() >= 2 * style.getWidth());
    }

    @Test
    public void seekBarRules() throws Exception {
        open();
        activity.findViewById(R.id.brush).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar brush = dialog.findViewById(R.id.width);
        SeekBar eraser = dialog.findViewById(R.id.erasersize);
        // Brush progress 3 must leave the reset value 7 in place, while 12 is taken as is; eraser
        // progress 4 must give 14, and 10 must give 10.
        brush.setProgress(3);
        assertEquals(7, GlowActivity.brushvalue);
        brush.setProgress(12);
        assertEquals(12, GlowActivity.brushvalue);
        eraser.setProgress(4);
        assertEquals(14, GlowActivity.eraservalue);
        eraser.setProgress(10);
        assertEquals(10, GlowActivity.eraservalue);
    }

    @Test
    public void colourFromPickerOrRandom() throws Exception {
        open();
        // Item 0 opens the colour picker and must already switch random colours off.
        AlertDialog picker = menu(R.id.color, 0);
        assertFalse(GlowActivity.colbool);
        pickHue(picker);
        // The picked colour must differ from the reset red, be remembered in lastColor, and
        // survive a stroke unchanged.
        int picked = view.getColor();
        assertNotEquals(Color.RED, picked);
        assertEquals(picked, GlowActivity.lastColor);
        stroke(view, 100);
        assertEquals(picked, view.getColor());

        // Item 1 switches random colours on; after a stroke, the brush colour must be one of
        // view.palette.
        menu(R.id.color, 1);
        assertTrue(GlowActivity.colbool);
        stroke(view, 100);
        assertTrue(Arrays.stream(view.palette).anyMatch(c -> c == view.getColor()));
    }

    @Test
    public void backgroundFromPickerOrGallery() throws Exception {
        open();
        // Item 0 of the background menu opens the picker; the chosen colour becomes a
        // ColorDrawable background and is stored in bgcolor.
        pickHue(menu(R.id.bg, 0));
        int background = ((ColorDrawable) view.getBackground()).getColor();
        assertNotEquals(Color.BLACK, background);
        assertEquals(GlowActivity.bgcolor, background);

        // Item 1 must ask the gallery for a result with ACTION_PICK.
        menu(R.id.bg, 1);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A 30 by 20 cyan PNG is written to external storage, and the content URI is given a
        // cursor whose only answer is that file's path, whatever column is asked for.
        File png = new File(Environment.getExternalStorageDirectory(), "picked.png");
        Bitmap picture = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.CYAN);
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.parse("content://gallery.test/images/7");
        Shadows.shadowOf(activity.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return 0;
            }

            @Override
            public String getString(int column) {
                return png.getPath();
            }

            @Override
            public void close() {
            }
        });
        // Delivering the result must load that file as a bitmap background that equals, pixel for
        // pixel, the one written.
        Shadows.shadowOf(activity).receiveResult(pick.intent, GlowActivity.RESULT_OK, new Intent().setData(uri));
        assertTrue(((BitmapDrawable) view.getBackground()).getBitmap().sameAs(picture));
    }

    @Test
    public void pictureWithoutAFilePathIsToldAndItsCursorClosed() throws Exception {
        open();
        menu(R.id.bg, 1);
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        Uri uri = Uri.parse("content://gallery.test/images/8");
        // A one-element array, so the anonymous cursor can record the close.
        boolean[] closed = {false};
        // No DATA column: its index is -1, and reading it throws.
        Shadows.shadowOf(activity.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return -1;
            }

            @Override
            public void close() {
                closed[0] = true;
            }
        });
        Shadows.shadowOf(activity).receiveResult(pick.intent, GlowActivity.RESULT_OK, new Intent().setData(uri));
        // The failed read must end in this toast and must still close the cursor.
        assertEquals("Picture could not be opened", ShadowToast.getTextOfLatestToast());
        assertTrue(closed[0]);
    }

    @Test
    public void eraseToggleClearsThenPaintsAgain() throws Exception {
        open();
        stroke(view, 100);
        // A fresh stroke is nearly opaque. After the first erase click, the same path must be
        // wiped to alpha below 16, and a second click must bring the pen back.
        assertTrue(Color.alpha(view.strokeBitmap.getPixel(100, 100)) > 200);
        activity.findViewById(R.id.erase).performClick();
        stroke(view, 100);
        assertTrue(Color.alpha(view.strokeBitmap.getPixel(100, 100)) < 0x10);
        activity.findViewById(R.id.erase).performClick();
        stroke(view, 100);
        assertTrue(Color.alpha(view.strokeBitmap.getPixel(100, 100)) > 0);
    }

    @Test
    public void refreshAsksBeforeClearing() throws Exception {
        open();
        stroke(view, 100);
        // The negative button must leave the drawing; the positive one must clear it to full
        // transparency.
        activity.findViewById(R.id.refresh).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(Color.alpha(view.strokeBitmap.getPixel(100, 100)) > 0);
        activity.findViewById(R.id.refresh).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, Color.alpha(view.strokeBitmap.getPixel(100, 100)));
    }

    @Test
    public void saveNeedsANameThenWritesTheJpeg() throws Exception {
        open();
        stroke(view, 100);
        activity.findViewById(R.id.done1).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Confirming with an empty name must warn and write nothing; .jpg in the folder named
        // after app_name is the file an empty name would give.
        prompt.findViewById(R.id.btn_yes).performClick();
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
        File dir = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
        assertFalse(new File(dir, ".jpg").exists());
        ((EditText) prompt.findViewById(R.id.edit)).setText("art");
        prompt.findViewById(R.id.btn_yes).performClick();
        assertFalse(prompt.isShowing());
        // With a name, the dialog closes and art.jpg is written at the view's width. JPEG keeps no
        // alpha, so the stroke is found by its red, green and blue summing to more than 100.
        Bitmap saved = BitmapFactory.decodeFile(new File(dir, "art.jpg").getPath());
        assertEquals(view.getWidth(), saved.getWidth());
        assertTrue(Color.red(saved.getPixel(100, 100)) + Color.green(saved.getPixel(100, 100)) + Color.blue(saved.getPixel(100, 100)) > 100);
    }

    @Test
    public void saveIntoAMissingFolderIsToldAndKeepsThePainting() throws Exception {
        open();
        stroke(view, 100);
        activity.findViewById(R.id.done1).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.edit)).setText("no such folder/art");
        // A name that points into a folder that does not exist must fail with Image not saved. It
        // must not show the success text built from Snap, the folder and the name, and it must
        // leave the stroke in place.
        prompt.findViewById(R.id.btn_yes).performClick();
        assertTrue(ShadowToast.showedToast("Image not saved"));
        File dir = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
        assertFalse(ShadowToast.showedToast("Snap" + dir + "no such folder/art.jpg"));
        assertTrue(Color.alpha(view.strokeBitmap.getPixel(100, 100)) > 0);
    }

    @Test
    public void backFinishes() throws Exception {
        open();
        // Back pressed through onKeyDown must finish the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void penTypeSwitchesOnlyOnChange() throws Exception {
        open();
        // setPenType returns true only when the type changes; the view starts with the pen.
        assertFalse(view.setPenType(GlView.PenType.PEN));
        assertTrue(view.setPenType(GlView.PenType.ERASER));
        assertFalse(view.setPenType(GlView.PenType.ERASER));
        assertTrue(view.setPenType(GlView.PenType.PEN));
    }

    @Test
    public void gradientButtonDrawsTheWordInRandomColours() {
        // GradientTextview's button must draw a 600 by 300 bitmap that is white at the corner (2,
        // 2).
        GradientTextview screen = Robolectric.buildActivity(GradientTextview.class).setup().get();
        ImageView image = screen.findViewById(R.id.iv);
        screen.findViewById(R.id.btn).performClick();
        Bitmap first = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(600, first.getWidth());
        assertEquals(300, first.getHeight());
        assertEquals(Color.WHITE, first.getPixel(2, 2));
        int coloured = 0;
        // Samples every second pixel of row 150, 300 in all, and counts those whose largest and
        // smallest channels differ by more than 60, that is, clearly coloured rather than grey;
        // more than 10 must be.
        for (int x = 0; x < 600; x += 2) {
            int c = first.getPixel(x, 150);
            int spread = Math.max(Color.red(c), Math.max(Color.green(c), Color.blue(c)))
                    - Math.min(Color.red(c), Math.min(Color.green(c), Color.blue(c)));
            if (spread > 60) {
                coloured++;
            }
        }
        assertTrue(coloured > 10);
        // A second click must give a different picture, as the colours are random.
        screen.findViewById(R.id.btn).performClick();
        assertFalse(first.sameAs(((BitmapDrawable) image.getDrawable()).getBitmap()));
    }

    @Test
    public void gradientDrawsWhenEveryRandomDrawIsZero() throws Exception {
        GradientTextview screen = Robolectric.buildActivity(GradientTextview.class).setup().get();
        // Replaces the private mRandom with one whose nextInt(bound) is always 0, the lowest value
        // every bounded draw can give; the picture must still be drawn at full width.
        Field random = GradientTextview.class.getDeclaredField("mRandom");
        random.setAccessible(true);
        random.set(screen, new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        });
        screen.findViewById(R.id.btn).performClick();
        assertEquals(600, ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void copyOfGlViewDrawsWhereItIsPlaced() {
        GradientTextview screen = Robolectric.buildActivity(GradientTextview.class).setup().get();
        // CopyOfGlView is placed in a 300 pixel square and laid out by idling the looper before it
        // is touched.
        CopyOfGlView copy = new CopyOfGlView(screen);
        LinearLayout holder = new LinearLayout(screen);
        holder.addView(copy, new LinearLayout.LayoutParams(300, 300));
        screen.setContentView(holder);
        ShadowLooper.idleMainLooper();
        // While the finger is down at the centre, the centre must be holo_purple and the corner
        // must not.
        copy.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 150, 150));
        Bitmap shot = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        copy.draw(new Canvas(shot));
        int purple = screen.getResources().getColor(android.R.color.holo_purple);
        assertEquals(purple, shot.getPixel(150, 150));
        assertNotEquals(purple, shot.getPixel(2, 2));
        copy.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 150, 150));
        // After the touch ends, a stroke must ink drawingBitmap. setColor must read back through
        // getColor, and clearview must empty the bitmap.
        stroke(copy, 100);
        assertTrue(Color.alpha(copy.drawingBitmap.getPixel(100, 100)) > 0);
        copy.setColor(Color.BLUE);
        assertEquals(Color.BLUE, copy.getColor());
        copy.clearview();
        assertEquals(0, Color.alpha(copy.drawingBitmap.getPixel(100, 100)));
    }
}
