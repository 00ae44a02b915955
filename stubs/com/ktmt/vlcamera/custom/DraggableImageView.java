// Stand-in for the vlcamera library's DraggableImageView (not served). It shows a base picture
// with overlays on top; a touch makes the overlay under the finger active, one finger drags it and
// two fingers scale it. Nothing moves while the view is disabled.
package com.ktmt.vlcamera.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ktmt.vlcamera.model.DraggableBitmap;

import java.util.ArrayList;

public class DraggableImageView extends View {
    public DraggableBitmap mActiveBitmap;
    private final ArrayList<DraggableBitmap> overlays = new ArrayList<DraggableBitmap>();
    public Bitmap mBaseBitmap;
    private float lastX, lastY, lastSpan;

    public DraggableImageView(Context context) {
        super(context);
    }

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBaseBitmap(Bitmap bitmap) {
        mBaseBitmap = bitmap;
        invalidate();
    }

    public ArrayList<DraggableBitmap> getOverlays() {
        return overlays;
    }

    public void addOverlayBitmap(DraggableBitmap bitmap, float scale) {
        bitmap.mMatrix.setScale(scale, scale);
        overlays.add(bitmap);
        mActiveBitmap = bitmap;
        invalidate();
    }

    public void deleteActiveBitmap() {
        overlays.remove(mActiveBitmap);
        mActiveBitmap = overlays.isEmpty() ? null : overlays.get(overlays.size() - 1);
        invalidate();
    }

    /** The editor mirrors the overlay's pixels itself right after this call, so none move here. */
    public void FlipActiveBitmap() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBaseBitmap != null) {
            canvas.drawBitmap(mBaseBitmap, null, new RectF(0, 0, getWidth(), getHeight()), null);
        }
        for (DraggableBitmap overlay : overlays) {
            canvas.drawBitmap(overlay.mBitmap, overlay.mMatrix, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActiveBitmap = overlayAt(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mActiveBitmap == null) {
                    break;
                }
                if (event.getPointerCount() > 1) {
                    float newSpan = span(event);
                    if (lastSpan > 0) {
                        float scale = newSpan / lastSpan;
                        mActiveBitmap.mMatrix.postScale(scale, scale,
                                (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    }
                    lastSpan = newSpan;
                } else {
                    mActiveBitmap.mMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left down carries on dragging from where it is.
                int up = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(up);
                lastY = event.getY(up);
                break;
        }
        return true;
    }

    private DraggableBitmap overlayAt(float x, float y) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            DraggableBitmap overlay = overlays.get(i);
            RectF bounds = new RectF(0, 0, overlay.mBitmap.getWidth(), overlay.mBitmap.getHeight());
            overlay.mMatrix.mapRect(bounds);
            if (bounds.contains(x, y)) {
                return overlay;
            }
        }
        return null;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
