/*
 * Fetches the album list and an album's pictures as JSON over HTTP and turns them into Album and
 * Picture lists. Each public call wraps its parsing in a Request and hands it to load. load runs
 * the request on a new thread and posts the result back through the activity's UI thread. Any
 * IOException or JSONException becomes a null result. get builds the URL from the ng.api property,
 * falling back to a localhost default. It rejects any status other than 200 and reads the whole
 * body before parsing it.
 */
package party.danyang.nationalgeographic.net;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import party.danyang.nationalgeographic.model.album.Picture;
import party.danyang.nationalgeographic.model.albumlist.Album;

// The photo service's client. Its base address is the system property ng.api.
public class NGApi {

    /**
     * onResult is always called on the UI thread of the activity passed to the request, so it may
     * touch views directly.
     */
    public interface Callback<T> {
        // result is null when the request failed
        void onResult(T result);
    }

    private interface Request<T> {
        T run() throws IOException, JSONException;
    }

    /**
     * Reads the "album" array from the "albums" response. A missing id makes getString throw, and
     * the whole result becomes null. A missing title or url gives an empty string through
     * optString.
     */
    public static void getAlbumList(Activity activity, Callback<List<Album>> callback) {
        load(activity, () -> {
            JSONArray array = get("albums").getJSONArray("album");
            List<Album> albums = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject album = array.getJSONObject(i);
                albums.add(new Album(album.getString("id"), album.optString("title"), album.optString("url")));
            }
            return albums;
        }, callback);
    }

    public static void getAlbum(Activity activity, String id, Callback<List<Picture>> callback) {
        load(activity, () -> {
            // The id is percent-encoded as one path segment, so an id such as a/b is requested as
            // albums/a%2Fb.
            JSONArray array = get("albums/" + Uri.encode(id)).getJSONArray("picture");
            List<Picture> pictures = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject picture = array.getJSONObject(i);
                pictures.add(new Picture(picture.getString("id"), picture.optString("title"),
                        picture.optString("content"), picture.optString("author"),
                        picture.optString("url"), picture.optString("thumb")));
            }
            return pictures;
        }, callback);
    }

    // runs the request off the main thread and hands its result to the main thread
    private static <T> void load(Activity activity, Request<T> request, Callback<T> callback) {
        // A fresh thread is started for every call. The activity is held until the callback has
        // been posted.
        new Thread(() -> {
            T result;
            try {
                result = request.run();
            } catch (IOException | JSONException e) {
                result = null;
            }
            // Copied into a second variable because the lambda below needs an effectively final
            // value.
            T loaded = result;
            activity.runOnUiThread(() -> callback.onResult(loaded));
        }).start();
    }

    private static JSONObject get(String path) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection)
                new URL(System.getProperty("ng.api", "http://localhost:8080/") + path).openConnection();
        try {
            // Any non-200 status is thrown as an IOException, which load turns into a null result.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + path);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            // The body is decoded as UTF-8, whatever charset the response declares.
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            // Runs whether parsing succeeds or throws.
            connection.disconnect();
        }
    }
}
