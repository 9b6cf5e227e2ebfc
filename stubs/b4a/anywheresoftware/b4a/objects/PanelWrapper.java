// Stands in for the B4A runtime's PanelWrapper (anywheresoftware.b4a.objects), which no registry serves.
// A panel is a BALayout; a touch raises <name>_touch with the action, x and y.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
	@Override
	protected BALayout createView(Context context) {
		return new BALayout(context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		if (ba.subExists(eventName + "_touch"))
			getObject().setOnTouchListener((v, e) -> Boolean.TRUE.equals(
					ba.raiseEvent(getObject(), eventName + "_touch", e.getAction(), e.getX(), e.getY())));
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}
}
