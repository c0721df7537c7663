package run;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.util.ReflectionHelpers;

/** Helpers of the start (RunApp), also used by the tests: real-time looper, windows, texts, taps. */
public final class Screens {
  private Screens() {}

  /** Runs the main looper (and its clock) in about real time until the condition holds or the time is up. */
  public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
    long end = System.currentTimeMillis() + timeoutMillis;
    while (true) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      if (condition.getAsBoolean()) return true;
      if (System.currentTimeMillis() > end) return false;
      Thread.sleep(16);
    }
  }

  public static void runFor(long millis) throws InterruptedException {
    idleUntil(() -> false, millis);
  }

  /** The root views of the windows on screen, bottom first: the top activity's and those above it (popups, dialogs). */
  public static List<View> windows() {
    List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
    for (int i = views.size() - 1; i > 0; i--) {
      if (((WindowManager.LayoutParams) views.get(i).getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
        return views.subList(i, views.size());
      }
    }
    return views;
  }

  /** The visible view with this id name in the top-most window that has one, or null. */
  public static View find(String idName) {
    List<View> windows = windows();
    for (int i = windows.size() - 1; i >= 0; i--) {
      View root = windows.get(i);
      int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
      View v = id == 0 ? null : root.findViewById(id);
      if (v != null && v.isShown()) return v;
    }
    return null;
  }

  /** The clickable view showing this text, or around it, in the top-most window that has one, or null. */
  public static View findText(String text) {
    List<View> windows = windows();
    for (int i = windows.size() - 1; i >= 0; i--) {
      View v = findText(windows.get(i), text);
      while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
      if (v != null) return v;
    }
    return null;
  }

  private static View findText(View v, String text) {
    if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return null;
    if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      View found = findText(((ViewGroup) v).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  /** Every text on screen, in all windows, indented by its depth. */
  public static void dumpTexts(PrintStream out) {
    for (View root : windows()) {
      out.println("[window " + root.getClass().getSimpleName() + "]");
      dump(root, out, 1);
    }
  }

  /** The texts on screen, joined with new lines. */
  public static String texts() {
    java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
    dumpTexts(new PrintStream(bytes, true));
    return bytes.toString();
  }

  private static void dump(View v, PrintStream out, int depth) {
    if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      String id = v.getId() == View.NO_ID ? "" : "#" + v.getResources().getResourceEntryName(v.getId()) + " ";
      out.println("  ".repeat(depth) + id + "\"" + ((TextView) v).getText() + "\"");
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), out, depth + 1);
    }
  }

  /** Draws the windows on screen, each at its place, into a PNG file (real pixels need @GraphicsMode(NATIVE)). */
  public static File png(File file) throws IOException {
    List<View> windows = windows();
    Bitmap bitmap = Bitmap.createBitmap(windows.get(0).getWidth(), windows.get(0).getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.BLACK);
    Rect screen = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    for (View window : windows) {
      WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
      Rect at = new Rect();
      Gravity.apply(lp.gravity, window.getWidth(), window.getHeight(), screen, lp.x, lp.y, at);
      canvas.saveLayerAlpha(null, (int) (lp.alpha * 255));
      canvas.translate(at.left, at.top);
      window.draw(canvas);
      canvas.restore();
    }
    file.getAbsoluteFile().getParentFile().mkdirs();
    try (OutputStream os = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    return file;
  }
}
