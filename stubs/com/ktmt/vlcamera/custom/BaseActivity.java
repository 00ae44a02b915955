// Stand-in for the vlcamera library's BaseActivity (not served): the editor's base Activity, which
// hands its overlay view to the GestureEditActivityHelper.
package com.ktmt.vlcamera.custom;

import android.app.Activity;

public abstract class BaseActivity extends Activity {
    public abstract DraggableImageView getImageView();
}
