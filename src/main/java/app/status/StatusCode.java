/*
 * Carries one integer status code, readable directly or via getCode.
 */
package app.status;

public class StatusCode {

    public int code;

    public StatusCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
