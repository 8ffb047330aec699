/*
 * Holds one message record, with identifiers, title, content, creation date and delivery fields,
 * as public fields behind pass-through getters and setters that neither validate nor derive
 * anything, so members share no state and may be called in any order.
 */
package com.jalnera.paidan.bean;

/**
 * Not Serializable, unlike GrabOfferInfo and GrabOrderAlreadyInfo, so writing an instance through Java
 * serialization throws NotSerializableException.
 */
public class MessageInfo {

    /**
     * Most fields are Object and start null; callers must cast to the runtime type they expect,
     * and a wrong cast fails in the caller.
     */
    public Object pushTemplateId;
    public Object pushTargetType;
    public Object memberId;
    /**
     * id and createDate are Strings while memberId is Object, so comparing identifiers across them
     * needs a conversion on one side.
     */
    public String id;
    public String createDate;
    public Object extra;
    public String title;
    public String content;
    public Object jpushMsgId;
    public Object jpushSendno;
    public Object jpushStatusCode;
    public Object pushTemplateCode;
    /**
     * ifRead is Object, so getIfRead returns null until set and otherwise whatever reference was
     * assigned, with no conversion to boolean.
     */
    public Object ifRead;

    public Object getPushTemplateId() {
        return pushTemplateId;
    }

    public void setPushTemplateId(Object pushTemplateId) {
        this.pushTemplateId = pushTemplateId;
    }

    public Object getPushTargetType() {
        return pushTargetType;
    }

    public void setPushTargetType(Object pushTargetType) {
        this.pushTargetType = pushTargetType;
    }

    public Object getMemberId() {
        return memberId;
    }

    public void setMemberId(Object memberId) {
        this.memberId = memberId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public Object getExtra() {
        return extra;
    }

    /**
     * Stores the argument as is, replacing any earlier value; extra has no fixed type.
     */
    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getJpushMsgId() {
        return jpushMsgId;
    }

    public void setJpushMsgId(Object jpushMsgId) {
        this.jpushMsgId = jpushMsgId;
    }

    public Object getJpushSendno() {
        return jpushSendno;
    }

    public void setJpushSendno(Object jpushSendno) {
        this.jpushSendno = jpushSendno;
    }

    public Object getJpushStatusCode() {
        return jpushStatusCode;
    }

    public void setJpushStatusCode(Object jpushStatusCode) {
        this.jpushStatusCode = jpushStatusCode;
    }

    public Object getPushTemplateCode() {
        return pushTemplateCode;
    }

    public void setPushTemplateCode(Object pushTemplateCode) {
        this.pushTemplateCode = pushTemplateCode;
    }

    public Object getIfRead() {
        return ifRead;
    }

    /**
     * Replaces the stored value with any reference, null included.
     */
    public void setIfRead(Object ifRead) {
        this.ifRead = ifRead;
    }
}
