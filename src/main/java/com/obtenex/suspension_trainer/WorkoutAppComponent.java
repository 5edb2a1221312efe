package com.obtenex.suspension_trainer;

import com.danikula.videocache.HttpProxyCacheServer;
import com.obtenex.suspension_trainer.data.DataManager;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Application-wide Dagger component: the one DataManager and the video cache proxy.
 */
@Singleton
@Component(modules = {WorkoutAppModule.class, NetModule.class})
public interface WorkoutAppComponent {

    void inject(WorkoutApplication app);

    DataManager getDataManager();

    HttpProxyCacheServer proxy();
}
