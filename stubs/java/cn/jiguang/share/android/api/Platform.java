// Stand-in for JShare (cn.jiguang.share.android.api.Platform): a share target, known by its name.
package cn.jiguang.share.android.api;

public abstract class Platform {

    /** The action code passed to PlatActionListener for a share. */
    public static final int ACTION_SHARE = 9;

    private final String name;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
