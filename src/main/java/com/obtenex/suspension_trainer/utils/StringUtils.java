package com.obtenex.suspension_trainer.utils;

import android.content.res.Resources;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;

import java.lang.reflect.Field;

/**
 * Text helpers: exercise directives and resource lookups by name
 */
public class StringUtils {

    /**
     * Builds the directive shown for an exercise, e.g. "30 seconds" or "10 reps", matching the directive audio
     */
    public static String getDirectiveText(Resources res, ExerciseGroupExercise groupExercise) {
        boolean repeats = groupExercise.isRepeats();
        if (groupExercise.getTransitionType() == ExerciseGroupExercise.TransitionType.TIMER) {
            int minutes = groupExercise.getTimerMinutes();
            int seconds = groupExercise.getTimerSeconds();
            if (repeats) {
                int total = (minutes * 60 + seconds) * 2;
                String directive = getTimeText(res, total / 60, total % 60);
                return res.getString(R.string.directive_switch, directive, getTimeText(res, minutes, seconds));
            }
            return getTimeText(res, minutes, seconds);
        } else {
            int reps = groupExercise.getNumReps();
            if (repeats) {
                return res.getString(R.string.directive_switch, getRepsText(res, reps * 2), getRepsText(res, reps));
            }
            return getRepsText(res, reps);
        }
    }

    private static String getTimeText(Resources res, int minutes, int seconds) {
        StringBuilder text = new StringBuilder();
        if (minutes != 0) {
            text.append(res.getQuantityString(R.plurals.directive_minutes, minutes, minutes));
        }
        if (seconds != 0 || minutes == 0) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(res.getQuantityString(R.plurals.directive_seconds, seconds, seconds));
        }
        return text.toString();
    }

    private static String getRepsText(Resources res, int reps) {
        return res.getQuantityString(R.plurals.directive_reps, reps, reps);
    }

    /**
     * Looks up a resource id by name in a generated R class, e.g. R.drawable.class
     * @return The id, or -1 when there is no such resource
     */
    public static int getResId(String name, Class<?> rClass) {
        try {
            Field field = rClass.getField(name);
            return field.getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return -1;
        }
    }
}
