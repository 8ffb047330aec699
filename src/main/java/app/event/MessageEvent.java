package app.event;

/**
 * An event carrying one integer code, posted on the EventBus.
 */
public class MessageEvent {

    public int code;

    public MessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
