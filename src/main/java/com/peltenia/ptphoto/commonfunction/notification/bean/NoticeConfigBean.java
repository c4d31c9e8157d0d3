/*
 * Notice config reply holding a list of entries, each carrying only an int id; the list is null
 * when unset.
 */
package com.peltenia.ptphoto.commonfunction.notification.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of the ordinary notice config. */
public class NoticeConfigBean implements Serializable {
    private List<OrdinaryNoticeConfigVOBean> ordinaryNoticeConfigVOList;

    public List<OrdinaryNoticeConfigVOBean> getOrdinaryNoticeConfigVOList() { return ordinaryNoticeConfigVOList; }

    /**
     * A different class from DeskWidgetConfigBean's nested class of the same simple name; check
     * which one is imported.
     */
    public static class OrdinaryNoticeConfigVOBean implements Serializable {
        private int id;

        public int getId() { return id; }
    }
}
