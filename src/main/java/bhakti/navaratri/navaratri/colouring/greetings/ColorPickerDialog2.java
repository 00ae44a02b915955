/*
 * Builds its whole content in onCreate. It makes one swatch for the caller's initial colour, then
 * one for each entry of COLORS, ten in all, and lays them in a LinearLayout. That row is wrapped
 * in a HorizontalScrollView so that swatches past the screen edge can still be reached. The
 * listener and the initial colour are fixed at construction and are read only when the views are
 * built or a swatch is clicked.
 */
package bhakti.navaratri.navaratri.colouring.greetings;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A row of colour swatches, the initial colour first, that scrolls sideways. Tapping one hands
 * its colour to the listener and closes the dialog.
 */
public class ColorPickerDialog2 extends Dialog {

    public interface OnColorChangedListener {
        void colorChanged(int color);
    }

    private OnColorChangedListener mListener;
    private int mInitialColor;
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN,
            Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY};

    public ColorPickerDialog2(Context context, OnColorChangedListener listener, int initialColor) {
        super(context);
        mListener = listener;
        mInitialColor = initialColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Pick a Color");
        LinearLayout row = new LinearLayout(getContext());
        // The swatch side is 40 density-independent pixels turned into physical pixels, for
        // example 40 × 2.0 = 80 px on a density-2 screen; the cast drops any fraction.
        int size = (int) (40 * getContext().getResources().getDisplayMetrics().density);
        addSwatch(row, mInitialColor, size);
        for (int color : COLORS) {
            addSwatch(row, color, size);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        scroll.addView(row);
        setContentView(scroll);
    }

    private void addSwatch(LinearLayout row, final int color, int size) {
        View swatch = new View(getContext());
        swatch.setBackgroundColor(color);
        swatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The colour is reported before dismiss, so the listener runs while the dialog is
                // still showing.
                mListener.colorChanged(color);
                dismiss();
            }
        });
        row.addView(swatch, new LinearLayout.LayoutParams(size, size));
    }
}
