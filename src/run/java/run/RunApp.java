package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.garvorix.sixian.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/**
 * The start: mvn -q test-compile exec:java@run [-Drun.tap=id,id,…] [-Drun.seconds=N]. Starts the
 * server stand-in on this machine and points Constants.SERVER_URL at it, launches the manifest's
 * launcher activity under Robolectric, and runs the main looper in real time, following every
 * activity the app starts as a device would. After N seconds (default 4) it takes each entry of
 * run.tap in turn, N seconds apart: "id" taps that view (in the top-most window that shows it),
 * "text:T" the nearest clickable view around a text T on screen, "id=text" types the text into it, "back" presses Back. Then it prints the
 * texts on screen, popup windows included, and saves a PNG (run.png, default
 * target/screenshots/run.png).
 */
public class RunApp {
  public static void main(String[] args) {
    Result result = new JUnitCore().run(Device.class);
    for (Failure f : result.getFailures()) System.err.println(f.getTrace());
    // Robolectric's main thread and Glide's pools are not daemon threads.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @RunWith(RobolectricTestRunner.class)
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public static class Device {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Test
    public void run() throws Exception {
      long step = Long.getLong("run.seconds", 4) * 1000;
      try (AppServer server = new AppServer()) {
        Constants.SERVER_URL = server.url();
        Application app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        follow(step);
        String taps = System.getProperty("run.tap", "");
        for (String id : taps.isEmpty() ? new String[0] : taps.split(",")) {
          String[] idText = id.trim().split("=", 2);
          View v = idText[0].startsWith("text:") ? Screens.findText(idText[0].substring(5)) : Screens.find(idText[0]);
          if (idText[0].equals("back")) {
            System.out.println("back");
            List<View> windows = Screens.windows();
            View window = windows.get(windows.size() - 1);
            if (window != top().getWindow().getDecorView()
                && (((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
              // a focusable popup or dialog on top takes Back first, as on a device
              window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
              window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
              top().onBackPressed();
            }
          } else if (v == null) {
            System.out.println("no view #" + idText[0] + " on screen");
          } else if (idText.length == 2) {
            System.out.println("type \"" + idText[1] + "\" in #" + idText[0]);
            ((TextView) v).setText(idText[1]);
          } else {
            System.out.println("tap #" + idText[0]);
            v.performClick();
          }
          follow(step);
        }
        System.out.println("screen texts:");
        Screens.dumpTexts(System.out);
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        if (!stack.isEmpty()) {
          File png = Screens.png(new File(System.getProperty("run.png", "target/screenshots/run.png")));
          System.out.println("screenshot: " + png.getAbsolutePath());
        }
      }
    }

    private Activity top() {
      return stack.get(stack.size() - 1).get();
    }

    private void start(Intent intent) throws ClassNotFoundException {
      String cls = intent.getComponent() == null ? null : intent.getComponent().getClassName();
      if (cls == null || !cls.startsWith(RuntimeEnvironment.getApplication().getPackageName())) {
        System.out.println("started outside the app: " + intent);
        return;
      }
      System.out.println("activity " + cls);
      if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
      stack.add(Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), intent).setup());
    }

    /** Runs the app for the given time, starting the activities it starts and closing those it finishes. */
    private void follow(long millis) throws Exception {
      long end = System.currentTimeMillis() + millis;
      while (System.currentTimeMillis() < end) {
        Screens.runFor(50);
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) start(next);
        for (int i = stack.size() - 1; i >= 0; i--) {
          if (!stack.get(i).get().isFinishing()) continue;
          System.out.println("finished " + stack.get(i).get().getClass().getName());
          boolean wasTop = i == stack.size() - 1;
          stack.remove(i).pause().stop().destroy();
          if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
        }
      }
    }
  }
}
