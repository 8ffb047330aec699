package app.error;

/**
 * Wraps one integer code, which getCode() returns unchanged.
 */
public class ErrorCode {

    public int code;

    public ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
