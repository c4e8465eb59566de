/*
 * Immutable value of four strings fixed at construction. Any of them may be null, because the
 * parser passes absent attributes straight through.
 */
package unnamed;

/**
 * One app of a promotion list: its package name (the store id and the name of its cached
 * pictures), its title, and the addresses of its icon and its full-screen image.
 */
public class GiftItem {
    private String packageName;
    private String title;
    private String iconUrl;
    private String imageUrl;

    public GiftItem(String packageName, String title, String iconUrl, String imageUrl) {
        this.packageName = packageName;
        this.title = title;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
