/*
 * Robolectric tests of MainActivityTT, which turns Latin keys typed into edit_message into the
 * chosen script in the texts view. The helpers edit the Editable directly, one character at a
 * time, so the activity reacts to each change as it would to a keystroke, and the test reads the
 * output afterwards. A fresh activity is built before every test, so script and typing state never
 * carry over.
 */
package bhakti.navaratri.navaratri.colouring.greetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TyperTest {
    private MainActivityTT activity;
    private EditText input;
    private TextView shown;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivityTT.class).setup().get();
        input = activity.findViewById(R.id.edit_message);
        shown = activity.findViewById(R.id.texts);
    }

    /**
     * Appending each character on its own makes every one a separate text change; only the output
     * after the last is returned.
     */
    private String type(String keys) {
        for (char c : keys.toCharArray()) {
            input.getText().append(c);
        }
        return shown.getText().toString();
    }

    /**
     * Removes the last character. The input must not be empty, or the range starts at -1 and the
     * delete throws.
     */
    private String backspace() {
        input.getText().delete(input.length() - 1, input.length());
        return shown.getText().toString();
    }

    /**
     * Selects every position whose label matches, then idles so the spinner's selection callback,
     * delivered through the main looper, has run before the test goes on.
     */
    private void choose(String script) {
        Spinner spinner = activity.findViewById(R.id.spinner);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(script)) {
                spinner.setSelection(i);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Empties the input and resets the activity's state before typing, so each call is judged on
     * its own.
     */
    private String typed(String keys) {
        input.setText("");
        activity.clear();
        return type(keys);
    }

    @Test
    public void opensWithTheSampleInDevanagari() {
        assertEquals(" फर् यु रवि ", shown.getText().toString());
    }

    @Test
    public void typingInHindi() {
        assertEquals(" क ", typed("ka"));
        assertEquals(" का ", typed("kaa"));
        assertEquals(" कि ", typed("ki"));
        assertEquals(" अ ", typed("a"));
        assertEquals(" आ ", typed("aa"));
        assertEquals(" नमस्ते ", typed("namaste"));
        // The space and the digit pass through unchanged.
        assertEquals(" क 1 ", typed("ka 1"));
    }

    @Test
    public void backspaceRollsBack() {
        // kaa shows का; deleting one a must give क, and deleting the next gives the bare consonant
        // क्. Once the input is empty, the output for kh keeps an extra leading space, and
        // deleting h falls back to क्.
        type("kaa");
        assertEquals(" क ", backspace());
        assertEquals(" क् ", backspace());
        backspace();
        assertEquals("  ख् ", type("kh"));
        assertEquals("  क् ", backspace());
    }

    @Test
    public void backspaceGivesBackThePairingOfTheLetterBefore() {
        // Deleting a letter must restore the pairing state left by the letter before it. In
        // English, h typed again after a deleted h shows plainly. In Hindi, after ka loses its a,
        // h joins the k to make ख्.
        choose("English");
        type("h");
        backspace();
        assertEquals("  h ", type("h"));
        backspace();
        choose("Hindi");
        type("ka");
        backspace();
        assertEquals(" ख् ", type("h"));
    }

    @Test
    public void deletingEveryLetterEmptiesTheOutput() {
        // Deleting all of ram must empty the output, and so must deleting a single k typed after
        // the sample from but.
        type("ram");
        backspace();
        backspace();
        assertEquals("", backspace().trim());
        activity.but(null);
        type("k");
        assertEquals("", backspace().trim());
    }

    @Test
    public void firstLetterAfterAScriptSwitchIsTransliterated() {
        // Tamil text is typed and cleared before the switch, so the first English letters must not
        // be read through Tamil's mapping.
        choose("Tamil");
        type("ka");
        input.getText().clear();
        choose("English");
        assertEquals(" hi ", type("hi"));
    }

    @Test
    public void sampleShowsHindiInTheSpinner() {
        choose("Tamil");
        // but shows the Hindi sample and must set the spinner back to Hindi; choosing Tamil again
        // must then map Tamil afresh.
        activity.but(null);
        ShadowLooper.idleMainLooper();
        assertEquals("Hindi", ((Spinner) activity.findViewById(R.id.spinner)).getSelectedItem());
        assertEquals(" मोहन् दस् ", shown.getText().toString());
        choose("Tamil");
        assertEquals(" க ", type("ka"));
    }

    @Test
    public void scriptSwitchClearsAndMapsThatScript() {
        // Each switch must clear the output and map later keys through the new script.
        choose("Tamil");
        assertEquals("", shown.getText().toString());
        assertEquals(" க ", type("ka"));
        choose("English");
        assertEquals("", shown.getText().toString());
        assertEquals(" hi ", type("hi"));
    }

    @Test
    public void punjabiKeyMissingFromItsMapsAddsNothing() {
        choose("Punjabi");
        assertEquals(" ਕ ", type("ka"));
        // R is not in the Punjabi maps. Since type appends, the input is kaR, and the output must
        // stay ਕ.
        assertEquals(" ਕ ", type("R"));
    }

    @Test
    public void fontPickersSetTheirFont() {
        // Pickers txt1 to txt18 must each set activity.tf on the output view.
        for (int n = 1; n <= 18; n++) {
            TextView picker = activity.findViewById(activity.getResources().getIdentifier("txt" + n, "id", activity.getPackageName()));
            picker.performClick();
            assertNotNull(shown.getTypeface());
            assertSame(activity.tf, shown.getTypeface());
        }
    }

    @Test
    public void samplesResetAndRender() {
        choose("Tamil");
        // but must also reset selLanguage to Hindi; but1 and but2 show their own samples.
        activity.but(null);
        assertEquals("Hindi", activity.selLanguage);
        assertEquals(" मोहन् दस् ", shown.getText().toString());
        activity.but1(null);
        assertTrue(shown.getText().toString().startsWith(" लत रओ 1"));
        activity.but2(null);
        assertTrue(shown.getText().toString().startsWith(" विक्रम् सेन्"));
    }

    @Test
    public void copyPutsTheShownTextOnTheClipboard() {
        type("ka");
        activity.copyText(null);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // copyText must place the output as the clipboard's first item.
        assertEquals(" क ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareMailAndSmsCarryTheOutput() {
        type("ka");
        activity.shareText(null);
        // getNextStartedActivity returns started intents one at a time in order, so shareText,
        // sendMail and sendText are read back in that order. The share and mail intents come
        // wrapped in a chooser; the SMS intent does not.
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(" क ", share.getStringExtra(Intent.EXTRA_TEXT));
        activity.sendMail(null);
        Intent mail = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals(" क ", mail.getStringExtra(Intent.EXTRA_TEXT));
        activity.sendText(null);
        Intent sms = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals(" क ", sms.getStringExtra("sms_body"));
    }

    @Test
    public void addTextHandsTheTextBack() {
        type("ka");
        // addtext must finish with RESULT_OK and put the output under the extra hindi.
        activity.addtext(null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals(" क ", Shadows.shadowOf(activity).getResultIntent().getStringExtra("hindi"));
    }

    @Test
    public void helpOpensColouringWithTheScript() {
        choose("Tamil");
        // helpText must open ClrngMain with the selected script under paramName.
        activity.helpText(null);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ClrngMain.class.getName(), next.getComponent().getClassName());
        assertEquals("Tamil", next.getStringExtra("paramName"));
    }

    @Test
    public void backAsksForAnInterstitialAndFinishesCancelled() {
        // Back must finish with RESULT_CANCELED, and the toast must carry code 3,
        // AdRequest.ERROR_CODE_NO_FILL, from a failed ad load.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(activity).getResultCode());
        assertEquals("onAdFailedToLoad(3)", ShadowToast.getTextOfLatestToast());
    }
}
