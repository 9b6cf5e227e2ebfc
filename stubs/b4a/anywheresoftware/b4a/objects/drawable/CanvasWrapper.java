// Stands in for the B4A runtime's CanvasWrapper (anywheresoftware.b4a.objects.drawable), which no registry serves.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Loads the image file dir/fileName (dir may be File.DirAssets). */
		public void Initialize(String dir, String fileName) throws IOException {
			try (InputStream in = Common.File.OpenInput(dir, fileName)) {
				setObject(BitmapFactory.decodeStream(in));
			}
		}
	}
}
