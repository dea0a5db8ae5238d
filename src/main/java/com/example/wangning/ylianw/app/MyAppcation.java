/*
 * Stores the running app in a static field at startup, lets a system property redirect the server
 * address, sets up xUtils and the image loader, and opens the local database only on first
 * request.
 */
package com.example.wangning.ylianw.app;

import android.app.Application;

import com.example.wangning.ylianw.bean.configureBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.xutils.DbManager;
import org.xutils.x;

public class MyAppcation extends Application {
    //个推推送的clientid，登录时上传
    public static String clientid;
    private static MyAppcation myAppcation;
    private DbManager db;

    public static MyAppcation getMyAppcation() {
        return myAppcation;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getMyAppcation returns this instance from here on; before onCreate it
        // returns null.
        myAppcation = this;
        // 中心服务器地址可由系统属性 ylianw.location 指向本机的服务（测试与启动命令用）
        String location = System.getProperty("ylianw.location");
        // An unset or empty property leaves the built-in addresses untouched.
        if (location != null && location.length() > 0) {
            configureBean.YLW_LOCATION = location;
            // The token path is appended as is, so location must end with a slash, or the two
            // parts run together.
            configureBean.TOKENURL = location + "api/OAuth2/Access_Token";
        }
        x.Ext.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    //本地数据库（药品库、疾病库的搜索记录）
    public DbManager getDb() {
        if (db == null) {
            // Needs x.Ext.init from onCreate to have run; the manager is then reused on every
            // later call.
            db = x.getDb(new DbManager.DaoConfig().setDbName("ylianw.db").setDbVersion(1));
        }
        return db;
    }
}
