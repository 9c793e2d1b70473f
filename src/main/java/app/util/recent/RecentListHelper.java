/*
 * Merges a tool title into a pipe-separated recent list, moving the title to the front. The
 * calculator screens here call it in onCreate and store what it returns.
 */
package app.util.recent;

/**
 * Builds the pipe-separated list of recently opened tools that the screens store under
 * "recentarray" in the "xutility" preferences.
 */
public class RecentListHelper {

    /**
     * Returns title first, then the earlier entries of recentList without any repeat of title.
     * A null or empty recentList gives title alone.
     */
    public static String addToRecent(String recentList, String title) {
        StringBuilder list = new StringBuilder(title);
        if (recentList != null && !recentList.isEmpty()) {
            // split takes a regex, so the pipe is escaped. Example: ("Area Calculation|Formula",
            // "Formula") gives "Formula|Area Calculation".
            for (String entry : recentList.split("\\|")) {
                if (!entry.equals(title)) {
                    list.append('|').append(entry);
                }
            }
        }
        return list.toString();
    }
}
