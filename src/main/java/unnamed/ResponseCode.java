package unnamed;

/** The response code an InAppMessageResult pairs with a token (compared by identity; no member is called). */
public interface ResponseCode {
}
