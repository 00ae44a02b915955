/*
 * Robolectric tests that drive the colouring screen ClrngMain through its intent extras, its
 * buttons and synthetic touches, then check its bitmap pixels, its history list pathLists, and the
 * files it writes or the intents it starts. Every test calls open first, which launches the
 * activity, gives its window focus and runs the main looper until the drawing view has been added
 * to the dashboard. The other helpers then tap, pinch or click tagged controls. They judge a fill
 * by reading the centre pixel of mBitmap or by counting the colours along a stretch of the centre
 * row.
 */
package bhakti.navaratri.navaratri.colouring.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import static bhakti.navaratri.navaratri.colouring.greetings.Gestures.touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ColouringTest {
    /**
     * Both fields are set by open and replaced on each call, so a test that opens twice checks
     * only the latest activity.
     */
    private ClrngMain activity;
    private ClrngMain.MyView view;

    private void open(Intent intent) throws InterruptedException {
        ActivityController<ClrngMain> controller = Robolectric.buildActivity(ClrngMain.class, intent).setup();
        controller.windowFocusChanged(true);
        activity = controller.get();
        RelativeLayout dashBoard = activity.findViewById(R.id.dashBoard);
        // The loop polls in 20 ms steps, at most 250 times (about five seconds), idling the looper
        // each time until dashBoard has two children; child index 1 is then taken as the drawing
        // view, and it stays null if it never arrived.
        for (int i = 0; i < 250 && dashBoard.getChildCount() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        view = (ClrngMain.MyView) dashBoard.getChildAt(1);
    }

    /**
     * Opens the picture with the given number; for example 7 is expected to show drawable ga7.
     */
    private void open(int stateId) throws InterruptedException {
        open(new Intent().putExtra("stateId", stateId));
    }

    /**
     * A down and an up at the same point. The looper is then idled so that work the view posts
     * while handling the touch has run before the caller checks any state.
     */
    private void tap(View target, float x, float y) {
        target.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        target.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the paint control whose tag is given. */
    private void clickTagged(String tag) {
        // The tag is looked up under rootViewGroup; a tag that no view carries gives null, and the
        // click then throws.
        activity.findViewById(R.id.rootViewGroup).findViewWithTag(tag).performClick();
    }

    private void fillCentre() {
        // With the default paint, the tests expect this tap to turn the touched region red.
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /**
     * Samples the same integer point that fillCentre taps, for example (240, 400) on a 480 × 800
     * view.
     */
    private int centre() {
        return activity.mBitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Counts distinct colours from two fifths to three fifths of the width on the middle row; on a
     * 480-wide view that is x from 192 to 287, 96 pixels. One colour means a solid fill, and more
     * means a texture or a gradient.
     */
    private int coloursInShape() {
        Set<Integer> colours = new HashSet<Integer>();
        int w = view.getWidth(), h = view.getHeight();
        for (int x = w * 2 / 5; x < w * 3 / 5; x++) {
            colours.add(activity.mBitmap.getPixel(x, h / 2));
        }
        return colours.size();
    }

    /**
     * Decodes the named drawable and scales it, with filtering, to the view's size, so it can be
     * compared with the activity's bitmaps using sameAs or getPixel.
     */
    private Bitmap scaled(String name) {
        Bitmap picture = BitmapFactory.decodeResource(activity.getResources(),
                activity.getResources().getIdentifier(name, "drawable", activity.getPackageName()));
        return Bitmap.createScaledBitmap(picture, view.getWidth(), view.getHeight(), true);
    }

    @Test
    public void opensThePictureOfItsStateId() throws Exception {
        // Each number must load its own picture at full view size; mBitmapundo must match the
        // scaled drawable exactly, while mBitmap is only sampled at its centre.
        for (int n : new int[] {1, 7, 36}) {
            open(n);
            RelativeLayout dashBoard = activity.findViewById(R.id.dashBoard);
            assertEquals(dashBoard.getWidth(), view.getWidth());
            assertEquals(dashBoard.getHeight(), view.getHeight());
            assertTrue("ga" + n, activity.mBitmapundo.sameAs(scaled("ga" + n)));
            assertEquals(scaled("ga" + n).getPixel(view.getWidth() / 2, view.getHeight() / 2), centre());
        }
        // An intent with no extras at all must fall back to ga1.
        open(new Intent());
        assertTrue(activity.mBitmapundo.sameAs(scaled("ga1")));
    }

    @Test
    public void opensAndSavesTheEditorsFile() throws Exception {
        // A solid blue 40 × 40 JPEG at quality 100 keeps its channels within the ±8 allowed below.
        File file = new File(Environment.getExternalStorageDirectory(), "card.jpg");
        Bitmap card = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.rgb(0, 0, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            card.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        long written = file.lastModified();
        open(new Intent().putExtra("state", file.getPath()));
        assertEquals(200, Color.blue(centre()), 8);
        assertEquals(0, Color.red(centre()), 8);
        // Permission is granted before the fill so that the save triggered by the exit prompt can
        // write.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        fillCentre();
        // The sleep lets the rewritten file's modification time, which may only have one-second
        // resolution, rise above written.
        Thread.sleep(1100);
        exitWith(R.id.btn_yes);
        assertTrue(file.lastModified() > written);
        // The packed colours are compared as numbers with a delta of 0x030303 (197379), so small
        // JPEG errors pass; for example, red alone being off by 3 counts 196608.
        assertEquals(Color.RED, BitmapFactory.decodeFile(file.getPath()).getPixel(5, 5), 0x030303);
    }

    @Test
    public void withoutAPictureItOpensTheBuiltInOne() throws Exception {
        // As the typer's Colour button starts it: extras, but no stateId.
        open(new Intent().putExtra("paramName", "Hindi"));
        assertTrue(activity.mBitmapundo.sameAs(scaled("ga1")));
        // b_green undoes and b_blue redoes, as undoRedoAndClear shows. Here they run with no fill
        // made, and this test only needs them not to throw.
        activity.findViewById(R.id.b_green).performClick();
        activity.findViewById(R.id.b_blue).performClick();
        // A state path naming a file that does not exist must also fall back to ga1.
        open(new Intent().putExtra("state", new File(Environment.getExternalStorageDirectory(), "gone.jpg").getPath()));
        assertTrue(activity.mBitmapundo.sameAs(scaled("ga1")));
    }

    @Test
    public void translucentColourLeavesThePictureOpaque() throws Exception {
        open(6);
        activity.findViewById(R.id.b_orange).performClick();
        // Item 4 of the picker that b_orange opens is the translucent colour. After the fill, the
        // newest pathLists entry must still be fully opaque at (3, 3).
        Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(4);
        fillCentre();
        assertEquals(255, Color.alpha(activity.pathLists.get(activity.pathLists.size() - 1).getPixel(3, 3)));
    }

    @Test
    public void tapFillsTheRegionAndRecordsIt() throws Exception {
        // Corner (3, 3) lies outside the centre region of picture 4. It must keep its colour while
        // the centre turns red and exactly one history entry is added.
        open(4);
        int background = activity.mBitmap.getPixel(3, 3);
        int entries = activity.pathLists.size();
        fillCentre();
        assertEquals(Color.RED, centre());
        assertEquals(background, activity.mBitmap.getPixel(3, 3));
        assertEquals(entries + 1, activity.pathLists.size());
    }

    @Test
    public void coloursComeFromPaletteButtonsAndPicker() throws Exception {
        open(2);
        // The colour under (5, 5) of imageView3, expected to be 0xFF1E88E5, must become the paint
        // colour.
        tap(activity.findViewById(R.id.imageView3), 5, 5);
        assertEquals(0xFF1E88E5, view.getCurrentPaintColor());
        // Tags written as hex strings select solid colours.
        clickTagged("#00AA00");
        assertEquals(0xFF00AA00, view.getCurrentPaintColor());
        fillCentre();
        assertEquals(0xFF00AA00, centre());

        activity.findViewById(R.id.b_orange).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the same picker is expected to be blue.
        Shadows.shadowOf(picker).clickOnItem(1);
        assertEquals(Color.BLUE, view.getCurrentPaintColor());

        // ga20 selects a patterned fill, so the centre row must show more than one colour.
        clickTagged("ga20");
        fillCentre();
        assertTrue(coloursInShape() > 1);
    }

    @Test
    public void randomGradientFillsWithSeveralColours() throws Exception {
        open(5);
        // The random gradient must put more than three colours on the centre row.
        clickTagged("gradient");
        fillCentre();
        assertTrue(coloursInShape() > 3);
    }

    @Test
    public void shaderDialogSetsKindAndColours() throws Exception {
        open(6);
        // shader is called directly with a null View; it opens the shader dialog.
        activity.shader(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        int[] kinds = {R.id.sweep, R.id.linear, R.id.radial};
        // sweep, linear and radial must set shadetype to 2, 3 and 4, in that order.
        for (int k = 0; k < 3; k++) {
            dialog.findViewById(kinds[k]).performClick();
            assertEquals(k + 2, activity.shadetype);
        }
        ImageView palette = dialog.findViewById(R.id.imageViews);
        // blur4 is expected to make the next palette tap set gradientStart, and emboss to make it
        // set gradientEnd. x = 1 reads a red colour and width − 2 a blue one, each checked within
        // 10 on its channel.
        dialog.findViewById(R.id.blur4).performClick();
        tap(palette, 1, 5);
        dialog.findViewById(R.id.emboss).performClick();
        tap(palette, palette.getWidth() - 2, 5);
        assertEquals(255, Color.red(activity.gradientStart), 10);
        assertEquals(255, Color.blue(activity.gradientEnd), 10);
        fillCentre();
        assertTrue(coloursInShape() > 3);
    }

    @Test
    public void undoRedoAndClear() throws Exception {
        // The sequence is: fill red, undo to plain, redo to red, undo again, then pick blue and
        // fill. That last fill starts a new branch, so one undo returns to plain rather than to
        // red. clears then resets to plain, and a later fill still uses the kept blue.
        open(8);
        int plain = centre();
        fillCentre();
        activity.findViewById(R.id.b_green).performClick();
        assertEquals(plain, centre());
        activity.findViewById(R.id.b_blue).performClick();
        assertEquals(Color.RED, centre());
        activity.findViewById(R.id.b_green).performClick();
        clickTagged("#0000FF");
        fillCentre();
        assertEquals(Color.BLUE, centre());
        activity.findViewById(R.id.b_green).performClick();
        assertEquals(plain, centre());
        activity.clears(null);
        assertEquals(plain, centre());
        fillCentre();
        assertEquals(Color.BLUE, centre());
    }

    /** Two fingers on a row, each moved outward by spread px (inward when negative), the left one lifted last. */
    private void pinch(float left, float right, float spread) {
        float y = view.getHeight() / 2f;
        // Pointer index 1 shifted into the index bits marks the second finger in POINTER_DOWN and
        // POINTER_UP.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, left, y));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | second, left, y, right, y));
        // The fingers part in ten equal moves; for example, left 60 with spread 50 gives x 35 at
        // step 5 and x 10 at step 10.
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, left - spread * step / 10, y, right + spread * step / 10, y));
        }
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | second, left - spread, y, right + spread, y));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, left - spread, y));
    }

    @Test
    public void pinchZoomsAndDragPansWithoutFilling() throws Exception {
        open(9);
        float y = view.getHeight() / 2f;
        // The fingers go from 60 and 260 to 10 and 310, so their gap grows from 200 to 300 px. The
        // test only needs the scale to end above 1 and at most 5.
        pinch(60, 260, 50);
        assertTrue(activity.scaleFactor > 1f);
        assertTrue(activity.scaleFactor <= 5f);
        int entries = activity.pathLists.size();
        int plain = centre();
        // A one-finger drag 30 px left and 20 px up must pan, changing translateX, without adding
        // history or changing the centre of mBitmap.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 150, y));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 120, y - 20));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 120, y - 20));
        assertNotEquals(0f, view.translateX);
        assertEquals(entries, activity.pathLists.size());
        assertEquals(plain, centre());
    }

    @Test
    public void shareAndRateStartTheirIntents() throws Exception {
        // b_red must start a chooser whose EXTRA_INTENT is an ACTION_SEND intent for a JPEG image.
        open(10);
        activity.findViewById(R.id.b_red).performClick();
        Intent share = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpg", share.getType());
        // ratep must open the app's store page through the market scheme with this package name.
        activity.ratep(null);
        Intent rate = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
    }

    @Test
    public void solidColourAfterATextureOrGradientFillsSolid() throws Exception {
        // After a texture, picking #FF0000 must go back to solid colour, which the corner tap
        // checks. Picking gradient and then a solid colour must likewise give a single colour
        // across the centre row.
        open(3);
        clickTagged("ga20");
        fillCentre();
        assertTrue(coloursInShape() > 1);
        clickTagged("#FF0000");
        tap(view, 3, 3);
        assertEquals(Color.RED, activity.mBitmap.getPixel(3, 3));
        clickTagged("gradient");
        clickTagged("#00AA00");
        fillCentre();
        assertEquals(1, coloursInShape());
        assertEquals(0xFF00AA00, centre());
    }

    @Test
    public void slideOffTheShaderPaletteKeepsTheLastColour() throws Exception {
        open(17);
        activity.shader(null);
        ShadowLooper.idleMainLooper();
        ImageView palette = ShadowDialog.getLatestDialog().findViewById(R.id.imageViews);
        palette.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 5));
        int start = activity.gradientStart;
        // The down at x 1 sets gradientStart. Moving and lifting 30 px beyond the palette's right
        // edge must leave it unchanged.
        palette.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, palette.getWidth() + 30, 5));
        palette.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, palette.getWidth() + 30, 5));
        assertEquals(start, activity.gradientStart);
    }

    @Test
    public void pinchAtScaleOneDoesNotFillButATapThatShiftsDoes() throws Exception {
        open(17);
        int entries = activity.pathLists.size();
        int plain = centre();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // The fingers start 200 px apart and end 20 px apart. The scale must stay exactly 1, and
        // the pinch must not fill.
        pinch(x - 100, x + 100, -90);
        assertEquals(1f, activity.scaleFactor, 0f);
        assertEquals(entries, activity.pathLists.size());
        assertEquals(plain, centre());
        // A tap that drifts 2 px right and 1 px down between down and up must still count as a tap
        // and fill red.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x + 2, y + 1));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x + 2, y + 1));
        assertEquals(Color.RED, centre());
        assertEquals(entries + 1, activity.pathLists.size());
    }

    /**
     * A back key down must raise the exit prompt with the expected text; the given button is
     * clicked, and the prompt is returned so the caller can check whether it closed.
     */
    private Dialog exitWith(int button) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("You want to Exit ?", ((TextView) prompt.findViewById(R.id.txt_dia)).getText().toString());
        prompt.findViewById(button).performClick();
        return prompt;
    }

    @Test
    public void exitPromptNoClosesYesSaves() throws Exception {
        // No must close the prompt and keep the activity open. Yes with permission must save
        // picture 1 as ga1.jpg in a folder named after the app, then finish.
        open(new Intent());
        assertFalse(exitWith(R.id.btn_no).isShowing());
        assertFalse(activity.isFinishing());
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        exitWith(R.id.btn_yes);
        File saved = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name) + "/ga1.jpg");
        assertTrue(saved.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitWithoutPermissionAsksAndADenialFinishes() throws Exception {
        // Without permission, yes must request WRITE_EXTERNAL_STORAGE and keep the activity open.
        open(new Intent());
        exitWith(R.id.btn_yes);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(activity.isFinishing());
        // The test answers the request itself with code 100 and a denial, which must show the
        // toast and finish.
        activity.onRequestPermissionsResult(100, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("The app was not allowed to write in your storage", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void historyAddsAtTheEndAndAFillInTheMiddleDropsRedo() throws Exception {
        // pathLists starts with one entry, the base picture, so there is nothing to undo. Two
        // fills make three entries, two undos reach the base, and a new fill there drops both redo
        // entries, leaving two.
        open(12);
        assertEquals(1, activity.pathLists.size());
        assertFalse(view.canUndo());
        assertFalse(view.canRedo());
        fillCentre();
        tap(view, 3, 3);
        assertEquals(3, activity.pathLists.size());
        assertTrue(view.canUndo());
        assertFalse(view.canRedo());
        view.undo();
        view.undo();
        assertFalse(view.canUndo());
        assertTrue(view.canRedo());
        fillCentre();
        assertEquals(2, activity.pathLists.size());
        assertFalse(view.canRedo());
    }

    @Test
    public void fillerTakesPixelsWithinToleranceOnEveryChannel() throws Exception {
        // The 12 × 4 image is rgb(200, 50, 50) with column 3 at rgb(100, 150, 150) and column 6 at
        // rgb(99, 50, 50). Tolerance 100 allows each channel to differ by up to 100. Column 3
        // differs by exactly 100 on all three channels and is filled. Column 6 differs by 101 in
        // red, so it stops the fill.
        open(13);
        int start = Color.rgb(200, 50, 50);
        Bitmap image = Bitmap.createBitmap(12, 4, Bitmap.Config.ARGB_8888);
        image.eraseColor(start);
        for (int y = 0; y < 4; y++) {
            image.setPixel(3, y, Color.rgb(100, 150, 150));
            image.setPixel(6, y, Color.rgb(99, 50, 50));
        }
        // QueueLinearFloodFiller is an inner class, so it is built through the activity instance.
        ClrngMain.QueueLinearFloodFiller filler = activity.new QueueLinearFloodFiller(image, start, Color.GREEN);
        filler.setTolerance(100);
        filler.floodFill(1, 1);
        // The filler reads the picture from its pixel (1, 1) on, so index x stands for column x + 1.
        int row = 12;
        // Indices row + 2, + 4, + 5 and + 7 are columns 3, 5, 6 and 8. Columns 3 and 5 are filled,
        // column 6 is untouched, and column 8, beyond it, is never reached.
        assertEquals(Color.GREEN, filler.pixels[row + 2]);
        assertEquals(Color.GREEN, filler.pixels[row + 4]);
        assertEquals(Color.rgb(99, 50, 50), filler.pixels[row + 5]);
        assertEquals(start, filler.pixels[row + 7]);
    }
}
