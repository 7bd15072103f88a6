package app.ui.binding;

import android.widget.ImageView;

public final class ImageBindingKt
{
    /**
     * A null or empty URL skips loading, so the view keeps whatever it showed before.
     */
    public static final void loadImage(final ImageView imageView, final String url) {
        if (url != null) {
            if (!(url.length() == 0)) {
                b.a.a.c_2.t(imageView.getContext()).r(url).o(imageView);
            }
        }
    }
}
