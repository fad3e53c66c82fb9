/*
 * Sets up the app's shared singletons once per process, in a fixed order that ends with the data
 * store.
 */
package com.mivedex.usatvguide.application;

import app.guide.widget.AppDataStore;
import app.guide.widget.GuideWidgetController;
import app.guide.widget.ListingLoader;
import app.imageload.fragment.BaseApplication;
import app.util.Bootstrap;
import app.util.CalendarManager;
import app.util.DateFormatter;
import app.util.PermissionManager;

import com.mivedex.usatvguide.R;

public class ApplicationMain extends BaseApplication
{
    @Override
    public void onCreate()
    {
        super.onCreate();

        PermissionManager.getInstance().setContext(this);
        Bootstrap.getInstance().init(this);
        DateFormatter.getInstance().init(this, null);
        CalendarManager.getInstance().init(this, R.string.need_calendar_permission);
        ListingLoader.getInstance().load(false);
        GuideWidgetController.getShared().init(this);
        // AppDataStore is initialized last, after ListingLoader.load and
        // GuideWidgetController.init have already run.
        AppDataStore.getInstance().init(this);
    }
}
//--------------------------------------------------------------------------------
