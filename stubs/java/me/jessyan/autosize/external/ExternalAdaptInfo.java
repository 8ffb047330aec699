// Stand-in for AutoSize (me.jessyan.autosize.external.ExternalAdaptInfo): the adaptation settings of one
// third-party activity (adapt on width or height, and the design size in dp).
package me.jessyan.autosize.external;

public class ExternalAdaptInfo {

    private final boolean isBaseOnWidth;
    private final float sizeInDp;

    public ExternalAdaptInfo(boolean isBaseOnWidth, float sizeInDp) {
        this.isBaseOnWidth = isBaseOnWidth;
        this.sizeInDp = sizeInDp;
    }

    public boolean isBaseOnWidth() {
        return isBaseOnWidth;
    }

    public float getSizeInDp() {
        return sizeInDp;
    }
}
