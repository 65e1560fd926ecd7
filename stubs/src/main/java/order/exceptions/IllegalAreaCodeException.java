// Stand-in for the mall's order API module (not served by any registry): the order service's area code error.
package order.exceptions;

public class IllegalAreaCodeException extends RuntimeException {
    public IllegalAreaCodeException(String message) {
        super(message);
    }
}
