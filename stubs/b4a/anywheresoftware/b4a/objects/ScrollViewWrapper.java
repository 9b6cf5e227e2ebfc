// Stands in for the B4A runtime's ScrollViewWrapper (anywheresoftware.b4a.objects), which no registry serves.
// A scroll view holds one inner panel.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	protected ScrollView createView(Context context) {
		return new ScrollView(context);
	}

	public void Initialize(BA ba, int innerHeight) {
		Initialize(ba, "");
		getObject().addView(new BALayout(ba.context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, innerHeight));
	}

	public PanelWrapper getPanel() {
		if (getObject().getChildCount() == 0)
			getObject().addView(new BALayout(getObject().getContext()),
					new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
	}

	public void setScrollPosition(int y) {
		getObject().scrollTo(0, y);
	}
}
