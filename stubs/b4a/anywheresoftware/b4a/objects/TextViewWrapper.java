// Stands in for the B4A runtime's TextViewWrapper (anywheresoftware.b4a.objects), which no registry serves.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public abstract class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public String getText() {
		return getObject().getText().toString();
	}

	public void setText(Object text) {
		getObject().setText(String.valueOf(text));
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	/** In scaled pixels, as B4A gives it. */
	public float getTextSize() {
		return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
	}

	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}
}
