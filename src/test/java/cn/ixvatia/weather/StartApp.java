/*
 * Drives the app in one Robolectric run with steps of 100 ms of main-looper time. In each step it
 * turns every started intent into a new activity, a permission grant or a printed exit, drops
 * controllers whose activity is finishing, and on each whole second taps the next listed text. The
 * running list keeps controllers in launch order, and its last entry is treated as the foreground
 * by both grant and the final screenshot. At the end every visible window is drawn at its screen
 * offset into one bitmap the size of the top activity's decor view.
 */
package cn.ixvatia.weather;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.ixvatia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start. Robolectric plays Android: it creates the Application named in the manifest; this
 * class does the rest of the host's part: it launches the manifest's launcher activity, runs the main
 * looper for -Dstart.seconds, starts each activity the app asks for and destroys each one that
 * finishes, allows the permissions it asks for, taps the shown views whose text is listed in -Dstart.tap (comma-separated, in order, one
 * a second, as a person would), then prints the foreground activity with the texts its windows show
 * and writes a PNG of them to -Dstart.png. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Controllers of the live activities, oldest first; launch appends and the loop removes
     * finished ones, so the last entry is the most recently launched survivor.
     */
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();

    @Test
    public void start() throws Exception {
        // Started before the first activity so that its first requests can be answered.
        StubServer.start(18765);
        Context app = RuntimeEnvironment.getApplication();
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Splitting an empty property gives one empty string, which the next line drops, so
        // without -Dstart.tap there are no taps.
        List<String> taps = new ArrayList<>(List.of(System.getProperty("start.tap", "").split(",")));
        taps.removeIf(String::isEmpty);
        int seconds = Integer.parseInt(System.getProperty("start.seconds", "5"));
        // Ten steps per second: the default of 5 seconds gives 50 steps, and taps fall on steps
        // 10, 20, 30, 40 and 50, so at most five taps happen.
        for (int tenth = 1; tenth <= seconds * 10; tenth++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next;
            // Drains all intents started in this step; an intent with no component is either a
            // permission request, answered by grant, or an implicit intent for another app, which
            // is only printed.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) launch(next);
                else if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) grant();
                else System.out.println("leaves the app: " + next);
            }
            // A finishing activity is paused, stopped and destroyed; destroy returns its
            // controller, which is non-null, so the entry is also removed.
            running.removeIf(c -> c.get().isFinishing() && c.pause().stop().destroy() != null);
            if (tenth % 10 == 0 && !taps.isEmpty()) tap(taps.remove(0));
        }
        // Needs at least one running activity; the last survivor in launch order is the one
        // reported and captured.
        Activity top = running.get(running.size() - 1).get();
        System.out.println("foreground: " + top.getClass().getName());
        // All root views known to the window manager, so dialogs and popups are printed and drawn
        // as well as the activity itself.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View decor = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            // Skips hidden windows and windows that have not been laid out, because a zero width
            // leaves nothing to draw.
            if (window.getVisibility() != View.VISIBLE || window.getWidth() == 0) continue;
            printTexts(window);
            int[] at = new int[2];
            // Each window is drawn at its own screen offset, so a popup lands over the activity
            // where it is shown; restore undoes the translation before the next window.
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        String png = System.getProperty("start.png", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup creates, starts and resumes the activity before it is recorded as running.
        running.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** Answers a permission request as a person who allows them all. */
    private void grant() {
        // The request is read from the last launched activity, so the activity that asked has to
        // be the top one.
        Activity top = running.get(running.size() - 1).get();
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, which is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as allowed.
        int[] results = new int[request.requestedPermissions.length];
        System.out.println("permissions allowed: " + String.join(", ", request.requestedPermissions));
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private void tap(String text) {
        // Windows are searched in the window manager's order, and only the first match is tapped.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            View view = find(window, text);
            // A matched label with no click listener is replaced by its nearest ancestor that has
            // one, for example a row layout around the label; the loop stops at the root if none
            // has a listener.
            if (view != null) {
                while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
                System.out.println("tap: " + text);
                view.performClick();
                return;
            }
        }
        System.out.println("not shown, no tap: " + text);
    }

    private static View find(View view, String text) {
        // isShown also checks every ancestor, so a hidden group ends the search of its whole
        // subtree.
        if (!view.isShown()) return null;
        // Only a match of the whole text counts; contentEquals compares the string with the view's
        // CharSequence, styled text included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        // Prints shown, non-empty texts depth-first, in the same order that find searches.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
