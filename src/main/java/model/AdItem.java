package model;

/**
 * One cross-promotion entry of the splash JSON: the app's name and its store link.
 */
public class AdItem {
    /**
     * Both fields are public and mutable. The constructor stores them as given, null included.
     */
    public String name;
    public String link;

    public AdItem(String name, String link) {
        this.name = name;
        this.link = link;
    }
}
