package app.ui.pay;

/**
 * Wraps one integer payment code, readable by field or getter.
 */
public class PayCode {

    public int code;

    public PayCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
