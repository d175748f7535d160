/*
 * The start command (README): the host's part of running the program, Robolectric standing in for
 * Android. main starts the two stand-in servers of stubs/server on this machine, points the app's
 * fixed hosts at them (Servers.hostProperties) and runs the app below under Robolectric through
 * JUnitCore. As Android does, it installs the manifest's content providers, launches LauncherActivity
 * as the home screen does and lets the app go on: each activity that it starts is created in turn,
 * each service that it starts is created and its start command run, a permission request is
 * answered as a user who taps Allow, and frames come a device's 16 ms apart. Android's providers of
 * the device's files are installed too (DeviceFiles: the picker's documents and the video store of
 * ~/Videos), and a file or video picker that the app opens waits for the user's pick. For each screen the
 * command prints the activity's name and its visible texts ([id-name] text) and saves a screenshot
 * under target/screens/. Lines on standard input go on from any screen:
 *   click <id-name>[#n] | longclick <id-name>[#n] | clicktext <text> | type <id-name> <text> | back
 *   | open <Activity> [key=value key:int=1 key:long=1 key:bool=true ...] | pick <path>
 * #n is the n-th shown view with that id (from 1); clicktext taps the shown text, for rows without
 * an id. open begins a screen behind the licence check, which always refuses. pick answers the
 * waiting picker with a file of this machine: a document address, or for the video picker the
 * file's row in the video store. It ends with its input.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import stubs.server.ProviderServer;
import stubs.server.Servers;
import testsupport.Steps;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private static final String ACTIVITIES = "lantevik.welmetro.activity.";
    /** Time passes on the main looper in steps of a device's frame interval, as it does outside. */
    private static final long STEP = 16;
    /** The intents that open the system's file and video pickers. */
    private static final List<String> PICKERS = List.of(Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK, Intent.ACTION_OPEN_DOCUMENT);

    /** A created activity and the intent that started it. */
    private record Screen(ActivityController<? extends Activity> controller, Intent intent) {
        Activity activity() {
            return controller.get();
        }
    }

    /** The back stack, top first. */
    private final Deque<Screen> screens = new ArrayDeque<>();
    /** The running services by class name. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int shots;
    private int toasts;
    private int starts;
    /** The system's picker that waits for the user, and the screen that asked for it. */
    private Screen picker;

    public static void main(String[] args) throws Exception {
        Path data = Path.of("stubs/server/data");
        ProviderServer provider = new ProviderServer(18080, data);
        provider.start();
        BackendServer backend = new BackendServer(18090, data, provider.baseUrl());
        backend.start();
        Servers.hostProperties(provider, backend).forEach(System::setProperty);
        System.out.println("provider " + provider.baseUrl() + ", backend " + backend.baseUrl());
        try {
            for (Failure failure : new JUnitCore().run(Start.class).getFailures()) {
                System.out.println(failure.getTrace());
            }
        } finally {
            provider.stop();
            backend.stop();
        }
        System.exit(0);
    }

    @Test
    public void run() throws Exception {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(STEP));
        for (ProviderInfo info : app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
        DeviceFiles.install();
        // as the home screen does: the manifest's MAIN/LAUNCHER activity, LauncherActivity
        step(() -> startActivity(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            String text = words.length > 2 ? line.trim().split("\\s+", 3)[2] : "";
            String path = words.length > 1 ? line.trim().split("\\s+", 2)[1].replaceFirst("^~", System.getProperty("user.home")) : "";
            switch (words.length > 1 || words[0].equals("back") ? words[0] : "") {
                case "click" -> step(() -> touch(find(words[1]), false));
                case "longclick" -> step(() -> touch(find(words[1]), true));
                case "clicktext" -> step(() -> touch(findText(String.join(" ", Arrays.copyOfRange(words, 1, words.length))), false));
                case "type" -> step(() -> type(words[1], text));
                case "back" -> step(this::back);
                case "open" -> step(() -> open(words));
                case "pick" -> step(() -> pick(new File(path).getAbsoluteFile()));
                default -> System.out.println("? click <id-name>[#n] | longclick <id-name>[#n] | clicktext <text> | type <id-name> <text> | back | open <Activity> [key=value ...] | pick <path>");
            }
        }
    }

    private interface Action {
        void run() throws Exception;
    }

    /** A command that can't be done on this screen; the app goes on. */
    private static final class Usage extends RuntimeException {
        Usage(String message) {
            super(message);
        }
    }

    /** Does what the user asked, then follows the app and shows where it is. */
    private void step(Action action) {
        try {
            action.run();
            follow();
        } catch (Usage e) {
            System.out.println(e.getMessage());
        } catch (Throwable e) {
            System.out.println("the app stopped:");
            e.printStackTrace(System.out);
        }
        try {
            show();
        } catch (Throwable e) {
            e.printStackTrace(System.out);
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private void startActivity(Intent intent) {
        app().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Until the app is still: time passes, each started activity or service is created, finished ones close. */
    private void follow() throws Exception {
        for (boolean moved = true; moved; ) {
            settle();
            moved = false;
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null) {
                create(next);
                moved = true;
            }
            Intent service = shadowOf(app()).getNextStartedService();
            if (service != null) {
                startService(service);
                moved = true;
            }
            services.values().removeIf(controller -> {
                boolean stopped = shadowOf(controller.get()).isStoppedBySelf();
                if (stopped) controller.destroy();
                return stopped;
            });
            for (Screen screen : List.copyOf(screens)) {
                if (screen.activity().isFinishing()) {
                    close(screen);
                    moved = true;
                }
            }
        }
    }

    /** Runs the main looper as time passes, until nothing is left to run or draw for a second, at most six. */
    private void settle() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long quiet = 0;
        for (long waited = 0; waited < 6000 && quiet < 1000; waited += STEP) {
            looper.idleFor(Duration.ofMillis(STEP));
            Screen top = screens.peek();
            if (shadowOf(app()).peekNextStartedActivity() != null || top != null && top.activity().isFinishing()) {
                return;
            }
            Thread.sleep(STEP);
            quiet = looper.getNextScheduledTaskTime().isZero() && ShadowChoreographer.getNextVsyncTime() == 0 ? quiet + STEP : 0;
        }
    }

    /** As Android does: a service is created at its first start, and each start runs its start command. */
    private void startService(Intent intent) throws Exception {
        ServiceController<? extends Service> controller = services.get(intent.getComponent().getClassName());
        if (controller == null) {
            controller = Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent).create();
            services.put(intent.getComponent().getClassName(), controller);
        }
        controller.withIntent(intent).startCommand(0, ++starts);
    }

    private void create(Intent intent) throws Exception {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            allow(intent);
            return;
        }
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
            if (info == null && PICKERS.contains(intent.getAction())) {
                picker = new Screen(screens.peek().controller(), intent);
                System.out.println("-> " + intent + " (the system's picker: pick <path>)");
                return;
            }
            if (info == null) {
                System.out.println("-> " + intent + " (outside the app)");
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("-> " + component.getClassName() + " (not in the build)");
            return;
        }
        Screen below = screens.peek();
        if (below != null) below.controller().pause();
        Screen screen = new Screen(Robolectric.buildActivity(type, intent), intent);
        screen.controller().setup();
        screens.push(screen);
        if (below != null) below.controller().stop();
    }

    /** The system's permission request, answered as a user who taps Allow: granted, and the result to the activity. */
    private void allow(Intent request) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        System.out.println("-> permission request " + String.join(", ", names) + ": allowed");
        shadowOf(app()).grantPermissions(names);
        int[] results = new int[names.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        shadowOf(screens.peek().activity()).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** The waiting picker's answer, as a user who picks the file: its address, to the screen that asked. */
    private void pick(File file) {
        if (picker == null) throw new Usage("no picker is waiting");
        if (!file.isFile()) throw new Usage("no file " + file);
        Uri uri = DeviceFiles.document(file);
        Uri store = picker.intent().getData();
        if (store != null && MediaStore.AUTHORITY.equals(store.getAuthority())) {
            try (Cursor row = app().getContentResolver().query(store, new String[]{MediaStore.Video.Media._ID},
                    MediaStore.Video.Media.DATA + "=?", new String[]{file.getPath()}, null)) {
                if (!row.moveToFirst()) throw new Usage(file + " is not in the video store (" + DeviceFiles.videos + ")");
                uri = ContentUris.withAppendedId(store, row.getLong(0));
            }
        }
        shadowOf(picker.activity()).receiveResult(picker.intent(), Activity.RESULT_OK, new Intent().setData(uri));
        picker = null;
    }

    /** Destroys a finished activity; on top, its result goes to the one below, which resumes. */
    private void close(Screen screen) {
        boolean top = screens.peek() == screen;
        screens.remove(screen);
        Screen below = screens.peek();
        if (top) {
            screen.controller().pause();
            if (below != null) {
                try {
                    shadowOf(below.activity()).receiveResult(screen.intent(),
                            shadowOf(screen.activity()).getResultCode(), shadowOf(screen.activity()).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started with startActivity: no result to give
                }
                below.controller().restart().resume();
            }
            screen.controller().stop();
        }
        screen.controller().destroy();
    }

    /** The shown windows of the top activity: its own, then its dialogs and popups, top last by type. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        if (screens.isEmpty()) return windows;
        Activity activity = screens.peek().activity();
        View decor = activity.getWindow().getDecorView();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Object token = root.getLayoutParams() instanceof WindowManager.LayoutParams params ? params.token : null;
            if (root == decor || root.isShown() && token != null
                    && (token == activity.getWindow().getAttributes().token || token == decor.getWindowToken())) {
                windows.add(root);
            }
        }
        windows.sort(Comparator.comparingInt(root -> ((WindowManager.LayoutParams) root.getLayoutParams()).type));
        return windows;
    }

    /** The n-th shown view with the id of the top window, which takes the user's touches: id-name[#n]. */
    private View find(String idAndIndex) {
        String[] parts = idAndIndex.split("#", 2);
        int id = app().getResources().getIdentifier(parts[0], "id", app().getPackageName());
        if (id == 0) id = app().getResources().getIdentifier(parts[0], "id", "android");
        int index = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
        int wanted = id;
        List<View> views = shown(view -> wanted != 0 && view.getId() == wanted);
        if (index >= 1 && index <= views.size()) return views.get(index - 1);
        throw new Usage("no shown view " + idAndIndex);
    }

    /** The shown text's view of the top window, or the row around it that takes the touch. */
    private View findText(String text) {
        List<View> views = shown(view -> view instanceof TextView textView && textView.getText().toString().equals(text));
        if (views.isEmpty()) throw new Usage("no shown text " + text);
        View view = views.get(0);
        while (!view.isClickable() && view.getParent() instanceof View parent) view = parent;
        return view;
    }

    /** The shown views of the top window that match, in the order findViewById meets them. */
    private List<View> shown(Predicate<View> match) {
        List<View> windows = windows();
        List<View> views = new ArrayList<>();
        if (!windows.isEmpty()) collect(windows.get(windows.size() - 1), match, views);
        return views;
    }

    private static void collect(View view, Predicate<View> match, List<View> views) {
        if (!view.isShown()) return;
        if (match.test(view)) views.add(view);
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), match, views);
            }
        }
    }

    private void touch(View view, boolean longPress) {
        if (!view.isEnabled()) throw new Usage(idName(view) + " is not enabled");
        // A long press that nothing consumes ends, as the finger lifts, in a click.
        if (!longPress || !view.performLongClick()) view.performClick();
    }

    private void type(String idName, String text) {
        if (!(find(idName) instanceof TextView field)) throw new Usage(idName + " takes no text");
        field.requestFocus();
        field.setText(text);
    }

    /** The back key, to the top window: a dialog's, or the activity's. */
    private void back() {
        List<View> windows = windows();
        if (windows.isEmpty()) throw new Usage("no screen");
        View top = windows.get(windows.size() - 1);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** open Name [key=value | key:int=1 | key:long=1 | key:bool=true ...]: a screen with its extras. */
    private void open(String[] words) {
        String name = words[1];
        if (name.indexOf('.') < 0) {
            name = ACTIVITIES + name;
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                name = ACTIVITIES + "ui." + words[1];
            }
        }
        Intent intent = new Intent().setClassName(app(), name);
        for (int i = 2; i < words.length; i++) {
            String[] pair = words[i].split("=", 2);
            String[] key = pair[0].split(":", 2);
            String value = pair.length > 1 ? pair[1] : "";
            switch (key.length > 1 ? key[1] : "") {
                case "int" -> intent.putExtra(key[0], Integer.parseInt(value));
                case "long" -> intent.putExtra(key[0], Long.parseLong(value));
                case "bool" -> intent.putExtra(key[0], Boolean.parseBoolean(value));
                default -> intent.putExtra(key[0], value);
            }
        }
        startActivity(intent);
    }

    /** Prints the top activity's name and shown texts, and saves its screenshot. */
    private void show() throws Exception {
        if (toasts < ShadowToast.shownToastCount()) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + Steps.toast());
        }
        if (screens.isEmpty()) {
            System.out.println("== no screen: the app has closed");
            return;
        }
        Activity activity = screens.peek().activity();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<String> texts = new ArrayList<>();
        for (View window : windows()) {
            canvas.save();
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
            texts(window, texts);
        }
        File file = new File("target/screens", String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getName() + "  (" + file + ")");
        texts.forEach(text -> System.out.println("  " + text));
    }

    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? null : app().getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException generatedId) {
            return null;
        }
    }

    private void texts(View view, List<String> texts) {
        if (!view.isShown()) return;
        String name = idName(view);
        String id = name == null ? "" : "[" + name + "] ";
        if (view instanceof TextView textView) {
            if (textView.getText().length() > 0) {
                texts.add(id + textView.getText());
            } else if (view instanceof EditText) {
                texts.add(id + "<" + (textView.getHint() == null ? "" : textView.getHint()) + ">");
            }
        } else if (view.isClickable() && !id.isEmpty()) {
            texts.add(id + "(clickable)");
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), texts);
            }
        }
    }
}
