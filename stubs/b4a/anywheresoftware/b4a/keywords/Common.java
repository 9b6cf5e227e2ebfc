// Stands in for the B4A runtime's keywords (anywheresoftware.b4a.keywords.Common), which no registry serves.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import java.io.IOException;
import java.util.Arrays;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/**
	 * Fixed at 1 in this stub, so DipToCurrent returns its argument unchanged, whereas B4A's
	 * Density follows the device's screen scale.
	 */
	public static float Density = 1f;
	public static final File File = new File();
	private static final Random random = new Random();

	public static class KeyCodes {
		public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
		public static final int KEYCODE_VOLUME_UP = KeyEvent.KEYCODE_VOLUME_UP;
		public static final int KEYCODE_VOLUME_DOWN = KeyEvent.KEYCODE_VOLUME_DOWN;
	}

	public static class DialogResponse {
		public static final int POSITIVE = -1;
		public static final int CANCEL = -3;
	}

	public static class Colors {
		public static final int Black = android.graphics.Color.BLACK;
		public static final int White = android.graphics.Color.WHITE;
		public static final int Gray = android.graphics.Color.GRAY;
		public static final int Cyan = android.graphics.Color.CYAN;
		public static final int Magenta = android.graphics.Color.MAGENTA;
		public static final int Transparent = android.graphics.Color.TRANSPARENT;

		public static int ARGB(int alpha, int r, int g, int b) {
			return android.graphics.Color.argb(alpha, r, g, b);
		}
	}

	public static class Gravity {
		public static final int LEFT = android.view.Gravity.LEFT;
		public static final int RIGHT = android.view.Gravity.RIGHT;
		public static final int TOP = android.view.Gravity.TOP;
		public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
		public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
	}

	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}

	public static class LayoutValues {
		public int Width, Height;
	}

	public static void Log(String text) {
		Log.i("B4A", text);
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	/** A random integer from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(Arrays.asList(array));
		return l;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		return lv;
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity((Intent) activity);
	}

	/** Ends the app: its activity finishes. */
	public static void ExitApplication() {
		// Only the registered activity is finished, and nothing happens when there is none,
		// whereas B4A's ExitApplication ends the whole process.
		BA ba = BA.processShared.activityBA == null ? null : BA.processShared.activityBA.get();
		if (ba != null)
			ba.activity.finish();
	}

	public static void Msgbox(String message, String title, BA ba) {
		Msgbox.msgbox(ba, message, title, "OK", "", "", null);
	}

	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		return Msgbox.msgbox(ba, message, title, positive, cancel, negative, icon);
	}
}
