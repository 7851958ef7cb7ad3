package cc.cc4414.spring.common.result;

/**
 * Unchecked failure thrown to the caller with a message for the user.
 */
public class ResultException extends RuntimeException {

    public ResultException(String message) {
        super(message);
    }
}
