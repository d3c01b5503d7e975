/*
 * Application subclass whose start-up only runs the platform default.
 */
package com.dalbenor.mclean;

public class Application extends android.app.Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
