/*
 * Turns Latin-letter typing into text in one of ten scripts picked from a spinner, and shows the
 * result in a large view that can be copied, shared, mailed, texted or returned to the caller.
 * onCreate fills three maps per language (standalone vowels, consonants, vowel signs), registers
 * them in languageMaps under the language name plus v, c or d, and attaches InputTextWatcher to
 * the input box. On each edit the watcher reads only the newest one or two chars and splits the
 * output into committed text and a pending strTemp that the next char may still change. Two lists
 * record the state after every added char, prev for the output and prevTwoFlag for the pairing
 * flag, so a backspace can roll both back. The sample buttons reset this shared state and replay a
 * fixed text through TypingSimulator, which ends with clear(); a banner ad and an interstitial ad
 * run alongside.
 */
package bhakti.navaratri.navaratri.colouring.greetings;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

/**
 * Registers itself as the spinner listener in onCreate, but the very next call there installs an
 * anonymous listener in its place, so the empty spinner callbacks at the end of the class are not
 * the ones that run.
 */
public class MainActivityTT extends Activity implements AdapterView.OnItemSelectedListener {

    /**
     * Folder path built in onCreate from external storage, app_name and a trailing slash; rootTemp
     * is derived from it.
     */
    String fileSaveLocation;
    String filename;

    /**
     * Created and given its listener in onCreate, but loaded only in onKeyDown on a back press;
     * the listener shows it as soon as the load finishes.
     */
    InterstitialAd mInterstitial = null;
    int counter = 0;
    String tempInput;
    BufferedReader bufferedReader = null;
    Enumeration en;
    /**
     * Output view for the transliterated text; every handled edit rewrites its whole text from
     * committed and strTemp, padded with one space on each side.
     */
    CustomTextView tv;
    /**
     * Font most recently picked through one of the eighteen preview labels; it stays null until a
     * label is clicked.
     */
    Typeface tf;
    String root;
    String rootTemp;
    String FilePath;
    String inputLine;
    /*****************LANGUAGE MAPS***************************/
    HashMap<String, HashMap<String, String>> languageMaps = new HashMap<>();
    //HINDI
    HashMap<String, String> Hindivowels = new HashMap<>();
    /**
     * Each consonant value in a script map is two chars whose second char is the same for every
     * consonant of that script; the watcher cuts one char off when a vowel sign follows and two
     * chars when a two-letter key replaces a consonant already committed.
     */
    HashMap<String, String> Hindiconsonants = new HashMap<>();
    /**
     * Vowel signs that follow a consonant, keyed like the standalone vowels; the key a maps to an
     * empty sign in every script map, so a consonant followed by a only loses its trailing char.
     */
    HashMap<String, String> Hindideergas = new HashMap<>();
    //KANNADA
    HashMap<String, String> Kannadavowels = new HashMap<>();
    HashMap<String, String> Kannadaconsonants = new HashMap<>();
    HashMap<String, String> Kannadadeergas = new HashMap<>();
    //TAMIL
    HashMap<String, String> Tamilvowels = new HashMap<>();
    HashMap<String, String> Tamilconsonants = new HashMap<>();
    HashMap<String, String> Tamildeergas = new HashMap<>();
    //TELUGU
    HashMap<String, String> Teluguvowels = new HashMap<>();
    HashMap<String, String> Teluguconsonants = new HashMap<>();
    HashMap<String, String> Telugudeergas = new HashMap<>();
    //MALAYALAM
    HashMap<String, String> Malayalamvowels = new HashMap<>();
    HashMap<String, String> Malayalamconsonants = new HashMap<>();
    HashMap<String, String> Malayalamdeergas = new HashMap<>();
    //ENGLISH
    HashMap<String, String> Englishvowels = new HashMap<>();
    HashMap<String, String> Englishconsonants = new HashMap<>();
    HashMap<String, String> Englishdeergas = new HashMap<>();
    //BANGLA
    HashMap<String, String> Banglavowels = new HashMap<>();
    HashMap<String, String> Banglaconsonants = new HashMap<>();
    HashMap<String, String> Bangladeergas = new HashMap<>();
    //PUNJABI
    HashMap<String, String> Punjabivowels = new HashMap<>();
    HashMap<String, String> Punjabiconsonants = new HashMap<>();
    HashMap<String, String> Punjabideergas = new HashMap<>();
    //ORIYA
    HashMap<String, String> Oriyavowels = new HashMap<>();
    HashMap<String, String> Oriyaconsonants = new HashMap<>();
    HashMap<String, String> Oriyadeergas = new HashMap<>();
    //GUJARATI
    HashMap<String, String> Gujarativowels = new HashMap<>();
    HashMap<String, String> Gujaraticonsonants = new HashMap<>();
    HashMap<String, String> Gujaratideergas = new HashMap<>();
    /********************************************/
    String app_name = "telugu-message";
    int deleteLast;
    int deleteSecond;
    /**
     * Latin text under test in the watcher: the last two typed chars during the pair step, the
     * last char alone during the single step, and the empty string for the first char.
     */
    String key = "";
    String keyDel;
    /**
     * The single char just before the key under test; when it is a consonant key, a vowel key is
     * treated as a sign on that consonant rather than a standalone vowel.
     */
    String keyDeerga;
    /**
     * The two chars just before the key under test; lets a vowel sign be checked against a
     * two-letter consonant key when the single char before is no consonant key.
     */
    String keyDeerga1;
    /**
     * 1 when the newest char is not an ASCII letter; such a char is appended to committed as it
     * is, and every key rule that follows is skipped for that edit.
     */
    int keySp;
    /**
     * Output that later chars no longer replace, except for the trailing-char cuts made by sign
     * and pair rules; the view always shows committed followed by strTemp.
     */
    String committed = "";
    /**
     * Value of the newest letter, still open: the next char may add a sign to it, join it into a
     * two-letter key, or move it into committed unchanged.
     */
    String strTemp = "";
    String strSub = "";
    String engText;
    String sentinel = "strrrr";
    /**
     * length is the input length seen by the current edit and length1 the length at the previous
     * change; comparing them decides between growth, deletion and no change.
     */
    int length = 0;
    /**
     * Starts at 0 and is reset to 0 by every reset method, so a replay that begins with the empty
     * prefix is always seen as growing.
     */
    int length1 = 0;
    String previousStr = "";
    String previousStrTemp = "";
    String keyReplace = "";
    /**
     * Snapshot of committed plus strTemp after each growth step, on top of a seed of two
     * single-space entries that onCreate and clear() add.
     */
    ArrayList prev = new ArrayList();
    /**
     * twoFlag as it was before each growth step. Backspace takes back the newest one.
     */
    ArrayList prevTwoFlag = new ArrayList();
    /**
     * Rebuilt from languageMaps on every keystroke for the selected language.
     */
    ArrayList consonantKeys = new ArrayList();
    ArrayList vowelKeys = new ArrayList();
    ArrayList deergaKeys = new ArrayList();
    String pattern;
    String keySpecial;
    int specialLength;
    String consonantTemp;
    String vowelTemp;
    String deergaTemp;
    String hashTemp;

    /************* KEY FLAGS *****************/

    int twoFlag = 0;
    int threeFlag = 0;
    int prevRemoveFlag = 0;
    int openFailFlag;
    private Context context;

    /**
     * Display names for the spinner. Each must also be a language prefix of the keys in
     * languageMaps.
     */
    private String[] state = {"Hindi", "Oriya", "Bangla", "Gujarati", "Kannada", "Malayalam", "Tamil", "Telugu", "Punjabi", "English"};
    /**
     * Language picker; its adapter keeps the state array it was given in onCreate, and the reset
     * methods build new arrays with the same names in the same order, so positions still match.
     */
    Spinner spinner;
    String show;
    /**
     * Current language. It must be one of the names in state, since it forms the keys looked up in
     * languageMaps.
     */
    String selLanguage = "Hindi";

    /**
     * Banner built in code and appended to rootViewGroup, instead of being declared in the layout.
     */
    AdView mAdView;

    /**
     * Builds the whole screen in one pass: ads, eighteen font labels, output view, spinner,
     * storage folders, every language map, then the input watcher and the start-up sample. Only
     * the last two steps depend on order, since both read languageMaps, tv and the spinner.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintt);
        // The ad unit id comes from a string resource; the banner has a fixed BANNER size.
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdListener(new ToastAdListener(MainActivityTT.this));

        LinearLayout rootViewGroup = (LinearLayout) findViewById(R.id.rootViewGroup);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Appended as the last child of rootViewGroup, full width and as tall as its content.
        rootViewGroup.addView(mAdView, layoutParams);
        // One request built with default settings; the banner loads it at once, while the
        // interstitial gets its own request only on a back press.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);

        //mInterstitial
        mInterstitial = new InterstitialAd(MainActivityTT.this);

        // Uses a different ad unit resource from the banner.
        mInterstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        // Set the AdListener.
        mInterstitial.setAdListener(new ToastAdListener(MainActivityTT.this) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Checked again before show(), so show() runs only on an ad that reports itself
                // loaded.
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

        });

        // The layout's texts view must be a CustomTextView, or this cast throws during start-up.
        tv = (CustomTextView) findViewById(R.id.texts);

        TextView txt1;
        txt1 = (TextView) findViewById(R.id.txt1);
        // Each label draws its own text in the font it offers, so the row of labels works as a
        // preview of the available fonts.
        txt1.setTypeface(Typeface.createFromAsset(getAssets(), "txt1.ttf"));

        // All eighteen labels follow the same pattern: on click, load the asset named after the
        // label, put it on tv, and keep it in tf. The asset is loaded again from the assets folder
        // on every click.
        txt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Typeface FACE = Typeface
                        .createFromAsset(getAssets(), "txt1.ttf");
                tv.setTypeface(FACE);
                tf = FACE;
            }
        });

        TextView txt2;
        txt2 = (TextView) findViewById(R.id.txt2);
        txt2.setTypeface(Typeface.createFromAsset(getAssets(), "txt2.ttf"));

        txt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Typeface FACE = Typeface
                        .createFromAsset(getAssets(), "txt2.ttf");
                tv.setTypeface(FACE);
                tf = FACE;
            }
        });

        TextView txt3;
        txt3 = (TextView) findViewById(R.id.txt3);
        txt3.setTypeface(Typeface.createFromAsset(getAssets(), "txt3.ttf"));

        txt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Typeface FACE = Typeface
                        .createFromAsset(getAssets(), "txt3.ttf");
                tv.setTypeface(FACE);
                tf = FACE;
            }
        });

        TextView txt4;
        txt4 = (TextView) findViewById(R.id.txt4);
        txt4.setTypeface(Typeface.createFromAsset(getAssets(), "txt4.ttf"));

        txt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Typeface FACE = Typeface
                        .createFromAsset(getAssets(), "txt4.ttf");
                tv.setTypeface(FACE);
                tf = FACE;
            }
        });

        TextView txt5;
        txt5 = (TextView) findViewById(R.id.txt5);
        txt5.setTypeface(Typeface.createFromAsset(getAssets(), "txt5.ttf"));

        txt5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Typeface FACE = Typeface
                        .createFromAsset(getAssets(), "txt5.ttf");
                tv.setTypeface(FACE);
                tf = FACE;
            }
        });

        TextView txt6;
        txt6 = (TextView) findViewById(R.id.txt6);
        txt6.setTypeface(Typeface.createFromAsset(getAssets(), "txt6.ttf"));

        txt6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Typeface FACE = Typeface
                        .createFromAsset(getAssets(), "txt6.ttf");
                tv.setTypeface(FACE);
                tf = FACE;
            }
        });

        TextView txt7;
        txt7 = (TextView) findViewById(R.id.txt7);
        txt7.setTypeface(Typeface.createFromAsset(getAssets(), "txt7.ttf"));

        txt7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Typeface FACE = Typeface
                        .createFromAsset(getAssets(), "txt7.ttf");
                tv.setTypeface(FACE);
                tf = FACE;
            }
        });

        TextView txt8;
        txt8 = (TextView) findViewById(R.id.txt8);
        txt8.setTypeface(Typeface.createFromAsset(getAssets(), "txt8.ttf"));

        txt8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Typeface FACE = Typeface
                        .createFromAsset(getAssets(), "txt8.ttf");
                tv.setTypeface(FACE);
                tf = FACE;
            }
        });

        TextView txt9;
        txt9 = (TextView) findViewById(R.id.txt9);
        txt9.setTypeface(Typeface.createFromAsset(getAssets(), "txt9.ttf"));

        txt9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Typeface FACE = Typeface
                        .createFromAsset(getAssets(), "txt9.ttf");
                tv.setTypeface(FACE);
                tf = FACE;
            }
        });

        TextView txt10;
        txt10 = (TextView) findViewById(R.id.txt10);
        txt10.setTypeface(Typeface.createFromAsset(getAssets(), "txt10.ttf"));

        txt10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Typeface FACE = Typeface
                        .createFromAsset(getAssets(), "txt10.ttf");
                tv.setTypeface(FACE);
                tf = FACE;
            }
        });

        TextView txt11;
        txt11 = (TextView) findViewById(R.id.txt11);
        txt11.setTypeface(Typeface.createFromAsset(getAssets(), "txt11.ttf"));

        txt11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Typeface FACE = Typeface
                        .createFromAsset(getAssets(), "txt11.ttf");
                tv.setTypeface(FACE);
                tf = FACE;
            }
        });

        TextView txt12;
        txt12 = (TextView) findViewById(R.id.txt12);
        txt12.setTypeface(Typeface.createFromAsset(getAssets(), "txt12.ttf"));

        txt12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Typeface FACE = Typeface
                        .createFromAsset(getAssets(), "txt12.ttf");
                tv.setTypeface(FACE);
                tf = FACE;
            }
        });

        TextView txt13;
        txt13 = (TextView) findViewById(R.id.txt13);
        txt13.setTypeface(Typeface.createFromAsset(getAssets(), "txt13.ttf"));

        txt13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Typeface FACE = Typeface
                        .createFromAsset(getAssets(), "txt13.ttf");
                tv.setTypeface(FACE);
                tf = FACE;
            }
        });

        TextView txt14;
        txt14 = (TextView) findViewById(R.id.txt14);
        txt14.setTypeface(Typeface.createFromAsset(getAssets(), "txt14.ttf"));

        txt14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Typeface FACE = Typeface
                        .createFromAsset(getAssets(), "txt14.ttf");
                tv.setTypeface(FACE);
                tf = FACE;
            }
        });

        TextView txt15;
        txt15 = (TextView) findViewById(R.id.txt15);
        txt15.setTypeface(Typeface.createFromAsset(getAssets(), "txt15.ttf"));

        txt15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Typeface FACE = Typeface
                        .createFromAsset(getAssets(), "txt15.ttf");
                tv.setTypeface(FACE);
                tf = FACE;
            }
        });

        TextView txt16;
        txt16 = (TextView) findViewById(R.id.txt16);
        txt16.setTypeface(Typeface.createFromAsset(getAssets(), "txt16.ttf"));

        txt16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Typeface FACE = Typeface
                        .createFromAsset(getAssets(), "txt16.ttf");
                tv.setTypeface(FACE);
                tf = FACE;
            }
        });

        TextView txt17;
        txt17 = (TextView) findViewById(R.id.txt17);
        txt17.setTypeface(Typeface.createFromAsset(getAssets(), "txt17.ttf"));

        txt17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Typeface FACE = Typeface
                        .createFromAsset(getAssets(), "txt17.ttf");
                tv.setTypeface(FACE);
                tf = FACE;
            }
        });

        TextView txt18;
        txt18 = (TextView) findViewById(R.id.txt18);
        txt18.setTypeface(Typeface.createFromAsset(getAssets(), "txt18.ttf"));

        txt18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Typeface FACE = Typeface
                        .createFromAsset(getAssets(), "txt18.ttf");
                tv.setTypeface(FACE);
                tf = FACE;
            }
        });
        // The caller gets RESULT_CANCELED unless addtext replaces it; a back press ends the screen
        // through finish() and keeps this result.
        setResult(RESULT_CANCELED); // DEFAULT WHEN CLICK BUTTON
        openFailFlag = 0;
        // Empties prev before the two-space seed is added further down, after the storage folders.
        prev.clear();
        // tf is still null here, so TextView falls back to the default family in bold until a font
        // label is clicked.
        tv.setTypeface(tf, Typeface.BOLD);
        tv.setText("");
        prevRemoveFlag = 0;
        // et is declared near the end of the class; its watcher is attached only once every
        // language map is in languageMaps.
        et = (EditText) findViewById(R.id.edit_message);
        Intent intent = getIntent();
        String action = intent.getAction();
        spinner = (Spinner) findViewById(R.id.spinner);
        // Items come from state in its order, so position 0 is Hindi, which matches the default
        // selLanguage and the selection clear() sets.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, state);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // A Spinner holds a single item-selected listener, so the call that follows replaces this
        // one.
        spinner.setOnItemSelectedListener(this);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The spinner also reports its first selection when it is laid out; only a
                // change of script clears, so the start-up sample stays.
                if (state[position].equals(selLanguage)) {
                    return;
                }
                selLanguage = state[position];
                // R.id.texts is the same view tv holds; emptying it together with committed and
                // strTemp drops text rendered with the old script before typing goes on in the new
                // one.
                TextView textView = (TextView) findViewById(R.id.texts);
                textView.setText("");
                committed = "";
                strTemp = "";
                // The first letter in the new script is not paired with a letter of the old one.
                twoFlag = 0;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });
        // External storage root; both folders below hang under it.
        root = Environment.getExternalStorageDirectory().toString();
        // For the default app_name this gives the storage root followed by /ro/telugu-message/.
        fileSaveLocation = root + "/ro/" + app_name + "/";
        File dir = new File(fileSaveLocation);
        // mkdirs creates any missing parent folders too; its result is not checked, so onCreate
        // goes on whether or not the folders exist.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // fileSaveLocation already ends in a slash, so this path carries a doubled slash before
        // tmp.
        rootTemp = fileSaveLocation + "/tmp/";
        File f = new File(rootTemp);
        if (!f.exists()) {
            f.mkdirs();
        }
        // FOR SPECIAL CHARACTERS IN ARRAYLIST
        prev.add(" ");
        // The two seed entries keep prev.size() - 2 a valid index for the first backspaces. With
        // one char typed, prev is [" ", " ", X]; deleting it sets committed to the second seed, a
        // single space.
        prev.add(" ");
        // English maps each ASCII letter to itself, one char per value and no two-letter keys, so
        // every letter passes through strTemp into committed unchanged and none of the trims for
        // other scripts ever applies.
        Englishconsonants.put("a", "a");
        Englishconsonants.put("b", "b");
        Englishconsonants.put("c", "c");
        Englishconsonants.put("d", "d");
        Englishconsonants.put("e", "e");
        Englishconsonants.put("f", "f");
        Englishconsonants.put("g", "g");
        Englishconsonants.put("h", "h");
        Englishconsonants.put("i", "i");
        Englishconsonants.put("j", "j");
        Englishconsonants.put("k", "k");
        Englishconsonants.put("l", "l");
        Englishconsonants.put("m", "m");
        Englishconsonants.put("n", "n");
        Englishconsonants.put("o", "o");
        Englishconsonants.put("p", "p");
        Englishconsonants.put("q", "q");
        Englishconsonants.put("r", "r");
        Englishconsonants.put("s", "s");
        Englishconsonants.put("t", "t");
        Englishconsonants.put("u", "u");
        Englishconsonants.put("v", "v");
        Englishconsonants.put("w", "w");
        Englishconsonants.put("x", "x");
        Englishconsonants.put("y", "y");
        Englishconsonants.put("z", "z");
        Englishconsonants.put("A", "A");
        Englishconsonants.put("B", "B");
        Englishconsonants.put("C", "C");
        Englishconsonants.put("D", "D");
        Englishconsonants.put("E", "E");
        Englishconsonants.put("F", "F");
        Englishconsonants.put("G", "G");
        Englishconsonants.put("H", "H");
        Englishconsonants.put("I", "I");
        Englishconsonants.put("J", "J");
        Englishconsonants.put("K", "K");
        Englishconsonants.put("L", "L");
        Englishconsonants.put("M", "M");
        Englishconsonants.put("N", "N");
        Englishconsonants.put("O", "O");
        Englishconsonants.put("P", "P");
        Englishconsonants.put("Q", "Q");
        Englishconsonants.put("R", "R");
        Englishconsonants.put("S", "S");
        Englishconsonants.put("T", "T");
        Englishconsonants.put("U", "U");
        Englishconsonants.put("V", "V");
        Englishconsonants.put("W", "W");
        Englishconsonants.put("X", "X");
        Englishconsonants.put("Y", "Y");
        Englishconsonants.put("Z", "Z");

        // The empty key is the only English vowel and sign key; on the first typed char the
        // watcher sets key to the empty string, which then matches this entry, so the flush step
        // is skipped for that char.
        Englishvowels.put("", "");
        Englishdeergas.put("", "");
        /*************HINDI*********************/
        Hindivowels.put("a", "\u0905");
        Hindivowels.put("aa", "\u0906");
        Hindivowels.put("A", "\u0906");
        Hindivowels.put("i", "\u0907");
        Hindivowels.put("I", "\u0908");
        Hindivowels.put("ee", "\u0908");
        Hindivowels.put("u", "\u0909");
        Hindivowels.put("U", "\u090A");
        Hindivowels.put("R", "\u090B");
        Hindivowels.put("e", "\u090F");
        Hindivowels.put("E", "\u090F");
        Hindivowels.put("ai", "\u0910");
        Hindivowels.put("o", "\u0913");
        Hindivowels.put("O", "\u0913");
        Hindivowels.put("ou", "\u0914");
        Hindivowels.put("aM", "\u0905\u0902");
        Hindivowels.put("aH", "\u0905\u0903");

        //VOWELS END
        //CONSONANTS START
        //a
        Hindiconsonants.put("k", "\u0915\u094D");
        Hindiconsonants.put("kh", "\u0916\u094D");
        Hindiconsonants.put("K", "\u0916\u094D");
        Hindiconsonants.put("g", "\u0917\u094D");
        Hindiconsonants.put("gh", "\u0918\u094D");
        Hindiconsonants.put("G", "\u0918\u094D");
        Hindiconsonants.put("q", "\u0919\u094D");
        Hindiconsonants.put("Q", "\u0919\u094D");
        //b
        Hindiconsonants.put("c", "\u091A\u094D");
        Hindiconsonants.put("ch", "\u091A\u094D");
        Hindiconsonants.put("C", "\u091B\u094D");
        Hindiconsonants.put("Ch", "\u091B\u094D");
        Hindiconsonants.put("j", "\u091C\u094D");
        Hindiconsonants.put("z", "\u091C\u094D");
        Hindiconsonants.put("jh", "\u091D\u094D");
        Hindiconsonants.put("J", "\u091D\u094D");
        Hindiconsonants.put("zh", "\u091D\u094D");
        Hindiconsonants.put("Z", "\u091D\u094D");
        Hindiconsonants.put("w", "\u091E\u094D");
        Hindiconsonants.put("W", "\u091E\u094D");
        //c
        Hindiconsonants.put("T", "\u091F\u094D");
        Hindiconsonants.put("Th", "\u0920\u094D");
        Hindiconsonants.put("D", "\u0921\u094D");
        Hindiconsonants.put("Dh", "\u0922\u094D");
        Hindiconsonants.put("N", "\u0923\u094D");
        //d
        Hindiconsonants.put("t", "\u0924\u094D");
        Hindiconsonants.put("th", "\u0925\u094D");
        Hindiconsonants.put("d", "\u0926\u094D");
        Hindiconsonants.put("dh", "\u0927\u094D");
        Hindiconsonants.put("n", "\u0928\u094D");
        //e
        Hindiconsonants.put("p", "\u092A\u094D");
        Hindiconsonants.put("ph", "\u092B\u094D");
        Hindiconsonants.put("P", "\u092B\u094D");
        Hindiconsonants.put("f", "\u092B\u094D");
        Hindiconsonants.put("F", "\u092B\u094D");
        Hindiconsonants.put("b", "\u092C\u094D");
        Hindiconsonants.put("bh", "\u092D\u094D");
        Hindiconsonants.put("B", "\u092D\u094D");
        Hindiconsonants.put("m", "\u092E\u094D");
        //rest
        Hindiconsonants.put("y", "\u092F\u094D");
        Hindiconsonants.put("Y", "\u092F\u094D");
        Hindiconsonants.put("r", "\u0930\u094D");
        Hindiconsonants.put("l", "\u0932\u094D");
        Hindiconsonants.put("L", "\u0933\u094D");
        Hindiconsonants.put("v", "\u0935\u094D");
        Hindiconsonants.put("V", "\u0935\u094D");
        Hindiconsonants.put("sh", "\u0936\u094D");
        Hindiconsonants.put("S", "\u0936\u094D");
        Hindiconsonants.put("Sh", "\u0937\u094D");
        Hindiconsonants.put("s", "\u0938\u094D");
        Hindiconsonants.put("h", "\u0939\u094D");
        Hindiconsonants.put("x", "\u0938\u094D");
        Hindiconsonants.put("X", "\u0938\u094D");

        //CONSONANTS END
        //DEERGAS START
        Hindideergas.put("a", "");
        Hindideergas.put("aa", "\u093e");
        Hindideergas.put("A", "\u093e");
        Hindideergas.put("i", "\u093f");
        Hindideergas.put("I", "\u0940");
        Hindideergas.put("ee", "\u0940");
        Hindideergas.put("u", "\u0941");
        Hindideergas.put("U", "\u0942");
        Hindideergas.put("R", "\u0943");
        Hindideergas.put("e", "\u0947");
        Hindideergas.put("E", "\u0947");
        Hindideergas.put("ai", "\u0948");
        Hindideergas.put("o", "\u094B");
        Hindideergas.put("O", "\u094B");
        Hindideergas.put("ou", "\u094C");
        Hindideergas.put("aM", "\u0902");
        Hindideergas.put("aH", "\u0903");

        //DEERGAS END
        /*************HINDI END*********************/

        /*************TAMIL*********************/
        Tamilvowels.put("a", "\u0b85");
        Tamilvowels.put("aa", "\u0b86");
        Tamilvowels.put("A", "\u0b86");
        Tamilvowels.put("i", "\u0b87");
        Tamilvowels.put("I", "\u0b88");
        Tamilvowels.put("ee", "\u0b88");
        Tamilvowels.put("u", "\u0b89");
        Tamilvowels.put("U", "\u0b8A");
        Tamilvowels.put("R", "\u0b8B");
        Tamilvowels.put("e", "\u0b8E");
        Tamilvowels.put("E", "\u0b8F");
        Tamilvowels.put("ai", "\u0b90");
        Tamilvowels.put("o", "\u0B92");
        Tamilvowels.put("O", "\u0B93");
        Tamilvowels.put("ou", "\u0b94");
        Tamilvowels.put("aM", "\u0b85\u0b82");
        Tamilvowels.put("aH", "\u0b85\u0b83");

        //VOWELS END
        //CONSONANTS START
        //a
        Tamilconsonants.put("k", "\u0b95\u0bcd");
        Tamilconsonants.put("kh", "\u0b95\u0bcd");
        Tamilconsonants.put("K", "\u0b95\u0bcd");
        Tamilconsonants.put("g", "\u0b95\u0bcd");
        Tamilconsonants.put("gh", "\u0b95\u0bcd");
        Tamilconsonants.put("G", "\u0b95\u0bcd");
        Tamilconsonants.put("q", "\u0b95\u0bcd");
        Tamilconsonants.put("Q", "\u0b95\u0bcd");
        Tamilconsonants.put("NG", "\u0b99\u0bcd");
        //b
        Tamilconsonants.put("c", "\u0b9a\u0bcd");
        Tamilconsonants.put("ch", "\u0b9a\u0bcd");
        Tamilconsonants.put("C", "\u0b9a\u0bcd");
        Tamilconsonants.put("j", "\u0b9c\u0bcd");
        Tamilconsonants.put("z", "\u0b9c\u0bcd");
        Tamilconsonants.put("jh", "\u0b9c\u0bcd");
        Tamilconsonants.put("J", "\u0b9c\u0bcd");
        Tamilconsonants.put("Z", "\u0b9c\u0bcd");
        Tamilconsonants.put("zh", "\u0b9c\u0bcd");
        Tamilconsonants.put("Zh", "\u0b9c\u0bcd");
        Tamilconsonants.put("NY", "\u0b9e\u0bcd");

        //c
        Tamilconsonants.put("T", "\u0B9F\u0BCD");
        Tamilconsonants.put("Th", "\u0B9F\u0BCD");
        Tamilconsonants.put("D", "\u0B9F\u0BCD");
        Tamilconsonants.put("Dh", "\u0B9F\u0BCD");
        Tamilconsonants.put("N", "\u0ba3\u0BCD");
        //d
        Tamilconsonants.put("t", "\u0ba4\u0bcd");
        Tamilconsonants.put("th", "\u0ba4\u0bcd");
        Tamilconsonants.put("d", "\u0ba4\u0bcd");
        Tamilconsonants.put("dh", "\u0ba4\u0bcd");
        Tamilconsonants.put("n", "\u0ba8\u0bcd");
        Tamilconsonants.put("nh", "\u0ba9\u0bcd");

        //e
        Tamilconsonants.put("p", "\u0baa\u0bcd");
        Tamilconsonants.put("ph", "\u0baa\u0bcd");
        Tamilconsonants.put("P", "\u0baa\u0bcd");
        Tamilconsonants.put("f", "\u0baa\u0bcd");
        Tamilconsonants.put("F", "\u0baa\u0bcd");
        Tamilconsonants.put("b", "\u0baa\u0bcd");
        Tamilconsonants.put("bh", "\u0baa\u0bcd");
        Tamilconsonants.put("B", "\u0baa\u0bcd");
        Tamilconsonants.put("m", "\u0bae\u0bcd");
        Tamilconsonants.put("M", "\u0bae\u0bcd");
        //rest
        Tamilconsonants.put("y", "\u0baf\u0bcd");
        Tamilconsonants.put("Y", "\u0baf\u0bcd");
        Tamilconsonants.put("r", "\u0bb0\u0bcd");
        // R is both a vowel key and a consonant key in Tamil. In the single-char step the
        // sign-after-consonant checks run first, then consonant, then vowel, so R after a
        // consonant key becomes a sign and R anywhere else becomes this consonant.
        Tamilconsonants.put("R", "\u0bb1\u0bcd");

        // Typing l then l forms the pair ll, a consonant key, so the pair step drops the pending
        // value for l and appends this one.
        Tamilconsonants.put("ll", "\u0bb4\u0bcd");
        Tamilconsonants.put("l", "\u0bb2\u0bcd");
        Tamilconsonants.put("L", "\u0bb3\u0bcd");
        Tamilconsonants.put("v", "\u0bb5\u0bcd");
        Tamilconsonants.put("V", "\u0bb5\u0bcd");

        Tamilconsonants.put("w", "\u0bb5\u0bcd");
        Tamilconsonants.put("W", "\u0bb5\u0bcd");

        Tamilconsonants.put("sh", "\u0bb7\u0bcd");
        Tamilconsonants.put("S", "\u0bb7\u0bcd");
        Tamilconsonants.put("Sh", "\u0bb7\u0bcd");
        Tamilconsonants.put("s", "\u0bb8\u0bcd");
        Tamilconsonants.put("h", "\u0bb9\u0bcd");
        Tamilconsonants.put("x", "\u0bb8\u0bcd");
        Tamilconsonants.put("X", "\u0bb7\u0bcd");


        //CONSONANTS END
        //DEERGAS START
        Tamildeergas.put("a", "");
        Tamildeergas.put("aa", "\u0bbe");
        Tamildeergas.put("A", "\u0bbe");
        Tamildeergas.put("i", "\u0bbf");
        Tamildeergas.put("I", "\u0bc0");
        Tamildeergas.put("ee", "\u0bc0");
        Tamildeergas.put("u", "\u0bc1");
        Tamildeergas.put("U", "\u0bc2");
        Tamildeergas.put("R", "\u0bc3");
        Tamildeergas.put("e", "\u0bc6");
        Tamildeergas.put("E", "\u0bc7");
        Tamildeergas.put("ai", "\u0bc8");
        Tamildeergas.put("o", "\u0bCa");
        Tamildeergas.put("O", "\u0bCb");
        Tamildeergas.put("ou", "\u0bcc");
        Tamildeergas.put("aM", "\u0B82");
        Tamildeergas.put("aH", "\u0B83");
        //DEERGAS END
        /*************TAMIL END*********************/

        /*************TELUGU*********************/
        Teluguvowels.put("a", "\u0C05");
        Teluguvowels.put("aa", "\u0C06");
        Teluguvowels.put("A", "\u0C06");
        Teluguvowels.put("i", "\u0C07");
        Teluguvowels.put("I", "\u0C08");
        Teluguvowels.put("ee", "\u0C08");
        Teluguvowels.put("u", "\u0C09");
        Teluguvowels.put("U", "\u0C0A");
        Teluguvowels.put("R", "\u0C0B");
        Teluguvowels.put("e", "\u0C0E");
        Teluguvowels.put("E", "\u0C0F");
        Teluguvowels.put("ai", "\u0C10");
        Teluguvowels.put("o", "\u0C12");
        Teluguvowels.put("O", "\u0C13");
        Teluguvowels.put("ou", "\u0C14");
        Teluguvowels.put("aM", "\u0C05\u0C02");
        Teluguvowels.put("aH", "\u0C05\u0C03");

        //VOWELS END
        //CONSONANTS START
        //a
        Teluguconsonants.put("k", "\u0C15\u0C4D");
        Teluguconsonants.put("kh", "\u0C16\u0C4D");
        Teluguconsonants.put("K", "\u0C16\u0C4D");
        Teluguconsonants.put("g", "\u0C17\u0C4D");
        Teluguconsonants.put("gh", "\u0C18\u0C4D");
        Teluguconsonants.put("G", "\u0C18\u0C4D");
        Teluguconsonants.put("q", "\u0C19\u0C4D");
        Teluguconsonants.put("Q", "\u0C19\u0C4D");
        //b
        Teluguconsonants.put("c", "\u0C1A\u0C4D");
        Teluguconsonants.put("ch", "\u0C1A\u0C4D");
        Teluguconsonants.put("C", "\u0C1B\u0C4D");
        Teluguconsonants.put("Ch", "\u0C1B\u0C4D");
        Teluguconsonants.put("j", "\u0C1C\u0C4D");
        Teluguconsonants.put("z", "\u0C1C\u0C4D");
        Teluguconsonants.put("jh", "\u0C1D\u0C4D");
        Teluguconsonants.put("J", "\u0C1D\u0C4D");
        Teluguconsonants.put("zh", "\u0C1D\u0C4D");
        Teluguconsonants.put("Z", "\u0C1D\u0C4D");
        Teluguconsonants.put("w", "\u0C1E\u0C4D");
        Teluguconsonants.put("W", "\u0C1E\u0C4D");
        //c
        Teluguconsonants.put("T", "\u0C1F\u0C4D");
        Teluguconsonants.put("Th", "\u0C20\u0C4D");
        Teluguconsonants.put("D", "\u0C21\u0C4D");
        Teluguconsonants.put("Dh", "\u0C22\u0C4D");
        Teluguconsonants.put("N", "\u0C23\u0C4D");
        //d
        Teluguconsonants.put("t", "\u0C24\u0C4D");
        Teluguconsonants.put("th", "\u0C25\u0C4D");
        Teluguconsonants.put("d", "\u0C26\u0C4D");
        Teluguconsonants.put("dh", "\u0C27\u0C4D");
        Teluguconsonants.put("n", "\u0C28\u0C4D");
        //e
        Teluguconsonants.put("p", "\u0C2A\u0C4D");
        Teluguconsonants.put("ph", "\u0C2B\u0C4D");
        Teluguconsonants.put("P", "\u0C2B\u0C4D");
        Teluguconsonants.put("f", "\u0C2B\u0C4D");
        Teluguconsonants.put("F", "\u0C2B\u0C4D");
        Teluguconsonants.put("b", "\u0C2C\u0C4D");
        Teluguconsonants.put("bh", "\u0C2D\u0C4D");
        Teluguconsonants.put("B", "\u0C2D\u0C4D");
        Teluguconsonants.put("m", "\u0C2E\u0C4D");
        //rest
        Teluguconsonants.put("y", "\u0C2F\u0C4D");
        Teluguconsonants.put("Y", "\u0C2F\u0C4D");
        Teluguconsonants.put("r", "\u0C30\u0C4D");
        Teluguconsonants.put("l", "\u0C32\u0C4D");
        Teluguconsonants.put("L", "\u0C33\u0C4D");
        Teluguconsonants.put("v", "\u0C35\u0C4D");
        Teluguconsonants.put("V", "\u0C35\u0C4D");
        Teluguconsonants.put("sh", "\u0C36\u0C4D");
        Teluguconsonants.put("S", "\u0C36\u0C4D");
        Teluguconsonants.put("Sh", "\u0C37\u0C4D");
        Teluguconsonants.put("s", "\u0C38\u0C4D");
        Teluguconsonants.put("h", "\u0C39\u0C4D");
        Teluguconsonants.put("x", "\u0C38\u0C4D");
        Teluguconsonants.put("X", "\u0C38\u0C4D");
        //CONSONANTS END
        //DEERGAS START
        Telugudeergas.put("a", "");
        Telugudeergas.put("aa", "\u0C3E");
        Telugudeergas.put("A", "\u0C3E");
        Telugudeergas.put("i", "\u0C3F");
        Telugudeergas.put("I", "\u0C40");
        Telugudeergas.put("ee", "\u0C40");
        Telugudeergas.put("u", "\u0C41");
        Telugudeergas.put("U", "\u0C42");
        Telugudeergas.put("R", "\u0C43");
        Telugudeergas.put("e", "\u0C46");
        Telugudeergas.put("E", "\u0C47");
        Telugudeergas.put("ai", "\u0C48");
        Telugudeergas.put("o", "\u0C4A");
        Telugudeergas.put("O", "\u0C4B");
        Telugudeergas.put("ou", "\u0C4C");
        Telugudeergas.put("aM", "\u0C02");
        Telugudeergas.put("aH", "\u0C03");

        //DEERGAS END
        /*************TELUGU END*********************/

        /*************MALAYALAM*********************/
        Malayalamvowels.put("a", "\u0D05");
        Malayalamvowels.put("aa", "\u0D06");
        Malayalamvowels.put("A", "\u0D06");
        Malayalamvowels.put("i", "\u0D07");
        Malayalamvowels.put("I", "\u0D08");
        Malayalamvowels.put("ee", "\u0D08");
        Malayalamvowels.put("u", "\u0D09");
        Malayalamvowels.put("U", "\u0D0A");
        Malayalamvowels.put("R", "\u0D0B");
        Malayalamvowels.put("e", "\u0D0E");
        Malayalamvowels.put("E", "\u0D0F");
        Malayalamvowels.put("ai", "\u0D10");

        Malayalamvowels.put("o", "\u0D12");
        Malayalamvowels.put("O", "\u0D13");
        Malayalamvowels.put("ou", "\u0D14");
        Malayalamvowels.put("aM", "\u0D05\u0D02");
        Malayalamvowels.put("aH", "\u0D05\u0D03");

        //VOWELS END
        //CONSONANTS START
        //a
        Malayalamconsonants.put("k", "\u0D15\u0D4D");
        Malayalamconsonants.put("kh", "\u0D16\u0D4D");
        Malayalamconsonants.put("K", "\u0D16\u0D4D");
        Malayalamconsonants.put("g", "\u0D17\u0D4D");
        Malayalamconsonants.put("gh", "\u0D18\u0D4D");
        Malayalamconsonants.put("G", "\u0D18\u0D4D");
        Malayalamconsonants.put("q", "\u0D19\u0D4D");
        Malayalamconsonants.put("Q", "\u0D19\u0D4D");
        //b
        Malayalamconsonants.put("c", "\u0D1A\u0D4D");
        Malayalamconsonants.put("ch", "\u0D1A\u0D4D");
        Malayalamconsonants.put("C", "\u0D1B\u0D4D");
        Malayalamconsonants.put("Ch", "\u0D1B\u0D4D");
        Malayalamconsonants.put("j", "\u0D1C\u0D4D");
        Malayalamconsonants.put("z", "\u0D1C\u0D4D");
        Malayalamconsonants.put("jh", "\u0D1D\u0D4D");
        Malayalamconsonants.put("J", "\u0D1D\u0D4D");
        Malayalamconsonants.put("zh", "\u0D1D\u0D4D");
        Malayalamconsonants.put("Z", "\u0D1D\u0D4D");
        Malayalamconsonants.put("w", "\u0D1E\u0D4D");
        Malayalamconsonants.put("W", "\u0D1E\u0D4D");
        //c
        Malayalamconsonants.put("T", "\u0D1F\u0D4D");
        Malayalamconsonants.put("Th", "\u0D20\u0D4D");
        Malayalamconsonants.put("D", "\u0D21\u0D4D");
        Malayalamconsonants.put("Dh", "\u0D22\u0D4D");
        Malayalamconsonants.put("N", "\u0D23\u0D4D");
        //d
        Malayalamconsonants.put("t", "\u0D24\u0D4D");
        Malayalamconsonants.put("th", "\u0D25\u0D4D");
        Malayalamconsonants.put("d", "\u0D26\u0D4D");
        Malayalamconsonants.put("dh", "\u0D27\u0D4D");
        Malayalamconsonants.put("n", "\u0D28\u0D4D");
        //e
        Malayalamconsonants.put("p", "\u0D2A\u0D4D");
        Malayalamconsonants.put("ph", "\u0D2B\u0D4D");
        Malayalamconsonants.put("P", "\u0D2B\u0D4D");
        Malayalamconsonants.put("f", "\u0D2B\u0D4D");
        Malayalamconsonants.put("F", "\u0D2B\u0D4D");
        Malayalamconsonants.put("b", "\u0D2C\u0D4D");
        Malayalamconsonants.put("bh", "\u0D2D\u0D4D");
        Malayalamconsonants.put("B", "\u0D2D\u0D4D");
        Malayalamconsonants.put("m", "\u0D2E\u0D4D");
        //rest
        Malayalamconsonants.put("y", "\u0D2F\u0D4D");
        Malayalamconsonants.put("Y", "\u0D2F\u0D4D");
        Malayalamconsonants.put("r", "\u0D30\u0D4D");
        Malayalamconsonants.put("l", "\u0D32\u0D4D");
        Malayalamconsonants.put("L", "\u0D33\u0D4D");
        // Typed as l then l: the pair is a consonant key, so the pending value for l is replaced
        // by this one.
        Malayalamconsonants.put("ll", "\u0D34\u0D4D");
        Malayalamconsonants.put("v", "\u0D35\u0D4D");
        Malayalamconsonants.put("V", "\u0D35\u0D4D");
        Malayalamconsonants.put("sh", "\u0D36\u0D4D");
        Malayalamconsonants.put("S", "\u0D36\u0D4D");
        Malayalamconsonants.put("Sh", "\u0D37\u0D4D");
        Malayalamconsonants.put("s", "\u0D38\u0D4D");
        Malayalamconsonants.put("h", "\u0D39\u0D4D");
        Malayalamconsonants.put("x", "\u0D38\u0D4D");
        Malayalamconsonants.put("X", "\u0D38\u0D4D");
        //CONSONANTS END
        //DEERGAS START
        Malayalamdeergas.put("a", "");
        Malayalamdeergas.put("aa", "\u0D3E");
        Malayalamdeergas.put("A", "\u0D3E");
        Malayalamdeergas.put("i", "\u0D3F");
        Malayalamdeergas.put("I", "\u0D40");
        Malayalamdeergas.put("ee", "\u0D40");
        Malayalamdeergas.put("u", "\u0D41");
        Malayalamdeergas.put("U", "\u0D42");
        Malayalamdeergas.put("R", "\u0D43");
        Malayalamdeergas.put("e", "\u0D46");
        Malayalamdeergas.put("E", "\u0D47");
        Malayalamdeergas.put("ai", "\u0D48");
        Malayalamdeergas.put("o", "\u0D4A");
        Malayalamdeergas.put("O", "\u0D4B");
        Malayalamdeergas.put("ou", "\u0D4C");
        Malayalamdeergas.put("aM", "\u0D02");
        Malayalamdeergas.put("aH", "\u0D03");

        //DEERGAS END
        /*************MALAYALAM END*********************/

        /*************KANNADA*********************/
        Kannadavowels.put("a", "\u0C85");
        Kannadavowels.put("aa", "\u0C86");
        Kannadavowels.put("A", "\u0C86");
        Kannadavowels.put("i", "\u0C87");
        Kannadavowels.put("I", "\u0C88");
        Kannadavowels.put("ee", "\u0C88");
        Kannadavowels.put("u", "\u0C89");
        Kannadavowels.put("U", "\u0C8A");
        Kannadavowels.put("R", "\u0C8B");
        Kannadavowels.put("e", "\u0C8E");
        Kannadavowels.put("E", "\u0C8F");
        Kannadavowels.put("ai", "\u0C90");
        Kannadavowels.put("o", "\u0C92");
        Kannadavowels.put("O", "\u0C93");
        Kannadavowels.put("ou", "\u0C94");
        Kannadavowels.put("aM", "\u0C85\u0C82");
        Kannadavowels.put("aH", "\u0C85\u0C83");

        //VOWELS END
        //CONSONANTS START
        //a
        Kannadaconsonants.put("k", "\u0C95\u0CCD");
        Kannadaconsonants.put("kh", "\u0C96\u0CCD");
        Kannadaconsonants.put("K", "\u0C96\u0CCD");
        Kannadaconsonants.put("g", "\u0C97\u0CCD");
        Kannadaconsonants.put("gh", "\u0C98\u0CCD");
        Kannadaconsonants.put("G", "\u0C98\u0CCD");
        Kannadaconsonants.put("q", "\u0C99\u0CCD");
        Kannadaconsonants.put("Q", "\u0C99\u0CCD");
        //b
        Kannadaconsonants.put("c", "\u0C9A\u0CCD");
        Kannadaconsonants.put("ch", "\u0C9A\u0CCD");
        Kannadaconsonants.put("C", "\u0C9B\u0CCD");
        Kannadaconsonants.put("Ch", "\u0C9B\u0CCD");
        Kannadaconsonants.put("j", "\u0C9C\u0CCD");
        Kannadaconsonants.put("z", "\u0C9C\u0CCD");
        Kannadaconsonants.put("jh", "\u0C9D\u0CCD");
        Kannadaconsonants.put("J", "\u0C9D\u0CCD");
        Kannadaconsonants.put("zh", "\u0C9D\u0CCD");
        Kannadaconsonants.put("Z", "\u0C9D\u0CCD");
        Kannadaconsonants.put("w", "\u0C9E\u0CCD");
        Kannadaconsonants.put("W", "\u0C9E\u0CCD");
        //c
        Kannadaconsonants.put("T", "\u0C9F\u0CCD");
        Kannadaconsonants.put("Th", "\u0CA0\u0CCD");
        Kannadaconsonants.put("D", "\u0CA1\u0CCD");
        Kannadaconsonants.put("Dh", "\u0CA2\u0CCD");
        Kannadaconsonants.put("N", "\u0CA3\u0CCD");
        //d
        Kannadaconsonants.put("t", "\u0CA4\u0CCD");
        Kannadaconsonants.put("th", "\u0CA5\u0CCD");
        Kannadaconsonants.put("d", "\u0CA6\u0CCD");
        Kannadaconsonants.put("dh", "\u0CA7\u0CCD");
        Kannadaconsonants.put("n", "\u0CA8\u0CCD");
        //e
        Kannadaconsonants.put("p", "\u0CAA\u0CCD");
        Kannadaconsonants.put("ph", "\u0CAB\u0CCD");
        Kannadaconsonants.put("P", "\u0CAB\u0CCD");
        Kannadaconsonants.put("f", "\u0CAB\u0CCD");
        Kannadaconsonants.put("F", "\u0CAB\u0CCD");
        Kannadaconsonants.put("b", "\u0CAC\u0CCD");
        Kannadaconsonants.put("bh", "\u0CAD\u0CCD");
        Kannadaconsonants.put("B", "\u0CAD\u0CCD");
        Kannadaconsonants.put("m", "\u0CAE\u0CCD");
        //rest
        Kannadaconsonants.put("y", "\u0CAF\u0CCD");
        Kannadaconsonants.put("Y", "\u0CAF\u0CCD");
        Kannadaconsonants.put("r", "\u0CB0\u0CCD");
        Kannadaconsonants.put("l", "\u0CB2\u0CCD");
        Kannadaconsonants.put("L", "\u0CB3\u0CCD");
        Kannadaconsonants.put("v", "\u0CB5\u0CCD");
        Kannadaconsonants.put("V", "\u0CB5\u0CCD");
        Kannadaconsonants.put("sh", "\u0CB6\u0CCD");
        Kannadaconsonants.put("S", "\u0CB6\u0CCD");
        Kannadaconsonants.put("Sh", "\u0CB7\u0CCD");
        Kannadaconsonants.put("s", "\u0CB8\u0CCD");
        Kannadaconsonants.put("h", "\u0CB9\u0CCD");
        Kannadaconsonants.put("x", "\u0CB8\u0CCD");
        Kannadaconsonants.put("X", "\u0CB8\u0CCD");
        //CONSONANTS END
        //DEERGAS START
        Kannadadeergas.put("a", "");
        Kannadadeergas.put("aa", "\u0CBE");
        Kannadadeergas.put("A", "\u0CBE");
        Kannadadeergas.put("i", "\u0CBF");
        Kannadadeergas.put("I", "\u0CC0");
        Kannadadeergas.put("ee", "\u0CC0");
        Kannadadeergas.put("u", "\u0CC1");
        Kannadadeergas.put("U", "\u0CC2");
        Kannadadeergas.put("R", "\u0CC3");
        Kannadadeergas.put("e", "\u0CC6");
        Kannadadeergas.put("E", "\u0CC7");
        Kannadadeergas.put("ai", "\u0CC8");
        Kannadadeergas.put("o", "\u0CCA");
        Kannadadeergas.put("O", "\u0CCB");
        Kannadadeergas.put("ou", "\u0CCC");
        Kannadadeergas.put("aM", "\u0C82");
        Kannadadeergas.put("aH", "\u0C83");

        //	DEERGAS END
        /*************KANNADA END*********************/

        /*************BANGLA*********************/

        Banglavowels.put("a", "\u0985");
        Banglavowels.put("aa", "\u0986");
        Banglavowels.put("A", "\u0986");
        Banglavowels.put("i", "\u0987");
        Banglavowels.put("I", "\u0988");
        Banglavowels.put("ee", "\u0988");
        Banglavowels.put("u", "\u0989");
        Banglavowels.put("U", "\u098A");
        Banglavowels.put("R", "\u098B");
        Banglavowels.put("e", "\u098F");
        Banglavowels.put("E", "\u098F");
        Banglavowels.put("ai", "\u0990");
        Banglavowels.put("o", "\u0993");
        Banglavowels.put("O", "\u0993");
        Banglavowels.put("ou", "\u0994");
        Banglavowels.put("aM", "\u0985\u0982");
        Banglavowels.put("aH", "\u0985\u0983");
        //	VOWELS END
        //CONSONANTS START
        //a
        Banglaconsonants.put("k", "\u0995\u09CD");
        Banglaconsonants.put("kh", "\u0996\u09CD");
        Banglaconsonants.put("K", "\u0996\u09CD");
        Banglaconsonants.put("g", "\u0997\u09CD");
        Banglaconsonants.put("gh", "\u0998\u09CD");
        Banglaconsonants.put("G", "\u0998\u09CD");
        Banglaconsonants.put("q", "\u0999\u09CD");
        // Here Q shares the value given to w, unlike the other scripts, where Q shares the value
        // of q.
        Banglaconsonants.put("Q", "\u099E\u09CD");
        //b
        Banglaconsonants.put("c", "\u099A\u09CD");
        Banglaconsonants.put("ch", "\u099A\u09CD");
        Banglaconsonants.put("C", "\u099B\u09CD");
        Banglaconsonants.put("Ch", "\u099B\u09CD");
        Banglaconsonants.put("j", "\u099C\u09CD");
        Banglaconsonants.put("z", "\u099C\u09CD");
        Banglaconsonants.put("jh", "\u099D\u09CD");
        Banglaconsonants.put("J", "\u099D\u09CD");
        Banglaconsonants.put("zh", "\u099D\u09CD");
        Banglaconsonants.put("Z", "\u099D\u09CD");
        Banglaconsonants.put("w", "\u099E\u09CD");
        Banglaconsonants.put("W", "\u099E\u09CD");
        //c
        Banglaconsonants.put("T", "\u099F\u09CD");
        Banglaconsonants.put("Th", "\u09A0\u09CD");
        Banglaconsonants.put("D", "\u09A1\u09CD");
        Banglaconsonants.put("Dh", "\u09A2\u09CD");
        Banglaconsonants.put("N", "\u09A3\u09CD");
        //d
        Banglaconsonants.put("t", "\u09A4\u09CD");
        Banglaconsonants.put("th", "\u09A5\u09CD");
        Banglaconsonants.put("d", "\u09A6\u09CD");
        Banglaconsonants.put("dh", "\u09A7\u09CD");
        Banglaconsonants.put("n", "\u09A8\u09CD");
        //e
        Banglaconsonants.put("p", "\u09AA\u09CD");
        Banglaconsonants.put("ph", "\u09AB\u09CD");
        Banglaconsonants.put("P", "\u09AB\u09CD");
        Banglaconsonants.put("f", "\u09AB\u09CD");
        Banglaconsonants.put("F", "\u09AB\u09CD");
        Banglaconsonants.put("b", "\u09AC\u09CD");

        Banglaconsonants.put("v", "\u09AC\u09CD");

        Banglaconsonants.put("bh", "\u09AD\u09CD");

        Banglaconsonants.put("vh", "\u09AD\u09CD");
        Banglaconsonants.put("V", "\u09AD\u09CD");

        Banglaconsonants.put("B", "\u09AD\u09CD");
        Banglaconsonants.put("m", "\u09AE\u09CD");
        //rest
        Banglaconsonants.put("y", "\u09AF\u09CD");
        Banglaconsonants.put("Y", "\u09AF\u09CD");
        Banglaconsonants.put("r", "\u09B0\u09CD");

        Banglaconsonants.put("l", "\u09B2\u09CD");
        Banglaconsonants.put("L", "\u09B2\u09CD");

        Banglaconsonants.put("sh", "\u09B6\u09CD");
        Banglaconsonants.put("S", "\u09B6\u09CD");
        Banglaconsonants.put("Sh", "\u09B7\u09CD");
        Banglaconsonants.put("s", "\u09B8\u09CD");
        Banglaconsonants.put("h", "\u09B9\u09CD");
        Banglaconsonants.put("x", "\u09B8\u09CD");
        Banglaconsonants.put("X", "\u09B8\u09CD");
        //CONSONANTS END

        //DEERGAS START
        Bangladeergas.put("a", "");
        Bangladeergas.put("aa", "\u09BE");
        Bangladeergas.put("A", "\u09BE");
        Bangladeergas.put("i", "\u09BF");
        Bangladeergas.put("I", "\u09C0");
        Bangladeergas.put("ee", "\u09C0");
        Bangladeergas.put("u", "\u09C1");
        Bangladeergas.put("U", "\u09C2");
        Bangladeergas.put("R", "\u09C3");
        Bangladeergas.put("e", "\u09C7");
        Bangladeergas.put("E", "\u09C7");
        Bangladeergas.put("ai", "\u09C8");
        Bangladeergas.put("o", "\u09CB");
        Bangladeergas.put("O", "\u09CB");
        Bangladeergas.put("ou", "\u09CC");
        Bangladeergas.put("aM", "\u0982");
        Bangladeergas.put("aH", "\u0983");

        //DEERGAS END

        /*************BANGLA END*********************/

        /*************PUNJABI*********************/

        Punjabivowels.put("a", "\u0A05");
        Punjabivowels.put("aa", "\u0A06");
        Punjabivowels.put("A", "\u0A06");
        Punjabivowels.put("i", "\u0A07");
        Punjabivowels.put("I", "\u0A08");
        Punjabivowels.put("ee", "\u0A08");
        Punjabivowels.put("u", "\u0A09");
        Punjabivowels.put("U", "\u0A0A");
        Punjabivowels.put("e", "\u0A0F");
        Punjabivowels.put("E", "\u0A0F");
        Punjabivowels.put("ai", "\u0A10");
        Punjabivowels.put("o", "\u0A13");
        Punjabivowels.put("O", "\u0A13");
        Punjabivowels.put("ou", "\u0A14");
        Punjabivowels.put("aM", "\u0A05\u0A02");
        Punjabivowels.put("aH", "\u0A05\u0A03");

        //	VOWELS END
        //CONSONANTS START
        //a
        Punjabiconsonants.put("k", "\u0A15\u0A4D");
        Punjabiconsonants.put("kh", "\u0A16\u0A4D");
        Punjabiconsonants.put("K", "\u0A16\u0A4D");
        Punjabiconsonants.put("g", "\u0A17\u0A4D");
        Punjabiconsonants.put("gh", "\u0A18\u0A4D");
        Punjabiconsonants.put("G", "\u0A18\u0A4D");
        Punjabiconsonants.put("q", "\u0A19\u0A4D");
        Punjabiconsonants.put("Q", "\u0A19\u0A4D");
        //b
        Punjabiconsonants.put("c", "\u0A1A\u0A4D");
        Punjabiconsonants.put("ch", "\u0A1A\u0A4D");
        Punjabiconsonants.put("C", "\u0A1B\u0A4D");
        Punjabiconsonants.put("Ch", "\u0A1B\u0A4D");
        Punjabiconsonants.put("j", "\u0A1C\u0A4D");
        Punjabiconsonants.put("z", "\u0A1C\u0A4D");
        Punjabiconsonants.put("jh", "\u0A1D\u0A4D");
        Punjabiconsonants.put("J", "\u0A1D\u0A4D");
        Punjabiconsonants.put("zh", "\u0A1D\u0A4D");
        Punjabiconsonants.put("Z", "\u0A1D\u0A4D");
        Punjabiconsonants.put("w", "\u0A1E\u0A4D");
        Punjabiconsonants.put("W", "\u0A1E\u0A4D");
        //c
        Punjabiconsonants.put("T", "\u0A1F\u0A4D");
        Punjabiconsonants.put("Th", "\u0A20\u0A4D");
        Punjabiconsonants.put("D", "\u0A21\u0A4D");
        Punjabiconsonants.put("Dh", "\u0A22\u0A4D");
        Punjabiconsonants.put("N", "\u0A23\u0A4D");
        //d
        Punjabiconsonants.put("t", "\u0A24\u0A4D");
        Punjabiconsonants.put("th", "\u0A25\u0A4D");
        Punjabiconsonants.put("d", "\u0A26\u0A4D");
        Punjabiconsonants.put("dh", "\u0A27\u0A4D");
        Punjabiconsonants.put("n", "\u0A28\u0A4D");
        //e
        Punjabiconsonants.put("p", "\u0A2A\u0A4D");
        Punjabiconsonants.put("ph", "\u0A2B\u0A4D");
        Punjabiconsonants.put("P", "\u0A2B\u0A4D");
        Punjabiconsonants.put("f", "\u0A2B\u0A4D");
        Punjabiconsonants.put("F", "\u0A2B\u0A4D");
        Punjabiconsonants.put("b", "\u0A2C\u0A4D");
        Punjabiconsonants.put("bh", "\u0A2D\u0A4D");
        Punjabiconsonants.put("B", "\u0A2D\u0A4D");
        Punjabiconsonants.put("m", "\u0A2E\u0A4D");
        //rest
        Punjabiconsonants.put("y", "\u0A2F\u0A4D");
        Punjabiconsonants.put("Y", "\u0A2F\u0A4D");
        Punjabiconsonants.put("r", "\u0A30\u0A4D");
        Punjabiconsonants.put("l", "\u0A32\u0A4D");
        Punjabiconsonants.put("L", "\u0A33\u0A4D");
        Punjabiconsonants.put("v", "\u0A35\u0A4D");
        Punjabiconsonants.put("V", "\u0A35\u0A4D");
        Punjabiconsonants.put("sh", "\u0A36\u0A4D");
        Punjabiconsonants.put("S", "\u0A36\u0A4D");
        Punjabiconsonants.put("Sh", "\u0A36\u0A4D");
        Punjabiconsonants.put("s", "\u0A38\u0A4D");
        Punjabiconsonants.put("h", "\u0A39\u0A4D");
        Punjabiconsonants.put("x", "\u0A38\u0A4D");
        Punjabiconsonants.put("X", "\u0A38\u0A4D");

        //CONSONANTS END
        //DEERGAS START
        Punjabideergas.put("a", "");
        Punjabideergas.put("aa", "\u0A3E");
        Punjabideergas.put("A", "\u0A3E");
        Punjabideergas.put("i", "\u0A3F");
        Punjabideergas.put("I", "\u0A40");
        Punjabideergas.put("ee", "\u0A40");
        Punjabideergas.put("u", "\u0A41");
        Punjabideergas.put("U", "\u0A42");
        Punjabideergas.put("e", "\u0A47");
        Punjabideergas.put("E", "\u0A47");
        Punjabideergas.put("ai", "\u0A48");
        Punjabideergas.put("o", "\u0A4B");
        Punjabideergas.put("O", "\u0A4B");
        Punjabideergas.put("ou", "\u0A4C");
        Punjabideergas.put("aM", "\u0A02");
        Punjabideergas.put("aH", "\u0A03");

        //DEERGAS END

        /*************PUNJABI END*********************/

        /*************ORIYA*********************/

        Oriyavowels.put("a", "\u0B05");
        Oriyavowels.put("aa", "\u0B06");
        Oriyavowels.put("A", "\u0B06");
        Oriyavowels.put("i", "\u0B07");
        Oriyavowels.put("I", "\u0B08");
        Oriyavowels.put("ee", "\u0B08");
        Oriyavowels.put("u", "\u0B09");
        Oriyavowels.put("U", "\u0B0A");
        Oriyavowels.put("R", "\u0B0B");
        Oriyavowels.put("e", "\u0B0F");
        Oriyavowels.put("E", "\u0B0F");
        Oriyavowels.put("ai", "\u0B10");
        Oriyavowels.put("o", "\u0B13");
        Oriyavowels.put("O", "\u0B13");
        Oriyavowels.put("ou", "\u0B14");
        Oriyavowels.put("aM", "\u0B05\u0B02");
        Oriyavowels.put("aH", "\u0B05\u0B03");

        //	VOWELS END
        //CONSONANTS START
        //a
        Oriyaconsonants.put("k", "\u0B15\u0B4D");
        Oriyaconsonants.put("kh", "\u0B16\u0B4D");
        Oriyaconsonants.put("K", "\u0B16\u0B4D");
        Oriyaconsonants.put("g", "\u0B17\u0B4D");
        Oriyaconsonants.put("gh", "\u0B18\u0B4D");
        Oriyaconsonants.put("G", "\u0B18\u0B4D");
        Oriyaconsonants.put("q", "\u0B19\u0B4D");
        Oriyaconsonants.put("Q", "\u0B19\u0B4D");
        //b
        Oriyaconsonants.put("c", "\u0B1A\u0B4D");
        Oriyaconsonants.put("ch", "\u0B1A\u0B4D");
        Oriyaconsonants.put("C", "\u0B1B\u0B4D");
        Oriyaconsonants.put("Ch", "\u0B1B\u0B4D");
        Oriyaconsonants.put("j", "\u0B1C\u0B4D");
        Oriyaconsonants.put("z", "\u0B1C\u0B4D");
        Oriyaconsonants.put("jh", "\u0B1D\u0B4D");
        Oriyaconsonants.put("J", "\u0B1D\u0B4D");
        Oriyaconsonants.put("zh", "\u0B1D\u0B4D");
        Oriyaconsonants.put("Z", "\u0B1D\u0B4D");
        Oriyaconsonants.put("w", "\u0B1E\u0B4D");
        Oriyaconsonants.put("W", "\u0B1E\u0B4D");
        //c
        Oriyaconsonants.put("T", "\u0B1F\u0B4D");
        Oriyaconsonants.put("Th", "\u0B20\u0B4D");
        Oriyaconsonants.put("D", "\u0B21\u0B4D");
        Oriyaconsonants.put("Dh", "\u0B22\u0B4D");
        Oriyaconsonants.put("N", "\u0B23\u0B4D");
        //d
        Oriyaconsonants.put("t", "\u0B24\u0B4D");
        Oriyaconsonants.put("th", "\u0B25\u0B4D");
        Oriyaconsonants.put("d", "\u0B26\u0B4D");
        Oriyaconsonants.put("dh", "\u0B27\u0B4D");
        Oriyaconsonants.put("n", "\u0B28\u0B4D");
        //e
        Oriyaconsonants.put("p", "\u0B2A\u0B4D");
        Oriyaconsonants.put("ph", "\u0B2B\u0B4D");
        Oriyaconsonants.put("P", "\u0B2B\u0B4D");
        Oriyaconsonants.put("f", "\u0B2B\u0B4D");
        Oriyaconsonants.put("F", "\u0B2B\u0B4D");
        Oriyaconsonants.put("b", "\u0B2C\u0B4D");
        Oriyaconsonants.put("bh", "\u0B2D\u0B4D");
        Oriyaconsonants.put("B", "\u0B2D\u0B4D");
        Oriyaconsonants.put("m", "\u0B2E\u0B4D");
        //rest
        Oriyaconsonants.put("y", "\u0B2F\u0B4D");
        Oriyaconsonants.put("Y", "\u0B2F\u0B4D");
        Oriyaconsonants.put("r", "\u0B30\u0B4D");
        Oriyaconsonants.put("l", "\u0B32\u0B4D");
        Oriyaconsonants.put("L", "\u0B33\u0B4D");
        Oriyaconsonants.put("v", "\u0B35\u0B4D");
        Oriyaconsonants.put("V", "\u0B35\u0B4D");
        Oriyaconsonants.put("sh", "\u0B36\u0B4D");
        Oriyaconsonants.put("S", "\u0B36\u0B4D");
        Oriyaconsonants.put("Sh", "\u0B37\u0B4D");
        Oriyaconsonants.put("s", "\u0B38\u0B4D");
        Oriyaconsonants.put("h", "\u0B39\u0B4D");
        Oriyaconsonants.put("x", "\u0B38\u0B4D");
        Oriyaconsonants.put("X", "\u0B38\u0B4D");

        //CONSONANTS END
        //DEERGAS START
        Oriyadeergas.put("a", "");
        Oriyadeergas.put("aa", "\u0B3E");
        Oriyadeergas.put("A", "\u0B3E");
        Oriyadeergas.put("i", "\u0B3F");
        Oriyadeergas.put("I", "\u0B40");
        Oriyadeergas.put("ee", "\u0B40");
        Oriyadeergas.put("u", "\u0B41");
        Oriyadeergas.put("U", "\u0B42");
        Oriyadeergas.put("R", "\u0B43");
        Oriyadeergas.put("e", "\u0B47");
        Oriyadeergas.put("E", "\u0B47");
        Oriyadeergas.put("ai", "\u0B48");
        Oriyadeergas.put("o", "\u0B4B");
        Oriyadeergas.put("O", "\u0B4B");
        Oriyadeergas.put("ou", "\u0B4C");
        Oriyadeergas.put("aM", "\u0B02");
        Oriyadeergas.put("aH", "\u0B03");

        //	DEERGAS END

        /*************ORIYA END*********************/

        /*************GUJARATI*********************/

        Gujarativowels.put("a", "\u0A85");
        Gujarativowels.put("aa", "\u0A86");
        Gujarativowels.put("A", "\u0A86");
        Gujarativowels.put("i", "\u0A87");
        Gujarativowels.put("I", "\u0A88");
        Gujarativowels.put("ee", "\u0A88");
        Gujarativowels.put("u", "\u0A89");
        Gujarativowels.put("U", "\u0A8A");
        Gujarativowels.put("R", "\u0A8B");
        Gujarativowels.put("e", "\u0A8F");
        Gujarativowels.put("E", "\u0A8D");
        Gujarativowels.put("ai", "\u0A90");
        Gujarativowels.put("o", "\u0A93");
        Gujarativowels.put("O", "\u0A91");
        Gujarativowels.put("ou", "\u0A94");
        Gujarativowels.put("aM", "\u0A85\u0A82");
        Gujarativowels.put("aH", "\u0A85\u0A83");

        //	VOWELS END
        //CONSONANTS START
        //a
        Gujaraticonsonants.put("k", "\u0A95\u0ACD");
        Gujaraticonsonants.put("kh", "\u0A96\u0ACD");
        Gujaraticonsonants.put("K", "\u0A96\u0ACD");
        Gujaraticonsonants.put("g", "\u0A97\u0ACD");
        Gujaraticonsonants.put("gh", "\u0A98\u0ACD");
        Gujaraticonsonants.put("G", "\u0A98\u0ACD");
        Gujaraticonsonants.put("q", "\u0A99\u0ACD");
        Gujaraticonsonants.put("Q", "\u0A99\u0ACD");
        //b
        Gujaraticonsonants.put("c", "\u0A9A\u0ACD");
        Gujaraticonsonants.put("ch", "\u0A9A\u0ACD");
        Gujaraticonsonants.put("C", "\u0A9B\u0ACD");
        Gujaraticonsonants.put("Ch", "\u0A9B\u0ACD");
        Gujaraticonsonants.put("j", "\u0A9C\u0ACD");
        Gujaraticonsonants.put("z", "\u0A9C\u0ACD");
        Gujaraticonsonants.put("jh", "\u0A9D\u0ACD");
        Gujaraticonsonants.put("J", "\u0A9D\u0ACD");
        Gujaraticonsonants.put("zh", "\u0A9D\u0ACD");
        Gujaraticonsonants.put("Z", "\u0A9D\u0ACD");
        Gujaraticonsonants.put("w", "\u0A9E\u0ACD");
        Gujaraticonsonants.put("W", "\u0A9E\u0ACD");
        //c
        Gujaraticonsonants.put("T", "\u0A9F\u0ACD");
        Gujaraticonsonants.put("Th", "\u0AA0\u0ACD");
        Gujaraticonsonants.put("D", "\u0AA1\u0ACD");
        Gujaraticonsonants.put("Dh", "\u0AA2\u0ACD");
        Gujaraticonsonants.put("N", "\u0AA3\u0ACD");
        //d
        Gujaraticonsonants.put("t", "\u0AA4\u0ACD");
        Gujaraticonsonants.put("th", "\u0AA5\u0ACD");
        Gujaraticonsonants.put("d", "\u0AA6\u0ACD");
        Gujaraticonsonants.put("dh", "\u0AA7\u0ACD");
        Gujaraticonsonants.put("n", "\u0AA8\u0ACD");
        //e
        Gujaraticonsonants.put("p", "\u0AAA\u0ACD");
        Gujaraticonsonants.put("ph", "\u0AAB\u0ACD");
        Gujaraticonsonants.put("P", "\u0AAB\u0ACD");
        Gujaraticonsonants.put("f", "\u0AAB\u0ACD");
        Gujaraticonsonants.put("F", "\u0AAB\u0ACD");
        Gujaraticonsonants.put("b", "\u0AAC\u0ACD");
        Gujaraticonsonants.put("bh", "\u0AAD\u0ACD");
        Gujaraticonsonants.put("B", "\u0AAD\u0ACD");
        Gujaraticonsonants.put("m", "\u0AAE\u0ACD");
        //rest
        Gujaraticonsonants.put("y", "\u0AAF\u0ACD");
        Gujaraticonsonants.put("Y", "\u0AAF\u0ACD");
        Gujaraticonsonants.put("r", "\u0AB0\u0ACD");
        Gujaraticonsonants.put("l", "\u0AB2\u0ACD");
        Gujaraticonsonants.put("L", "\u0AB3\u0ACD");
        Gujaraticonsonants.put("v", "\u0AB5\u0ACD");
        Gujaraticonsonants.put("V", "\u0AB5\u0ACD");
        Gujaraticonsonants.put("sh", "\u0AB6\u0ACD");
        Gujaraticonsonants.put("S", "\u0AB6\u0ACD");
        Gujaraticonsonants.put("Sh", "\u0AB7\u0ACD");
        Gujaraticonsonants.put("s", "\u0AB8\u0ACD");
        Gujaraticonsonants.put("h", "\u0AB9\u0ACD");
        Gujaraticonsonants.put("x", "\u0AB8\u0ACD");
        Gujaraticonsonants.put("X", "\u0AB8\u0ACD");

        //CONSONANTS END
        //DEERGAS START
        Gujaratideergas.put("a", "");
        Gujaratideergas.put("aa", "\u0ABE");
        Gujaratideergas.put("A", "\u0ABE");
        Gujaratideergas.put("i", "\u0ABF");
        Gujaratideergas.put("I", "\u0AC0");
        Gujaratideergas.put("ee", "\u0AC0");
        Gujaratideergas.put("u", "\u0AC1");
        Gujaratideergas.put("U", "\u0AC2");
        Gujaratideergas.put("R", "\u0AC3");
        Gujaratideergas.put("RR", "\u0AC4");
        Gujaratideergas.put("e", "\u0AC7");
        Gujaratideergas.put("E", "\u0AC5");
        Gujaratideergas.put("ai", "\u0AC8");
        Gujaratideergas.put("o", "\u0ACB");
        Gujaratideergas.put("O", "\u0AC9");
        Gujaratideergas.put("ou", "\u0ACC");
        Gujaratideergas.put("aM", "\u0A82");
        Gujaratideergas.put("aH", "\u0A83");

        //DEERGAS END

        /*************GUJARATI END*********************/

        /*********************ADDING LANGUAGE MAPS***************************************************************/

        //HINDI
        languageMaps.put("Hindiv", Hindivowels);
        languageMaps.put("Hindic", Hindiconsonants);
        languageMaps.put("Hindid", Hindideergas);
        //KANNADA
        languageMaps.put("Kannadav", Kannadavowels);
        languageMaps.put("Kannadac", Kannadaconsonants);
        languageMaps.put("Kannadad", Kannadadeergas);
        //TAMIL
        languageMaps.put("Tamilv", Tamilvowels);
        languageMaps.put("Tamilc", Tamilconsonants);
        languageMaps.put("Tamild", Tamildeergas);
        //MALAYALAM
        languageMaps.put("Malayalamv", Malayalamvowels);
        languageMaps.put("Malayalamc", Malayalamconsonants);
        languageMaps.put("Malayalamd", Malayalamdeergas);
        //TELUGU
        languageMaps.put("Teluguv", Teluguvowels);
        languageMaps.put("Teluguc", Teluguconsonants);
        languageMaps.put("Telugud", Telugudeergas);
        //ENGLISH
        languageMaps.put("Englishv", Englishvowels);
        languageMaps.put("Englishc", Englishconsonants);
        languageMaps.put("Englishd", Englishdeergas);
        //BANGLA
        languageMaps.put("Banglav", Banglavowels);
        languageMaps.put("Banglac", Banglaconsonants);
        languageMaps.put("Banglad", Bangladeergas);
        //PUNJABI
        languageMaps.put("Punjabiv", Punjabivowels);
        languageMaps.put("Punjabic", Punjabiconsonants);
        languageMaps.put("Punjabid", Punjabideergas);
        //ORIYA
        languageMaps.put("Oriyav", Oriyavowels);
        languageMaps.put("Oriyac", Oriyaconsonants);
        languageMaps.put("Oriyad", Oriyadeergas);
        //GUJARATI
        languageMaps.put("Gujarativ", Gujarativowels);
        languageMaps.put("Gujaratic", Gujaraticonsonants);
        languageMaps.put("Gujaratid", Gujaratideergas);
        //END

        final String cons = selLanguage + "c";
        final String vowel = selLanguage + "v";
        final String deer = selLanguage + "d";
        // Attached only now, after every map is in languageMaps; any edit before this point would
        // find no maps for the selected language.
        et.addTextChangedListener(new InputTextWatcher());

        // Must run after languageMaps is filled and tv is found, because each prefix looks up
        // both. It ends with clear(), which reseeds prev and sets selLanguage and the spinner to
        // Hindi.
        TypingSimulator simulator = new TypingSimulator("phar yu ravi");
    }

    /**
     * Only afterTextChanged does work; it sees the complete new text and compares its length with
     * length1 to tell a typed char from a deletion, and does nothing when the length is unchanged.
     */
    class InputTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Reads only the end of the text, never comparing content, so it expects each edit to add
         * or remove chars at the end: an insertion in the middle is handled as if its last char
         * had been typed last. One call handles one char of growth or one snapshot of deletion.
         */
        @Override
        public void afterTextChanged(Editable s) {
            // Cleared on every call, so only a non-letter in this edit marks it as a pass-through
            // char.
            keySp = 0;
            length = s.length();
            engText = s.toString();

            final String cons = selLanguage + "c";
            final String vowel = selLanguage + "v";
            final String deer = selLanguage + "d";

            // Key lists are rebuilt on every call, so a language switch applies from the next
            // char. languageMaps must hold all three maps for selLanguage. A missing one makes keySet
            // throw here, outside any try, and the exception escapes the watcher.
            consonantKeys = new ArrayList(languageMaps.get(cons).keySet());
            vowelKeys = new ArrayList(languageMaps.get(vowel).keySet());
            deergaKeys = new ArrayList(languageMaps.get(vowel).keySet());
            if (prev.size() >= 4 && prevRemoveFlag == 1) {
                prev.remove(prev.size() - 1);
                prev.remove(prev.size() - 1);
                prev.remove(prev.size() - 1);
                prev.remove(prev.size() - 1);

                prevRemoveFlag = 0;
            }

            if (openFailFlag == 1) {
                openFailFlag = 0;
                prev.clear();
                prev.add(" ");
                prev.add(" ");
            }

            // Deletion path. Example: prev is [" ", " ", A, B] after two letters; one backspace
            // sets committed to A, empties strTemp and leaves [" ", " ", A].
            if (length < length1) {
                try {
                    // With one snapshot left there is no output before it, so the deletion
                    // empties the output.
                    if (prev.size() == 1) {
                        committed = "";
                        strTemp = "";
                    } else {
                        committed = prev.get((prev.size()) - 2).toString();
                        strTemp = "";
                    }
                    prev.remove(prev.size() - 1);
                    // prevTwoFlag pops in step with prev, because both gain exactly one entry in
                    // each growth step.
                    twoFlag = (Integer) prevTwoFlag.remove(prevTwoFlag.size() - 1);

                } catch (Exception e) {
                    // An empty prev or prevTwoFlag makes get or remove throw here. It is printed.
                    e.printStackTrace();
                }
            }

            try {
                // Growth path; only the newest char is examined, so a paste of several chars is
                // treated as if just its last char had been typed.
                if (length > length1) {
                    // Saved before this char changes anything, so a later backspace brings back
                    // the pairing state this char found.
                    prevTwoFlag.add(twoFlag);
                    if ((length > 0) && (length != length1)) {
                        keySpecial = String.valueOf(s.charAt(s.length() - 1));
                    }
                    // A digit, space, punctuation mark or non-ASCII char ends any open letter:
                    // strTemp moves into committed and the char follows it unchanged. Example:
                    // typing a space after mohan appends the pending n value and then the space.
                    if (keySpecial.matches("[a-zA-Z]") || length == length1) {
                        keySp = 0;
                    } else {
                        if (strTemp != "") {
                            committed = committed + strTemp;
                            strTemp = "";
                        }
                        committed = committed + keySpecial;
                        keySp = 1;
                    }
                    strSub = "" + s.toString();
                    // WHEN KEY IS Deerga
                    if (length > 1) {
                        // Last two chars, such as ka after typing k then a; the first char has no
                        // pair, so key is empty.
                        key = strSub.substring(strSub.length() - 2, strSub.length());
                    } else {
                        key = "";
                    }
                    // Checking double

                    if ((vowelKeys.contains(key) || consonantKeys.contains(key) || deergaKeys.contains(key)) && (twoFlag == 1) && (keySp != 1)) {
                        twoFlag = 1;
                    }
                    // A pair that is no key at all closes the open letter: strTemp moves into
                    // committed and this char is handled alone below. For Hindi ka the pair is no
                    // key, so the two-char value for k moves into committed.
                    if ((!vowelKeys.contains(key)) && (!consonantKeys.contains(key)) && (!deergaKeys.contains(key)) && (keySp != 1)) {
                        twoFlag = 0;
                        committed = committed + strTemp;
                        strTemp = "";
                    }
                    threeFlag = 0;
                    // Pair step: the last two chars form a key, and its value replaces whatever
                    // the first char of the pair produced.
                    if ((length > 1) && (twoFlag == 1) && (length > length1) && (keySp != 1)) {
                        key = strSub.substring(strSub.length() - 2, strSub.length());
                        // One char before the pair, such as k in kee.
                        keyDeerga = (length > 2) ? (strSub.substring(strSub.length() - 3, strSub.length() - 2)) : "";
                        keyDeerga1 = (length > 3) ? (strSub.substring(strSub.length() - 4, strSub.length() - 2)) : "";
                        // Worked example for kee in Hindi: after ke, committed holds k with its
                        // trailing char cut and strTemp holds the sign for e. Here keyDeerga is k,
                        // so the sign for ee is appended and the pending sign for e is dropped
                        // when strTemp is emptied below.
                        if ((deergaKeys.contains(key)) && (consonantKeys.contains(keyDeerga))) {
                            deergaTemp = key.substring(0, key.length() - 1);
                            committed = committed + languageMaps.get(deer).get(key);
                        } else if ((deergaKeys.contains(key)) && (consonantKeys.contains(keyDeerga1))) {
                            deergaTemp = key.substring(0, key.length() - 1);
                            if (!deergaTemp.equals("a")) {
                                committed = committed.substring(0, committed.length() - 1);
                            }
                            committed = committed + languageMaps.get(deer).get(key);
                        } else if ((consonantKeys.contains(key))) {
                            consonantTemp = key.substring(0, key.length() - 1);
                            if ((strTemp.equals("")) && (consonantKeys.contains(consonantTemp))) {
                                committed = committed.substring(0, committed.length() - 2);
                            }
                            committed = committed + languageMaps.get(cons).get(key);
                            threeFlag = 1;
                        } else if (vowelKeys.contains(key)) {
                            vowelTemp = key.substring(0, key.length() - 1);
                            if ((strTemp.equals("")) && (vowelKeys.contains(vowelTemp))) {
                                committed = committed.substring(0, committed.length() - 1);
                            }
                            committed = committed + languageMaps.get(vowel).get(key);
                            threeFlag = 1;
                        }
                        // A pair never grows to three letters: the pair's output is committed and
                        // twoFlag goes to 0, so the next char is handled alone even when it would
                        // form another key with the second char of the pair.
                        strTemp = "";
                        twoFlag = 0;

                    } else if ((twoFlag == 0) && (keySp != 1)) {
                        key = String.valueOf(s.charAt(s.length() - 1));
                        // For Hindi ki this is k; when it is a consonant key, the newest char is
                        // read as a sign on it.
                        keyDeerga = (length > 1) ? (strSub.substring(strSub.length() - 2, strSub.length() - 1)) : "";
                        keyDeerga1 = (length > 2) ? (strSub.substring(strSub.length() - 3, strSub.length() - 1)) : "";

                        // Sign on the consonant just before. For Hindi ki, strTemp is empty after
                        // the flush above, so committed loses the trailing char of k and strTemp
                        // becomes the one-char sign for i.
                        if ((deergaKeys.contains(key)) && (consonantKeys.contains(keyDeerga))) {
                            if (strTemp.length() == 0) {
                                committed = committed.substring(0, committed.length() - 1);
                            } else {
                                strTemp = strTemp.substring(0, strTemp.length() - 1);
                            }
                            strTemp = languageMaps.get(deer).get(key);
                        } else if ((deergaKeys.contains(key)) && (consonantKeys.contains(keyDeerga1))) {
                            strTemp = languageMaps.get(deer).get(key);
                            if (strTemp.length() == 0) {
                                committed = committed.substring(0, committed.length() - 1);
                            } else {
                                strTemp = strTemp.substring(0, strTemp.length() - 1);
                            }
                        } else if ((consonantKeys.contains(key))) {
                            strTemp = languageMaps.get(cons).get(key);
                        } else if (vowelKeys.contains(key)) {
                            strTemp = languageMaps.get(vowel).get(key);
                        }
                        // Set even when no map matched the char, so an unmapped letter can still
                        // form a pair with the next char.
                        twoFlag = 1;
                    }
                }
            } catch (Exception e) {
                // Any exception, such as a substring cut reaching past the start of committed, is
                // printed; the display update below still runs with the state reached so far.
                e.printStackTrace();
            }

            // The view refreshes only when the length changed, and always gets one space of
            // padding on each side.
            if (((committed != "") || (strTemp != "")) && (length != length1)) {
                tv.setText(" " + committed + strTemp + " ");
            }

            // One snapshot per growth step, matching the prevTwoFlag entry added at the start of
            // that step.
            if (length > length1) {
                prev.add(committed + strTemp);
            }
            // length1 follows length only on a change, so an edit that keeps the length, such as
            // replacing one char with another, leaves every part of the state as it was.
            if (length != length1) {
                length1 = length;
            }

        }

    }

    /**
     * Sample button: resets the typing state to Hindi and replays a fixed text. prev is left empty
     * and prevTwoFlag is kept, but a replay only grows, so neither is read before clear() reseeds
     * both at the end.
     */
    public void but(View v) {
        key = "";
        committed = "";
        strTemp = "";
        strSub = "";
        sentinel = "strrrr";
        length = 0;
        length1 = 0;
        previousStr = "";
        previousStrTemp = "";
        keyReplace = "";
        prev = new ArrayList();
        consonantKeys = new ArrayList();
        vowelKeys = new ArrayList();
        deergaKeys = new ArrayList();
        twoFlag = 0;
        threeFlag = 0;
        prevRemoveFlag = 0;
        // A new array with the same names in the same order; the spinner's adapter keeps its own
        // array, and positions still line up.
        state = new String[]{"Hindi", "Oriya", "Bangla", "Gujarati", "Kannada", "Malayalam", "Tamil", "Telugu", "Punjabi", "English"};
        // Samples always render with the Hindi maps, whatever language the spinner showed before.
        selLanguage = "Hindi";
        // The constructor performs the whole replay; the object itself is not kept.
        TypingSimulator simulator = new TypingSimulator("mohan das");
    }

    // Feeds a text through the transliterator one prefix at a time, as if it were typed.
    class TypingSimulator {

        TypingSimulator() {
        }

        /**
         * Replays at once on the calling thread, so the view ends up showing only the final text,
         * and clear() has already run when the constructor returns.
         */
        TypingSimulator(String OrigTxt) {
            after(OrigTxt);
        }


        /**
         * Feeds prefixes of length 0 through n, n + 1 calls in all; for a four-char text the
         * prefixes are the empty string, then lengths 1, 2, 3 and 4. The last prefix equals the
         * whole text, which triggers clear().
         */
        public void after(String OrigTxt) {
            for (int i = 0; i <= OrigTxt.length(); i++) {
                afterText(OrigTxt.substring(0, i), OrigTxt);
            }
        }

        /**
         * Runs the watcher's steps on a prefix string instead of an Editable, with two additions:
         * the view is set on every call, and the final prefix triggers clear(). Because prefixes
         * only grow, the deletion step is never taken during a replay.
         */
        public void afterText(String subTxt, String OrigTxt) {
            keySp = 0;
            length = subTxt.length();
            engText = subTxt;
            final String cons = selLanguage + "c";
            final String vowel = selLanguage + "v";
            final String deer = selLanguage + "d";

            // Built from the current selLanguage, which every caller sets to Hindi before a
            // replay.
            consonantKeys = new ArrayList(languageMaps.get(cons).keySet());
            vowelKeys = new ArrayList(languageMaps.get(vowel).keySet());
            deergaKeys = new ArrayList(languageMaps.get(vowel).keySet());
            if (prev.size() >= 4 && prevRemoveFlag == 1) {
                prev.remove(prev.size() - 1);
                prev.remove(prev.size() - 1);
                prev.remove(prev.size() - 1);
                prev.remove(prev.size() - 1);

                prevRemoveFlag = 0;
            }

            if (openFailFlag == 1) {
                openFailFlag = 0;
                prev.clear();
                prev.add(" ");
                prev.add(" ");
            }

            // Kept in step with the watcher; a replay never reaches it, since each prefix is one
            // char longer than the last.
            if (length < length1) {
                try {
                    if (prev.size() == 1) {
                        committed = "";
                        strTemp = "";
                    } else {
                        committed = prev.get((prev.size()) - 2).toString();
                        strTemp = "";
                    }
                    prev.remove(prev.size() - 1);
                    twoFlag = (Integer) prevTwoFlag.remove(prevTwoFlag.size() - 1);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                // Growth step, identical to the watcher's: one saved flag, then the pass-through
                // test for non-letters.
                if (length > length1) {
                    prevTwoFlag.add(twoFlag);
                    if ((length > 0) && (length != length1)) {
                        keySpecial = String.valueOf(subTxt.charAt(subTxt.length() - 1));
                    }
                    if (keySpecial.matches("[a-zA-Z]") || length == length1) {
                        keySp = 0;
                    } else {
                        if (strTemp != "") {
                            committed = committed + strTemp;
                            strTemp = "";
                        }
                        committed = committed + keySpecial;
                        keySp = 1;
                    }
                    strSub = "" + subTxt;
                    // WHEN KEY IS Deerga
                    if (length > 1) {
                        key = strSub.substring(strSub.length() - 2, strSub.length());
                    } else {
                        key = "";
                    }
                    // Checking double

                    if ((vowelKeys.contains(key) || consonantKeys.contains(key) || deergaKeys.contains(key)) && (twoFlag == 1) && (keySp != 1)) {
                        twoFlag = 1;
                    }
                    if ((!vowelKeys.contains(key)) && (!consonantKeys.contains(key)) && (!deergaKeys.contains(key)) && (keySp != 1)) {
                        twoFlag = 0;
                        committed = committed + strTemp;
                        strTemp = "";
                    }
                    threeFlag = 0;
                    // Pair step: the last two chars of the prefix form a key whose value replaces
                    // the output of the first of them.
                    if ((length > 1) && (twoFlag == 1) && (length > length1) && (keySp != 1)) {
                        key = strSub.substring(strSub.length() - 2, strSub.length());
                        keyDeerga = (length > 2) ? (strSub.substring(strSub.length() - 3, strSub.length() - 2)) : "";
                        keyDeerga1 = (length > 3) ? (strSub.substring(strSub.length() - 4, strSub.length() - 2)) : "";
                        if ((deergaKeys.contains(key)) && (consonantKeys.contains(keyDeerga))) {
                            deergaTemp = key.substring(0, key.length() - 1);
                            committed = committed + languageMaps.get(deer).get(key);
                        } else if ((deergaKeys.contains(key)) && (consonantKeys.contains(keyDeerga1))) {
                            deergaTemp = key.substring(0, key.length() - 1);
                            if (!deergaTemp.equals("a")) {
                                committed = committed.substring(0, committed.length() - 1);
                            }
                            committed = committed + languageMaps.get(deer).get(key);
                        } else if ((consonantKeys.contains(key))) {
                            consonantTemp = key.substring(0, key.length() - 1);
                            if ((strTemp.equals("")) && (consonantKeys.contains(consonantTemp))) {
                                committed = committed.substring(0, committed.length() - 2);
                            }
                            committed = committed + languageMaps.get(cons).get(key);
                            threeFlag = 1;
                        } else if (vowelKeys.contains(key)) {
                            vowelTemp = key.substring(0, key.length() - 1);
                            if ((strTemp.equals("")) && (vowelKeys.contains(vowelTemp))) {
                                committed = committed.substring(0, committed.length() - 1);
                            }
                            committed = committed + languageMaps.get(vowel).get(key);
                            threeFlag = 1;
                        }
                        strTemp = "";
                        twoFlag = 0;

                    } else if ((twoFlag == 0) && (keySp != 1)) {
                        key = String.valueOf(subTxt.charAt(subTxt.length() - 1));
                        keyDeerga = (length > 1) ? (strSub.substring(strSub.length() - 2, strSub.length() - 1)) : "";
                        keyDeerga1 = (length > 2) ? (strSub.substring(strSub.length() - 3, strSub.length() - 1)) : "";

                        if ((deergaKeys.contains(key)) && (consonantKeys.contains(keyDeerga))) {
                            if (strTemp.length() == 0) {
                                committed = committed.substring(0, committed.length() - 1);
                            } else {
                                strTemp = strTemp.substring(0, strTemp.length() - 1);
                            }
                            strTemp = languageMaps.get(deer).get(key);
                        } else if ((deergaKeys.contains(key)) && (consonantKeys.contains(keyDeerga1))) {
                            strTemp = languageMaps.get(deer).get(key);
                            if (strTemp.length() == 0) {
                                committed = committed.substring(0, committed.length() - 1);
                            } else {
                                strTemp = strTemp.substring(0, strTemp.length() - 1);
                            }
                        } else if ((consonantKeys.contains(key))) {
                            strTemp = languageMaps.get(cons).get(key);
                        } else if (vowelKeys.contains(key)) {
                            strTemp = languageMaps.get(vowel).get(key);
                        }
                        twoFlag = 1;
                    }
                }
            } catch (Exception e) {
                // Printed and ignored, as in the watcher; the display below still runs.
                e.printStackTrace();
            }

            if (((committed != "") || (strTemp != "")) && (length != length1)) {
                tv.setText(" " + committed + strTemp + " ");
            }
            // Sets the view on every prefix, the empty one included, where it shows just the two
            // padding spaces; this repeats the conditional update just above.
            tv.setText(" " + committed + strTemp + " ");
            if (length > length1) {
                prev.add(committed + strTemp);
            }
            if (length != length1) {
                length1 = length;
            }
            // After the whole text has been fed, the typing state is reset while tv keeps the
            // rendered sample. committed and strTemp are then empty, so share, mail and SMS send
            // only padding until the user types again.
            if (subTxt.equals(OrigTxt)) {
                clear();
            }
        }
    }

    /**
     * The same reset as the sample buttons, without running a sample. TypingSimulator calls it
     * after its last prefix. prev gets the same two-space seed as in onCreate.
     */
    public void clear() {
        key = "";
        committed = "";
        strTemp = "";
        strSub = "";
        sentinel = "strrrr";
        length = 0;
        length1 = 0;
        previousStr = "";
        previousStrTemp = "";
        keyReplace = "";
        // A fresh list, so snapshots from the replay cannot be restored by a later backspace.
        prev = new ArrayList();
        prev.add(" ");
        prev.add(" ");
        // Emptied together with prev, so both again hold no entries for typed chars.
        prevTwoFlag = new ArrayList();
        consonantKeys = new ArrayList();
        vowelKeys = new ArrayList();
        deergaKeys = new ArrayList();

        twoFlag = 0;
        threeFlag = 0;
        prevRemoveFlag = 0;
        // Same names and order as the adapter's array, so position 0 set below still means Hindi.
        state = new String[]{"Hindi", "Oriya", "Bangla", "Gujarati", "Kannada", "Malayalam", "Tamil", "Telugu", "Punjabi", "English"};
        selLanguage = "Hindi";
        // The spinner shows the script that the typing now uses (state[0]).
        spinner.setSelection(0);
    }

    public void saveText(View view) {

    }

    /**
     * Same reset as but, followed by a longer sample; its digits, commas and spaces take the
     * non-letter path and are copied unchanged between transliterated words.
     */
    public void but1(View v) {
        key = "";
        committed = "";
        strTemp = "";
        strSub = "";
        sentinel = "strrrr";
        length = 0;
        length1 = 0;
        previousStr = "";
        previousStrTemp = "";
        keyReplace = "";
        prev = new ArrayList();
        consonantKeys = new ArrayList();
        vowelKeys = new ArrayList();
        deergaKeys = new ArrayList();
        twoFlag = 0;
        threeFlag = 0;
        prevRemoveFlag = 0;
        state = new String[]{"Hindi", "Oriya", "Bangla", "Gujarati", "Kannada", "Malayalam", "Tamil", "Telugu", "Punjabi", "English"};
        selLanguage = "Hindi";

        // Any char in this text that is not an ASCII letter goes through the pass-through path
        // unchanged.
        TypingSimulator simulator = new TypingSimulator("lata rao 1st time I saw you I was scared to touch you 1st time I touched you I was scared to kiss you 1st time I kiss you I was scared to love you,But now that I love you I\u00e2\u20ac\u2122m scared to lose you");
    }

    /**
     * Same reset as but, followed by a sample that lists the language names in Latin letters, all
     * rendered with the Hindi maps.
     */
    public void but2(View arg0) {

        key = "";
        committed = "";
        strTemp = "";
        strSub = "";
        sentinel = "strrrr";
        length = 0;
        length1 = 0;
        previousStr = "";
        previousStrTemp = "";
        keyReplace = "";
        prev = new ArrayList();
        consonantKeys = new ArrayList();
        vowelKeys = new ArrayList();
        deergaKeys = new ArrayList();
        twoFlag = 0;
        threeFlag = 0;
        prevRemoveFlag = 0;
        state = new String[]{"Hindi", "Oriya", "Bangla", "Gujarati", "Kannada", "Malayalam", "Tamil", "Telugu", "Punjabi", "English"};
        selLanguage = "Hindi";

        // Chars outside a to z and A to Z in this text are copied as they are, like spaces.
        TypingSimulator simulator = new TypingSimulator("vikram sen telugu oriya Bangla gujarati kannada malayalam tamil hindi Pan\u00cc\u201ej\u00c4\ufffdb  inglis");
    }

    /**
     * Copies the text of the view, padding included, so it also copies a sample whose committed
     * text clear() has already emptied.
     */
    public void copyText(View v) {
        Toast.makeText(getApplicationContext(), "Copy to clipboard", Toast.LENGTH_SHORT).show();
        ClipboardManager clipboard =
                (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        TextView tv1 = (TextView) findViewById(R.id.texts);
        // Read from the view, unlike the share, mail and SMS actions, which read committed and
        // strTemp.
        String tempstr = tv1.getText().toString();
        ClipData clip = ClipData.newPlainText("label", tempstr);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Sends committed and strTemp with the same one-space padding the view uses, through the
     * system chooser.
     */
    public void shareText(View v) {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, " " + committed + strTemp + " ");
        startActivity(Intent.createChooser(share, "Share via"));
    }

    /**
     * Puts the same padded text in both the subject and the body, and offers only apps that handle
     * the message/rfc822 type.
     */
    public void sendMail(View v) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, " ");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, " " + committed + strTemp + " ");
        emailIntent.putExtra(Intent.EXTRA_TEXT, " " + committed + strTemp + " ");
        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    /**
     * Returns the displayed text to the caller under the extra named hindi, whatever script is
     * selected, then closes the screen with RESULT_OK.
     */
    public void addtext(View v) {
        Intent i = new Intent();
        i.putExtra("hindi", ((TextView) findViewById(R.id.texts)).getText().toString());
        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * Passes the padded text as sms_body to an ACTION_VIEW intent with the mms-sms type.
     */
    public void sendText(View v) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.putExtra("sms_body", " " + committed + strTemp + " ");
        sendIntent.setType("vnd.android-dir/mms-sms");
        startActivity(sendIntent);
    }

    /**
     * Opens ClrngMain and passes the current language name under paramName.
     */
    public void helpText(View v) {
        Intent myIntent = new Intent(MainActivityTT.this, ClrngMain.class);
        myIntent.putExtra("paramName", selLanguage);
        startActivity(myIntent);
    }

    /**
     * Input box for the Latin text; its watcher is attached at the end of onCreate.
     */
    EditText et;

    void Toastmessage(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * No menu resource is inflated; returning true still tells the system the menu may be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu v) {
        return true;
    }

    /**
     * Back starts an interstitial load and closes the screen; the listener set in onCreate shows
     * the ad once it loads. Every key, back included, returns false, and super.onKeyDown is never
     * called.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Reload the ad.
            mInterstitial.loadAd(adRequest);
            finish();
        }

        return false;

    }

    /**
     * Not the spinner's active listener: onCreate replaced it with an anonymous one right after
     * registering it.
     */
    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1,
                               int arg2, long arg3) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) { }

}
