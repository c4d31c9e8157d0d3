/*
 * Holds the desktop widget config reply in three levels: one template of global int settings, a
 * list of widget configs, and under each config a list of entry rows. Every class has only getters
 * over private fields, so values can only be set by reflection-based filling such as a JSON
 * parser. Unset ints read 0, and unset strings and lists read null, so callers must check each
 * list before iterating it.
 */
package com.peltenia.ptphoto.commonfunction.desktopWidget.bean;

import java.io.Serializable;
import java.util.List;

/** Reply of getDesktopPendantConfig. */
public class DeskWidgetConfigBean implements Serializable {
    /**
     * A single template for the whole reply; null if the reply lacks it.
     */
    private DesktopPendantTemplateVOBean desktopPendantTemplateVO;
    /**
     * The element type is this file's nested OrdinaryNoticeConfigVOBean, a different class from
     * the one with the same simple name in NoticeConfigBean.
     */
    private List<OrdinaryNoticeConfigVOBean> desktopPendantConfigVOList;

    public DesktopPendantTemplateVOBean getDesktopPendantTemplateVO() { return desktopPendantTemplateVO; }
    public List<OrdinaryNoticeConfigVOBean> getDesktopPendantConfigVOList() { return desktopPendantConfigVOList; }

    /**
     * Thirteen int settings with no units or ranges set here; each is 0 when unset, and its
     * meaning is up to the code that reads it.
     */
    public static class DesktopPendantTemplateVOBean implements Serializable {
        private int loopMonitorTime;
        private int answerXTrigger;
        private int shortVideoPageStayXSeconds;
        /**
         * Each widget config also has a field with this name, so there is one value here and one
         * per widget; nothing in these beans relates the two.
         */
        private int singleStartRequestAddMaxNum;
        /**
         * The ...Switch fields are ints, not booleans, so readers have to compare them against
         * numbers.
         */
        private int extractAuditPopCloseSwitch;
        private int allRequestAddMaxNum;
        private int extractSuccessPopCloseSwitch;
        private int extractFailurePopCloseSwitch;
        private int tab4ToTab1Switch;
        private int tab4ToTab2Switch;
        private int tab4ToTab3Switch;
        private int startupAppTime;
        private int requestAddMinInterval;

        public int getLoopMonitorTime() { return loopMonitorTime; }
        public int getAnswerXTrigger() { return answerXTrigger; }
        public int getShortVideoPageStayXSeconds() { return shortVideoPageStayXSeconds; }
        public int getSingleStartRequestAddMaxNum() { return singleStartRequestAddMaxNum; }
        public int getExtractAuditPopCloseSwitch() { return extractAuditPopCloseSwitch; }
        public int getAllRequestAddMaxNum() { return allRequestAddMaxNum; }
        public int getExtractSuccessPopCloseSwitch() { return extractSuccessPopCloseSwitch; }
        public int getExtractFailurePopCloseSwitch() { return extractFailurePopCloseSwitch; }
        public int getTab4ToTab1Switch() { return tab4ToTab1Switch; }
        public int getTab4ToTab2Switch() { return tab4ToTab2Switch; }
        public int getTab4ToTab3Switch() { return tab4ToTab3Switch; }
        public int getStartupAppTime() { return startupAppTime; }
        public int getRequestAddMinInterval() { return requestAddMinInterval; }
    }

    public static class OrdinaryNoticeConfigVOBean implements Serializable {
        /**
         * Identifies this widget config; DeskWidgetStatusBean also has an id, but nothing here
         * links the two.
         */
        private int id;
        private int notificationBarStyle;
        /**
         * An int with no unit given; DeskWidgetStatusBean has a settable field with the same name.
         */
        private int reminderMinInterval;
        private int singleStartRequestAddMaxNum;
        /**
         * An image reference kept as a plain string; nothing here checks its format.
         */
        private String outerBackgroundImage;
        /**
         * The entry rows of this widget; null when absent.
         */
        private List<OrdinaryNoticeConfigRelationVOListBean> desktopPendantConfigRelationVOList;

        public int getId() { return id; }
        public int getNotificationBarStyle() { return notificationBarStyle; }
        public int getReminderMinInterval() { return reminderMinInterval; }
        public int getSingleStartRequestAddMaxNum() { return singleStartRequestAddMaxNum; }
        public String getOuterBackgroundImage() { return outerBackgroundImage; }
        public List<OrdinaryNoticeConfigRelationVOListBean> getDesktopPendantConfigRelationVOList() { return desktopPendantConfigRelationVOList; }

        /**
         * One entry row with up to three text slots. Each slot is the group textContentN,
         * textColorN, keyWordN, keyWordColorN and xDefinitionNumBerN with the same N. Slot 3's
         * fields come after entranceStyle but follow the same pattern.
         */
        public static class OrdinaryNoticeConfigRelationVOListBean implements Serializable {
            private int id;
            private int jumpScene;
            private String entranceBackgroundImage;
            private String textContent1;
            private String textContent2;
            /**
             * Colours are kept as strings; nothing here parses or validates them.
             */
            private String textColor1;
            private String textColor2;
            private String keyWord1;
            private String keyWord2;
            private String keyWordColor1;
            private String keyWordColor2;
            /**
             * These are strings, so a reader must parse any number in them, and that parse can
             * fail on bad text.
             */
            private String xDefinitionNumBer1;
            private String xDefinitionNumBer2;
            /**
             * entranceStyle and jumpScene are plain ints; which values are allowed is not fixed
             * here.
             */
            private int entranceStyle;
            private String textContent3;
            private String textColor3;
            private String keyWord3;
            private String keyWordColor3;
            private String xDefinitionNumBer3;

            public int getId() { return id; }
            public int getJumpScene() { return jumpScene; }
            public String getEntranceBackgroundImage() { return entranceBackgroundImage; }
            public String getTextContent1() { return textContent1; }
            public String getTextContent2() { return textContent2; }
            public String getTextColor1() { return textColor1; }
            public String getTextColor2() { return textColor2; }
            public String getKeyWord1() { return keyWord1; }
            public String getKeyWord2() { return keyWord2; }
            public String getKeyWordColor1() { return keyWordColor1; }
            public String getKeyWordColor2() { return keyWordColor2; }
            /**
             * These getter names keep the field's lower-case x after get instead of the usual
             * capital, so renaming them changes the methods callers use.
             */
            public String getxDefinitionNumBer1() { return xDefinitionNumBer1; }
            public String getxDefinitionNumBer2() { return xDefinitionNumBer2; }
            public int getEntranceStyle() { return entranceStyle; }
            public String getTextContent3() { return textContent3; }
            public String getTextColor3() { return textColor3; }
            public String getKeyWord3() { return keyWord3; }
            public String getKeyWordColor3() { return keyWordColor3; }
            public String getxDefinitionNumBer3() { return xDefinitionNumBer3; }
        }
    }
}
