// Stands in for the B4A runtime's Phone library (anywheresoftware.b4a.phone), which no registry serves.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class Phone {
	public static final int VOLUME_MUSIC = AudioManager.STREAM_MUSIC;

	private static AudioManager audio() {
		return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
	}

	public int GetVolume(int channel) {
		return audio().getStreamVolume(channel);
	}

	public int GetMaxVolume(int channel) {
		return audio().getStreamMaxVolume(channel);
	}

	public void SetVolume(int channel, int volume, boolean showUI) {
		audio().setStreamVolume(channel, volume, showUI ? AudioManager.FLAG_SHOW_UI : 0);
	}

	public static class PhoneIntents {
		public static Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}
}
