package com.hx.frame.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hx.frame.bean.BaseListBean;
import com.hx.frame.bean.MessageItemBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParseUtilsTest {

    /** A page of a list answer ({"list": [...]}) is read into the list adapters' beans, in order. */
    @Test
    public void parsesAListPageIntoBeans() {
        // Ids and counts arrive as JSON strings and are compared as strings.
        BaseListBean page = ParseUtils.parseBean(
                "{\"list\":[{\"id\":\"7\",\"title\":\"停水通知\",\"browse\":\"3\"},{\"id\":\"8\",\"title\":\"电梯检修\"}]}",
                BaseListBean.class);
        // The list field is parsed a second time into item beans, keeping their order.
        List<MessageItemBean> items = ParseUtils.parseList(page.getList(), MessageItemBean.class);
        assertEquals(2, items.size());
        assertEquals("停水通知", items.get(0).getTitle());
        assertEquals("3", items.get(0).getBrowse());
        assertEquals("电梯检修", items.get(1).getTitle());
        // An empty array gives an empty list, not null.
        assertTrue(ParseUtils.parseList("[]", MessageItemBean.class).isEmpty());
    }
}
