package unnamed;

/** Carries binary messages to the Dart side on named channels. */
public interface Messenger {
}
