/*
 * Loads an image URL into an ImageView with Glide, skipping null or empty URLs, so the view keeps
 * whatever it already shows.
 */
package app.ui.binding;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class ImageBindingKt
{
    public static final void loadImage(final ImageView imageView, final String url) {
        if (url != null) {
            if (!(url.length() == 0)) {
                Glide.with(imageView.getContext()).load(url).into(imageView);
            }
        }
    }
}
