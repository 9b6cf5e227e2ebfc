// Stands in for the B4A runtime's HttpClient (anywheresoftware.b4a.http), which no registry serves.
// Sends a request on a background thread with HttpURLConnection and raises
// <name>_responsesuccess or <name>_responseerror on the main thread.
package anywheresoftware.b4a.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import anywheresoftware.b4a.BA;

public class HttpClientWrapper {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void Execute(final BA ba, final HttpUriRequestWrapper request, final int taskId) {
		new Thread(() -> {
			HttpResponeWrapper response = new HttpResponeWrapper();
			try {
				response.connection = (HttpURLConnection) new URL(request.url).openConnection();
				response.connection.setRequestMethod("POST");
				response.connection.setDoOutput(true);
				try (OutputStream out = response.connection.getOutputStream()) {
					out.write(request.data);
				}
				int status = response.connection.getResponseCode();
				if (status / 100 == 2) {
					response.body = readAll(response.connection.getInputStream());
					BA.handler.post(() -> ba.raiseEvent(response, eventName + "_responsesuccess", response, taskId));
				} else {
					InputStream err = response.connection.getErrorStream();
					response.body = err == null ? new byte[0] : readAll(err);
					String reason = response.connection.getResponseMessage();
					BA.handler.post(() -> ba.raiseEvent(response, eventName + "_responseerror", response, reason, status, taskId));
				}
			} catch (IOException e) {
				BA.handler.post(() -> ba.raiseEvent(null, eventName + "_responseerror", null, e.toString(), -1, taskId));
			}
		}).start();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try (InputStream is = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = is.read(buffer)) > 0; )
				out.write(buffer, 0, n);
			return out.toByteArray();
		}
	}

	public static class HttpUriRequestWrapper {
		String url;
		byte[] data;

		public void InitializePost2(String url, byte[] data) {
			this.url = url;
			this.data = data;
		}
	}

	public static class HttpResponeWrapper {
		HttpURLConnection connection;
		byte[] body;

		public String GetString(String charset) throws IOException {
			return new String(body, charset);
		}

		public void Release() {
			connection.disconnect();
		}
	}
}
