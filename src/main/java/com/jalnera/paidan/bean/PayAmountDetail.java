/*
 * Carries two int values, amount and serviceAmount, with plain accessors; nothing here adds them
 * together, checks their sign or fixes their unit, so callers decide all three.
 */
package com.jalnera.paidan.bean;

public class PayAmountDetail {

    public int amount;
    public int serviceAmount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(int serviceAmount) {
        this.serviceAmount = serviceAmount;
    }
}
