/*
 * Holds a promoted app's package name and URL. Nothing here sets the fields, so both getters
 * return null unless something else fills them.
 */
package model;

/** A promoted app: its package and its web page. */
public class PromoInfo {
    private String packageName;
    private String url;

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }
}
