package unnamed;

/** The base that JsonMessage extends (written from JsonMessage, which calls no member of it). */
public class BaseMessage {
}
