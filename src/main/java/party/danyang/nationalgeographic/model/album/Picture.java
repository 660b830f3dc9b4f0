/*
 * One photo of an album, built by NGApi.getAlbum from a JSON object and shown by the detail and
 * picture screens. It is Serializable because DetailActivity passes a whole list of them to
 * PictureActivity as an Intent extra, and PictureActivity reads it back with getSerializableExtra.
 */
package party.danyang.nationalgeographic.model.album;

import java.io.Serializable;

public class Picture implements Serializable {
    private String id;
    private String title;
    private String content;
    private String author;
    // the full image
    private String url;
    /**
     * Smaller image URL, next to the full-size url above.
     */
    private String thumb;

    public Picture(String id, String title, String content, String author, String url, String thumb) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.author = author;
        this.url = url;
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }

    public String getUrl() {
        return url;
    }

    public String getThumb() {
        return thumb;
    }
}
