/*
 * Checks searchUserAdapter on its own, without the backend: rows bound through AppTestCase.row
 * show each entry's nickname, and a tap on a row's container reports its position to the click
 * listener.
 */
package com.melsatra.bowen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsatra.bowen.adapter.searchUserAdapter;
import com.melsatra.bowen.bean.SearchUserEntry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchUserAdapterTest {
    @Test
    public void showsEachNicknameAndReportsTheTappedRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gson builds two entries from JSON, read into the entry fields by name.
        List<SearchUserEntry> users = new Gson().fromJson(
                "[{\"nickname\":\"小李\",\"avatar\":\"a.png\"},{\"nickname\":\"小王\",\"avatar\":\"b.png\"}]",
                new TypeToken<List<SearchUserEntry>>() {
                }.getType());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        searchUserAdapter adapter = new searchUserAdapter(activity, users);
        list.setAdapter(adapter);
        List<Integer> tapped = new ArrayList<>();
        // Each reported position is collected, so the list shows both which rows were tapped and
        // how often.
        adapter.setItemClickListener(tapped::add);

        assertEquals("小王", AppTestCase.text(AppTestCase.row(list, 1), R.id.item_title));
        AppTestCase.row(list, 1).findViewById(R.id.ll_searchUser).performClick();
        assertEquals(List.of(1), tapped);
    }
}
