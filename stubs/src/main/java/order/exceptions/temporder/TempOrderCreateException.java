// Stand-in for the mall's order API module (not served by any registry): the temp order creation
// error, with the code that the web layer answers.
package order.exceptions.temporder;

public class TempOrderCreateException extends RuntimeException {

    public enum Code {
        NO_GOODS("1001"), NO_STOCK("2001"), ILLEGAL_AREA("2002");

        private final String value;

        Code(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private final Code code;

    public TempOrderCreateException(Code code, String message) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
