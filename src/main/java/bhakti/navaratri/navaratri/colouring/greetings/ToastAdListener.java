/*
 * An ad callback that posts a short toast naming which callback ran, adding the numeric error code
 * when a load fails; the Context given at construction is kept to make those toasts.
 */
package bhakti.navaratri.navaratri.colouring.greetings;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

/**
 * Tells the person what became of an ad request. The screens subclass it to act on a load.
 */
public class ToastAdListener extends AdListener {
    private Context mContext;

    public ToastAdListener(Context context) {
        this.mContext = context;
    }

    @Override
    public void onAdLoaded() {
        Toast.makeText(mContext, "onAdLoaded()", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Toast.makeText(mContext, "onAdFailedToLoad(" + errorCode + ")", Toast.LENGTH_SHORT).show();
    }
}
