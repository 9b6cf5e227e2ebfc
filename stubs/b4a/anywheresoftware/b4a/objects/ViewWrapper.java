// Stands in for the B4A runtime's ViewWrapper (anywheresoftware.b4a.objects), which no registry serves.
// Wraps a real view: its left, top, width and height are its layout params; a click raises <name>_click.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	protected abstract T createView(Context context);

	/** Creates the view; its events go to the subs named eventName_event. */
	public void Initialize(BA ba, String eventName) {
		setObject(createView(ba.context));
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	public void innerInitialize(final BA ba, final String eventName) {
		getObject().setId(++lastId);
		if (ba.subExists(eventName + "_click"))
			getObject().setOnClickListener(v -> ba.raiseEvent(getObject(), eventName + "_click"));
	}

	private ViewGroup.LayoutParams lp() {
		return getObject().getLayoutParams();
	}

	private BALayout.LayoutParams place() {
		return lp() instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) lp() : null;
	}

	public int getLeft() {
		return place() == null ? 0 : place().left;
	}

	public void setLeft(int left) {
		if (place() != null)
			place().left = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return place() == null ? 0 : place().top;
	}

	public void setTop(int top) {
		if (place() != null)
			place().top = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		return lp().width;
	}

	public void setWidth(int width) {
		lp().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		return lp().height;
	}

	public void setHeight(int height) {
		lp().height = height;
		getObject().requestLayout();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}
}
