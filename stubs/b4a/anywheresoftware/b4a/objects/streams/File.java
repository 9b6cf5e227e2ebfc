// Stands in for the B4A runtime's File (anywheresoftware.b4a.objects.streams), which no registry serves.
// Works on the app's assets (DirAssets), its private files folder (DirInternal) and external storage;
// text files are UTF-8 lines.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
	private static final String ASSETS = "AssetsDir";

	public String getDirAssets() {
		return ASSETS;
	}

	public String getDirInternal() {
		return BA.applicationContext.getFilesDir().getPath();
	}

	public String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	public boolean getExternalWritable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public InputStream OpenInput(String dir, String fileName) throws IOException {
		if (dir.equals(ASSETS))
			return BA.applicationContext.getAssets().open(fileName);
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	public boolean Exists(String dir, String fileName) {
		// Only the file system is checked, so a file under DirAssets gives false in this stub,
		// unlike B4A, whose File.Exists also finds assets.
		return new java.io.File(dir, fileName).exists();
	}

	public boolean IsDirectory(String dir, String fileName) {
		return new java.io.File(dir, fileName).isDirectory();
	}

	public void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public void WriteString(String dir, String fileName, String text) throws IOException {
		try (Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8)) {
			w.write(text);
		}
	}

	/** Writes each item as a line. */
	public void WriteList(String dir, String fileName, List list) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (Object item : list.getObject())
			sb.append(item).append('\n');
		WriteString(dir, fileName, sb.toString());
	}

	public List ReadList(String dir, String fileName) throws IOException {
		ArrayList<Object> lines = new ArrayList<Object>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(OpenInput(dir, fileName), StandardCharsets.UTF_8))) {
			for (String line; (line = r.readLine()) != null; )
				lines.add(line);
		}
		List l = new List();
		l.setObject(lines);
		return l;
	}
}
