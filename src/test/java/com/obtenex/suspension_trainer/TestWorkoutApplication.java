package com.obtenex.suspension_trainer;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric picks up "Test" + the manifest's application class. Host setup for Robolectric:
 * Fresco's SoLoader has no native library dir, so it is switched to its test mode before Fresco.initialize runs,
 * and there is no native memory for Fresco's default chunks, so images are fetched into Java buffers.
 * ButterKnife's click debouncing is a static flag re-armed by a posted runnable: a test that ended before it ran
 * would leave every @OnClick off in the next tests of the same JVM.
 */
public class TestWorkoutApplication extends WorkoutApplication {

    @Override
    public void onCreate() {
        // Test mode must be on before super.onCreate initializes Fresco.
        SoLoader.setInTestMode();
        try {
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            // The field is static, so the receiver is null.
            debounce.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // super.onCreate has already initialized Fresco with the default config, so it is shut
        // down before being initialized again with buffer memory.
        Fresco.shutDown();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
    }
}
