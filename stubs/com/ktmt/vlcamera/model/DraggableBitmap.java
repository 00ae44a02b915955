// Stand-in for the vlcamera library's DraggableBitmap (not served): one overlay picture and where
// it stands on the DraggableImageView.
package com.ktmt.vlcamera.model;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class DraggableBitmap {
    public Bitmap mBitmap;
    public final Matrix mMatrix = new Matrix();

    public DraggableBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }
}
