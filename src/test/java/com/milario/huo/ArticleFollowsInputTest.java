/*
 * Drives the news search from start to finish. With a Huo user stored through UserInfoManager, it
 * opens the search screen by its ARouter path and types a query. It then waits for exactly one
 * match, clicks that row and checks two things: the detail intent carries articleId 102, and the
 * opened screen's title matches the text the row showed.
 */
package com.milario.huo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.Backend;
import com.milario.R;
import com.milario.model.bean.User;
import com.milario.model.helper.UserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A news search lists the articles that match the words, and the one opened is the one shown. */
@RunWith(RobolectricTestRunner.class)
public class ArticleFollowsInputTest {

    @Before
    public void setUp() {
        Backend.start();
        User user = new User();
        user.openId = "wx-open-code-13911112222";
        user.uid = 7;
        user.fedId = "7";
        user.huoToken = "huo-token";
        // The user is stored before any screen opens, so both the search and the detail screen
        // start with a logged-in member holding a Huo id and token.
        UserInfoManager.updateUser(user);
    }

    @Test
    public void searchFindsTheMatchingArticleAndOpensIt() {
        Activity search = Backend.go(ARouter.getInstance().build("/home/SearchNewsActivity"));
        ((EditText) search.findViewById(R.id.edit_search)).setText("助学");
        RecyclerView list = search.findViewById(R.id.recycler_search);
        // The adapter is null until the screen sets one, so that check comes first; a size of
        // exactly 1, not at least 1, means the query matched a single article.
        Backend.waitUntil(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        View row = Backend.row(list, 0);
        assertTrue(Backend.shows(row, "山区助学行动启动"));
        row.performClick();
        Intent detail = Backend.nextIntent();
        // 0 is the fallback value, so a missing articleId extra fails this check instead of
        // passing.
        assertEquals(102, detail.getIntExtra("articleId", 0));
        TextView title = Backend.open(detail).findViewById(R.id.article_title);
        Backend.waitUntil(() -> "山区助学行动启动".contentEquals(title.getText()));
    }
}
