package app;

import com.jalnera.paidan.R;

public final class Styleable {

    // index 0 = border colour, index 1 = border width (as CircleImageView reads them)
    public static final int[] CircleImageView = {R.attr.civ_border_color, R.attr.civ_border_width};
}
