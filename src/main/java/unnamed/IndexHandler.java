package unnamed;

/** Takes an index and answers with a result (SwitchingFunction case 15). */
public interface IndexHandler {
    Object onIndex(int index);
}
