/*
 * Holds one boolean switch, false until set, with plain accessors.
 */
package com.jalnera.paidan.bean;

public class VipSwitchBean {

    public boolean ifOpen;

    public boolean isIfOpen() {
        return ifOpen;
    }

    public void setIfOpen(boolean ifOpen) {
        this.ifOpen = ifOpen;
    }
}
