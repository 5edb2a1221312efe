package com.obtenex.suspension_trainer.ui.screens.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obtenex.stubserver.ObtenexStubServer;
import com.obtenex.suspension_trainer.AppRunner;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private ObtenexStubServer mServer;

    @Before
    public void setUp() {
        mServer = AppRunner.startServer();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void launcherStartsAgainstTheStandInServer() throws Exception {
        Activity activity = AppRunner.launch();
        assertTrue(activity instanceof OnboardingActivity);
        assertTrue(AppRunner.texts(activity).contains("Train anywhere"));
    }

    @Test
    public void firstLaunchGoesThroughThePagesToTheMainScreen() throws Exception {
        Activity main = AppRunner.launchToMain();
        assertEquals(MainScreenActivity.class, main.getClass());
    }
}
