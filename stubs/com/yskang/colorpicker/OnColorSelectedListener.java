// Stand-in for the yskang colour picker library (not served): the callback for a chosen colour.
package com.yskang.colorpicker;

public interface OnColorSelectedListener {
    void onSelected(int color);
}
