/*
 * Sets the process up at startup. It tries to update the security provider and prepare a TLSv1.2
 * context, stores itself in a static field and starts Fresco. It then builds WorkoutAppComponent
 * from a WorkoutAppModule and a NetModule and injects itself. It also holds an in-memory female
 * flag.
 */
package com.obtenex.suspension_trainer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public class WorkoutApplication extends MultiDexApplication  {

    private static WorkoutApplication sInstance;

    private boolean mFemale;

    private WorkoutAppComponent mWorkoutAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            // Google Play will install latest OpenSSL
            ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException | NoSuchAlgorithmException | KeyManagementException e) {
            // Each of these failures is only printed, so startup carries on without the updated
            // provider or the TLS context.
            e.printStackTrace();
        }

        // Set before the component is built, so code that runs during injection can already reach
        // getInstance.
        sInstance = this;
        Fresco.initialize(this);

        mWorkoutAppComponent = DaggerWorkoutAppComponent.builder()
                .workoutAppModule(new WorkoutAppModule(this))
                .netModule(new NetModule())
                .build();

        mWorkoutAppComponent.inject(this);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so that classes in secondary dex files can be loaded
        // once onCreate starts.
        MultiDex.install(this);
    }

    public WorkoutAppComponent getWorkoutAppComponent() {
        return mWorkoutAppComponent;
    }

    public static WorkoutApplication getInstance() {
        // Returns null until onCreate has run.
        return sInstance;
    }

    public static WorkoutApplication from(@NonNull Context context) {
        // Throws ClassCastException if the application context is not a WorkoutApplication.
        return (WorkoutApplication) context.getApplicationContext();
    }

    public boolean isFemaleApp() {
        // False until setFemale is called.
        return mFemale;
    }

    public void setFemale(boolean female) {
        mFemale = female;
    }
}
