/*
 * Stores any object with Java serialization in a private file in the app's files folder and reads
 * it back as a given class. Write and read errors are only reported to Crashlytics. A missing or
 * unreadable file reads as null.
 */
package com.obtenex.suspension_trainer.utils;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Saves and reads models as serialized files in the app's files folder
 */
public class FileUtils {

    public static void saveData(Context context, String fileName, Object data) {
        // MODE_PRIVATE replaces any existing file of that name in getFilesDir(), the folder
        // getSavedData reads from.
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
            out.writeObject(data);
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
    }

    public static <T> T getSavedData(Context context, String fileName, Class<T> type) {
        File file = new File(context.getFilesDir(), fileName);
        // A missing file returns null without logging anything.
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // A stored object of another class throws ClassCastException, which is not caught
            // here.
            return type.cast(in.readObject());
        } catch (IOException | ClassNotFoundException e) {
            Crashlytics.logException(e);
            return null;
        }
    }
}
