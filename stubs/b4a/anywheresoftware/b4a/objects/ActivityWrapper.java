// Stands in for the B4A runtime's ActivityWrapper (anywheresoftware.b4a.objects), which no registry serves.
// The activity's own panel; LoadLayout inflates a layout into it and binds each tagged view to the
// activity's field _<tag in lower case>, wiring its events under that name.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;

	public ActivityWrapper(BA ba, String name) {
		setObject(ba.vg);
		innerInitialize(ba, name);
	}

	/** The B4A debugger's shell mode does not exist here (BA.isShellModeRuntimeCheck is always false). */
	public void reinitializeForShell(BA ba, String name) {
		innerInitialize(ba, name);
	}

	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		Context c = ba.context;
		int id = c.getResources().getIdentifier(layoutFile, "layout", c.getPackageName());
		LayoutInflater.from(c).inflate(id, getObject(), true);
		bind(getObject(), ba);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void bind(ViewGroup parent, BA ba) throws Exception {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View v = parent.getChildAt(i);
			if (v.getTag() instanceof String) {
				String name = ((String) v.getTag()).toLowerCase(BA.cul);
				Field f = ba.activity.getClass().getField("_" + name);
				ViewWrapper w = (ViewWrapper) f.get(ba.activity);
				if (w == null) {
					w = (ViewWrapper) f.getType().getDeclaredConstructor().newInstance();
					f.set(ba.activity, w);
				}
				w.setObject(v);
				w.innerInitialize(ba, name);
			}
			if (v instanceof ViewGroup)
				bind((ViewGroup) v, ba);
		}
	}
}
