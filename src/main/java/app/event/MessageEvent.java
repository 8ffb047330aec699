/*
 * Wraps one integer code, readable directly or through getCode.
 */
package app.event;

public class MessageEvent {

    public int code;

    public MessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
