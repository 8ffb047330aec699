/*
 * Generic reply envelope: success says whether the call worked, message carries the text
 * LoginActivity shows when it did not, data holds the payload of type T, and count is an int
 * carried alongside it.
 */
package com.jalnera.paidan.bean;

public class ResultInfo<T> {

    public boolean success;
    public String message;
    public T data;
    public int count;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
