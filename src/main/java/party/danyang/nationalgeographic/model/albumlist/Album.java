/*
 * One entry of the album list, built by NGApi.getAlbumList. HomeActivity shows it and passes its
 * id and title to DetailActivity.
 */
package party.danyang.nationalgeographic.model.albumlist;

public class Album {
    private String id;
    private String title;
    // the album's cover image
    private String url;

    public Album(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
