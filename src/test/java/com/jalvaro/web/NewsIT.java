/*
 * Checks the news pages: the administrator posts, edits and deletes items, HTML characters are
 * escaped on the top page, and a member pages through all news ten rows at a time. Rows of the
 * admin list are found by regex over their HTML, and each row's hidden entry_date and entry_time
 * are its key for edit and delete. Posts are spaced through the static lastPost so that no two
 * posts from this class share a second.
 */
package com.jalvaro.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** News (お知らせ): the administrator's news pages, the top page after login and all news paged. */
public class NewsIT {

    /**
     * Epoch second of the last post; it is 0 before the first post, so that post never waits.
     */
    private static long lastPost;

    /** Posts a news item; items are keyed by the second they are posted in, so one per second. */
    private static String post(Browser admin, String title) throws Exception {
        return post(admin, title, title + "の内容です。");
    }

    private static String post(Browser admin, String title, String memo) throws Exception {
        // Waits in 50 ms steps until the clock has passed lastPost's second. For example, after a
        // post at 12.3 s, the next one waits until 13.0 s.
        while (System.currentTimeMillis() / 1000 <= lastPost) {
            Thread.sleep(50);
        }
        lastPost = System.currentTimeMillis() / 1000;
        return admin.post("/okapi/information/AddNews.do", "title", title, "memo", memo);
    }

    /** The hidden key fields (entry_date, entry_time) of the row of this title in the admin list. */
    private static String[] key(Browser admin, String title) throws Exception {
        // Matches the title cell followed by a cell whose form begins with the hidden entry_date
        // input and then the entry_time input. Pattern.quote keeps the title literal.
        Matcher m = Pattern.compile(Pattern.quote("<td>" + title + "</td>")
                + "\\s*<td><form[^>]*>\\s*<input type=\"hidden\" name=\"entry_date\" value=\"([^\"]*)\">"
                + "\\s*<input type=\"hidden\" name=\"entry_time\" value=\"([^\"]*)\">")
                .matcher(admin.get("/okapi/information/EditNewsStart.do"));
        assertTrue(m.find());
        return new String[] {m.group(1), m.group(2)};
    }

    private static int rows(String page) {
        // A page with n occurrences of <tr><td> splits into n+1 parts. The -1 limit keeps trailing
        // empty parts, so a row start at the very end still counts.
        return page.split("<tr><td>", -1).length - 1;
    }

    @Test
    public void administratorPostsNews() throws Exception {
        Browser admin = Browser.superUser();
        assertTrue(admin.get("/okapi/information/AdministrationTop.do").contains("お知らせ登録"));
        assertTrue(admin.get("/okapi/information/AddNewsStart.do").contains("name=\"title\""));
        assertTrue(post(admin, "社内旅行のお知らせ").contains("登録しました。"));
        assertTrue(post(admin, "健康診断のお知らせ").contains("登録しました。"));
        String list = admin.get("/okapi/information/EditNewsStart.do");
        assertTrue(list.contains("社内旅行のお知らせ"));
        assertTrue(list.contains("健康診断のお知らせ"));
    }

    @Test
    public void postWithoutTitleIsRefused() throws Exception {
        Browser admin = Browser.superUser();
        // An empty title is refused and the typed memo stays in the form, but nothing reaches the
        // list.
        String page = admin.post("/okapi/information/AddNews.do", "title", "", "memo", "タイトルのない内容");
        assertTrue(page.contains("必須項目が入力されていません。"));
        assertTrue(page.contains("「タイトル」"));
        assertTrue(page.contains("タイトルのない内容"));
        assertFalse(admin.get("/okapi/information/EditNewsStart.do").contains("タイトルのない内容"));
    }

    @Test
    public void administratorEditsNews() throws Exception {
        Browser admin = Browser.superUser();
        post(admin, "編集前のお知らせ");
        String[] key = key(admin, "編集前のお知らせ");
        String form = admin.post("/okapi/information/NewsUpdateStart.do", "entry_date", key[0], "entry_time", key[1]);
        assertTrue(form.contains("value=\"編集前のお知らせ\""));
        // The update posts the key as entrydate, with the slashes of the shown date removed, and
        // entrytime, unlike the entry_date and entry_time of the other posts.
        String done = admin.post("/okapi/information/NewsUpdate.do", "entrydate", key[0].replace("/", ""),
                "entrytime", key[1], "title", "編集後のお知らせ", "memo", "直しました。");
        assertTrue(done.contains("更新しました。"));
        String list = admin.get("/okapi/information/EditNewsStart.do");
        assertTrue(list.contains("編集後のお知らせ"));
        assertFalse(list.contains("編集前のお知らせ"));
    }

    @Test
    public void administratorDeletesNews() throws Exception {
        Browser admin = Browser.superUser();
        post(admin, "削除するお知らせ");
        String[] key = key(admin, "削除するお知らせ");
        String done = admin.post("/okapi/information/NewsDelete.do", "entry_date", key[0], "entry_time", key[1]);
        assertTrue(done.contains("削除しました。"));
        assertFalse(admin.get("/okapi/information/EditNewsStart.do").contains("削除するお知らせ"));
    }

    @Test
    public void textWithHtmlCharactersShowsAsTyped() throws Exception {
        Browser admin = Browser.superUser();
        post(admin, "Q&A説明会", "持ち物:<筆記用具> & \"名札\"");
        String page = admin.get("/okapi/information/NewsTop.do");
        assertTrue(page.contains("Q&amp;A説明会<SPAN"));
        // Ampersands, angle brackets and double quotes must arrive as entities, so the text
        // displays as typed.
        assertTrue(page.contains("持ち物:&lt;筆記用具&gt; &amp; &quot;名札&quot;"));
    }

    @Test
    public void memberSeesTheNewsOnTheTopPageAndPagesThroughAllNews() throws Exception {
        Browser admin = Browser.superUser();
        String password = MemberIT.shownPassword(admin.post("/okapi/member/Addition.do", "memberID", "4000",
                "name", "お知らせ太郎", "sex", "1", "entranceCompanyDate", "20040401"));
        int count = rows(admin.get("/okapi/information/EditNewsStart.do"));
        // Brings the list to at least 11 items before the newest, so all news needs a second page.
        // For example, with 4 existing items, 7 are posted, and the newest makes 12.
        for (int i = count; i < 11; i++) {
            post(admin, "連絡" + i);
        }
        post(admin, "最新のお知らせ");
        // The admin list's last row is the oldest item, which must be on page two when the total
        // is at most 20.
        String oldest = lastTitle(admin.get("/okapi/information/EditNewsStart.do"));
        int total = Math.max(count, 11) + 1;

        Browser member = Browser.loggedIn("4000", password);
        assertTrue(member.get("/okapi/information/NewsTop.do").contains("最新のお知らせ"));

        String first = member.get("/okapi/information/AllNews.do");
        assertEquals(10, rows(first));
        assertTrue(first.contains("最新のお知らせ"));
        assertTrue(first.contains("AllNews.do?nextIndex=1\">次へ"));
        String second = member.get("/okapi/information/AllNews.do?nextIndex=1");
        // Page two holds what is left after ten, up to ten more; for example, a total of 12 gives
        // 2 rows.
        assertEquals(Math.min(total - 10, 10), rows(second));
        assertFalse(second.contains("最新のお知らせ"));
        if (total <= 20) {
            assertTrue(second.contains(oldest));
        }
        assertTrue(second.contains("AllNews.do?nextIndex=0\">前へ"));
        assertTrue(member.get("/okapi/information/AllNews.do?nextIndex=0").contains("最新のお知らせ"));
    }

    /** The title of the last (oldest) row of the admin list. */
    private static String lastTitle(String list) {
        Matcher m = Pattern.compile("<tr><td>[^<]*</td><td>([^<]*)</td>").matcher(list);
        // Only the last match is kept, which gives the final row's title, or null when the list
        // has no rows.
        String title = null;
        while (m.find()) {
            title = m.group(1);
        }
        return title;
    }
}
