// Stands in for the B4A runtime's MediaPlayerWrapper (anywheresoftware.b4a.objects), which no registry serves.
// Plays a sound with android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class MediaPlayerWrapper {
	private BA ba;
	private MediaPlayer mp;

	public void Initialize2(BA ba, String eventName) {
		// eventName is ignored, so no Complete event fires, unlike B4A's Initialize2.
		this.ba = ba;
		mp = new MediaPlayer();
	}

	public void Load(String dir, String fileName) throws IOException {
		mp.reset();
		if (dir.equals(Common.File.getDirAssets())) {
			try (AssetFileDescriptor fd = ba.context.getAssets().openFd(fileName)) {
				mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			}
		} else {
			mp.setDataSource(new java.io.File(dir, fileName).getPath());
		}
		mp.prepare();
	}

	public void Play() {
		mp.start();
	}
}
