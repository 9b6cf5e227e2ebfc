// Stands in for the B4A runtime's List (anywheresoftware.b4a.objects.collections), which no registry serves.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	/** Wraps the same items as the other list. */
	public void Initialize2(List other) {
		setObject(other.getObject());
	}

	public int getSize() {
		return getObject().size();
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public void Add(Object item) {
		getObject().add(item);
	}
}
