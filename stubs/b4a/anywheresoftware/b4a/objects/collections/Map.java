// Stands in for the B4A runtime's Map (anywheresoftware.b4a.objects.collections), which no registry serves.
package anywheresoftware.b4a.objects.collections;

import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<Map.MyMap> {
	public static class MyMap extends HashMap<Object, Object> {
	}

	public void Initialize() {
		setObject(new MyMap());
	}

	public Object Get(Object key) {
		return getObject().get(key);
	}
}
