package application;

import android.app.Application;

import base.AppContext;

public class AdApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity starts, because the list adapters register with it.
        AppContext.application = this;
    }
}
