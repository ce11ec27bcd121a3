/*
 * A mutable record pairing a page name with its numeric score. PageStore sets the name to a
 * resolved URL, and PageManager may replace it with a file name.
 */
package ctt.app.content.pages.store;

public class PageInfo {
    public String name;
    public float score;

    public PageInfo(String name, float score) {
        this.name = name;
        this.score = score;
    }

    public float getScore() {
        return score;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
