/*
 * Tints an ImageView's image with one solid color by wrapping it in a single-state ColorStateList
 * for ImageViewCompat.
 */
package core.helper.app.util;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

public class ImageViewUtil {

    public static void setImageTint(ImageView imageView, int color) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color));
    }
}
