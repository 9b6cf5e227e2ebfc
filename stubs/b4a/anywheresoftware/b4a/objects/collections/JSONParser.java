// Stands in for the B4A runtime's JSONParser (anywheresoftware.b4a.objects.collections), which no registry
// serves. Hands on to org.json: arrays become List items, objects Map.MyMap.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public List NextArray() throws JSONException {
		List l = new List();
		l.setObject(toList(new JSONArray(text)));
		return l;
	}

	private static java.util.List<Object> toList(JSONArray array) throws JSONException {
		ArrayList<Object> items = new ArrayList<Object>();
		for (int i = 0; i < array.length(); i++)
			items.add(convert(array.get(i)));
		return items;
	}

	private static Object convert(Object value) throws JSONException {
		if (value instanceof JSONObject) {
			JSONObject o = (JSONObject) value;
			// Map.MyMap here is a plain HashMap, so the object's key order is lost, unlike B4A's
			// Map, which keeps insertion order.
			Map.MyMap m = new Map.MyMap();
			for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
				String key = keys.next();
				m.put(key, convert(o.get(key)));
			}
			return m;
		}
		if (value instanceof JSONArray)
			return toList((JSONArray) value);
		return value == JSONObject.NULL ? null : value;
	}
}
