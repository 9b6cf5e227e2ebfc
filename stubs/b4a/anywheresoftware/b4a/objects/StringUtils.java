// Stands in for the B4A runtime's StringUtils (anywheresoftware.b4a.objects), which no registry serves.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** The height that text takes in the label's width, with the label's font. */
	public int MeasureMultilineTextHeight(TextView tv, String text) {
		int width = tv.getLayoutParams().width - tv.getPaddingLeft() - tv.getPaddingRight();
		return StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), Math.max(1, width)).build().getHeight();
	}
}
