/*
 * Part of a small working replacement for the TPNS SDK (not served here): a registration result.
 * This replacement answers registration through XGIOperateCallback and sends no such result to
 * the receiver, so nothing fills one in.
 */
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private long accessId;
    private String account;
    private String token;
    private String ticket;
    private int ticketType;
    private String facilityIdentity;
    private String otherPushToken;
    private int pushChannel;

    public long getAccessId() {
        return accessId;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    public String getTicket() {
        return ticket;
    }

    public int getTicketType() {
        return ticketType;
    }

    public String getFacilityIdentity() {
        return facilityIdentity;
    }

    public String getOtherPushToken() {
        return otherPushToken;
    }

    public int getPushChannel() {
        return pushChannel;
    }
}
