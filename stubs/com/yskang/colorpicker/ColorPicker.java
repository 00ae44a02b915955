// Stand-in for the yskang colour picker library (not served). Its dialog lists the current colour
// and the preset colours; the one picked goes to the listener and the dialog closes.
package com.yskang.colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

public class ColorPicker {
    private final Context context;
    private final ArrayList<Integer> colors = new ArrayList<Integer>();
    private final OnColorSelectedListener listener;

    public ColorPicker(Context context, int color, OnColorSelectedListener listener, ArrayList<Integer> presetColors) {
        this.context = context;
        this.listener = listener;
        colors.add(color);
        colors.addAll(presetColors);
    }

    public Dialog getDialog() {
        CharSequence[] names = new CharSequence[colors.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.format("#%08X", colors.get(i));
        }
        return new AlertDialog.Builder(context).setTitle("Color")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSelected(colors.get(which));
                    }
                }).create();
    }
}
