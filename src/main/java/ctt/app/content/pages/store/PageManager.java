/*
 * Coordinates loading and saving page lists. loadPages reads an info file and lets the shared
 * PageStore parse it, while savePages renames the pages after files found at a path, sorted
 * numerically, and hands them to PageStore for writing. applyNames pairs pages with names by
 * position and trims surplus pages. The constructor builds a Handler only on the main thread and
 * does not store it in a field.
 */
package ctt.app.content.pages.store;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PageManager {
    public PageStore pageStore = new PageStore();
    public PageListener listener;

    public PageManager() {
        if (ThreadUtils.isMainThread()) {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 1 && listener != null) {
                        listener.onPagesReady((List<Object>) msg.obj);
                    }
                }
            };
        }
    }

    /**
     * Returns null when either path is empty. Otherwise it returns the result of
     * PageStore.getPages, which is also null when the info file is missing, because readFile then
     * returns an empty string.
     */
    public List<PageInfo> loadPages(String rootPath, String infoFilePath) {
        if (!TextUtils.isEmpty(rootPath) && !TextUtils.isEmpty(infoFilePath) && pageStore != null) {
            String lines = FileUtils.readFile(infoFilePath);
            List<PageInfo> pages = pageStore.getPages(rootPath, lines);

            return pages;
        }

        return null;
    }

    public boolean savePages(String fileFolderPath, List<PageInfo> pages) {
        if (pages != null && pages.size() > 0) {
            // Names come from the files inside or beside the given path. A null result leaves
            // files null, and applyNames then leaves the pages untouched.
            List<String> files = FileUtils.listFilesAt(fileFolderPath);
            if (files != null) {
                Collections.sort(files, new Comparator<String>() {
                    @Override
                    public int compare(String file1, String file2) {
                        // A name that is not a whole integer leaves its index at 0, and a failure
                        // on file2 keeps file1's parsed value. So "2" against "10" gives 2 - 10 =
                        // -8 and sorts numerically, while two non-numeric names compare equal and
                        // keep their order, because Collections.sort is stable.
                        int index1 = 0;
                        int index2 = 0;
                        //try to get the sort by the index on file name
                        try {
                            index1 = Integer.valueOf(file1);
                            index2 = Integer.valueOf(file2);
                        } catch (Exception ex) {
                        }

                        return index1 - index2;
                    }
                });
            }
            applyNames(pages, files);

            // fileFolderPath is passed on as the info file path, which PageStore reads and
            // rewrites.
            return pageStore.savePages(fileFolderPath, pages);
        }

        return false;
    }

    /**
     * Renames the first min(pages, names) pages in order and removes the rest, mutating the
     * caller's list; for example, 5 pages and 3 names leave 3 pages. Removing from the end keeps
     * the earlier indices valid.
     */
    public final void applyNames(List<PageInfo> pages, List<String> names) {
        if (pages != null && names != null) {
            int count = Math.min(pages.size(), names.size());
            String name;
            for (int i = 0; i < count; i++) {
                name = names.get(i);
                pages.get(i).setName(name);
            }
            if (count < pages.size()) {
                for (int i = pages.size() - 1; i >= count; i--) {
                    pages.remove(i);
                }
            }
        }
    }

    // Whether one of the items has the given name (its text form)
    public final boolean containsEntry(String name, List<Object> items) {
        // Null items are skipped, and an empty name never matches.
        if (TextUtils.isEmpty(name) || items == null) {
            return false;
        }
        for (Object item : items) {
            if (item != null && name.equals(item.toString())) {
                return true;
            }
        }
        return false;
    }
}
