// Stands in for the B4A runtime's EditTextWrapper (anywheresoftware.b4a.objects), which no registry serves.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected EditText createView(Context context) {
		return new EditText(context);
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public void setWrap(boolean wrap) {
		getObject().setHorizontallyScrolling(!wrap);
	}

	public void setSingleLine(boolean singleLine) {
		getObject().setSingleLine(singleLine);
	}

	public void setForceDoneButton(boolean done) {
		getObject().setImeOptions(done ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_NULL);
	}
}
