// Stand-in for the vlcamera library's GestureEditActivityHelper (not served): it puts the base
// picture and text overlays onto the editor's DraggableImageView.
package com.ktmt.vlcamera.activities.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;

import com.ktmt.vlcamera.custom.BaseActivity;
import com.ktmt.vlcamera.model.DraggableBitmap;

public class GestureEditActivityHelper {
    private final BaseActivity activity;

    public interface popupTextEditListener {
        void onOkClick(String text);

        void onCancelClick();
    }

    public GestureEditActivityHelper(BaseActivity activity) {
        this.activity = activity;
    }

    public void displayPreviewImagebg(Uri uri, Activity caller, Bitmap bitmap) {
        activity.getImageView().setBaseBitmap(bitmap);
    }

    public void addTextToBitmap(String text, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(48);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)) + 1,
                (int) Math.ceil(metrics.descent - metrics.ascent) + 1, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
        activity.getImageView().addOverlayBitmap(new DraggableBitmap(bitmap), 1f);
    }
}
