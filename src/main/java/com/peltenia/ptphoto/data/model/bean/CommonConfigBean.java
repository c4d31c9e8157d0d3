/*
 * Holds one snapshot of app-wide settings as a mutable JavaBean: many private fields, each with a
 * matching public getter and setter that return or store the value unchanged, with no validation,
 * range checks or rules across fields. Most settings are ints; a few are booleans, doubles or
 * Strings. Any field that is never set keeps the Java default of 0, 0.0, false or null.
 * Implementing Serializable lets an instance be written out and read back with its field values.
 * toString builds a text summary of thirteen fields, each preceded by a label returned from
 * StringDecoder.decode.
 */
package com.peltenia.ptphoto.data.model.bean;

import com.peltenia.ptphoto.StringDecoder;

import java.io.Serializable;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor with
 * every field at its default. Values are then filled in one at a time through the setters. Each
 * setter touches only its own field, so the order of those calls never changes the result.
 */
public class CommonConfigBean implements Serializable {
    /**
     * Printed by toString. As an int it reads 0 until setId is called, so a 0 cannot be told apart
     * from an id that was never assigned.
     */
    private int id;
    /**
     * Printed by toString. It is a plain int with no unit attached here, so every reader and
     * writer must assume the same unit.
     */
    private int configureRequestInterval;
    /**
     * The two login delays are separate ints with their own accessors; setting one never changes
     * the other.
     */
    private int wechatLoginDelay;
    private int alipayLoginDelay;
    /**
     * Stored as a boolean, whereas most other switch-named settings in this class are ints. Its
     * accessor uses the isX form that the JavaBeans convention gives boolean properties.
     */
    private boolean newUserRewardSwitch;
    /**
     * Held as a double, while the similar newUserRewardYuanBaoNum is an int. A double cannot hold
     * every decimal fraction exactly, so a value such as 0.1 is stored as the nearest binary
     * value.
     */
    private double newUserRewardMoney;
    private int autoAdNum;
    /**
     * Kept as a String rather than a number, and nothing in this class parses it. Callers that
     * need a number must convert it and handle text that is null or not numeric.
     */
    private String answerMaxCash;
    /**
     * Despite the is prefix this is an int, so its accessors are getIsBeautyImage and
     * setIsBeautyImage. A bean-property tool therefore sees a property named isBeautyImage, not
     * beautyImage.
     */
    private int isBeautyImage;
    private int everyTimeImportPhotoNum;
    private int everyTimeImportVideoNum;
    private int newUserRewardYuanBaoNum;
    /**
     * adStorm and the two adStorm interval fields below are three independent ints. Nothing here
     * links the intervals to whether adStorm is zero, and all three are printed by toString.
     */
    private int adStorm;
    private int adStormIncentiveVideoAnswerInterval;
    private int adStormScreenInsertInterval;
    private int answerAdAnswerInterval;
    /**
     * The first-start trio here and the subsequent-start trio below match field for field, each an
     * int with its own getter and setter. Code that handles one case can read the other case's
     * three values the same way.
     */
    private int firstStartShow;
    private int firstStartShowLayout;
    private int firstStartShowCountdown;
    private int subsequentStartShow;
    private int subsequentStartShowLayout;
    private int subsequentStartShowCountdown;
    private int priorLevel;
    private int showVipIfNoRecommend;
    /**
     * lowPriceAdSwitching, lowPriceAdMaxValue and lowPriceEcpmEvaluation appear in toString
     * together with lowPriceHeadlineAppId, so this group is fully visible in that summary.
     */
    private int lowPriceAdSwitching;
    private int lowPriceAdMaxValue;
    private int lowPriceEcpmEvaluation;
    private int screenInsertAdAnswerInterval;
    /**
     * Stored as an int, whereas newUserCashVirtualAmount is a double, and converting between them
     * is left to callers. A double cast back to int truncates toward zero, so 2.9 would become 2.
     */
    private int newUserCashAmount;
    private int newUserCashAdSwitch;
    /**
     * One of the few String settings. The setter keeps whatever reference it is given, so null is
     * accepted and toString then prints it as the text null.
     */
    private String lowPriceHeadlineAppId;
    private int auditModeSwitch;
    private int newUserNoAdCashAmount;
    /**
     * The three numbered reward amounts are independent ints; no total or ordering among them is
     * enforced here.
     */
    private int newUserCashReward1CashAmount;
    private int newUserCashReward2CashAmount;
    private int newUserCashReward3CashAmount;
    private int newUserCashCloseButtonShowTime;
    private int newUserCashButtonCountdown;
    private int newUserCashPopShowAmount;
    private int newUserCashReward1CountdownTime;
    private String newUserCashReward1ButtonText;
    private int newUserCashReward2Switch;
    private String newUserCashReward2ButtonText;
    private int newUserCashReward1AdWatchSwitch;
    private int newUserDoubleCashSwitch;
    private int newUserDoubleCashCountdown;
    private int popBarrageSwitch;
    private int popAutoDoubleCountdown;
    /**
     * The five virtual amounts are doubles that default to 0.0. The first and third also accept
     * ints through extra setter overloads further down.
     */
    private double newUserCashVirtualAmount;
    private double newUserCashReward1VirtualAmount;
    private double newUserCashReward2VirtualAmount;
    private double newUserCashReward3VirtualAmount;
    private double newUserNoAdCashVirtualAmount;
    private int newUserCashClickCloseGetReward;
    private int newUserCashPopupSwitch;
    /**
     * Independent of newUserCashPopupSwitch above: the two fields have separate accessors, and
     * nothing in this class keeps their values in step. The same holds for
     * newUserCashSwitchV230606 and newUserCashSwitch.
     */
    private int newUserCashPopupSwitchV230606;
    private int newUserCashPopupCloseButton;
    private int newUserCashSwitchV230606;
    private int newUserCashSwitch;
    /**
     * Held as a String, unlike the int answerAdAnswerInterval. The two are stored separately, and
     * toString prints only the int one.
     */
    private String newAnswerAdAnswerInterval;
    private int bigTurntableSwitch;
    private int timingOfTurnTime;
    private int shakeTheRedEnvelopeSwitch;
    private int collectThePiecesAndDrawThePhoneSwitch;
    /**
     * The boolean settings default to false when never set, and their getters use the isX form,
     * such as isRedBagPopupCloseSwitch.
     */
    private boolean redBagPopupCloseSwitch;
    private boolean newUserAwardStatus;
    private int privatePhotoLibraryEntry;
    private int privateVideoLibraryEntry;
    private int homePageTab;
    private boolean newUserRewardPopupSwitch;
    private int redPacketNum;
    private int privatePhotoGalleryContentDisplay;

    /**
     * Every getter in this class returns its field unchanged, and every setter overwrites it
     * without checks. Any range or consistency rule must be enforced by the code that fills this
     * object.
     */
    public int getAdStorm() {
        return adStorm;
    }

    public void setAdStorm(int adStorm) {
        this.adStorm = adStorm;
    }

    public int getAdStormIncentiveVideoAnswerInterval() {
        return adStormIncentiveVideoAnswerInterval;
    }

    public void setAdStormIncentiveVideoAnswerInterval(int adStormIncentiveVideoAnswerInterval) {
        this.adStormIncentiveVideoAnswerInterval = adStormIncentiveVideoAnswerInterval;
    }

    public int getAdStormScreenInsertInterval() {
        return adStormScreenInsertInterval;
    }

    public void setAdStormScreenInsertInterval(int adStormScreenInsertInterval) {
        this.adStormScreenInsertInterval = adStormScreenInsertInterval;
    }

    public int getAnswerAdAnswerInterval() {
        return answerAdAnswerInterval;
    }

    public void setAnswerAdAnswerInterval(int answerAdAnswerInterval) {
        this.answerAdAnswerInterval = answerAdAnswerInterval;
    }

    public int getFirstStartShow() {
        return firstStartShow;
    }

    public void setFirstStartShow(int firstStartShow) {
        this.firstStartShow = firstStartShow;
    }

    public int getSubsequentStartShow() {
        return subsequentStartShow;
    }

    public void setSubsequentStartShow(int subsequentStartShow) {
        this.subsequentStartShow = subsequentStartShow;
    }

    public int getPriorLevel() {
        return priorLevel;
    }

    public void setPriorLevel(int priorLevel) {
        this.priorLevel = priorLevel;
    }

    public int getShowVipIfNoRecommend() {
        return showVipIfNoRecommend;
    }

    public void setShowVipIfNoRecommend(int showVipIfNoRecommend) {
        this.showVipIfNoRecommend = showVipIfNoRecommend;
    }

    public int getLowPriceAdSwitching() {
        return lowPriceAdSwitching;
    }

    public void setLowPriceAdSwitching(int lowPriceAdSwitching) {
        this.lowPriceAdSwitching = lowPriceAdSwitching;
    }

    public int getLowPriceAdMaxValue() {
        return lowPriceAdMaxValue;
    }

    public void setLowPriceAdMaxValue(int lowPriceAdMaxValue) {
        this.lowPriceAdMaxValue = lowPriceAdMaxValue;
    }

    public int getLowPriceEcpmEvaluation() {
        return lowPriceEcpmEvaluation;
    }

    public void setLowPriceEcpmEvaluation(int lowPriceEcpmEvaluation) {
        this.lowPriceEcpmEvaluation = lowPriceEcpmEvaluation;
    }

    public int getScreenInsertAdAnswerInterval() {
        return screenInsertAdAnswerInterval;
    }

    public void setScreenInsertAdAnswerInterval(int screenInsertAdAnswerInterval) {
        this.screenInsertAdAnswerInterval = screenInsertAdAnswerInterval;
    }

    public String getLowPriceHeadlineAppId() {
        return lowPriceHeadlineAppId;
    }

    public void setLowPriceHeadlineAppId(String lowPriceHeadlineAppId) {
        this.lowPriceHeadlineAppId = lowPriceHeadlineAppId;
    }

    public int getNewUserCashAmount() {
        return newUserCashAmount;
    }

    public void setNewUserCashAmount(int newUserCashAmount) {
        this.newUserCashAmount = newUserCashAmount;
    }

    public int getNewUserCashAdSwitch() {
        return newUserCashAdSwitch;
    }

    public void setNewUserCashAdSwitch(int newUserCashAdSwitch) {
        this.newUserCashAdSwitch = newUserCashAdSwitch;
    }

    public int getAuditModeSwitch() {
        return auditModeSwitch;
    }

    public void setAuditModeSwitch(int auditModeSwitch) {
        this.auditModeSwitch = auditModeSwitch;
    }

    public int getNewUserNoAdCashAmount() {
        return newUserNoAdCashAmount;
    }

    public void setNewUserNoAdCashAmount(int newUserNoAdCashAmount) {
        this.newUserNoAdCashAmount = newUserNoAdCashAmount;
    }

    public int getNewUserCashReward1CashAmount() {
        return newUserCashReward1CashAmount;
    }

    public void setNewUserCashReward1CashAmount(int newUserCashReward1CashAmount) {
        this.newUserCashReward1CashAmount = newUserCashReward1CashAmount;
    }

    public int getNewUserCashReward2CashAmount() {
        return newUserCashReward2CashAmount;
    }

    public void setNewUserCashReward2CashAmount(int newUserCashReward2CashAmount) {
        this.newUserCashReward2CashAmount = newUserCashReward2CashAmount;
    }

    public int getNewUserCashCloseButtonShowTime() {
        return newUserCashCloseButtonShowTime;
    }

    public void setNewUserCashCloseButtonShowTime(int newUserCashCloseButtonShowTime) {
        this.newUserCashCloseButtonShowTime = newUserCashCloseButtonShowTime;
    }

    public int getNewUserCashPopShowAmount() {
        return newUserCashPopShowAmount;
    }

    public void setNewUserCashPopShowAmount(int newUserCashPopShowAmount) {
        this.newUserCashPopShowAmount = newUserCashPopShowAmount;
    }

    public int getNewUserCashReward1CountdownTime() {
        return newUserCashReward1CountdownTime;
    }

    public void setNewUserCashReward1CountdownTime(int newUserCashReward1CountdownTime) {
        this.newUserCashReward1CountdownTime = newUserCashReward1CountdownTime;
    }

    public String getNewUserCashReward1ButtonText() {
        return newUserCashReward1ButtonText;
    }

    public void setNewUserCashReward1ButtonText(String newUserCashReward1ButtonText) {
        this.newUserCashReward1ButtonText = newUserCashReward1ButtonText;
    }

    public int getNewUserCashReward3CashAmount() {
        return newUserCashReward3CashAmount;
    }

    public void setNewUserCashReward3CashAmount(int newUserCashReward3CashAmount) {
        this.newUserCashReward3CashAmount = newUserCashReward3CashAmount;
    }

    public int getNewUserCashReward2Switch() {
        return newUserCashReward2Switch;
    }

    public void setNewUserCashReward2Switch(int newUserCashReward2Switch) {
        this.newUserCashReward2Switch = newUserCashReward2Switch;
    }

    public String getNewUserCashReward2ButtonText() {
        return newUserCashReward2ButtonText;
    }

    public void setNewUserCashReward2ButtonText(String newUserCashReward2ButtonText) {
        this.newUserCashReward2ButtonText = newUserCashReward2ButtonText;
    }

    /**
     * Returns the double as stored, with no rounding applied, so display code must format it
     * itself.
     */
    public double getNewUserRewardMoney() {
        return newUserRewardMoney;
    }

    public void setNewUserRewardMoney(double newUserRewardMoney) {
        this.newUserRewardMoney = newUserRewardMoney;
    }

    public int getNewUserCashReward1AdWatchSwitch() {
        return newUserCashReward1AdWatchSwitch;
    }

    public void setNewUserCashReward1AdWatchSwitch(int newUserCashReward1AdWatchSwitch) {
        this.newUserCashReward1AdWatchSwitch = newUserCashReward1AdWatchSwitch;
    }

    public int getNewUserDoubleCashSwitch() {
        return newUserDoubleCashSwitch;
    }

    public void setNewUserDoubleCashSwitch(int newUserDoubleCashSwitch) {
        this.newUserDoubleCashSwitch = newUserDoubleCashSwitch;
    }

    public int getNewUserDoubleCashCountdown() {
        return newUserDoubleCashCountdown;
    }

    public void setNewUserDoubleCashCountdown(int newUserDoubleCashCountdown) {
        this.newUserDoubleCashCountdown = newUserDoubleCashCountdown;
    }

    public double getNewUserCashVirtualAmount() {
        return newUserCashVirtualAmount;
    }

    public void setNewUserCashVirtualAmount(double newUserCashVirtualAmount) {
        this.newUserCashVirtualAmount = newUserCashVirtualAmount;
    }

    public double getNewUserCashReward1VirtualAmount() {
        return newUserCashReward1VirtualAmount;
    }

    public void setNewUserCashReward1VirtualAmount(double newUserCashReward1VirtualAmount) {
        this.newUserCashReward1VirtualAmount = newUserCashReward1VirtualAmount;
    }

    /**
     * This overload takes an int, which widens exactly to double before it is stored.
     * setNewUserCashReward1VirtualAmount(5) leaves the field at 5.0, the same as the double
     * overload would. An int argument binds here, a double argument binds to the overload above,
     * and the stored result is the same.
     */
    public void setNewUserCashReward1VirtualAmount(int newUserCashReward1VirtualAmount) {
        this.newUserCashReward1VirtualAmount = newUserCashReward1VirtualAmount;
    }

    /**
     * Reward 2 has only a double setter, so an int argument such as 4 widens at the call site and
     * is stored as 4.0.
     */
    public double getNewUserCashReward2VirtualAmount() {
        return newUserCashReward2VirtualAmount;
    }

    public void setNewUserCashReward2VirtualAmount(double newUserCashReward2VirtualAmount) {
        this.newUserCashReward2VirtualAmount = newUserCashReward2VirtualAmount;
    }

    public double getNewUserCashReward3VirtualAmount() {
        return newUserCashReward3VirtualAmount;
    }

    /**
     * The same widening overload as for reward 1: an int argument such as 3 is stored as 3.0, just
     * as the double setter below would store it.
     */
    public void setNewUserCashReward3VirtualAmount(int newUserCashReward3VirtualAmount) {
        this.newUserCashReward3VirtualAmount = newUserCashReward3VirtualAmount;
    }

    public void setNewUserCashReward3VirtualAmount(double newUserCashReward3VirtualAmount) {
        this.newUserCashReward3VirtualAmount = newUserCashReward3VirtualAmount;
    }

    public double getNewUserNoAdCashVirtualAmount() {
        return newUserNoAdCashVirtualAmount;
    }

    public void setNewUserNoAdCashVirtualAmount(double newUserNoAdCashVirtualAmount) {
        this.newUserNoAdCashVirtualAmount = newUserNoAdCashVirtualAmount;
    }

    public int getNewUserCashButtonCountdown() {
        return newUserCashButtonCountdown;
    }

    public void setNewUserCashButtonCountdown(int newUserCashButtonCountdown) {
        this.newUserCashButtonCountdown = newUserCashButtonCountdown;
    }

    public int getNewUserCashClickCloseGetReward() {
        return newUserCashClickCloseGetReward;
    }

    public void setNewUserCashClickCloseGetReward(int newUserCashClickCloseGetReward) {
        this.newUserCashClickCloseGetReward = newUserCashClickCloseGetReward;
    }

    public int getPopBarrageSwitch() {
        return popBarrageSwitch;
    }

    public void setPopBarrageSwitch(int popBarrageSwitch) {
        this.popBarrageSwitch = popBarrageSwitch;
    }

    public int getPopAutoDoubleCountdown() {
        return popAutoDoubleCountdown;
    }

    public void setPopAutoDoubleCountdown(int popAutoDoubleCountdown) {
        this.popAutoDoubleCountdown = popAutoDoubleCountdown;
    }

    /**
     * Boolean accessor in isX form. Because false is also the default, reading false does not show
     * whether the setter was ever called.
     */
    public boolean isRedBagPopupCloseSwitch() {
        return redBagPopupCloseSwitch;
    }

    public void setRedBagPopupCloseSwitch(boolean redBagPopupCloseSwitch) {
        this.redBagPopupCloseSwitch = redBagPopupCloseSwitch;
    }

    public int getNewUserCashPopupSwitch() {
        return newUserCashPopupSwitch;
    }

    public void setNewUserCashPopupSwitch(int newUserCashPopupSwitch) {
        this.newUserCashPopupSwitch = newUserCashPopupSwitch;
    }

    public int getNewUserCashPopupCloseButton() {
        return newUserCashPopupCloseButton;
    }

    public void setNewUserCashPopupCloseButton(int newUserCashPopupCloseButton) {
        this.newUserCashPopupCloseButton = newUserCashPopupCloseButton;
    }

    public int getNewUserCashSwitch() {
        return newUserCashSwitch;
    }

    public void setNewUserCashSwitch(int newUserCashSwitch) {
        this.newUserCashSwitch = newUserCashSwitch;
    }

    /**
     * Returns the raw String without parsing it, or null if the setter was never called.
     */
    public String getNewAnswerAdAnswerInterval() {
        return newAnswerAdAnswerInterval;
    }

    public void setNewAnswerAdAnswerInterval(String newAnswerAdAnswerInterval) {
        this.newAnswerAdAnswerInterval = newAnswerAdAnswerInterval;
    }

    public int getBigTurntableSwitch() {
        return bigTurntableSwitch;
    }

    public void setBigTurntableSwitch(int bigTurntableSwitch) {
        this.bigTurntableSwitch = bigTurntableSwitch;
    }

    public int getTimingOfTurnTime() {
        return timingOfTurnTime;
    }

    public void setTimingOfTurnTime(int timingOfTurnTime) {
        this.timingOfTurnTime = timingOfTurnTime;
    }

    public int getShakeTheRedEnvelopeSwitch() {
        return shakeTheRedEnvelopeSwitch;
    }

    public void setShakeTheRedEnvelopeSwitch(int shakeTheRedEnvelopeSwitch) {
        this.shakeTheRedEnvelopeSwitch = shakeTheRedEnvelopeSwitch;
    }

    public int getCollectThePiecesAndDrawThePhoneSwitch() {
        return collectThePiecesAndDrawThePhoneSwitch;
    }

    public void setCollectThePiecesAndDrawThePhoneSwitch(int collectThePiecesAndDrawThePhoneSwitch) {
        this.collectThePiecesAndDrawThePhoneSwitch = collectThePiecesAndDrawThePhoneSwitch;
    }

    public int getFirstStartShowLayout() {
        return firstStartShowLayout;
    }

    public void setFirstStartShowLayout(int firstStartShowLayout) {
        this.firstStartShowLayout = firstStartShowLayout;
    }

    public int getFirstStartShowCountdown() {
        return firstStartShowCountdown;
    }

    public void setFirstStartShowCountdown(int firstStartShowCountdown) {
        this.firstStartShowCountdown = firstStartShowCountdown;
    }

    public int getSubsequentStartShowLayout() {
        return subsequentStartShowLayout;
    }

    public void setSubsequentStartShowLayout(int subsequentStartShowLayout) {
        this.subsequentStartShowLayout = subsequentStartShowLayout;
    }

    public int getSubsequentStartShowCountdown() {
        return subsequentStartShowCountdown;
    }

    public void setSubsequentStartShowCountdown(int subsequentStartShowCountdown) {
        this.subsequentStartShowCountdown = subsequentStartShowCountdown;
    }

    /**
     * Returns an int, not a boolean, so callers must compare it with a number instead of testing
     * it directly.
     */
    public int getIsBeautyImage() {
        return isBeautyImage;
    }

    public void setIsBeautyImage(int isBeautyImage) {
        this.isBeautyImage = isBeautyImage;
    }

    public int getEveryTimeImportPhotoNum() {
        return everyTimeImportPhotoNum;
    }

    public void setEveryTimeImportPhotoNum(int everyTimeImportPhotoNum) {
        this.everyTimeImportPhotoNum = everyTimeImportPhotoNum;
    }

    public int getEveryTimeImportVideoNum() {
        return everyTimeImportVideoNum;
    }

    public void setEveryTimeImportVideoNum(int everyTimeImportVideoNum) {
        this.everyTimeImportVideoNum = everyTimeImportVideoNum;
    }

    public boolean isNewUserAwardStatus() {
        return newUserAwardStatus;
    }

    public void setNewUserAwardStatus(boolean newUserAwardStatus) {
        this.newUserAwardStatus = newUserAwardStatus;
    }

    public int getPrivatePhotoLibraryEntry() {
        return privatePhotoLibraryEntry;
    }

    public void setPrivatePhotoLibraryEntry(int privatePhotoLibraryEntry) {
        this.privatePhotoLibraryEntry = privatePhotoLibraryEntry;
    }

    public int getPrivateVideoLibraryEntry() {
        return privateVideoLibraryEntry;
    }

    public void setPrivateVideoLibraryEntry(int privateVideoLibraryEntry) {
        this.privateVideoLibraryEntry = privateVideoLibraryEntry;
    }


    public int getHomePageTab() {
        return homePageTab;
    }

    public void setHomePageTab(int homePageTab) {
        this.homePageTab = homePageTab;
    }

    public boolean isNewUserRewardPopupSwitch() {
        return newUserRewardPopupSwitch;
    }

    public void setNewUserRewardPopupSwitch(boolean newUserRewardPopupSwitch) {
        this.newUserRewardPopupSwitch = newUserRewardPopupSwitch;
    }

    public int getRedPacketNum() {
        return redPacketNum;
    }

    public void setRedPacketNum(int redPacketNum) {
        this.redPacketNum = redPacketNum;
    }

    /**
     * Reads only the suffixed field; it neither falls back to nor combines with
     * getNewUserCashSwitch.
     */
    public int getNewUserCashSwitchV230606() {
        return newUserCashSwitchV230606;
    }

    public void setNewUserCashSwitchV230606(int newUserCashSwitchV230606) {
        this.newUserCashSwitchV230606 = newUserCashSwitchV230606;
    }

    public int getNewUserCashPopupSwitchV230606() {
        return newUserCashPopupSwitchV230606;
    }

    public void setNewUserCashPopupSwitchV230606(int newUserCashPopupSwitchV230606) {
        this.newUserCashPopupSwitchV230606 = newUserCashPopupSwitchV230606;
    }

    /**
     * Accessor pair for the boolean newUserRewardSwitch, which is stored apart from the boolean
     * newUserRewardPopupSwitch above.
     */
    public boolean isNewUserRewardSwitch() {
        return newUserRewardSwitch;
    }

    public void setNewUserRewardSwitch(boolean newUserRewardSwitch) {
        this.newUserRewardSwitch = newUserRewardSwitch;
    }

    public int getAlipayLoginDelay() {
        return alipayLoginDelay;
    }

    public void setAlipayLoginDelay(int alipayLoginDelay) {
        this.alipayLoginDelay = alipayLoginDelay;
    }

    public int getWechatLoginDelay() {
        return wechatLoginDelay;
    }

    public void setWechatLoginDelay(int wechatLoginDelay) {
        this.wechatLoginDelay = wechatLoginDelay;
    }

    public int getNewUserRewardYuanBaoNum() {
        return newUserRewardYuanBaoNum;
    }

    public void setNewUserRewardYuanBaoNum(int newUserRewardYuanBaoNum) {
        this.newUserRewardYuanBaoNum = newUserRewardYuanBaoNum;
    }

    public int getPrivatePhotoGalleryContentDisplay() {
        return privatePhotoGalleryContentDisplay;
    }

    public void setPrivatePhotoGalleryContentDisplay(int privatePhotoGalleryContentDisplay) {
        this.privatePhotoGalleryContentDisplay = privatePhotoGalleryContentDisplay;
    }

    /**
     * Returns the id that toString prints second, after priorLevel.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getConfigureRequestInterval() {
        return configureRequestInterval;
    }

    public void setConfigureRequestInterval(int configureRequestInterval) {
        this.configureRequestInterval = configureRequestInterval;
    }


    public int getAutoAdNum() {
        return autoAdNum;
    }

    public void setAutoAdNum(int autoAdNum) {
        this.autoAdNum = autoAdNum;
    }

    /**
     * toString appends this value and then an empty string literal, which adds nothing, so a null
     * here shows as the text null.
     */
    public String getAnswerMaxCash() {
        return answerMaxCash;
    }

    public void setAnswerMaxCash(String answerMaxCash) {
        this.answerMaxCash = answerMaxCash;
    }

    /**
     * Builds a one-line summary of a fixed subset of settings and leaves the others out, such as
     * every new-user cash field and the boolean switches.
     */
    @Override
    public String toString() {
        // Concatenates thirteen label and value pairs in a fixed order, from priorLevel first to
        // screenInsertAdAnswerInterval last. Each label is the result of a StringDecoder.decode
        // call and is followed directly by its field, with no separators added here. Ints print in
        // decimal. The two String fields print as-is, or as null when unset, because Java string
        // concatenation turns a null reference into that text.
        return StringDecoder.decode("", "") +
                priorLevel +
                StringDecoder.decode("", "") +
                id +
                StringDecoder.decode("", "") +
                adStorm +
                StringDecoder.decode("", "") +
                adStormIncentiveVideoAnswerInterval +
                StringDecoder.decode("", "") +
                adStormScreenInsertInterval +
                StringDecoder.decode("", "") +
                answerAdAnswerInterval +
                StringDecoder.decode("", "") +
                answerMaxCash + "" +
                StringDecoder.decode("", "") +
                configureRequestInterval +
                StringDecoder.decode("", "") +
                lowPriceAdMaxValue +
                StringDecoder.decode("", "") +
                lowPriceAdSwitching +
                StringDecoder.decode("", "") +
                lowPriceEcpmEvaluation +
                StringDecoder.decode("", "") +
                lowPriceHeadlineAppId + "" +
                StringDecoder.decode("", "") +
                screenInsertAdAnswerInterval + "";
    }
}
