/*
 * Sets up process-wide services once, when the application starts: crash reporting and upgrades,
 * the HTTP client, shared preferences, the push and share SDKs, and screen adaptation for the
 * picture selector screens. It also keeps the application context in a static field for code that
 * has no Context of its own.
 */
package com.jalnera.paidan.main;

import android.app.Application;
import android.content.Context;

import app.http.ApiConfig;
import app.util.SpUtils;
import com.lzy.okgo.OkGo;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;

import com.jalnera.paidan.R;
import com.luck.picture.lib.PicturePreviewActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.external.ExternalAdaptInfo;

public class MyApplication extends Application {

    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        // The custom upgrade dialog layout is assigned before Bugly.init runs.
        Beta.upgradeDialogLayoutId = R.layout.dialog_upgrade;
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        OkGo.getInstance().init(this);
        // SpUtils has to be set up before the saved token is read. The token is then copied into
        // ApiConfig, whose value the registration requests send as the x-auth-token header.
        SpUtils.init(this);
        ApiConfig.token = SpUtils.getInstance().getString("token");
        /** 设置开启日志，发布时请关闭日志 */
        JPushInterface.setDebugMode(true);
        /** 初始化 JPush */
        JPushInterface.init(this);
        JShareInterface.setDebugMode(true);
        JShareInterface.init(this);
        /** PictureSelector 适配 */
        AutoSizeConfig.getInstance().getExternalAdaptManager()
                .addExternalAdaptInfoOfActivity(PictureSelectorActivity.class, new ExternalAdaptInfo(true, 380))
                .addExternalAdaptInfoOfActivity(PicturePreviewActivity.class, new ExternalAdaptInfo(true, 380));
    }
}
