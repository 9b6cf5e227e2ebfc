// Stands in for the B4A runtime's Msgbox (anywheresoftware.b4a), which no registry serves.
// Modal dialogs as in B4A: show an AlertDialog, then run the main thread's messages until a button is pressed.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

import anywheresoftware.b4a.keywords.Common;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<AlertDialog> open = new ArrayList<AlertDialog>();
	private static final int NONE = 1;

	/** Shows the dialog and waits for its answer; an empty button text means no such button. */
	public static int msgbox(BA ba, String message, String title, String positive, String cancel, String negative, Bitmap icon) {
		if (isDismissing)
			return Common.DialogResponse.CANCEL;
		final int[] answer = {NONE};
		DialogInterface.OnClickListener click = (d, which) -> answer[0] = which;
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setCancelable(false);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		AlertDialog dialog = b.create();
		dialog.setOnDismissListener(d -> {
			if (answer[0] == NONE)
				answer[0] = Common.DialogResponse.CANCEL;
		});
		open.add(dialog);
		dialog.show();
		try {
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (answer[0] == NONE) {
				Message m = (Message) next.invoke(queue);
				if (m == null)
					break;
				m.getTarget().dispatchMessage(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			open.remove(dialog);
		}
		return answer[0];
	}

	/** Closes the open dialogs, which then answer CANCEL. */
	public static void dismiss(boolean closing) {
		isDismissing = closing;
		for (AlertDialog d : new ArrayList<AlertDialog>(open))
			d.dismiss();
	}
}
