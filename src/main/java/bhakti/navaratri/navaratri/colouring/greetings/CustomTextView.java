/*
 * Adds nothing to TextView: its three constructors forward to TextView's own, which covers
 * creation in code and inflation from layout XML, with or without a style attribute.
 */
package bhakti.navaratri.navaratri.colouring.greetings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The TextView the typer and the text dialog show their script text in.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
