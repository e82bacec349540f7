package exception;

/** An object could not be read back from its serialized form. */
public class SerializationException extends RuntimeException {

    public SerializationException(Throwable cause) {
        super(cause);
    }
}
