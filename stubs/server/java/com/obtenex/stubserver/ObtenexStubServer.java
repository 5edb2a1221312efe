// Stand-in for the Obtenex web API (the real Obtenex server the app's Retrofit ObtenexApi talks to).
// It is NOT the real server: a small local replacement, compiled with the tests, that answers every
// endpoint of data.ObtenexApi from the JSON files in stubs/server/data and serves placeholder media.
package com.obtenex.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Local stand-in for the Obtenex API on 127.0.0.1. Catalogue data is read from stubs/server/data (relative to
 * the working directory): workout app 97 (package com.obtenex.suspension_trainer), training programs 5 (default)
 * and 6, trainers 1..3, beats categories "1" and "2". A week's workouts name a workout id; the levels answer
 * carries that workout's exercise groups. Trainer audio is built per trainer from trainer_audio.json: its phrases,
 * numbers 1..60 and one clip per exercise of the program. Users live in memory, starting with those of users.json;
 * subscription days come only from {@link #grantSubscription(String, int)}.
 */
public class ObtenexStubServer {

    private static final String APP_ID = "97";
    private static final String APP_PACKAGE = "com.obtenex.suspension_trainer";
    private static final String DATA_DIR = "stubs/server/data";
    private static final String DATA_BASE_URL = "http://127.0.0.1:8097/";
    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final Map<String, String> MEDIA_TYPES = new HashMap<>();

    static {
        MEDIA_TYPES.put("png", "image/png");
        MEDIA_TYPES.put("gif", "image/gif");
        MEDIA_TYPES.put("mp3", "audio/mpeg");
        MEDIA_TYPES.put("mp4", "video/mp4");
        MEDIA_TYPES.put("m3u8", "application/vnd.apple.mpegurl");
        MEDIA_TYPES.put("ts", "video/mp2t");
    }

    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer mServer;
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final String mBaseUrl;

    private final JsonObject mAppData;
    private final Map<Integer, JsonObject> mPrograms = new HashMap<>();
    private final JsonObject mTrainerAudio;
    private final JsonArray mAudioWorkouts;
    private final JsonObject mCrossPromo;
    private final JsonObject mDiscovery;

    /** The answer to a log-in with a wrong email or password: sent as HTTP 401, so the app's call fails. */
    private final JsonObject mUnauthorized = error("Invalid email or password.");

    private final List<JsonObject> mUsers = new ArrayList<>();
    private final Map<String, JsonObject> mTokens = new HashMap<>();
    private final Map<String, Long> mSubscriptionEnds = new HashMap<>();

    private ObtenexStubServer(int port) throws IOException {
        mBaseUrl = "http://127.0.0.1:" + port + "/";
        mAppData = read("app.json").getAsJsonObject();
        for (JsonElement program : read("programs.json").getAsJsonArray()) {
            mPrograms.put(program.getAsJsonObject().get("id").getAsInt(), program.getAsJsonObject());
        }
        mTrainerAudio = read("trainer_audio.json").getAsJsonObject();
        mAudioWorkouts = read("audio_workouts.json").getAsJsonObject().getAsJsonArray("audio_workouts");
        mCrossPromo = read("cross_promo.json").getAsJsonObject();
        mDiscovery = read("discovery.json").getAsJsonObject();
        for (JsonElement user : read("users.json").getAsJsonArray()) {
            mUsers.add(user.getAsJsonObject());
        }

        JsonObject workoutApp = mAppData.getAsJsonObject("workout_app");
        JsonObject defaultProgram = mPrograms.get(5);
        JsonArray programs = new JsonArray();
        programs.add(summary(defaultProgram));
        programs.add(summary(mPrograms.get(6)));
        workoutApp.add("training_program", summary(defaultProgram));
        workoutApp.add("training_programs", programs);
        workoutApp.add("home_screen_image_collection", defaultProgram.get("home_screen_image_collection"));
        workoutApp.add("library_filters", defaultProgram.get("library_filters"));

        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
        mServer.setExecutor(mExecutor);
        mServer.start();
    }

    public static ObtenexStubServer start(int port) {
        try {
            return new ObtenexStubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /** Gives the user with this email (now or once registered) {@code days} more days of subscription. */
    public synchronized void grantSubscription(String email, int days) {
        long start = Math.max(System.currentTimeMillis(), mSubscriptionEnds.getOrDefault(email, 0L));
        mSubscriptionEnds.put(email, start + days * DAY_MILLIS);
    }

    private JsonElement read(String name) throws IOException {
        String json = new String(Files.readAllBytes(new File(DATA_DIR, name).toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(json.replace(DATA_BASE_URL, mBaseUrl));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String[] p = path.split("/");
            if (p.length == 2 && p[0].equals("media") && "GET".equals(exchange.getRequestMethod())) {
                serveMedia(exchange, p[1]);
                return;
            }
            JsonObject body = null;
            if ("POST".equals(exchange.getRequestMethod())) {
                JsonElement element = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                body = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            }
            JsonElement answer = route(exchange.getRequestMethod(), path, p, body,
                    exchange.getRequestHeaders().getFirst("Authorization"));
            if (answer == null) {
                send(exchange, 404, "application/json", "{\"status\":\"error\",\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, answer == mUnauthorized ? 401 : 200, "application/json; charset=utf-8", mGson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private synchronized JsonElement route(String method, String path, String[] p, JsonObject body, String auth) {
        boolean get = "GET".equals(method);
        boolean post = "POST".equals(method);
        if (get && (path.equals("workout_apps/" + APP_ID) || path.equals("workout_apps/android/" + APP_PACKAGE))) {
            return mAppData;
        } else if (get && path.equals("workout_apps/" + APP_ID + "/last_updated")) {
            JsonObject workoutApp = new JsonObject();
            workoutApp.add("id", mAppData.getAsJsonObject("workout_app").get("id"));
            workoutApp.add("last_updated", mAppData.getAsJsonObject("workout_app").get("last_updated"));
            JsonObject data = new JsonObject();
            data.add("workout_app", workoutApp);
            return data;
        } else if (get && path.equals("workout_apps/" + APP_ID + "/cross_promo")) {
            return mCrossPromo;
        } else if (get && path.equals("discovery")) {
            return mDiscovery;
        } else if (post && path.equals("users")) {
            return register(body);
        } else if (post && path.equals("users/login")) {
            return login(body);
        } else if ((get || post) && path.equals("users/subscription")) {
            return subscription(auth, body);
        } else if (post && path.equals("users/password_reset")) {
            return resetPassword(body);
        } else if (post && path.equals("users/purchase")) {
            return purchase(auth, body);
        } else if (post && path.equals("library/exercises")) {
            return libraryExercises(body);
        } else if (get && p[0].equals("audio_categories") && p.length >= 3 && p[2].equals("audio_workouts")) {
            return audioWorkouts(p);
        } else if (get && p.length >= 3) {
            return programResource(p);
        }
        return null;
    }

    private JsonElement programResource(String[] p) {
        JsonObject program = null;
        if (p[0].equals("workout_apps") && p[1].equals(APP_ID)) {
            program = mPrograms.get(5);
        } else if (p[0].equals("training_programs") && p[1].matches("\\d{1,9}")) {
            program = mPrograms.get(Integer.parseInt(p[1]));
        }
        if (program == null) {
            return null;
        }
        String resource = String.join("/", Arrays.copyOfRange(p, 2, p.length));
        if (resource.equals("levels")) {
            return wrap("levels", levels(program));
        } else if (resource.equals("workouts")) {
            return wrap("workouts", program.get("workouts"));
        } else if (resource.equals("exercises")) {
            return wrap("exercises", program.get("exercises"));
        } else if (resource.equals("home_screen_images")) {
            return wrap("home_screen_image_collection", program.get("home_screen_image_collection"));
        } else if (resource.equals("library_filters")) {
            return program.get("library_filters");
        } else if (resource.matches("trainers/\\d{1,9}/audio")) {
            return trainerAudio(program, Integer.parseInt(p[3]));
        }
        return null;
    }

    private JsonObject summary(JsonObject program) {
        JsonObject summary = program.deepCopy();
        summary.remove("levels");
        summary.remove("workouts");
        summary.remove("exercises");
        summary.remove("library_filters");
        return summary;
    }

    private JsonArray levels(JsonObject program) {
        JsonArray levels = program.getAsJsonArray("levels").deepCopy();
        for (JsonElement level : levels) {
            for (JsonElement week : level.getAsJsonObject().getAsJsonArray("weeks")) {
                for (JsonElement workoutInWeek : week.getAsJsonObject().getAsJsonArray("workouts")) {
                    JsonObject workout = byId(program.getAsJsonArray("workouts"), workoutInWeek.getAsJsonObject().get("id").getAsInt());
                    workoutInWeek.getAsJsonObject().add("exercise_groups", workout.get("exercise_groups"));
                }
            }
        }
        return levels;
    }

    private JsonElement trainerAudio(JsonObject program, int trainerId) {
        if (byId(mAppData.getAsJsonArray("trainers"), trainerId) == null) {
            return null;
        }
        String trainer = String.valueOf(trainerId);
        JsonObject audio = new JsonObject();
        audio.addProperty("id", trainerId);
        audio.add("app_audio", JsonParser.parseString(mTrainerAudio.get("app_audio").toString().replace("{trainer}", trainer)));
        JsonObject numberSpec = mTrainerAudio.getAsJsonObject("numbers");
        JsonArray numbers = new JsonArray();
        for (int n = numberSpec.get("from").getAsInt(); n <= numberSpec.get("to").getAsInt(); n++) {
            JsonObject number = new JsonObject();
            number.addProperty("number", n);
            number.addProperty("clip_url", numberSpec.get("clip_url").getAsString()
                    .replace("{trainer}", trainer).replace("{number}", String.valueOf(n)));
            numbers.add(number);
        }
        audio.add("numbers", numbers);
        JsonArray exerciseAudio = new JsonArray();
        for (JsonElement exercise : program.getAsJsonArray("exercises")) {
            String exerciseId = exercise.getAsJsonObject().get("id").getAsString();
            JsonObject clip = new JsonObject();
            clip.addProperty("exercise_id", Integer.parseInt(exerciseId));
            clip.addProperty("clip_url", mTrainerAudio.get("exercise_clip_url").getAsString()
                    .replace("{trainer}", trainer).replace("{exercise}", exerciseId));
            exerciseAudio.add(clip);
        }
        audio.add("exercise_audio", exerciseAudio);
        return audio;
    }

    private JsonElement libraryExercises(JsonObject filterList) {
        JsonArray matches = new JsonArray();
        for (JsonObject program : mPrograms.values()) {
            for (JsonElement element : program.getAsJsonArray("exercises")) {
                JsonObject exercise = element.getAsJsonObject();
                if (selected(filterList, "category_ids", exercise.get("category_id"))
                        && selected(filterList, "skill_level_ids", exercise.get("skill_level_id"))
                        && selected(filterList, "people_ids", exercise.get("people_id"))
                        && selected(filterList, "equipment_ids", exercise.get("equipment_id"))) {
                    matches.add(exercise);
                }
            }
        }
        return wrap("exercises", matches);
    }

    private boolean selected(JsonObject filterList, String key, JsonElement id) {
        return filterList.has(key) && filterList.getAsJsonArray(key).contains(id);
    }

    private JsonElement audioWorkouts(String[] p) {
        JsonArray inCategory = new JsonArray();
        for (JsonElement workout : mAudioWorkouts) {
            for (JsonElement categoryId : workout.getAsJsonObject().getAsJsonArray("category_ids")) {
                if (categoryId.getAsString().equals(p[1])) {
                    inCategory.add(workout);
                }
            }
        }
        if (p.length == 3) {
            return inCategory.size() == 0 ? null : wrap("audio_workouts", inCategory);
        } else if (p.length == 4 && p[3].matches("\\d{1,9}")) {
            JsonObject workout = byId(inCategory, Integer.parseInt(p[3]));
            return workout == null ? null : wrap("audio_workout", workout);
        }
        return null;
    }

    private JsonElement register(JsonObject body) {
        String email = string(body, "email");
        JsonObject user = null;
        if (email != null) {
            if (findUser("email", email) != null) {
                return error("Email has already been taken.");
            } else if (string(body, "password") == null) {
                return error("Password can't be blank.");
            }
        } else if (string(body, "google_id") != null) {
            user = findUser("google_id", string(body, "google_id"));
        } else if (string(body, "device_id") != null) {
            user = findUser("device_id", string(body, "device_id"));
        } else {
            return error("An email, Google account or device id is required.");
        }
        if (user == null) {
            user = new JsonObject();
            mUsers.add(user);
        }
        for (String key : new String[]{"email", "password", "google_id", "device_id", "android_package_name", "product", "android_purchase_token"}) {
            if (string(body, key) != null) {
                user.addProperty(key, string(body, key));
            }
        }
        return success(user, newToken(user));
    }

    private JsonElement login(JsonObject body) {
        JsonObject user;
        if (string(body, "email") != null) {
            user = findUser("email", string(body, "email"));
            if (user == null || !user.get("password").getAsString().equals(string(body, "password"))) {
                return mUnauthorized;
            }
        } else if (string(body, "google_id") != null) {
            user = findUser("google_id", string(body, "google_id"));
            if (user == null) {
                user = new JsonObject();
                user.addProperty("google_id", string(body, "google_id"));
                mUsers.add(user);
            }
        } else if (string(body, "device_id") != null) {
            user = findUser("device_id", string(body, "device_id"));
            if (user == null) {
                return error("No account was found for this device.");
            }
        } else {
            return error("An email, Google account or device id is required.");
        }
        return success(user, newToken(user));
    }

    private JsonElement subscription(String auth, JsonObject body) {
        String token = token(auth);
        if (token == null) {
            return error("Invalid or expired access token.");
        }
        if (body != null && string(body, "device_id") != null) {
            mTokens.get(token).addProperty("device_id", string(body, "device_id"));
        }
        return success(mTokens.get(token), token);
    }

    private JsonElement purchase(String auth, JsonObject body) {
        String token = token(auth);
        if (token == null) {
            return error("Invalid or expired access token.");
        }
        for (String key : new String[]{"product", "android_purchase_token", "android_package_name"}) {
            if (string(body, key) != null) {
                mTokens.get(token).addProperty(key, string(body, key));
            }
        }
        return success(mTokens.get(token), token);
    }

    private JsonElement resetPassword(JsonObject body) {
        String email = string(body, "email");
        JsonObject response = new JsonObject();
        if (email != null && findUser("email", email) != null) {
            response.addProperty("status", "success");
            response.addProperty("message", "Password reset instructions have been sent to " + email + ".");
        } else {
            response.addProperty("status", "error");
            response.addProperty("message", "No account was found for " + email + ".");
        }
        return response;
    }

    private JsonObject findUser(String key, String value) {
        for (JsonObject user : mUsers) {
            if (value.equals(string(user, key))) {
                return user;
            }
        }
        return null;
    }

    private String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        mTokens.put(token, user);
        return token;
    }

    private String token(String auth) {
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring("Bearer ".length()) : null;
        return mTokens.containsKey(token) ? token : null;
    }

    private JsonObject success(JsonObject user, String token) {
        JsonObject publicUser = user.deepCopy();
        publicUser.remove("password");
        long end = mSubscriptionEnds.getOrDefault(string(user, "email"), 0L);
        publicUser.addProperty("subscription_days_remaining",
                Math.max(0, (end - System.currentTimeMillis() + DAY_MILLIS - 1) / DAY_MILLIS));
        JsonObject accessToken = new JsonObject();
        accessToken.addProperty("access_token", token);
        JsonObject response = new JsonObject();
        response.addProperty("status", "success");
        response.add("user", publicUser);
        response.add("token", accessToken);
        response.add("error_messages", new JsonArray());
        return response;
    }

    private JsonObject error(String message) {
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject response = new JsonObject();
        response.addProperty("status", "error");
        response.add("error_messages", messages);
        return response;
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) && object.get(key).isJsonPrimitive() ? object.get(key).getAsString() : null;
    }

    private static JsonObject byId(JsonArray array, int id) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private void serveMedia(HttpExchange exchange, String name) throws IOException {
        String extension = name.substring(name.lastIndexOf('.') + 1);
        File placeholder = new File(DATA_DIR, "media/placeholder." + extension);
        if (name.matches("[A-Za-z0-9_-]+\\.[a-z0-9]+") && MEDIA_TYPES.containsKey(extension)) {
            send(exchange, 200, MEDIA_TYPES.get(extension), Files.readAllBytes(placeholder.toPath()));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
