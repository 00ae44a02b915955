/*
 * Resolves which activity to start, either the launcher from the manifest or a named class. It
 * runs that activity through setup and window focus and waits for posted work. It then prints the
 * view tree and renders the decor view to a PNG. start does each step in order, and print walks
 * the tree recursively.
 */
package bhakti.navaratri.navaratri.colouring.greetings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric as the system does: the manifest's launcher, or the screen
 * named by -Dactivity=ClassName. Prints the screen's views and writes target/ClassName.png.
 * Run with: mvn test -Dtest=StartScreen [-Dactivity=ClrngMain]
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void start() throws Exception {
        // An absent or empty property means the launcher.
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            android.content.Context app = RuntimeEnvironment.getApplication();
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent();
            // A name with a dot is a full class name; otherwise this test's package is put in
            // front of it, so ClrngMain becomes
            // bhakti.navaratri.navaratri.colouring.greetings.ClrngMain.
            intent.setClassName(RuntimeEnvironment.getApplication(),
                    name.contains(".") ? name : getClass().getPackage().getName() + "." + name);
        }
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controller.windowFocusChanged(true);
        // Half a second for background threads; idling then runs whatever they posted to the main
        // thread.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        View root = controller.get().getWindow().getDecorView();
        System.out.println("Screen " + type.getSimpleName());
        print(root, "  ");
        // createBitmap rejects a width or height of 0, so the decor view must have been laid out.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // A path relative to the working directory; under Maven that is the module directory, and
        // the target folder must already exist.
        String file = "target/" + type.getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file);
    }

    /**
     * Walks depth first, indenting each level two more spaces; ids print by resource entry name,
     * and text views add their text in quotes.
     */
    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
