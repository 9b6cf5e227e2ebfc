// Stands in for the B4A runtime's ButtonWrapper (anywheresoftware.b4a.objects), which no registry serves.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
	@Override
	protected Button createView(Context context) {
		return new Button(context);
	}

	/** The image has no padding of its own: the text may use the whole button. */
	public void SetBackgroundImage(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
		getObject().setPadding(0, 0, 0, 0);
	}
}
