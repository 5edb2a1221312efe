/*
 * Tests the app's ApiHelper over the Retrofit instance that NetModule's provider builds from the
 * application context, so requests use the app's own network setup against a stub server. Each
 * test starts the server on the port parsed from the base_url resource and stops it afterwards,
 * which frees the port for the next test. Every call is waited on with blockingFirst, and the
 * parsed models are checked against fixed ids, counts and names the server returns. Refusals such
 * as a taken email or an unknown reset address come back as normal responses with ERROR status. A
 * wrong password instead surfaces as an HTTP exception.
 */
package com.obtenex.suspension_trainer.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obtenex.stubserver.ObtenexStubServer;
import com.obtenex.suspension_trainer.NetModule;
import com.obtenex.suspension_trainer.NetModule_ProvideRetrofitFactory;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.helper.ApiHelper;
import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.data.model.Exercise;
import com.obtenex.suspension_trainer.data.model.ExerciseGroup;
import com.obtenex.suspension_trainer.data.model.FilterList;
import com.obtenex.suspension_trainer.data.model.LevelsCollection;
import com.obtenex.suspension_trainer.data.model.SimpleResponse;
import com.obtenex.suspension_trainer.data.model.Status;
import com.obtenex.suspension_trainer.data.model.TrainerAudio;
import com.obtenex.suspension_trainer.data.model.User;
import com.obtenex.suspension_trainer.data.model.UserResponse;
import com.obtenex.suspension_trainer.data.model.Workout;
import com.obtenex.suspension_trainer.data.model.WorkoutInWeek;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's own ApiHelper, through the Retrofit that NetModule builds, against the stand-in Obtenex server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {

    private ObtenexStubServer mServer;
    private ApiHelper mApiHelper;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // The port comes from base_url, so the server listens exactly where the app's Retrofit
        // sends its requests.
        mServer = ObtenexStubServer.start(URI.create(context.getString(R.string.base_url)).getPort());
        mApiHelper = new ApiHelper(NetModule_ProvideRetrofitFactory.proxyProvideRetrofit(new NetModule(), context));
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void getsTheAppData() {
        // Both values of the flag are called, and both must return app 97, so the flag never
        // changes which app comes back.
        Data data = mApiHelper.getData(false).blockingFirst();

        assertEquals(97, data.getWorkoutApp().getId());
        assertEquals(5, data.getWorkoutApp().getTrainingProgram().getId());
        assertEquals(2, data.getWorkoutApp().getTrainingPrograms().size());
        assertEquals(3, data.getTrainers().size());
        assertEquals(97, mApiHelper.getData(true).blockingFirst().getWorkoutApp().getId());
    }

    @Test
    public void getsTheLevelsWithTheirWorkouts() {
        LevelsCollection levels = mApiHelper.getLevelsCollection(97).blockingFirst();

        // Walks from the first level to its first week and that week's first workout, then checks
        // that the workout's first exercise group is parsed as the WARM_UP enum.
        WorkoutInWeek firstWorkout = levels.getLevels().get(0).getWeeks().get(0).getWorkouts().get(0);
        assertEquals(3, levels.getLevels().size());
        assertEquals(51, firstWorkout.getId());
        assertEquals(ExerciseGroup.GroupType.WARM_UP, firstWorkout.getExerciseGroups().get(0).getGroupType());
    }

    @Test
    public void getsTheWorkoutsOfAProgram() {
        List<Integer> ids = new ArrayList<>();
        // The domain constant and id 6 select that program's workouts. Arrays.asList equality
        // compares by position, so the ids must arrive in the order 61, 62.
        for (Workout workout : mApiHelper.getWorkoutsCollection(ApiHelper.DOMAIN_TRAINING_PROGRAM, 6).blockingFirst().getWorkouts()) {
            ids.add(workout.getId());
        }

        assertEquals(Arrays.asList(61, 62), ids);
    }

    @Test
    public void getsTheExercises() {
        List<Exercise> exercises = mApiHelper.getExercisesCollection(97).blockingFirst().getExercises();

        assertEquals(7, exercises.size());
        assertEquals("Standing Chest Stretch", exercises.get(0).getName());
        assertFalse(exercises.get(0).getVideoUrl().isEmpty());
        assertFalse(exercises.get(0).getExerciseInfos().isEmpty());
    }

    @Test
    public void getsTheTrainerAudio() {
        TrainerAudio audio = mApiHelper.getAudio(97, 2).blockingFirst();

        // One app clip is expected per PhraseType constant, so adding a constant to that enum
        // changes the size this assertion requires.
        assertEquals(TrainerAudio.PhraseType.values().length, audio.getAppAudio().size());
        assertEquals(60, audio.getNumbers().size());
        assertEquals(501, audio.getExerciseAudio().get(0).getExerciseId());
        // Only the path suffix is checked, so the assertion holds whatever host and port base_url
        // points at.
        assertTrue(audio.getExerciseAudio().get(0).getClipUrl().endsWith("/media/trainer2_exercise_501.mp3"));
    }

    @Test
    public void searchesTheLibraryWithTheChosenFilters() {
        // The filter list starts from the library filters in the app data. retainAll narrows the
        // categories to id 2 and the skill levels to id 1, and it leaves a list empty if that id
        // was not offered.
        FilterList filters = new FilterList(mApiHelper.getData(false).blockingFirst().getWorkoutApp().getLibraryFilters());
        filters.getCategoryIds().retainAll(Collections.singletonList(2));
        filters.getSkillLevelIds().retainAll(Collections.singletonList(1));

        List<Exercise> exercises = mApiHelper.getLibraryExercises(filters).blockingFirst().getExercises();

        assertEquals(1, exercises.size());
        assertEquals("Suspended Row", exercises.get(0).getName());
    }

    @Test
    public void registersAndRefusesAnEmailAlreadyTaken() {
        // The same email is registered twice with different passwords. The second attempt must not
        // throw: it returns ERROR status with at least one error message.
        UserResponse registered = mApiHelper.registerUser(user("new@example.com", "secret")).blockingFirst();
        UserResponse again = mApiHelper.registerUser(user("new@example.com", "other")).blockingFirst();

        assertEquals(Status.SUCCESS, registered.getStatus());
        assertNotNull(registered.getToken().getAccessToken());
        assertEquals(Status.ERROR, again.getStatus());
        assertFalse(again.getErrorMessages().isEmpty());
    }

    @Test
    public void logsInOnlyWithTheRightPassword() {
        mApiHelper.registerUser(user("member@example.com", "secret")).blockingFirst();

        assertEquals(Status.SUCCESS, mApiHelper.loginUser(user("member@example.com", "secret")).blockingFirst().getStatus());
        // Unlike the refusals elsewhere in this class, a wrong password reaches the caller as
        // Retrofit's HttpException, which blockingFirst rethrows.
        assertThrows(retrofit2.HttpException.class, () -> mApiHelper.loginUser(user("member@example.com", "wrong")).blockingFirst());
    }

    @Test
    public void subscriptionDaysComeOnlyFromAGrant() {
        // A new account reports 0 subscription days. After grantSubscription on the server, the
        // same token reports 30, so days come from the grant and not from registering.
        String token = mApiHelper.registerUser(user("paid@example.com", "secret")).blockingFirst().getToken().getAccessToken();
        assertEquals(0, mApiHelper.checkSubscription(token).blockingFirst().getUser().getSubscriptionDaysRemaining());

        mServer.grantSubscription("paid@example.com", 30);

        assertEquals(30, mApiHelper.checkSubscription(token).blockingFirst().getUser().getSubscriptionDaysRemaining());
    }

    @Test
    public void resetsThePasswordOfAKnownEmailOnly() {
        mApiHelper.registerUser(user("forgetful@example.com", "secret")).blockingFirst();

        // Both reset requests are normal responses. The registered email gets SUCCESS, and the
        // unregistered one gets ERROR with a message.
        SimpleResponse known = mApiHelper.resetPassword(new User("forgetful@example.com")).blockingFirst();
        SimpleResponse unknown = mApiHelper.resetPassword(new User("nobody@example.com")).blockingFirst();

        assertEquals(Status.SUCCESS, known.getStatus());
        assertEquals(Status.ERROR, unknown.getStatus());
        assertNotNull(unknown.getMessage());
    }

    /**
     * Builds a User with both email and password set, the shape that registerUser and loginUser
     * send.
     */
    private static User user(String email, String password) {
        User user = new User(email);
        user.setPassword(password);
        return user;
    }
}
