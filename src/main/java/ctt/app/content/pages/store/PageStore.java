/*
 * Parses and writes page lists kept in an info text. Entries are separated by a decoded delimiter,
 * and each entry holds a score line and a URL line that is resolved against a root path. getPages
 * either parses local text directly or, when the text contains a decoded marker, follows a URL
 * found in it and parses the downloaded text. savePages serialises the pages and writes them back
 * into the info file, keeping the part before a decoded marker. parseScore, parsePage and
 * parsePageList form the parsing chain used by both paths.
 */
package ctt.app.content.pages.store;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PageStore {

    /**
     * On the main thread, the Handler maps message code 1 to fetchPages; that message's obj is an
     * Object array holding the root path, the text and the callback.
     */
    public PageStore() {
        if (ThreadUtils.isMainThread()) {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 1) {
                        Object objs[] = (Object[]) (msg.obj);
                        fetchPages((String) objs[0], (String) objs[1], (PageCallback) objs[2]);
                    }
                }
            };
        }
    }

    /**
     * Returns null for empty text, when no URL can be found, or when parsing yields nothing. A
     * failed download gives empty text and therefore null.
     */
    public List<PageInfo> getPages(String rootPath, String infoFileLines) {
        List<PageInfo> pages = null;

        if (!TextUtils.isEmpty(infoFileLines)) {
            String pageUrl = null;
            if (infoFileLines.contains(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                pageUrl = findPageUrl(rootPath, infoFileLines);
                if (!TextUtils.isEmpty(pageUrl)) {
                    // The downloaded text is parsed with the page URL as its root, so relative
                    // entries resolve against that URL instead of rootPath.
                    pages = parsePageList(pageUrl, new HttpClient().fetchText(pageUrl));
                }
            } else {
                pages = parsePageList(rootPath, infoFileLines);
            }
        }
        return pages;
    }

    /**
     * Drops one trailing decoded suffix before parsing, and unparsable text scores 0. strScore
     * must be non-null.
     */
    public final float parseScore(String strScore) {
        if (strScore.endsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            strScore = strScore.substring(0, strScore.length() - 1);
        }

        float score = 0;
        try {
            score = Float.parseFloat(strScore);
        } catch (NumberFormatException ex) {
            score = 0;
        }

        return score;
    }

    /**
     * Runs on the caller's thread, and the callback is skipped when it is null.
     */
    public final void fetchPages(String rootPath, String text, PageCallback cb) {
        List<PageInfo> pages = parsePageList(rootPath, text);
        if (cb != null) {
            if (pages != null && pages.size() > 0) {
                cb.onPagesLoaded(pages);
            } else {
                cb.onNoPages();
            }
        }
    }

    /**
     * Splits an entry on newlines and needs at least two items: item 0 is the score, and item 1 is
     * the page reference, resolved against rootPath. A one-line entry returns null, and any later
     * lines are ignored.
     */
    public final PageInfo parsePage(String rootPath, String info) {
        PageInfo page = null;
        String items[] = info.split("\n");
        if (items.length >= 2) {
            float score = parseScore(items[0].trim());
            String url = UrlUtils.resolveUrl(rootPath, items[1].trim());
            page = new PageInfo(url, score);
        }
        return page;
    }

    /**
     * Writes only when the pages serialise to non-empty text and the info file already has
     * content. Text before the first decoded marker is kept and newline-terminated, then the
     * serialised pages and a closing string are appended. If the marker is absent or at position
     * 0, the whole file is replaced by an opening string, the pages and a closing string.
     */
    public boolean savePages(String infoFilePath, List<PageInfo> pages) {
        String text = serializePages(pages);
        if (!TextUtils.isEmpty(text)) {
            String lines = FileUtils.readFile(infoFilePath);
            if (!TextUtils.isEmpty(lines)) {
                int sttPos = lines.indexOf(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (sttPos > 0) {
                    lines = lines.substring(0, sttPos);
                    if (!lines.endsWith("\n")) {
                        lines = lines + "\n";
                    }
                    lines += text + sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    lines = sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}) + text
                             + sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                return FileUtils.writeFile(infoFilePath, lines);
            }
        }

        return false;
    }

    /**
     * Splits on a decoded delimiter and takes the second line of the second part, resolved against
     * rootPath; for example, parts [header, "x\nURL\n..."] yield URL. Returns null if either piece
     * is missing.
     */
    public final String findPageUrl(String rootPath, String text) {
        if (!TextUtils.isEmpty(text)) {
            String items[] = text.split(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (items.length > 1 && items[1].split("\n").length > 1) {
                String url = items[1].split("\n")[1].trim();
                url = UrlUtils.resolveUrl(rootPath, url);
                return url;
            }
        }
        return null;
    }


    /**
     * Each page becomes a decoded prefix, its score in Float.toString form (0.5 becomes "0.5"), a
     * decoded separator, its name and a newline. An empty or null list gives "".
     */
    public String serializePages(List<PageInfo> pages) {
        String pageLines = "";
        if (pages != null) {
            for (int i = 0; i < pages.size(); i++) {
                PageInfo info = pages.get(i);
                pageLines += sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getScore() + sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getName() + "\n";
            }
        }

        return pageLines;
    }

    /**
     * The first split part is treated as a header and skipped, so text without the delimiter
     * returns null. Entries that parsePage rejects are dropped, so the returned list can be empty.
     */
    public final List<PageInfo> parsePageList(String rootPath, String lines) {
        if (!TextUtils.isEmpty(lines)) {
            String pageItems[] = lines.split(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (pageItems.length > 1) {
                List<PageInfo> pages = new ArrayList<>(pageItems.length - 1);
                for (int i = 1; i < pageItems.length; i++) {
                    PageInfo page = parsePage(rootPath, pageItems[i]);
                    if (page != null)
                        pages.add(page);
                }

                return pages;
            }
        }

        return null;
    }
}
