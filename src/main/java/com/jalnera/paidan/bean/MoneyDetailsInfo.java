/*
 * Holds one money-detail record as plain public int and String fields with matching getters and
 * setters. No method computes, checks or links values, so each field keeps exactly what was last
 * assigned. The public fields can also be written directly without going through any setter.
 */
package com.jalnera.paidan.bean;

public class MoneyDetailsInfo {

    public int id;
    public int ctrlType;
    public int ctrlData;
    public String remarks;
    public int changeResult;
    /**
     * preAmount, amount and changeAmount are stored separately, and nothing here derives one from
     * the others. With preAmount 500 and changeAmount 200, amount stays whatever was set, not 700
     * or 300.
     */
    public int preAmount;
    public int amount;
    /**
     * The cash, uncash and two freeze amounts are independent ints. No sum or balance across them
     * is kept, and all of them are 0 until set.
     */
    public int cashAmount;
    public int uncashAmount;
    public int freezeCashAmount;
    public int freezeUncashAmount;
    public int memberId;
    /**
     * createDate is kept as a raw String with no parsing or format check, and it is null until
     * set.
     */
    public String createDate;
    public int onlinePayAmount;
    public int changeAmount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCtrlType() {
        return ctrlType;
    }

    public void setCtrlType(int ctrlType) {
        this.ctrlType = ctrlType;
    }

    public int getCtrlData() {
        return ctrlData;
    }

    public void setCtrlData(int ctrlData) {
        this.ctrlData = ctrlData;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getChangeResult() {
        return changeResult;
    }

    public void setChangeResult(int changeResult) {
        this.changeResult = changeResult;
    }

    public int getPreAmount() {
        return preAmount;
    }

    public void setPreAmount(int preAmount) {
        this.preAmount = preAmount;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(int cashAmount) {
        this.cashAmount = cashAmount;
    }

    public int getUncashAmount() {
        return uncashAmount;
    }

    public void setUncashAmount(int uncashAmount) {
        this.uncashAmount = uncashAmount;
    }

    public int getFreezeCashAmount() {
        return freezeCashAmount;
    }

    public void setFreezeCashAmount(int freezeCashAmount) {
        this.freezeCashAmount = freezeCashAmount;
    }

    public int getFreezeUncashAmount() {
        return freezeUncashAmount;
    }

    public void setFreezeUncashAmount(int freezeUncashAmount) {
        this.freezeUncashAmount = freezeUncashAmount;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getOnlinePayAmount() {
        return onlinePayAmount;
    }

    public void setOnlinePayAmount(int onlinePayAmount) {
        this.onlinePayAmount = onlinePayAmount;
    }

    public int getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(int changeAmount) {
        this.changeAmount = changeAmount;
    }
}
